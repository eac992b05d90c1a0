/*
 * Holds a report definition made of an optional criteria, an ordered list of views (compound views
 * among them, which lay out other views) and an optional prompt collection, and writes it to or
 * reads it from report XML. Parsing fills the criteria first, then the views, each given that
 * criteria before it parses, then relinks compound views to their member views by name through
 * connectCompoundViewRefs. That relinking runs again after edits that change a compound's
 * contents. Default views are looked up through the first compound view in the list, so the
 * helpers that create defaults make that compound first. Column edits fan out to the views, AND
 * their results and clear the XML cache, while externalization writes the fields in a fixed order
 * that readExternal must mirror, followed by superclass state.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.message.FwkMessage;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn.Type;
import oracle.bi.nanserver.svs.metadata.chart.ChartView;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.metadata.format.DisplayFormat;
import oracle.bi.nanserver.svs.metadata.format.FormatSpec;
import oracle.bi.nanserver.svs.metadata.pivot.PivotView;
import oracle.bi.nanserver.svs.metadata.pivot.PivotViewDefn;
import oracle.bi.nanserver.svs.metadata.prompt.PromptCollectionDefn;
import oracle.bi.nanserver.svs.metadata.rpd.RPDMetadataSvs;
import oracle.bi.nanserver.svs.metadata.table.TableView;
import oracle.bi.nanserver.svs.metadata.table.TableViewDefn;
import oracle.bi.nanserver.svs.metadata.text.TitleView;
import oracle.bi.nanserver.svs.metadata.text.TitleViewDefn;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.nanserver.svs.model.ObjectIdTreeNode;
import oracle.bi.nanserver.svs.model.tree.TreeNode;

@ClientModel
public class ReportDefn extends ViewDefn implements Report, Externalizable
{
	private Criteria		criteria;
	/**
	 * Ordered list of every view, compound or not; a view's index at insertion goes into its tree
	 * key, and currentViewIndex points into this list.
	 */
	private List<View>		views = new ArrayList<View>();
	/**
	 * Written as the currentView attribute; resetCurrentViewIndex puts it back to 0 when removals
	 * leave it past the end.
	 */
	private int				currentViewIndex = 0;
	private PromptCollectionDefn					promptCollection = null;
	/**
	 * Written as the type attribute when non-null; setReportWizardCreated sets it and
	 * isReportWizardCreated only tests it for null.
	 */
	private String			reportType;
	/**
	 * Version read from the input's report element; both XML writers refuse to write when it is
	 * set to anything other than the one value they emit.
	 */
	private String			xmlVersion;
	/**
	 * Cleared at the start of populatePresentationMetadata and set at its end, so it stays false
	 * if that method throws or returns early.
	 */
	private boolean			presentationMetadataLoaded;
	
	public ReportDefn() {super();}
	public ReportDefn(String name) {super(name);}
	public ReportDefn(String name, String descr) {super(name, descr);}
	
	public boolean isPresentationMetadataLoaded() {return presentationMetadataLoaded;}
	public void setPresentationMetadataLoaded(boolean loaded) {presentationMetadataLoaded = loaded;}
	
	public void setCriteria(Criteria criteria) {this.criteria = criteria;}
	public Criteria getCriteria() {return this.criteria;}
	@Override
	public Criteria getReportCriteria() {return this.criteria;}
	
	public String getXmlVersion() {return xmlVersion;}
	public void setXmlVersion(String xmlVersion) {this.xmlVersion = xmlVersion;}
	
    /**
     * Returns true as soon as any criteria column has a display format whose format spec carries a
     * writeback setting. Null criteria, a null or empty column list, or a null at any step of that
     * chain counts as no writeback. toXMLNS uses this to decide whether to declare the writeback
     * namespace.
     */
    public boolean hasWritebackInReport()
    {
        if(null == getCriteria())
            return false ;
        
        List<Column> columns = getCriteria().getColumns() ;
        if(null == columns || 0 == columns.size()){
            return false ;
        }
        
        DisplayFormat dispFormat ;
        FormatSpec formatSpec ;
        for(Column c : columns){
            dispFormat = c.getDisplayFormat() ;
            if(null != dispFormat){
                formatSpec = dispFormat.getFormatSpec() ;
                if(null != formatSpec){
                    if(null != formatSpec.getWriteBack()){
                        return true ;
                    }
                }
            }
        }
        return false ;
    }
	
	/**
	 * With false this returns the live views list itself, so changes to the result change the
	 * report. With true it builds a new list of every compound view plus each view that the
	 * default (first) compound contains. With no compound the result is empty, not the full list.
	 * For example, views [compound C holding T, table T, pivot P outside C] give [C, T].
	 */
	public List<View> getViews(boolean filterNonCompound)
	{
		if(!filterNonCompound) return views;
		
		List<View> filteredViews = new ArrayList<View>();
		CompoundViewDefn defaultCompound = (CompoundViewDefn) getDefaultCompoundView();
		if(defaultCompound == null) return filteredViews;
		for(View v:views)
			if(v instanceof CompoundViewDefn || defaultCompound.hasView(v))
				filteredViews.add(v);
		return filteredViews;
	}
	
	/**
	 * Keeps the views that filter contains, in list order, excluding filter itself; a null filter
	 * yields null rather than an empty list.
	 */
	public List<View> getViews(CompoundViewDefn filter)
	{
		if(filter == null) return null;
		
		List<View> filteredViews = new ArrayList<View>();
		for(View v:views)
			if(v != filter && filter.hasView(v))
				filteredViews.add(v);
		return filteredViews;
	}
	
	public List<CompoundView> getCompoundViews()
	{
		List<CompoundView> compounds = new ArrayList<CompoundView>();
		for(View v:views) if(v instanceof CompoundView) compounds.add((CompoundView) v);
		return compounds;
	}
	
	public int getCurrentViewIndex() {return currentViewIndex;}
	public void setCurrentViewIndex(int currentViewIndex) {this.currentViewIndex = currentViewIndex;}
	
	public void addView(ViewDefn view) {addView(view, false);}
	/**
	 * When asked, the view first becomes a new last row of the default compound, which is created
	 * and appended if missing. The view is then appended and keyed by its new index and name.
	 * Compound references are relinked only in that case. The one-argument overload touches no
	 * compound, which is what fromXMLViews relies on before it relinks everything once.
	 */
	public void addView(View view, boolean addToDefaultCompound)
	{
		if(addToDefaultCompound)
		{
			CompoundViewDefn defaultCompound = (CompoundViewDefn) getDefaultCompoundView();
			if(defaultCompound == null) defaultCompound = createDefaultCompoundView();
			defaultCompound.addRow(view);
		}
		views.add(view);
		view.setKey(generateTreeNodeKey(views.size()-1, view.getName()));
		if(addToDefaultCompound) connectCompoundViewRefs();
	}
	
	/**
	 * The replacement takes the original's slot: it is inserted at the found index, then the
	 * original, now shifted to index+1, is removed, so other views keep their positions and
	 * currentViewIndex still points at the same slot. Each compound view then swaps its reference.
	 * Lookup uses indexOf, so the match is by equals. A null argument gives
	 * IllegalArgumentException and an original that is not in the list gives BISvsException.
	 */
	public void replaceView(View original, View replacement) throws BISvsException
	{
		if(original == null || replacement == null) throw new IllegalArgumentException("Invalid original/replacement view");
		int index = views.indexOf(original);
		if(index == -1) throw new BISvsException("Unable to find view to replace: "+original.getName());
		views.add(index, replacement);
		views.remove(index+1);
		
		for(CompoundView cv : getCompoundViews())
			((CompoundViewDefn)cv).replaceView(original, replacement);
	}
	
	public PromptCollectionDefn getPromptCollection() {return promptCollection;}
	public void setPromptCollection(PromptCollectionDefn promptCollection) {this.promptCollection = promptCollection;}
	
	@Override
	public String toXML() throws XMLStreamException
	{
		StringBuilder sb = new StringBuilder();
		if (xmlVersion != null && !"201201160".equals(xmlVersion))
		{
			logger.severe("XML Version mismatch; Value: " + xmlVersion + " Expected: " + "201201160");
			try {FwkMessage.throwGenericFwkError(logger);} catch(BISvsException e) {throw new XMLStreamException(e);}
		}

		sb.append("<saw:report xmlVersion=\"").append("201201160");
		sb.append("\"");
		if(reportType == null)
            sb.append(">");
        else
            sb.append(" type=\"").append(reportType).append("\">");
		if(criteria != null) sb.append(criteria.toXML());
		
		sb.append(toXMLViews());
		
		if(promptCollection != null)sb.append(promptCollection.toXML());
		sb.append("</saw:report>");
		
		return sb.toString();
	}
	
	/**
	 * Method toXMLNS generates the report XML with all namespace declarations
	 * on the root element.
	 * 
	 * @return String
	 * @throws XMLStreamException 
	 */
	public String toXMLNS() throws XMLStreamException
	{
	    // Same version check as toXML, done before any output is built.
	    if (xmlVersion != null && !"201201160".equals(xmlVersion))
        {
            logger.severe("XML Version mismatch; Value: " + xmlVersion + " Expected: " + "201201160");
            try {FwkMessage.throwGenericFwkError(logger);} catch(BISvsException e) {throw new XMLStreamException(e);}
        }
	    
	    StringBuilder sb = new StringBuilder();
	    sb.append("<saw:report");
	    // The writeback prefix is declared only when some criteria column uses writeback.
	    if(hasWritebackInReport())
	        sb.append(" xmlns:sawwb=\"com.siebel.analytics.web/writeback/v1\"");
	    
        sb.append(" xmlns:saw=\"com.siebel.analytics.web/report/v1.1\"");
        sb.append(" xmlns:sawx=\"com.siebel.analytics.web/expression/v1.1\"");
        sb.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        sb.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");

        // After the declarations, the body matches toXML element for element.
        sb.append(" xmlVersion=\"").append("201201160");
        sb.append("\"");
        if(reportType == null)
            sb.append(">");
        else
            sb.append(" type=\"").append(reportType).append("\">");
        if(criteria != null) sb.append(criteria.toXML());
        
        sb.append(toXMLViews());
        
        if(promptCollection != null) 
            sb.append(promptCollection.toXML());
        sb.append("</saw:report>");
        
        return sb.toString() ;
	}
	
	/**
	 * The views element carries the current index, and each view writes its own XML in list order,
	 * so compound views and the views they reference appear as siblings.
	 */
	protected String toXMLViews() throws XMLStreamException
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<saw:views currentView=\"").append(currentViewIndex).append("\">");
		for(View v:views) sb.append(v.toXML());
		sb.append("</saw:views>");
		
		return sb.toString();
	}
	
	@Override
	public void populatePresentationMetadata(RPDMetadataSvs rpdSvs) throws BISvsException
	{
		setPresentationMetadataLoaded(false);
		Criteria defn = getCriteria();
		if(defn == null) return;
		
		if(defn.isSimple())
		{
			SimpleCriteriaDefn simpleCriteria = (SimpleCriteriaDefn)defn;
			Map nqColumns = null;
			if(getName() != null)
				nqColumns = rpdSvs.loadPresentationColumns(getName());
			else
			{
				try
				{
					ReportDefn reportDefn = new ReportDefn();
					reportDefn.setCriteria(simpleCriteria.simplifiedCopy());
					nqColumns = rpdSvs.loadPresentationColumns(null, reportDefn.toXMLNS());
				}
				catch(Exception e)
				{
					BISvsException.throwException(e, logger);
				}
			}
			simpleCriteria.populatePresentationMetadata(nqColumns);
			
			for(View v:views) v.populatePresentationMetadata(rpdSvs);
		}
		else
			logger.warning("No presentation metadata for criteria type: "+criteria.getClass().getName());
		setPresentationMetadataLoaded(true);
	}
	
	@Override
	public ReportDefn fromXML(XMLStreamReader xmlr) throws XMLStreamException
	{
		if (xmlr.getEventType() == XMLStreamConstants.START_ELEMENT)
			if("report".equals(xmlr.getName().getLocalPart()))
				fromXMLAttributes(xmlr);
		
		while (xmlr.hasNext()) {
			switch (xmlr.next()) {
				case XMLStreamConstants.START_ELEMENT:
					String localName = xmlr.getName().getLocalPart();
					if ("report".equals(localName))
						fromXMLAttributes(xmlr);
					else if ("criteria".equals(localName))
					{
						CriteriaDefn criteria = CriteriaDefn.fromXMLCriteriaDefn(xmlr);
						criteria.fromXML(xmlr);
						setCriteria(criteria);
					}
					else if ("views".equals(localName))
						fromXMLViews(xmlr);
					else if ("prompts".equals(localName))
					{
						if (promptCollection == null)
							promptCollection = new PromptCollectionDefn();
						promptCollection.fromXML(xmlr);
					}
					else
						addUnhandledElement(localName, logger, getClass().getName());
					break;
				case XMLStreamConstants.END_ELEMENT:
					if ("report".equals(xmlr.getName().getLocalPart()))
					{
						setLoaded(true);
						return this;
					}
					break;
			}
		}
		throw new XMLStreamException("Invalid Report XML");
	}
	
	/**
	 * Reads type and xmlVersion through the superclass helper; the stored xmlVersion is what the
	 * XML writers later check.
	 */
	@Override protected void fromXMLAttributes(Map<String, String> attrMap) throws XMLStreamException
	{
		reportType = super.consumeAttribute(attrMap, "type");
		xmlVersion = super.consumeAttribute(attrMap, "xmlVersion");
	}
	
	/**
	 * A non-numeric currentView attribute throws NumberFormatException. Existing views are
	 * cleared, so parsing replaces rather than appends. Each view is created by its type, given
	 * the report criteria before it parses, then given this report's name and added without
	 * touching compounds. Relinking waits for the views end tag because a compound may reference
	 * views that appear after it.
	 */
	protected void fromXMLViews(XMLStreamReader xmlr) throws XMLStreamException
	{
		String cv = xmlr.getAttributeValue(null, "currentView");
		if(cv != null) currentViewIndex = Integer.parseInt(cv);
		
		views.clear();
		while (xmlr.hasNext())
		{
			switch (xmlr.next())
			{
				case XMLStreamConstants.START_ELEMENT:
					String localName = xmlr.getName().getLocalPart();
					if ("view".equals(localName))
					{
						ViewDefn view = ViewDefn.fromXMLViewDefn(xmlr);
						view.setReportCriteria(criteria);
						view.fromXML(xmlr);
						view.setParentViewNameDescr(this.nameDescr);
						addView(view);
					}
					else
						addUnhandledElement(localName, logger, getClass().getName());
					break;
				case XMLStreamConstants.END_ELEMENT:
					if ("views".equals(xmlr.getName().getLocalPart()))
					{
						connectCompoundViewRefs();
						return;
					}
					break;
			}
		}
		throw new XMLStreamException("Invalid Views XML");
	}
	
	@Override
	public List<MetadataObjDefn> getSubObjects(List<ObjectIdTreeNode> ids) throws BISvsException
	{
		List<MetadataObjDefn> objects = new ArrayList<MetadataObjDefn>();
		if(ids == null || ids.size() == 0) {objects.addAll(views); return objects;}
		Iterator<ObjectIdTreeNode> iterator =ids.iterator();
		while (iterator.hasNext()) {
			ObjectIdTreeNode id = iterator.next();
			String viewName = (String) id.getKey();
			if(viewName == null) BISvsException.throwException("Invalid report view id: null", logger);
			boolean found = false;
			for(View v:views)
			{
				if(viewName.equals(v.getName()))
				{
					objects.add(v);
					found = true;
					break;
				}
			}
			if(!found) BISvsException.throwException("Invalid report view id: "+viewName, logger);
		}
		return objects;
	}
	
	/**
	 * Returns the first view whose name equals viewName; a null viewName matches the first view
	 * with a null name; no match gives null.
	 */
	public View findViewDefnByName(String viewName)
	{
		View view = null;
		for(View iterView : views)
		{
			String name = iterView.getName();
			if(name == null)
			{
				if(viewName == null) {view = iterView; break;}
			}
			else if(name.equals(viewName)) {view = iterView; break;}
		}
		return view;
	}
	
	@Override
	public boolean isFirstClassObject() {return true;}
	
	/**
	 * Method addSimpleCriteriaColumn
	 * 
	 * Add a Column to a simple criteria, creating the criteria if there is none yet
	 * 
	 * @param column - the column to add
	 * @return boolean - the result of adding the column to the criteria
	 *
	 */
	public boolean addSimpleCriteriaColumn(Column column)
	{
		if(criteria == null)
			criteria = new SimpleCriteriaDefn();
		return((SimpleCriteriaDefn)criteria).addColumn(column);
	}
	
	/**
	 * Null criteria returns false without creating one; otherwise the same SimpleCriteriaDefn cast
	 * applies.
	 */
	public boolean removeSimpleCriteriaColumn(Column column)
	{
		if(criteria == null) return false;
		return((SimpleCriteriaDefn)criteria).removeColumn(column);
	}
	
	@Override
	public boolean addColumnsToView(List<Column> columns, boolean appendToGroupOrMask, boolean atStart) throws BISvsException
	{
		if(columns == null) return true;
		boolean updated = true;
		for(View iterView : views)
		{
			boolean up = ((ViewDefn)iterView).addColumnsToView(columns, appendToGroupOrMask, atStart);
			// The view call is made before the AND, so a false from one view does not skip the
			// rest.
			updated = updated && up;
		}
		clearXMLCache();
		return updated;
	}
	
	@Override
	public boolean removeColumnsFromView(List<Column> columns) throws BISvsException
	{
		if(columns == null) return true;
		boolean updated = true;
		for(View iterView : views)
		{
			boolean up = ((ViewDefn)iterView).removeColumnsFromView(columns);
			updated = updated && up;
		}
		clearXMLCache();
		return updated;
	}
	
	@Override
	public boolean addRemoveColumnsToFromView(List<Column> columns, List<Boolean> addRemoves, boolean appendToGroupOrMask, boolean atStart) throws BISvsException
	{
		if(columns == null) return true;
		// a report without views gets default views; only additions are allowed then
		if(!hasView(true))
		{
			for(Boolean add : addRemoves)
				if(!add) throw new BISvsException("Invalid column removal in new Report");
			return createDefaultViews(columns, appendToGroupOrMask, atStart);
		}
		boolean updated = true;
		for(View iterView : getViews(true))
		{
			boolean up = ((ViewDefn)iterView).addRemoveColumnsToFromView(columns, addRemoves, appendToGroupOrMask, atStart);
			updated = updated && up;
		}
		clearXMLCache();
		return updated;
	}
	
	public boolean createDefaultViews() throws BISvsException {return createDefaultViews(null);}
	public boolean createDefaultViews(List<Column> initialColumns) throws BISvsException {return createDefaultViews(initialColumns, false, false);}

	/**
	 * Finds the largest number after the last "!" in view names that start with this type's value,
	 * then adds one. For example, names of that type ending in "!1" and "!3" give a name ending in
	 * "!4", and no such names give "!1". A matching name whose last part is not a number raises
	 * the running maximum to 999, so the result is at least 1000.
	 */
	public String getNewViewName(Type viewType)
	{
		int idIndex = 0;	// highest number found after the "!" among views of this type
		Iterator<View> viewIter = views.iterator();
		while (viewIter.hasNext()) {
			View view = viewIter.next();
			String name = view.getName();
			if(name != null && name.startsWith(viewType.getValue()))
				{
					String parts[] = name.split("!");
					if(parts != null && parts.length > 0)
					{
						try
						{
							int number = Integer.parseInt(parts[parts.length-1]);
							if(number > idIndex) idIndex = number;
						}
						catch (NumberFormatException e)
						{
							logger.warning("NumberFormatException parsing view name: "+name);
							idIndex = 999; // force a different name
						}
					}
				}
		}
		return viewType.getValue()+"!"+(idIndex+1);
	}
	/**
	 * The title goes in as row 0, above the existing rows, while the table and pivot helpers
	 * append at the end. The view is keyed by its index, and compounds are relinked only when it
	 * joined one.
	 */
	public TitleViewDefn createDefaultTitleView(boolean inCompoundView)
	{
		// get the current max bang number off the title view type and increment by one
		String tvName = getNewViewName(Type.TITLE_VIEW);
		TitleViewDefn view = new TitleViewDefn(tvName);
		
		if(inCompoundView)
		{
			CompoundViewDefn defaultCompound = (CompoundViewDefn) getDefaultCompoundView();
			if(defaultCompound == null) defaultCompound = createDefaultCompoundView();
			defaultCompound.addRow(0, view);
		}
		
		views.add(view);
		view.setKey(generateTreeNodeKey(views.size()-1, view.getName()));
		
		if(inCompoundView) connectCompoundViewRefs();
		
		return view;
	}
	/**
	 * Same steps as the title helper, except that the table becomes the last row of the default
	 * compound.
	 */
	public TableViewDefn createDefaultTableView(boolean inCompoundView)
	{
		String tvName = getNewViewName(Type.TABLE_VIEW);
		TableViewDefn view = new TableViewDefn(tvName);
		
		if(inCompoundView)
		{
			CompoundViewDefn defaultCompound = (CompoundViewDefn) getDefaultCompoundView();
			if(defaultCompound == null) defaultCompound = createDefaultCompoundView();
			defaultCompound.addRow(view);
		}
		
		views.add(view);
		view.setKey(generateTreeNodeKey(views.size()-1, view.getName()));
		
		if(inCompoundView) connectCompoundViewRefs();
		
		return view;
	}
	/**
	 * Same steps as the table helper, for a pivot view.
	 */
	public PivotViewDefn createDefaultPivotView(boolean inCompoundView)
	{
		String pvName = getNewViewName(Type.PIVOT_TABLE_VIEW);
		PivotViewDefn view = new PivotViewDefn(pvName);
		
		if(inCompoundView)
		{
			CompoundViewDefn defaultCompound = (CompoundViewDefn) getDefaultCompoundView();
			if(defaultCompound == null) defaultCompound = createDefaultCompoundView();
			defaultCompound.addRow(view);
		}
		
		views.add(view);
		view.setKey(generateTreeNodeKey(views.size()-1, view.getName()));
		
		if(inCompoundView) connectCompoundViewRefs();
		
		return view;
	}
	/**
	 * Appended with no relink and no compound rows; it serves as the default only if no earlier
	 * compound precedes it in the list.
	 */
	public CompoundViewDefn createDefaultCompoundView()
	{
		String cvName = getNewViewName(Type.COMPOUND_VIEW);
		CompoundViewDefn view = new CompoundViewDefn(cvName);

		views.add(view);
		return view;
	}
	
	/**
	 * All views are cleared first, leaving currentViewIndex unchanged. The compound is made first,
	 * so the title and data view that follow are placed inside it. Any hierarchical initial column
	 * selects a pivot instead of a table; for example, columns [a, hierarchical b] give a
	 * compound, a title and a pivot. The initial columns are then pushed into every view, and the
	 * result is returned.
	 */
	public boolean createDefaultViews(List<Column> initialColumns, boolean appendToGroupOrMask, boolean atStart) throws BISvsException
	{
		views.clear();
		
		// a hierarchical column gets a pivot view, otherwise a table view
	    boolean hierCol = false;
	    if(initialColumns != null)
	    {
		    for(int i=0; i<initialColumns.size(); i++)
		    {
		    	if(initialColumns.get(i).isHierarchical()){hierCol = true; break;}
		    }
	    }
	    boolean addToCompound = true;
	    createDefaultCompoundView();
	    createDefaultTitleView(addToCompound);
	    if (hierCol)
	        createDefaultPivotView(addToCompound);
	    else
	    	createDefaultTableView(addToCompound);
	    if(initialColumns != null) return addColumnsToView(initialColumns, appendToGroupOrMask, atStart);
	    return true;
	}
	
	public TitleView getDefaultTitleView()
	{
		return (TitleView) getDefaultViewOfType(Type.TITLE_VIEW);
	}
	
	public TableView getDefaultTableView()
	{
		return (TableView) getDefaultViewOfType(Type.TABLE_VIEW);
	}
	
	public PivotView getDefaultPivotTableView()
	{
		return (PivotView) getDefaultViewOfType(Type.PIVOT_TABLE_VIEW);
	}
	
	public ChartView getDefaultChartView()
	{
		return (ChartView) getDefaultViewOfType(Type.DVT_CHART_VIEW);
	}
	
	public CompoundView getDefaultCompoundView()
	{
		return (CompoundView) getDefaultViewOfType(Type.COMPOUND_VIEW);
	}
	
	/**
	 * Only the first compound view in the list counts. It is returned for COMPOUND_VIEW, and
	 * otherwise it supplies the default view of the asked type. With no compound there is no
	 * default view of any type.
	 */
	public View getDefaultViewOfType(Type viewType)
	{
		CompoundView compoundView = null;
		// first find a top-level compound; without one there is no default view
		for(View v:views)
		{
			if(v instanceof CompoundView)
			{
				if(viewType == Type.COMPOUND_VIEW) return v;
				compoundView = (CompoundView) v;
				break;
			}
		}
		if(compoundView == null) return null;
		return compoundView.getDefaultViewOfType(viewType);
	}
	
	/**
	 * Removes the found view from the list and from every compound through removeView.
	 */
	public View removeDefaultViewOfType(Type viewType)
	{
		View view = getDefaultViewOfType(viewType);
		if(view == null) return null;
		removeView(view);
		return view;
	}
	
	public View removeDefaultTableView()
	{
		return removeDefaultViewOfType(Type.TABLE_VIEW);
	}
	
	public View removeDefaultChartView()
	{
		return removeDefaultViewOfType(Type.DVT_CHART_VIEW);
	}
	
	public View removeDefaultPivotTableView()
	{
		return removeDefaultViewOfType(Type.PIVOT_TABLE_VIEW);
	}
	
	/**
	 * removeAll matches by equals. currentViewIndex is reset only if it ends up past the end, so
	 * it may now name a different view. Compounds are searched only when the list changed, and
	 * they are relinked only when one of them changed.
	 */
	public boolean removeViews(List<View> viewsToRemove)
	{
		boolean removed = views.removeAll(viewsToRemove);
		resetCurrentViewIndex();
		if(removed)
		{
			//  need to walk all compounds and remove views from them
			boolean compoundChanged = false;
			for(CompoundView cv : getCompoundViews())
			{
				boolean changed = ((CompoundViewDefn)cv).removeViews(viewsToRemove);
				compoundChanged = compoundChanged || changed;
			}
			if(compoundChanged) connectCompoundViewRefs();
		}
		return removed;
	}
	
	/**
	 * For example, 3 views with index 2, after one removal, gives 2 > 1 and so index 0; an empty
	 * list also yields 0.
	 */
	public void resetCurrentViewIndex()
	{
		if(currentViewIndex > views.size()-1)
			currentViewIndex = 0;
	}
	
	/**
	 * Removes the first equal view, then applies the same index reset and compound cleanup as
	 * removeViews.
	 */
	public boolean removeView(View view)
	{
		boolean removed = views.remove(view);
		resetCurrentViewIndex();
		if(removed)
		{
			boolean compoundChanged = false;
			for(CompoundView cv : getCompoundViews())
			{
				boolean changed = ((CompoundViewDefn)cv).removeView(view);
				compoundChanged = compoundChanged || changed;
			}
			if(compoundChanged) connectCompoundViewRefs();
		}
		return removed;
	}
	
	/**
	 * Unlike removeView, this leaves currentViewIndex unchanged and does not visit compounds,
	 * since they are removed with everything else.
	 */
	public boolean removeAllViews()
	{
		if(views.size() > 0)
		{
			views.clear();
			return true;
		}
		return false;
	}
	
	public String getTitleText()
	{
		TitleView view = getDefaultTitleView();
		if(view == null) return null;
		return view.getTitleText();
	}
	public Caption getTitleCaption()
	{
		TitleView view = getDefaultTitleView();
		if(view == null) return null;
		return view.getTitleCaption();
	}
	/**
	 * When no default title exists, one is created at the top of the default compound, and that
	 * compound is created if missing.
	 */
	public void setTitleText(String text) throws BISvsException
	{
		TitleView view = getDefaultTitleView();
		if(view == null) view = createDefaultTitleView(true);
		((TitleViewDefn)view).setTitleText(text);
	}
	
	@Override
	public boolean moveColumnUpDown(boolean up, Column member) throws BISvsException
	{
		boolean updated = true;
		for(View iterView : views)
		{
			boolean up2 = ((ViewDefn)iterView).moveColumnUpDown(up, member);
			updated = updated && up2;
		}
		clearXMLCache();
		return updated;
	}
	
	@Override
	public boolean moveColumnFirstLast(boolean first, Column member) throws BISvsException
	{
		boolean updated = true;
		for(View iterView : views)
		{
			boolean up = ((ViewDefn)iterView).moveColumnFirstLast(first, member);
			updated = updated && up;
		}
		clearXMLCache();
		return updated;
	}
	
    public boolean hasHierarchicalColumn()
    {
        Criteria c = getCriteria();
        if (c == null)
            return false ;
        else
            return c.hasHierarchicalColumn() ;
    }
	
    /**
     * With includeCompounds true this is true only if some non-compound view exists; with false
     * any view counts. For example, a report holding only a compound gives false and true
     * respectively.
     */
    public boolean hasView(boolean includeCompounds)
    {
    	if(views.size() == 0) return false;
    	if(!includeCompounds) return true;
    	int nonCompoundViewCt = 0;
    	for(View v : views) if(!(v instanceof CompoundView)) nonCompoundViewCt++;
		return nonCompoundViewCt > 0;
    }
    
    // by default only non-compound views are counted
    public boolean hasView() {return hasView(true);}
    
    /**
     * Same effect as removeAllViews, with an extra null guard.
     */
    public boolean clearViews() {if(views == null) return false; int size = views.size(); views.clear(); return size > 0;}
    
    public boolean isReportWizardCreated() {return reportType != null;}
    public void setReportWizardCreated() {reportType = "analysis";}
    
    /**
     * Makes the first compound view current; with none, the index is left unchanged.
     */
    public void setCompoundViewCurrent()
    {
    	for(int i=0; i<views.size(); i++)
    		if(views.get(i) instanceof CompoundView)
    		{
    			setCurrentViewIndex(i);
    			break;
    		}
    }
    
    /**
     * The name map is built from every view before any compound resolves its references, so
     * forward references work. With duplicate names the later view wins.
     */
    public void connectCompoundViewRefs()
    {
    	Map<String, View> viewMap = new HashMap<String, View>();
    	List<CompoundViewDefn> compounds = new ArrayList<CompoundViewDefn>();
    	for(View view : views)
    	{
    		if(view instanceof CompoundViewDefn)
    			compounds.add((CompoundViewDefn)view);
    		viewMap.put(view.getName(), view);
    	}
    	for(CompoundViewDefn compound : compounds) compound.connectCompoundViewRefs(viewMap);
    }
    
	@Override public List<? extends TreeNode<MetadataObjDefn>> getChildren() {return views;}
	@Override public boolean isContainer() {return true;}
	/**
	 * The svsOpts argument must be MetadataSvsOpts; the report counts as a container only when the
	 * requested leaf level is table view.
	 */
	@Override public boolean isContainer(SvsOpts svsOpts) {return ((MetadataSvsOpts)svsOpts).leafLevelType == Type.TABLE_VIEW;}
	@Override
	public List<? extends TreeNode<MetadataObjDefn>> getChildren(BISvs svs, SvsOpts svsOpts) throws	BISvsException
	{
    	// Loads the report through the metadata service on first access, then returns the live
    	// views list.
    	if (!isLoaded()) ((MetadataSvs)svs).fillMetadataObjDefn(this, (MetadataSvsOpts) svsOpts);
		return views;
	}
	
	/**
	 * Returns null, never an empty list, when criteria is missing, not simple, or has no columns;
	 * otherwise one name, display name and description per column, in order.
	 */
	public List<NameDescr> getCriteriaColumnNames()
	{
		if(criteria == null) return null;
		List<NameDescr> names = null;
		if(criteria.isSimple())
		{
			List<Column> columns = criteria.getColumns();
			if(columns == null) return null;
			if(columns.size() > 0)
			{
				names = new ArrayList<NameDescr>();
				for(int j=0; j<columns.size(); j++) {Column col = columns.get(j); names.add(new NameDescr(col.getName(), col.getDisplayName(), col.getDescr()));}
			}
		}
		return names;
	}
	
	/**
	 * Returns null rather than an empty list when there are no views.
	 */
	public List<NameDescr> getViewNames()
	{
		if(views == null) return null;
		List<NameDescr> results = null;
		if(views.size() > 0)
		{
			results = new ArrayList<NameDescr>();
			for(int j=0; j<views.size(); j++) {View view = views.get(j); results.add(new NameDescr(view.getName(), view.getDisplayName(), view.getDescr()));}
		}
		return results;
	}
    
	// returns all views, unfiltered
	public List<View> getViews() {return getViews(false);}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((criteria == null) ? 0 : criteria.hashCode());
		result = prime * result + currentViewIndex;
		result = prime * result + (presentationMetadataLoaded ? 1231 : 1237);
		result = prime * result
				+ ((promptCollection == null) ? 0 : promptCollection.hashCode());
		result = prime * result
				+ ((reportType == null) ? 0 : reportType.hashCode());
		result = prime * result + ((views == null) ? 0 : views.hashCode());
		result = prime * result
				+ ((xmlVersion == null) ? 0 : xmlVersion.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ReportDefn other = (ReportDefn) obj;
		if (criteria == null) {
			if (other.criteria != null)
				return false;
		} else if (!criteria.equals(other.criteria))
			return false;
		if (currentViewIndex != other.currentViewIndex)
			return false;
		if (presentationMetadataLoaded != other.presentationMetadataLoaded)
			return false;
		if (promptCollection == null) {
			if (other.promptCollection != null)
				return false;
		} else if (!promptCollection.equals(other.promptCollection))
			return false;
		if (reportType == null) {
			if (other.reportType != null)
				return false;
		} else if (!reportType.equals(other.reportType))
			return false;
		if (views == null) {
			if (other.views != null)
				return false;
		} else if (!views.equals(other.views))
			return false;
		if (xmlVersion == null) {
			if (other.xmlVersion != null)
				return false;
		} else if (!xmlVersion.equals(other.xmlVersion))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return ClassUtil.toStr(this);
	}
	
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
    	criteria = (Criteria) Serializer.readObject(in, false);
    	currentViewIndex = Serializer.readInt(in, false);
    	presentationMetadataLoaded = Serializer.readBoolean(in, false);
    	promptCollection = (PromptCollectionDefn) Serializer.readObject(in, false);
    	reportType = (String) Serializer.readObject(in, false);
    	views = (List<View>) Serializer.readGenericObject(in, ReportDefn.class.getName(), "views", false);
    	xmlVersion = (String) Serializer.readObject(in, false);
    	super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
    	// The write order here is the format that readExternal depends on; a change to one
    	// requires the same change to the other.
    	Serializer.writeObject(out, criteria, false);
    	Serializer.writeInt(out, currentViewIndex, false);
    	Serializer.writeBoolean(out, presentationMetadataLoaded, false);
    	Serializer.writeObject(out, promptCollection, false);
    	Serializer.writeObject(out, reportType, false);
    	Serializer.writeObject(out, views, false);
    	Serializer.writeObject(out, xmlVersion, false);
    	super.writeExternal(out);
    }
}
