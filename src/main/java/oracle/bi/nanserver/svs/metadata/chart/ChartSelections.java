/*
 * Holds which columns a chart places on each of its edges (categories, measures, series
 * generators, page and sections), along with edge captions, where measure labels go and per-edge
 * column orderings. It converts that state to and from XML and an externalized binary form.
 * fromXML walks a StAX reader and hands each edge element to a private reader or to the nested
 * Section, Category, MeasureColumn and SeriesGenerator types, each of which consumes the stream up
 * to its own end tag. toXML writes the edges back in the order page, categories, measures, series
 * generators, sections. The label setters clear every edge before setting one, and labels held by
 * the section edge override the flags of the other edges.
 */
package oracle.bi.nanserver.svs.metadata.chart;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.ListUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.Column;
import oracle.bi.nanserver.svs.metadata.ColumnDefn;
import oracle.bi.nanserver.svs.metadata.ColumnOrder;
import oracle.bi.nanserver.svs.metadata.MeasureListColumnDefn;
import oracle.bi.nanserver.svs.metadata.ReportUtil;
import oracle.bi.nanserver.svs.metadata.format.Caption;
import oracle.bi.nanserver.svs.model.DrillState;

/**
 * The list fields start as empty lists rather than null, so the add, remove and move methods can
 * use them at once. readExternal later replaces each list with whatever the serializer returns for
 * it.
 */
@ClientModel
public class ChartSelections extends AbstractXMLizable<ChartSelections> implements
                                                               java.io.Externalizable
{  
    /**
     * Category entries in display order. Positions in this list are what the indexed add methods
     * and the category move methods work on; adders do not check for an existing id, so one id can
     * appear twice.
     */
    private List<Category> categories = new ArrayList<>();

    /**
     * Filled from the name element inside categories when parsing, and reset to null by
     * removeAllCategories. toXML does not write it, so it survives only through externalization.
     */
    private Caption categoriesName;

    /**
     * Measure columns in display order. addRemoveMeasureColumnDefns and the other adders append
     * without checking for an existing id, so the same id can be present more than once.
     */
    private List<MeasureColumn> measureColumns = new ArrayList<MeasureColumn>();

    private Caption       measuresName;
    /**
     * The page edge keeps bare column id strings rather than wrapper objects, so lookups and moves
     * compare ids with String.equals.
     */
    private List<String>  pageColumns                    = new ArrayList<String>();
    /**
     * Null until a section column or section measure labels are added, or a sections element is
     * parsed; getSectionColumns, getSectionColumnIds and getSections return null in that case, and
     * hasSection returns false.
     */
    private Section       section;
    private Caption       pagesName;
    private List<SeriesGenerator> seriesGenerators               = new ArrayList<SeriesGenerator>();
    /**
     * Column orderings parsed from the columnOrder elements of the series generator, categories
     * and page edges. They are written back after that edge's columns and measure labels, and
     * readExternal and writeExternal both pass 4.1 for them, matching this annotation.
     */
    @ClientVersion(4.1)
    private List <ColumnOrder> colOrderInSeriesGenerators = new ArrayList <> ();
    @ClientVersion(4.1)
    private List <ColumnOrder> colOrderInCategories       = new ArrayList <> ();
    @ClientVersion(4.1)
    private List <ColumnOrder> colOrderInPage             = new ArrayList <> ();

    /**
     * Read only by the deprecated row and column accessors and by equality, hashing and
     * externalization. toXMLMeasures never writes its value: the measures element always carries
     * showMeasureLabelsOnCategory="false".
     */
    @Deprecated
    private boolean showMeasureLabelsOnCategory;
    /**
     * Where measure labels sit when the section edge does not hold them. Each setter clears all
     * flags before setting its own to true, so at most one of these is true after setter calls;
     * readExternal can still restore any combination.
     */
    private boolean measureLabelsOnPage              = false;
    private boolean measureLabelsOnCategory          = false;
    private boolean measureLabelsOnSeriesGenerator    = false;

    public ChartSelections()
    {

    }

    /**
     * Resets the labels flag on all four edges. The section flag is reset only when a section
     * exists, so this never creates a Section just to clear it.
     */
    public void clearMeasureLabels()
    {
        measureLabelsOnPage = false;
        measureLabelsOnCategory = false;
        measureLabelsOnSeriesGenerator = false;
        if(section != null)
            section.setHasMeasureLabels(false);
    }

    /**
     * The section takes precedence. With section labels on, this reports false even while
     * measureLabelsOnPage is still true, which can happen after parsing, because Section.fromXML
     * sets its flag without clearing the page flag.
     */
    public boolean isMeasureLabelsOnPage()
    {
        if(isMeasureLabelsOnSection())
            return false;
        return measureLabelsOnPage;
    }

    /**
     * Setting true first clears every edge, the section included, so the page becomes the only
     * holder of labels. Setting false clears only the page flag and leaves the other edges as they
     * are.
     */
    public void setMeasureLabelsOnPage(boolean labelsOnPage)
    {
        if(labelsOnPage)
            clearMeasureLabels();
        measureLabelsOnPage = labelsOnPage;
    }

    /**
     * Null-safe read of the section's flag: false whenever no Section exists.
     */
    public boolean isMeasureLabelsOnSection()
    {
        if(section == null)
            return false;
        return section.getHasMeasureLabels();
    }

    /**
     * Setting true clears the other edges and creates a non-slider Section when none exists, so
     * the flag has somewhere to live. Setting false on a missing section returns early rather than
     * creating an empty Section, so section stays null and hasSection stays false.
     */
    public void setMeasureLabelsOnSection(boolean set)
    {
        if(set)
            clearMeasureLabels();
        if(section == null)
        {
            if(!set)
                return;
            section = new Section(false);
        }
        section.setHasMeasureLabels(set);
    }

    /**
     * Derives the old row/column view. When neither the page nor the section holds labels, row is
     * showMeasureLabelsOnCategory and column (below) is its negation, so exactly one of them is
     * true; when the page or section holds labels, both report false.
     */
    @Deprecated
    public boolean isMeasureLabelsOnRow()
    {
        if(!isMeasureLabelsOnPage() && !isMeasureLabelsOnSection())
            return showMeasureLabelsOnCategory;
        else
            return false;
    }

    @Deprecated
    public boolean isMeasureLabelsOnColumn()
    {
        if(!isMeasureLabelsOnPage() && !isMeasureLabelsOnSection())
            return !showMeasureLabelsOnCategory;
        else return false;
    }

    /**
     * Same precedence rule as isMeasureLabelsOnPage: section labels hide this flag without
     * clearing it.
     */
    public boolean isMeasureLabelsOnCategory()
    {
        if(isMeasureLabelsOnSection())
            return false;
        else
            return measureLabelsOnCategory;
    }

    /**
     * Same clear-then-set rule as setMeasureLabelsOnPage. toXMLCategories emits a measureLabels
     * element only when the getter above reports true.
     */
    public void setMeasureLabelsOnCategory(boolean labelsOnCategory)
    {
        if(labelsOnCategory)
            clearMeasureLabels();
        measureLabelsOnCategory = labelsOnCategory;
    }

    /**
     * Section labels hide this flag too; toXMLSeriesGenerators relies on this getter, not on the
     * raw field.
     */
    public boolean isMeasureLabelsOnSeriesGenerator()
    {
        if(isMeasureLabelsOnSection())
            return false;
        else
            return measureLabelsOnSeriesGenerator;
    }

    public void setMeasureLabelsOnSeriesGenerator(boolean labelsOnSeries)
    {
        if(labelsOnSeries)
            clearMeasureLabels();
        measureLabelsOnSeriesGenerator = labelsOnSeries;
    }

    /**
     * Builds a multi-line debug dump by string concatenation, one numbered line per entry of each
     * edge. Null lists are skipped, and the section block stays empty when no section exists,
     * because getSectionColumns returns null then. Column orders, label flags and the slider flag
     * do not appear.
     */
    @Override
    public String toString()
    {
        String str = "";

        String extra = "\nCategories : ";
        if (this.categories != null) {
            for (int i = 0; i < this.categories.size(); i++) {
                Category category = categories.get(i);
                extra += "\nCategory : " + i + " : " + category;
            }
        }
        str += extra;

        extra = "\nCaption CategoriesName : " + this.categoriesName;
        str += extra;
        extra = "\nMeasureColumns : ";
        if (this.measureColumns != null) {
            for (int i = 0; i < this.measureColumns.size(); i++) {
                MeasureColumn measureColumn = measureColumns.get(i);
                extra += "\nMeasureColumn : " + i + " : " + measureColumn;
            }
        }
        str += extra;

        extra = "\nCaption MeasuresName : " + this.measuresName;
        str += extra;

        extra = "\nPageColumns : ";
        if (this.pageColumns != null) {
            for (int i = 0; i < this.pageColumns.size(); i++) {
                String pageColumn = pageColumns.get(i);
                extra += "\nPageColumns : " + i + " : " + pageColumn;
            }
        }
        str += extra;

        extra = "\nSectionColumns : ";
        List<String> sectionColumns = getSectionColumns();
        if (sectionColumns != null) {
            for (int i = 0; i < sectionColumns.size(); i++) {
                String sectionColumn = sectionColumns.get(i);
                extra += "\nSectionColumns : " + i + " : " + sectionColumn;
            }
        }
        str += extra;

        extra = "\nCaption PagesName : " + this.pagesName;
        str += extra;
        extra = "\nSeriesGenerators : ";
        if (this.seriesGenerators != null) {
            for (int i = 0; i < this.seriesGenerators.size(); i++) {
                SeriesGenerator seriesGenerator = seriesGenerators.get(i);
                extra += "\nSeriesGenerators: " + i + " : " + seriesGenerator;
            }
        }
        str += extra;

        return str;

    }

    /**
     * The section edge: an ordered list of Category entries that carry only a column id, plus a
     * slider display flag, a measure-labels flag and its own column orders. It reads and writes
     * its own sections element. ChartSelections treats it as present only when hasSection reports
     * a column or labels.
     */
    @ClientModel
    public static class Section extends AbstractXMLizable<Section> implements java.io.Externalizable
    {
        private boolean displaySectionsAsSlider;
        private boolean hasMeasureLabels;
        /**
         * This class sets only columnId on these entries, through new Category(columnID); names,
         * drill states and running sums stay at their defaults.
         */
        private List<Category> categories;

        @ClientVersion(4.1)
        private List <ColumnOrder> colOrderInSections;

        public void setHasMeasureLabels(boolean v)
        {
            hasMeasureLabels = v;
        }

        public boolean getHasMeasureLabels()
        {
            return hasMeasureLabels;
        }

        public void setCategories(List<Category> categories)
        {
            this.categories = categories;
        }

        public List<Category> getCategories()
        {
            return categories;
        }

        /**
         * Starts both lists empty, so a Section made here is ready for use. The no-argument
         * constructor further down leaves them null.
         */
        public Section(boolean displaySectionsAsSlider)
        {
            hasMeasureLabels = false;
            categories = new ArrayList<Category>();
            colOrderInSections = new ArrayList <> ();
            this.displaySectionsAsSlider = displaySectionsAsSlider;
        }

        public boolean shouldDisplaySectionsAsSlider()
        {
            return displaySectionsAsSlider;
        }

        /**
         * Appends in the order given; a null list throws NullPointerException from the for-each
         * loop.
         */
        public void addSectionColumns(List<String> sectionColumns)
        {
            for (String columnID : sectionColumns)
            {
                addSectionColumn(columnID);
            }
        }

        public void addSectionColumn(String columnID)
        {
            categories.add(new Category(columnID));
        }

        /**
         * Example with three entries: index 1 inserts before the current second entry, while index
         * 3, 7 or -1 all append at the end.
         */
        public void addSectionColumn(String columnID, int index)
        {
            if(index >= 0 && index < this.categories.size())
                categories.add(index, new Category(columnID));
            else
                categories.add(new Category(columnID));
        }

        /**
         * Builds a fresh list of ids in category order, so position k matches categories index k.
         * Changing the returned list does not change the section.
         */
        public List<String> getSectionColumns()
        {
            List<String> columns = new ArrayList<String>();
            for (Category category : categories)
            {
                columns.add(category.getColumnId());
            }
            return columns;
        }

        /**
         * Gives the same fresh list as getSectionColumns.
         */
        public List<String> getSectionColumnIds()
        {
            return getSectionColumns();
        }

        /**
         * Removes the specified columns from the Sections edge
         * @param columnIds List of column IDs (LID)
         * @return true if the List is null or at least one column was removed, false otherwise
         */
        public boolean removeSectionColumns(List<String> columnIds)
        {
            if (columnIds == null)
            {
                return true;
            }

            // Matches are collected first and removed afterwards, because removing from categories
            // while the for-each walks it would throw ConcurrentModificationException. Entries
            // with a null id never match. Example: categories a, b, c with ids [b, x] removes b
            // and returns true; ids [x] removes nothing and returns false.
            List<Category> colsFound = new ArrayList<Category>();

            for (Category category : categories)
            {
                String columnId = category.getColumnId();
                if (columnId != null)
                {
                    if (columnIds.contains(columnId))
                    {
                        colsFound.add(category);
                    }
                }

            }
            int size = colsFound.size();
            if (size > 0)
            {
                categories.removeAll(colsFound);
                return true;
            }
            else
            {
                return false;
            }

        }

        /**
         * The index found in the id list is valid for categories because that list is built in the
         * same order. A column id that is not present throws BISvsException; otherwise
         * ListUtil.moveObjectUpDown does the move and supplies the result.
         */
        public boolean moveSectionColumnUpDown(final boolean bUp, final String columnID) throws BISvsException
        {
            List<String> sectionColumns = getSectionColumnIds();
            if (sectionColumns == null)
            {
                throw new BISvsException("No columns in Section edge: " + columnID);
            }
            int index = sectionColumns.indexOf(columnID);
            if (index == -1)
            {
                throw new BISvsException("Column to move not found in Section edge: " + columnID);
            }
            return ListUtil.moveObjectUpDown(bUp, index, categories);
        }

        /**
         * Same lookup and exception as moveSectionColumnUpDown, with ListUtil.moveObjectFirstLast
         * doing the move on categories.
         */
        public boolean moveSectionColumnFirstLast(final boolean bFirst, final String columnID) throws BISvsException
        {
            List<String> sectionColumns = getSectionColumnIds();
            if (sectionColumns == null)
            {
                throw new BISvsException("No columns in Section edge: " + columnID);
            }
            int index = sectionColumns.indexOf(columnID);
            if (index == -1)
            {
                throw new BISvsException("Column to move not found in Section edge: " + columnID);
            }
            return ListUtil.moveObjectFirstLast(bFirst, index, categories);
        }

        /**
         * A section with labels but no columns still counts as present, so measure labels alone
         * are enough for toXML to write a sections element.
         */
        public boolean hasSection()
        {
            return categories.size() > 0 || hasMeasureLabels ;
        }

        /**
         * Expects the reader on the sections start tag. The caller reads displayAsSlider before
         * this runs, because the first next() call moves past that tag. Each section child adds
         * its column refs, measureLabels turns the flag on without clearing other edges, and
         * columnOrder elements are appended. Unknown children go to addUnhandledElement. Returns
         * at the sections end tag; running out of input throws XMLStreamException.
         */
        @Override
        public Section fromXML(XMLStreamReader xmlr) throws XMLStreamException
        {
            while (xmlr.hasNext())
            {
                switch (xmlr.next())
                {
                    case XMLStreamReader.START_ELEMENT:
                        String localPart = xmlr.getName().getLocalPart();
                        if ("section".equals(localPart))
                        {
                            fromXMLSection(xmlr);
                        }
                        else if ("measureLabels".equals(localPart) )
                        {
                            setHasMeasureLabels(true);
                        }
                        else if ("columnOrder".equals(localPart))
                        {
                            ColumnOrder c = new ColumnOrder  ();
                            c.fromXML(xmlr);
                            this.colOrderInSections.add(c);
                        }
                        else
                        {
                            super.addUnhandledElement(localPart, logger, this.getClass().getName());
                        }

                        break;
                    case XMLStreamReader.END_ELEMENT:
                        if ("sections".equals(xmlr.getName().getLocalPart()))
                        {
                            return this;
                        }
                        break;
                }
            }
            // we should not reache here
            throw new XMLStreamException("Invalid chart selections node");
        }

        /**
         * Consumes one section element. columnRef elements without a columnID attribute are
         * skipped. Returning at the section end tag keeps that tag from reaching the loop in
         * fromXML.
         */
        private void fromXMLSection(XMLStreamReader xmlr) throws XMLStreamException
        {
            while (xmlr.hasNext())
            {
                switch (xmlr.next())
                {
                    case XMLStreamReader.START_ELEMENT:
                        String localPart = xmlr.getName().getLocalPart();
                        if ("columnRef".equals(localPart) )
                        {
                            String columnId = xmlr.getAttributeValue(null, "columnID");
                            if (columnId != null)
                            {
                                Category c = new Category(columnId);
                                categories.add(c);
                            }
                        }
                        else
                        {
                            super.addUnhandledElement(localPart, logger, this.getClass().getName());
                        }

                        break;
                    case XMLStreamReader.END_ELEMENT:
                        if ("section".equals(xmlr.getName().getLocalPart()))
                        {
                            return;
                        }
                        break;
                }
            }
            // we should not reache here
            throw new XMLStreamException("Invalid chart selections section node");
        }

        /**
         * Writes each category as its own saw:section holding one columnRef, which fromXMLSection
         * reads back by appending every ref it finds. Example: columns a and b, labels on, no
         * slider gives <saw:sections displayAsSlider="false">, then two saw:section elements for a
         * and b, then <saw:measureLabels/>, then any column orders, then </saw:sections>.
         */
        @Override
        public String toXML() throws XMLStreamException
        {
            StringBuilder b = new StringBuilder();

            b.append("<saw:sections displayAsSlider=\"")
                            .append(shouldDisplaySectionsAsSlider()).append("\">");
            for (Category category : getCategories())
            {
               String columnId= category.getColumnId();
               b.append("<saw:section>");
               toXMLColumnRef(b, columnId);
               b.append("</saw:section>");
            }
            if (hasMeasureLabels ) {
                b.append("<saw:measureLabels/>");
            }

            for (ColumnOrder c: colOrderInSections  ) {
                b.append(c.toXML()  );
            }
            b.append("</saw:sections>");
            return b.toString();
        }

        /**
         * A public no-argument constructor is required for Externalizable. Here categories and
         * colOrderInSections stay null until readExternal assigns them, so the add, get and toXML
         * methods need the boolean constructor when a Section is built directly.
         */
        public Section()
        {
        }

        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }

        /**
         * Mixes categories, the slider flag and the labels flag into the superclass hash; 1231 and
         * 1237 are the values Boolean.hashCode returns for true and false. equals compares the
         * same three fields plus the superclass, so equal sections hash alike.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((categories == null) ? 0 : categories.hashCode());
            result = prime * result + (displaySectionsAsSlider ? 1231 : 1237);
            result = prime * result + (hasMeasureLabels ? 1231 : 1237);
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!super.equals(obj))
                return false;
            if (getClass() != obj.getClass())
                return false;
            Section other = (Section) obj;
            if (categories == null)
            {
                if (other.categories != null)
                    return false;
            }
            else if (!categories.equals(other.categories))
                return false;
            if (displaySectionsAsSlider != other.displaySectionsAsSlider)
                return false;
            if (hasMeasureLabels != other.hasMeasureLabels)
                return false;

            return true;
        }

        /**
         * Reads in exactly the order writeExternal writes: categories, column orders, slider flag,
         * labels flag, then superclass state. Changing the order on only one side misaligns every
         * later field in the stream. The readGenericObject calls pass this nested class's binary
         * name and the field being read.
         */
        @Override
        public void readExternal(ObjectInput i) throws java.io.IOException,
                                               ClassNotFoundException
        {
            this.categories =
                 (List) Serializer.readGenericObject(i,
                                                     "oracle.bi.nanserver.svs.metadata.chart.ChartSelections$Section",
                                                     "categories",
                                                     false);
            this.colOrderInSections =
                 (List) Serializer.readGenericObject(i,
                                                     "oracle.bi.nanserver.svs.metadata.chart.ChartSelections$Section",
                                                     "colOrderInSections",
                                                     false,
                                                     4.1);
            this.displaySectionsAsSlider = Serializer.readBoolean(i, false);
            this.hasMeasureLabels = Serializer.readBoolean(i, false);

            super.readExternal(i);
        }

        /**
         * Write order must stay in step with readExternal above; the 4.1 passed for
         * colOrderInSections matches both its annotation and the read side.
         */
        @Override
        public void writeExternal(ObjectOutput o) throws java.io.IOException
        {
            Serializer.writeObject(o, this.categories, false);
            Serializer.writeObject(o, this.colOrderInSections, false, 4.1);
            Serializer.writeBoolean(o, this.displaySectionsAsSlider, false);
            Serializer.writeBoolean(o, this.hasMeasureLabels, false);

            super.writeExternal(o);
        }
    }

    /**
     * A series generator entry: a column id with an optional drill state, read from and written to
     * a seriesGenerator element.
     */
    @ClientModel
    public static class SeriesGenerator extends AbstractXMLizable<SeriesGenerator> implements java.io.Externalizable
    {
        private String    columnId;
        private DrillState drillState;

        public SeriesGenerator() {

        }

        public SeriesGenerator(String columnId)
        {
            this.columnId = columnId;
        }

        public String getColumnId()
        {
            return columnId;
        }

        /**
         * @param columnId the columnId to set
         */
        public void setColumn(String columnId)
        {
            this.columnId = columnId;
        }

        public DrillState getDrillState()
        {
            return drillState;
        }

        public void setDrillState(DrillState drillState)
        {
            this.drillState = drillState;
        }

        /**
         * On columnRef, the id is taken only when a columnID attribute is present. A drillState
         * element is parsed into the existing drill state, or into a new one when none is set.
         * Unknown children go to addUnhandledElement. Unlike Section, running out of input returns
         * the partly filled object instead of throwing.
         */
        @Override
        public SeriesGenerator fromXML(XMLStreamReader xmlr) throws XMLStreamException
        {
            while (xmlr.hasNext())
            {
                switch (xmlr.next())
                {
                    case XMLStreamReader.START_ELEMENT:
                        String localPart = xmlr.getName().getLocalPart();
                        if ("columnRef".equals(localPart))
                        {
                            String columnId = xmlr.getAttributeValue(null, "columnID");
                            if (columnId != null)
                            {
                                this.columnId = columnId;
                            }

                        }
                        else if ("drillState".equals(localPart))
                        {
                            if (this.drillState == null)
                            {
                                this.drillState = new DrillState();
                            }
                            this.drillState.fromXML(xmlr);
                        }
                        else
                        {
                            super.addUnhandledElement(localPart, logger, this.getClass().getName());
                        }

                        break;
                    case XMLStreamReader.END_ELEMENT:
                        if ("seriesGenerator".equals(xmlr.getName().getLocalPart()))
                        {
                            return this;
                        }
                        break;
                }
            }
            // we should not reache here
            return this;
        }

        /**
         * Mirrors fromXML: one columnRef, then the drill state's own XML only when a drill state
         * is set.
         */
        @Override
        public String toXML() throws XMLStreamException
        {
            StringBuilder b = new StringBuilder();
            b.append("<saw:seriesGenerator>");
            toXMLColumnRef(b, columnId);

            if (this.drillState != null)
            {
                b.append(this.drillState.toXML());
            }

            b.append("</saw:seriesGenerator>");
            return b.toString();
        }

        /**
         * Combines the column id and drill state with the superclass hash; equals checks the same
         * two fields, so the two methods agree.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((columnId == null) ? 0 : columnId.hashCode());
            result = prime * result + ((drillState == null) ? 0 : drillState.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!super.equals(obj))
                return false;
            if (getClass() != obj.getClass())
                return false;
            SeriesGenerator other = (SeriesGenerator) obj;
            if (columnId == null)
            {
                if (other.columnId != null)
                    return false;
            }
            else if (!columnId.equals(other.columnId))
                return false;
            if (drillState == null)
            {
                if (other.drillState != null)
                    return false;
            }
            else if (!drillState.equals(other.drillState))
                return false;
            return true;
        }

        @Override
        public String toString()
        {
            return ClassUtil.toStr(this);
        }

        /**
         * Order is id, drill state, then superclass, matching writeExternal below field for field.
         */
        @Override
        public void readExternal(ObjectInput i) throws java.io.IOException,
                                               ClassNotFoundException
        {
            this.columnId = (String) Serializer.readObject(i, false);
            this.drillState = (DrillState) Serializer.readObject(i, false);

            super.readExternal(i);
        }

        @Override
        public void writeExternal(ObjectOutput o) throws java.io.IOException
        {
            Serializer.writeObject(o, this.columnId, false);
            Serializer.writeObject(o, this.drillState, false);

            super.writeExternal(o);
        }
    }

    /**
     * An entry of the categories or sections edge: a column id, an optional display name, a
     * running-sum flag and an optional drill state. The name is carried only by externalization
     * and by the constructors, because toXML does not write it and fromXML does not read it.
     */
    @ClientModel
    public static class Category extends AbstractXMLizable<Category> implements java.io.Externalizable
    {
        private String columnId;
        private String columnName;
        /**
         * Public and set directly, for example by addCategory and fromXMLAttributes; toXML writes
         * the runningSum attribute only when this is true.
         */
        public  boolean runningSum;
        private DrillState drillState;


        public Category()
        {
            super ();
        }

        public Category(String columnId)
        {
            this();
            this.columnId = columnId;
        }

        public Category(String columnId, String columnName)
        {
            this();
            this.columnId = columnId;
            this.columnName = columnName;
        }

        public String getColumnId()
        {
            return columnId;
        }

        public String getColumnName()
        {
            return columnName;
        }

        public DrillState getDrillState()
        {
            return drillState;
        }

        public void setDrillState(DrillState drillState)
        {
            this.drillState = drillState;
        }
        /**
         * Debug text carries only the id and the running-sum flag, not the name or drill state.
         */
        @Override
        public String toString()
        {
            return " column id : " + columnId + " running sum: = " + runningSum ;
        }
        /**
         * Attributes are read before the loop because StAX exposes them only while the cursor sits
         * on the start tag, which the first next() leaves. The rest follows
         * SeriesGenerator.fromXML: columnRef sets the id, drillState fills the drill state, and
         * the method returns at the category end tag or with partial data at end of input.
         */
        @Override
        public Category fromXML(XMLStreamReader xmlr) throws XMLStreamException
        {
            fromXMLAttributes(xmlr);
            while (xmlr.hasNext())
            {
                switch (xmlr.next())
                {
                    case XMLStreamReader.START_ELEMENT:
                        String localPart = xmlr.getName().getLocalPart();
                        if ("columnRef".equals(localPart))
                        {
                            String columnId = xmlr.getAttributeValue(null, "columnID");
                            if (columnId != null)
                            {
                                this.columnId = columnId;
                            }

                        }
                        else if ("drillState".equals(localPart))
                        {
                            if (this.drillState == null)
                            {
                                this.drillState = new DrillState();
                            }
                            this.drillState.fromXML(xmlr);
                        }
                        else
                        {
                            super.addUnhandledElement(localPart, logger, this.getClass().getName());
                        }

                        break;
                    case XMLStreamReader.END_ELEMENT:
                        if ("category".equals(xmlr.getName().getLocalPart()))
                        {
                            return this;
                        }
                        break;
                }
            }
            // we should not reache here
            return this;
        }

        /**
         * An attribute value of exactly "true" sets the flag; any other present value, such as
         * "TRUE" or "1", clears it; when the attribute is absent, the flag keeps its current
         * value.
         */
        @Override
        protected void fromXMLAttributes(Map<String, String> attribMap) throws XMLStreamException
        {
            String attributeVal = super.consumeAttribute(attribMap, "runningSum");
            if(attributeVal != null) {
                if (attributeVal.equals("true")) {
                    this.runningSum = true;
                } else {
                    this.runningSum = false;
                }
            }
        }
        /**
         * An id that MeasureListColumnDefn.isMeasureColumnDefnId accepts is written as a bare
         * measureLabels element with no columnRef, running sum or drill state. On reading,
         * readCategories turns that element into the category labels flag rather than into a
         * Category entry.
         */
        @Override
        public String toXML() throws XMLStreamException
        {
            StringBuilder b = new StringBuilder();

             if (MeasureListColumnDefn.isMeasureColumnDefnId(this.columnId))
             {
                 b.append("<saw:measureLabels/>");
             }
             else
             {
                 b.append("<saw:category");
                    if(this.runningSum) {
                        b.append(" runningSum=\"").append(this.runningSum).append("\"");
                    }
                    b.append(">");
                    toXMLColumnRef(b, this.columnId);
                    if (this.drillState != null)
                    {
                        b.append(this.drillState.toXML());
                    }
                    b.append("</saw:category>");
             }

            return b.toString();
        }

        /**
         * Hashes id, name, drill state and running sum on top of the superclass hash; equals
         * compares the same four fields, so two entries differing only in name are unequal.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = super.hashCode();
            result = prime * result + ((columnId == null) ? 0 : columnId.hashCode());
            result = prime * result + ((columnName == null) ? 0 : columnName.hashCode());
            result = prime * result + ((drillState == null) ? 0 : drillState.hashCode());
            result = prime * result + (runningSum ? 1231: 1237);
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!super.equals(obj))
                return false;
            if (getClass() != obj.getClass())
                return false;
            Category other = (Category) obj;
            if (columnId == null)
            {
                if (other.columnId != null)
                    return false;
            }
            else if (!columnId.equals(other.columnId))
                return false;
            if (columnName == null)
            {
                if (other.columnName != null)
                    return false;
            }
            else if (!columnName.equals(other.columnName))
                return false;
            if (drillState == null)
            {
                if (other.drillState != null)
                    return false;
            }
            else if (!drillState.equals(other.drillState))
                return false;
            if (runningSum != other.runningSum)
                return false;
            return true;
        }

        /**
         * Order is id, name, drill state, running sum, then superclass, matching writeExternal
         * exactly.
         */
        @Override
        public void readExternal(ObjectInput i) throws java.io.IOException,
                                               ClassNotFoundException
        {
            this.columnId = (String) Serializer.readObject(i, false);
            this.columnName = (String) Serializer.readObject(i, false);
            this.drillState = (DrillState) Serializer.readObject(i, false);
            this.runningSum = Serializer.readBoolean(i, false);

            super.readExternal(i);
        }

        @Override
        public void writeExternal(ObjectOutput o) throws java.io.IOException
        {
            Serializer.writeObject(o, this.columnId, false);
            Serializer.writeObject(o, this.columnName, false);
            Serializer.writeObject(o, this.drillState, false);
            Serializer.writeBoolean(o, this.runningSum, false);

            super.writeExternal(o);
        }
    }

    /**
     * Appends without checking whether the same column id is already on the edge.
     */
    public void addCategory(Category category)
    {
        categories.add(category);
    }

    /**
     * Positions 0 to size-1 insert before the current entry; any other index, including size or
     * -1, appends.
     */
    public void addCategory(Category category , int index)
    {
        if(index >= 0 && index < this.categories.size())
            categories.add(index, category);
        else
            categories.add(category);
    }

    /**
     * -1 is always outside the valid range, so this overload always appends.
     */
    public void addCategory(String columnID, String columnName)
    {
       addCategory(columnID, columnName, -1);
    }

    public void addCategory(String columnID, String columnName, int index)
    {
         Category category = new Category(columnID, columnName);
         addCategory(category, index);
         category.columnName = columnName;
    }

    /**
     * Appends without checking for an existing id.
     */
    public void addMeasureColumn(MeasureColumn mc)
    {
        measureColumns.add(mc);
    }

    /**
     * Same index rule as addCategory: valid positions insert, anything else appends.
     */
    public void addMeasureColumn(MeasureColumn mc, int index)
    {
        if(index >= 0 && index < this.measureColumns.size())
            measureColumns.add(index, mc);
        else
            measureColumns.add(mc);
    }
    /**
     * The String overloads all funnel into the five-argument version, passing null for any type
     * not given, so toXML then leaves that attribute out.
     */
    public void addMeasureColumn(String columnID, String columnName, MeasureType measureType)
    {
        addMeasureColumn(columnID, columnName, measureType, null);
    }

    public void addMeasureColumn(String columnID, String columnName, MeasureType measureType, int index)
    {
        addMeasureColumn(columnID, columnName, measureType, null, index);
    }

    public void addMeasureColumn(String columnID, String columnName)
    {
        addMeasureColumn(columnID, columnName, null, null);
    }

    /**
     * cols and displayColumnList are parallel: flag i decides column i. True appends a measure
     * column with the column's id and display name, even when one with that id exists; false
     * removes only the first match. displayColumnList must be at least as long as cols, or get
     * throws IndexOutOfBoundsException. A null cols does nothing.
     */
    public void addRemoveMeasureColumnDefns(List<Column> cols, List<Boolean> displayColumnList)
    {
        if (cols == null)
        {
            return;
        }

        for (int i = 0; i < cols.size(); i++)
        {
            final Column col = cols.get(i);
            if (displayColumnList.get(i).booleanValue())
            {
                addMeasureColumn(col.getId(), col.getDisplayName());
            }
            else
            {
                removeMeasureColumn(col.getId());
            }
        }
    }

    /**
     * Clears only the columns; measuresName is kept, unlike removeAllMeasures.
     */
    public void clearMeasureColumns()
    {
        measureColumns.clear();
    }

    public void addMeasureColumn(String columnID,
                                    String columnName,
                                    MeasureType measureType, RiserType riserType)
    {
        addMeasureColumn(columnID, columnName, measureType, riserType, -1);
    }

    /**
     * The column is inserted before its types are set; this still takes effect because the list
     * holds the same object reference.
     */
    public void addMeasureColumn(String columnID,
                                 String columnName,
                                 MeasureType measureType, RiserType riserType, int index)
    {
        MeasureColumn mc = new MeasureColumn(columnID, columnName);
        addMeasureColumn(mc, index);

        mc.measureType = measureType;
        mc.riserType = riserType;
    }

    /**
     * Creates a non-slider Section on first use so the column has an edge to join; later calls
     * reuse it.
     */
    public void addSectionColumn(String sectionColumnId)
    {
        if (this.section == null)
        {
            this.section = new Section(false);
        }
        this.section.addSectionColumn(sectionColumnId);
    }
    /**
     * Same lazy creation; the index follows Section.addSectionColumn's rule, so an out-of-range
     * index appends.
     */
    public void addSectionColumn(String sectionColumnId, int index)
    {
        if (this.section == null)
        {
            this.section = new Section(false);
        }
        this.section.addSectionColumn(sectionColumnId, index);
    }
    /**
     * Appends without checking for duplicates.
     */
    public void addPageColumn(String pageColumnId)
    {
        this.pageColumns.add(pageColumnId);
    }

    /**
     * Valid positions insert before the current entry; any other index appends.
     */
    public void addPageColumn(String pageColumnId, int index)
    {
        if(index >= 0 && index < this.pageColumns.size())
            this.pageColumns.add(index, pageColumnId);
        else
            this.pageColumns.add(pageColumnId);
    }

    /**
     * Appends every id in order; a null list throws NullPointerException from the loop.
     */
    public void addPageColumns(List<String> pageColumns)
    {
       for(String id : pageColumns)
       {
           this.pageColumns.add(id);
       }
    }

    /**
     * Removes the specified columns from the Page edge
     * @param columnIds List of column IDs (LID)
     * @return true if all columns that were in the List do exist, false if at least one didn't exist anymore
     */
    public boolean removePageColumns(List<String> columnIds)
    {
        return ReportUtil.removeColumns(pageColumns, columnIds);
    }

    public boolean removePageColumn(String columnId)
    {
        return ReportUtil.removeColumn(pageColumns, columnId);
    }

    /**
     * Creates a non-slider Section when none exists, then appends the ids in order.
     */
    public void addSectionColumns(List<String> columnIds)
    {
        if(this.section == null) {
            this.section = new Section(false);
        }
        this.section.addSectionColumns(columnIds);
    }
    /**
     * Removes the specified columns from the Sections edge
     * @param columnIds List of column IDs (LID)
     * @return true if the List is null or at least one column was removed, false otherwise
     */
    public boolean removeSectionColumns(List<String> columnIds)
    {
        // Creates an empty Section even for a removal, so afterwards getSectionColumns returns an
        // empty list rather than null; hasSection stays false because that Section has no columns
        // or labels.
        if (this.section == null)
        {
            this.section = new Section(false);
        }
        return this.section.removeSectionColumns(columnIds);
    }

    /**
     * The one-element list is never null, so this returns true only when a section column with
     * that id was actually removed.
     */
    public boolean removeSectionColumn(String columnId)
    {
        List<String> columnIds = new ArrayList<String>(1);
        columnIds.add(columnId);

        return removeSectionColumns(columnIds);
    }

    /**
     * Appends without checking whether the column is already a series generator.
     */
    public void addSeriesGenarator(SeriesGenerator seriesGenerator)
    {
        seriesGenerators.add(seriesGenerator);
    }

    public void addSeriesGenarator(SeriesGenerator seriesGenerator,int index)
    {
        // An index outside 0..size-1 appends.
        if(index >= 0 && index < this.seriesGenerators.size())
            seriesGenerators.add(index, seriesGenerator);
        else
            seriesGenerators.add(seriesGenerator);
    }

    /**
     * Wraps each id in a new SeriesGenerator without a drill state and appends it; no duplicate
     * check and no index.
     */
    public void addSeriesGenerators(List<String> columnIds)
    {
        for(String id: columnIds)
        {
            this.seriesGenerators.add(new SeriesGenerator(id));
        }
    }

    /**
     * Appends through addSeriesGenarator, so the new generator has no drill state.
     */
    public void addSeriesGenerator(String columnID)
    {
        addSeriesGenarator(new SeriesGenerator(columnID));
    }

    public void addSeriesGenerator(String columnID, int index)
    {
        addSeriesGenarator(new SeriesGenerator(columnID), index);
    }

    /**
     * A measure edge entry: a column id and optional name, plus the measure type, riser type,
     * running-sum and end-bar flags, which are public fields set directly by addMeasureColumn and
     * by fromXMLAttributes.
     */
    @ClientModel
    public static class MeasureColumn extends AbstractXMLizable<MeasureColumn> implements
                                                                           java.io.Externalizable
    {
      /**
       * Separator placed between columnID and duplicateID when fromXML combines them into one
       * stored id.
       */
      private static final String COLUMN_REF_DELIMITER = ":";
      private String columnId;
      private String columnName;
      public  MeasureType measureType;
      public  RiserType riserType;
      public  boolean runningSum;
      public  boolean endBarSuppressed;

      public MeasureColumn(String columnId)
      {
         this(columnId, null);
      }

      public MeasureColumn(String columnId, String columnName)
      {
         super();
         this.columnId  = columnId;
         this.columnName = columnName;
      }

      public MeasureColumn()
      {
         super();
      }

      public String getColumnId()
      {
         return columnId;
      }

      public String getColumnName()
      {
        return columnName;
      }

      @Override
      public String toString ()
      {
         return "ColumnDefn  : " + columnId + ", MeasureType : " + measureType + ", RiserType : " + riserType + ", RunningSum : " + runningSum + ", endBarSuppressed" + endBarSuppressed;
      }

      /**
       * Attributes are read first, while the cursor is still on the column start tag. For
       * columnRef, a non-empty duplicateID is appended: columnID "c1" with duplicateID "2" stores
       * "c1:2", while a missing or empty duplicateID keeps "c1". Returns at the column end tag, or
       * with partial data at end of input.
       */
      @Override
      public MeasureColumn fromXML(XMLStreamReader xmlr) throws XMLStreamException
      {
          fromXMLAttributes(xmlr);
          while (xmlr.hasNext())
         {
             switch (xmlr.next())
            {
               case XMLStreamReader.START_ELEMENT:
                  String localPart = xmlr.getName().getLocalPart();
                  if ("columnRef".equals(localPart))
                  {
                     String columnID = xmlr.getAttributeValue(null, "columnID");
                     if (columnID != null)
                     {
                        String duplicateID = xmlr.getAttributeValue(null, "duplicateID");
                        if (duplicateID != null && duplicateID.length() > 0) {
                          columnID = columnID + COLUMN_REF_DELIMITER + duplicateID;
                        }
                        this.columnId = columnID;
                     }
                  }
                  else
                  {
                     super.addUnhandledElement(localPart, logger, this.getClass().getName());
                  }
                  break;
               case XMLStreamReader.END_ELEMENT:
                  if ("column".equals(xmlr.getName().getLocalPart()))
                  {
                     return this;
                  }

                  break;
            }
         }

         // we should not reache here
         return this;
      }

      /**
       * measureType and riserType go through find, which throws IllegalArgumentException for an
       * unknown value, so measureType="w" aborts parsing with that unchecked exception. The two
       * boolean flags follow the Category rule: exactly "true" sets, any other present value
       * clears, absent keeps.
       */
      @Override
      protected void fromXMLAttributes(Map<String, String> attribMap) throws XMLStreamException
      {
          String attributeVal = super.consumeAttribute(attribMap, "measureType");

          if(attributeVal != null) {
              this.measureType = MeasureType.find(attributeVal);
              }
          attributeVal = super.consumeAttribute(attribMap, "riserType");
    	  if(attributeVal != null) {
    	    this.riserType = RiserType.find(attributeVal);
    	  }
    	  attributeVal = super.consumeAttribute(attribMap, "runningSum");
          if(attributeVal != null) {
              if (attributeVal.equals("true")) {
                  this.runningSum = true;
              } else {
                  this.runningSum = false;
              }
          }
          attributeVal = super.consumeAttribute(attribMap, "endBarSuppressed");
          if(attributeVal != null) {
              if (attributeVal.equals("true")) {
                  this.endBarSuppressed = true;
              } else {
                  this.endBarSuppressed = false;
              }

          }
      }

      /**
       * Attributes appear only when set, using the enum display values, so Y1 writes
       * measureType="y1", which find maps back to Y1. The columnRef carries the id as stored, so a
       * combined id such as "c1:2" is written as columnID="c1:2" with no duplicateID attribute.
       */
      @Override
      public String toXML() throws XMLStreamException
      {
         StringBuilder b = new StringBuilder();
         b.append("<saw:column");

         if (measureType != null)
         {
        	 b.append(" measureType=\"").append(measureType).append("\"");
         }

         if (riserType != null)
         {
       	     b.append(" riserType=\"").append(riserType).append("\"");
       	    }
         if (runningSum )
        {
            b.append(" runningSum=\"").append(runningSum).append("\"");
        }
         if(endBarSuppressed)
        {
            b.append(" endBarSuppressed=\"").append(endBarSuppressed).append("\"");
        }
         b.append(">");
         toXMLColumnRef(b, columnId);
         b.append("</saw:column>");

         return b.toString();
      }

      /**
       * Covers all six fields on top of the superclass hash; equals checks the same six, keeping
       * the two consistent.
       */
      @Override
      public int hashCode()
      {
         final int prime = 31;
         int result = super.hashCode();
         result = prime * result + ((columnId == null) ? 0 : columnId.hashCode());
         result = prime * result + ((columnName == null) ? 0 : columnName.hashCode());
         result = prime * result + (endBarSuppressed ? 1231 : 1237);
         result = prime * result + ((measureType == null) ? 0 : measureType.hashCode());
         result = prime * result + ((riserType == null) ? 0 : riserType.hashCode());
         result = prime * result + (runningSum ? 1231 : 1237);

         return result;
      }

      @Override
      public boolean equals(Object obj)
      {
         if (this == obj)
            return true;
         if (!super.equals(obj))
            return false;
         if (getClass() != obj.getClass())
            return false;
         MeasureColumn other = (MeasureColumn) obj;
         if (columnId == null)
         {
            if (other.columnId != null)
               return false;
         }
         else if (!columnId.equals(other.columnId))
            return false;
         if (columnName == null)
         {
            if (other.columnName != null)
               return false;
         }
         else if (!columnName.equals(other.columnName))
            return false;

         if (endBarSuppressed != other.endBarSuppressed)
             return false;
         // Enum values are singletons, so comparing them with != is enough here.
         if (measureType != other.measureType)
            return false;
         if (riserType != other.riserType)
             return false;
         if (runningSum != other.runningSum)
             return false;

         return true;
      }

      /**
       * Fields are read in the same order writeExternal writes them: id, name, end-bar flag,
       * measure type, riser type, running sum, then superclass.
       */
      @Override
      public void readExternal(ObjectInput i) throws java.io.IOException,
                                             ClassNotFoundException
      {
         this.columnId = (String) Serializer.readObject(i, false);
         this.columnName = (String) Serializer.readObject(i, false);
         this.endBarSuppressed = Serializer.readBoolean(i, false);
         this.measureType = (MeasureType) Serializer.readObject(i, false);
         this.riserType = (RiserType) Serializer.readObject(i, false);
         this.runningSum = Serializer.readBoolean(i, false);


         super.readExternal(i);
      }

      @Override
      public void writeExternal(ObjectOutput o) throws java.io.IOException
      {
         Serializer.writeObject(o, this.columnId, false);
         Serializer.writeObject(o, this.columnName, false);
         Serializer.writeBoolean(o, this.endBarSuppressed, false);
         Serializer.writeObject(o, this.measureType, false);
         Serializer.writeObject(o, this.riserType, false);
         Serializer.writeBoolean(o, this.runningSum, false);



         super.writeExternal(o);
      }
   }

   /**
    * Enumerator used to identify the measure type.
    */
   @ClientModel
   public static enum MeasureType
   {
      /**
       * Each constant is paired with the lowercase string used in XML attributes; toString returns
       * that string, which is what MeasureColumn.toXML writes.
       */
      X("x"), Y("y"), Z("z"), ACTUAL("actual"), TARGET("target"), Y1("y1"), Y2("y2"), PIE("pie");

      private final String displayValue;

      /**
       * Enum constants are built before any other static initializer runs, so each constructor
       * creates this map lazily and adds itself. An initializer on this field would run after the
       * constants and replace the filled map.
       */
      private static Map<String, MeasureType> displayValueMap;

      @Override
      public String toString()
      {
          return this.displayValue;
      }

      private MeasureType(String displayValue)
      {
          this.displayValue = displayValue;
          addToDisplayValueMap();
      }
      private void addToDisplayValueMap()
      {
          if (displayValueMap == null)
          {
              displayValueMap = new HashMap<String, MeasureType>(7);
          }

          displayValueMap.put(displayValue, this);
      }

      public String getDisplayValue()
      {
          return this.displayValue;
      }

      /**
       * Exact, case-sensitive lookup: "y1" gives Y1, while "Y1", an unknown string or null are
       * absent and throw IllegalArgumentException carrying the given value.
       */
      public static MeasureType find(String displayValue)
      {
          // Filter out undefined
          MeasureType temp = displayValueMap.get(displayValue);
          if (temp == null)
          {
              throw new IllegalArgumentException(displayValue);
          }
          else
          {
              return temp;
          }
      }
   }

   @ClientModel
   public static enum RiserType
   {
      /**
       * Same pattern as MeasureType: each constant's lowercase display string is what riserType
       * attributes hold.
       */
      BAR("bar"), LINE("line");

      private final String displayValue;

      /**
       * Filled lazily from the constructors, for the same static-ordering reason as MeasureType's
       * map.
       */
      private static Map<String, RiserType> displayValueMap;

      private RiserType(String displayValue)
      {
          this.displayValue = displayValue;
          addToDisplayValueMap();
      }
      private void addToDisplayValueMap()
      {
          if (displayValueMap == null)
          {
              displayValueMap = new HashMap<String, RiserType>(2);
          }

          displayValueMap.put(displayValue, this);
      }

      public String getDisplayValue()
      {
          return this.displayValue;
      }

      @Override
      public String toString()
      {
          return this.displayValue;
      }

      /**
       * Case-sensitive like MeasureType.find: "bar" gives BAR, while anything else, null included,
       * throws IllegalArgumentException.
       */
      public static RiserType find(String displayValue)
      {
          // Filter out undefined
          RiserType temp = displayValueMap.get(displayValue);
          if (temp == null)
          {
              throw new IllegalArgumentException(displayValue);
          }
          else
          {
              return temp;
          }
      }
   }

    public Caption getCategoriesName()
    {
        return categoriesName;
    }


    /**
    * @param categoriesName the categoriesName to set
    */
    public void setCategoriesName(Caption categoriesName)
    {
        this.categoriesName = categoriesName;
    }

    /**
     * @param name The name of the cateogires
     */
    public void setCategoriesName(String name) 
    {
      // Wraps the text in a new Caption and replaces any existing caption rather than editing it.
      Caption caption = new Caption();
      caption.setText(name);
      setCategoriesName(caption);
    }

   /**
    * @return List of column IDs (LID) of the CategoryDefns edge
    */
   public List<String> getCategoryColumnIds()
   {
      // A new list in category order; entries with a null id contribute null, and changing the
      // list does not touch the edge.
      List<String> columnIds = new ArrayList<String>(categories.size());
      for (Category category : categories)
         columnIds.add(category.getColumnId());
      return columnIds;
   }

   /**
    * @return List of column IDs (LID) of the MeasureDefns edge
    */
   public List<String> getMeasureColumnIds()
   {
      // A new list in measure order, including any joined id such as "c1:2" exactly as stored.
      final List<String> columnIds = new ArrayList<String>(measureColumns.size());
      for (MeasureColumn column : measureColumns)
         columnIds.add(column.getColumnId());
      return columnIds;
   }

   /**
    * @return List of column IDs (LID) of the Series Generator edge
    */
   public List<String> getSeriesGeneratorsColumnIds()
   {
      // A new list in series order; same content as getSeriesGeneratorColumnIds.
      final List<String> columnIds = new ArrayList<String> (this.seriesGenerators.size());

      for (final SeriesGenerator seriesGenerator : this.seriesGenerators)
      {
         columnIds.add(seriesGenerator.getColumnId());
      }

      return columnIds;
   }

    public Caption getMeasuresName()
    {
        return measuresName;
    }

    /**
    * @param measuresName the measuresName to set
    */
    public void setMeasuresName(Caption measuresName)
    {
        this.measuresName = measuresName;
    }

    /**
     * @param name the new name
     */
    public void setMeasuresName(String name) 
    {
      // Replaces any existing measures caption with a new Caption holding the text.
      Caption caption = new Caption();
      caption.setText(name);
      setMeasuresName(caption);
    }

   /**
    * @return the pagesName
    */
    public Caption getPagesName()
    {
        return pagesName;
    }

   /**
    * @param pagesName the pagesName to set
    */
   public void setPagesName(Caption pagesName)
   {
      this.pagesName = pagesName;
   }

   /**
    * @return the categories
    */
   public List<Category> getCategories()
   {
      // Returns the live list, so caller changes apply directly to the edge; getCategoryColumnIds
      // returns a copy instead.
      return categories;
   }


    /**
    * @return the measureColumns
    */
    public List<MeasureColumn> getMeasureColumns()
    {
        return measureColumns;
    }

   /**
    * @return the pageColumns
    */
   public List<String> getPageColumns()
   {
      // Both page getters return the live pageColumns list, unlike the other column-id getters,
      // which build copies.
      return pageColumns;
   }

    /**
   * @return the pageColumns
   */
    public List<String> getPageColumnIds()
    {
       return pageColumns;
    }

   /**
    * @return the sections
    */
   public Section getSections()
   {
      // May be null; see the section field for when it gets created.
      return section;
   }


   /**
    * @return List of column IDs (LID) of the Section edge
    */
   public List<String> getSectionColumns()
   {
      // Null when no section exists; callers check for this, as toString and hasColumn do.
      if (section == null)
      {
         return null;
      }
      return section.getSectionColumns();
   }

   /**
    * @return List of column IDs (LID) of the Section edge
    */
   public List<String> getSectionColumnIds()
   {
      if (section == null)
      {
         return null;
      }
      return section.getSectionColumnIds();
   }

   public List<SeriesGenerator> getSeriesGenerators()
   {
       return this.seriesGenerators;
   }

   /**
    * @return List of column IDs (LID) of the Series Generator edge
    */
   public List<String> getSeriesGeneratorColumnIds()
   {
      // Same result as getSeriesGeneratorsColumnIds: a fresh list of ids in series order.
      final List<String> columnIds = new ArrayList<String> (this.seriesGenerators.size());

      for (final SeriesGenerator seriesGenerator : this.seriesGenerators)
      {
         columnIds.add(seriesGenerator.getColumnId());
      }

      return columnIds;
   }

   /**
    * Deprecated; do not use.
    * @return the showMeasureLabelsOnCategory
    */
   @Deprecated
   public boolean getShowMeasureLabelsOnCategory()
   {
      return showMeasureLabelsOnCategory;
   }

   /**
    * Deprecated; do not use.
    * @param showMeasureLabelsOnCategory the showMeasureLabelsOnCategory to set
    */
   @Deprecated
   public void setShowMeasureLabelsOnCategory(boolean showMeasureLabelsOnCategory)
   {
      this.showMeasureLabelsOnCategory = showMeasureLabelsOnCategory;
   }

   /**
    * Each child element is handed to a reader that consumes up to its own end tag, so only the
    * selections end tag can end this loop. A sections element replaces any existing section.
    * Repeated page, categories, measures or seriesGenerators elements add to the existing lists
    * rather than replacing them. Running out of input throws XMLStreamException.
    */
   @Override
   public ChartSelections fromXML(XMLStreamReader xmlr) throws XMLStreamException
   {
      ChartSelections mod = this;
      while (xmlr.hasNext())
      {
         switch (xmlr.next())
         {
            case XMLStreamReader.START_ELEMENT:
               String localPart = xmlr.getName().getLocalPart();
               if ("page".equals(localPart))
               {
                  readPages(xmlr);
               }
               else if ("categories".equals(localPart))
               {
                  readCategories(xmlr);
               }
               else if ("measures".equals(localPart))
               {
                  readMeasures(xmlr);
               }
                 else if ("seriesGenerators".equals(localPart))
                 {
                   readSeriesGenerators(xmlr);
                 }
               else if ("sections".equals(localPart))
               {
                  // Boolean.valueOf gives true only for "true" in any letter case; a missing
                  // attribute or any other value gives a non-slider section.
                  String displayAsSlider = xmlr.getAttributeValue(null, "displayAsSlider");
                  this.section = new Section(Boolean.valueOf(displayAsSlider).booleanValue());
                  this.section.fromXML(xmlr);
               }
               else
               {
                  super.addUnhandledElement(localPart, logger, this.getClass().getName());
               }
               break;
            case XMLStreamReader.END_ELEMENT:
               if ("selections".equals(xmlr.getName().getLocalPart()))
               {
                  return mod;
               }
               break;
         }
      }
      // we should not reach here
      throw new XMLStreamException("Invalid Chart Selections XML");
   }

   /**
    * Unknown children are skipped silently here, while the top level reports them through
    * addUnhandledElement. measureLabels calls setMeasureLabelsOnPage(true), clearing labels on any
    * section already read. With the order toXML writes, page comes before sections, so when both
    * carry labels the later sections element sets its flag and the getters then report the section
    * as holder.
    */
   private void readPages(XMLStreamReader xmlr) throws XMLStreamException
   {
      while (xmlr.hasNext())
      {
         switch (xmlr.next())
         {
            case XMLStreamReader.START_ELEMENT:
               String localPart = xmlr.getName().getLocalPart();
               if ("column".equals(localPart))
               {
                  readPageColumn(xmlr);
               }
               else if ("measureLabels".equals(localPart) )
               {
                 setMeasureLabelsOnPage(true);
               }
               else if ("columnOrder".equals(localPart))
               {
                  ColumnOrder c = new ColumnOrder  ();
                  c.fromXML(xmlr);
                  this.colOrderInPage.add(c);
               }
               break;
            case XMLStreamReader.END_ELEMENT:
               if ("page".equals(xmlr.getName().getLocalPart()))
               {
                  return;
               }
               break;
         }
      }
      // we should not reache here
      throw new XMLStreamException("Invalid Chart Selections XML");
   }

   /**
    * Consumes one page column element: each columnRef inside adds its columnID, as given, to the
    * page list. Returning at the column end tag keeps that tag from reaching readPages.
    */
   private void readPageColumn(XMLStreamReader xmlr) throws XMLStreamException
   {
      while (xmlr.hasNext())
      {
         switch (xmlr.next())
         {
            case XMLStreamReader.START_ELEMENT:
               if ("columnRef".equals(xmlr.getName().getLocalPart()))
               {
                  String columnLID = xmlr.getAttributeValue(null, "columnID");
                  this.addPageColumn(columnLID);
               }
               break;
            case XMLStreamReader.END_ELEMENT:
               if ("column".equals(xmlr.getName().getLocalPart()))
               {
                  return;
               }
               break;
         }
      }
      // we should not reach here
      throw new XMLStreamException("Invalid Chart Selections XML");
   }

   /**
    * Each category element becomes a Category parsed by Category.fromXML and appended. name
    * replaces the caption, measureLabels becomes the category labels flag through the clearing
    * setter, and columnOrder entries are appended. Other children are skipped.
    */
   private void readCategories(XMLStreamReader xmlr) throws XMLStreamException
   {
      while (xmlr.hasNext())
      {
         switch (xmlr.next())
         {
            case XMLStreamReader.START_ELEMENT:
               String localPart = xmlr.getName().getLocalPart();
               if ("category".equals(localPart))
               {
                  Category category = new Category();
                  category.fromXML(xmlr);
                  this.categories.add(category);
               }
               else if ("name".equals(localPart))
               {
                  this.categoriesName = new Caption();
                  this.categoriesName.fromXML(xmlr, "name");
               }
               else if ("measureLabels".equals(localPart)) {
                  setMeasureLabelsOnCategory(true);
               }
               else if ("columnOrder".equals(localPart))
               {
                  ColumnOrder c = new ColumnOrder  ();
                  c.fromXML(xmlr);
                  this.colOrderInCategories.add(c);
               }
               break;
            case XMLStreamReader.END_ELEMENT:
               if ("categories".equals(xmlr.getName().getLocalPart()))
               {
                  return;
               }
               break;
         }
      }
      // we should not reache here
      throw new XMLStreamException("Invalid Chart Selections XML");
   }

   /**
    * column elements become MeasureColumn entries and name replaces the caption. Other children,
    * including any measureLabels, are skipped because the measure edge keeps no labels flag.
    */
   private void readMeasures(XMLStreamReader xmlr) throws XMLStreamException
   {
      while (xmlr.hasNext())
      {
         switch (xmlr.next())
         {
            case XMLStreamReader.START_ELEMENT:
               String localPart = xmlr.getName().getLocalPart();
               if ("column".equals(localPart))
               {
                  MeasureColumn measureColumn = new MeasureColumn();
                  measureColumn.fromXML(xmlr);
                  this.measureColumns.add(measureColumn);
               }
               else if ("name".equals(localPart))
               {
                  this.measuresName = new Caption();
                  this.measuresName.fromXML(xmlr, "name");
               }
               break;
            case XMLStreamReader.END_ELEMENT:
               if ("measures".equals(xmlr.getName().getLocalPart()))
               {
                  return;
               }
               break;
         }
      }
      // we should not reache here
      throw new XMLStreamException("Invalid Chart Selections XML");
   }

    /**
     * Same shape as readCategories: seriesGenerator entries are appended, measureLabels goes
     * through the clearing setter, columnOrder entries are collected, and other children are
     * skipped.
     */
    private void readSeriesGenerators(XMLStreamReader xmlr) throws XMLStreamException
    {
      while (xmlr.hasNext())
      {
        switch (xmlr.next())
        {
          case XMLStreamReader.START_ELEMENT:
            String localPart = xmlr.getName().getLocalPart();
            if ("seriesGenerator".equals(localPart))
            {
              SeriesGenerator seriesGenerator = new SeriesGenerator();
              seriesGenerator.fromXML(xmlr);
              this.seriesGenerators.add(seriesGenerator);
            }
            else if ("measureLabels".equals(localPart) )
            {
              setMeasureLabelsOnSeriesGenerator(true);
            }
            else if ("columnOrder".equals(localPart))
            {
               ColumnOrder o = new ColumnOrder  ();
               o.fromXML(xmlr);
               this.colOrderInSeriesGenerators.add(o);
            }
            break;
          case XMLStreamReader.END_ELEMENT:
            if ("seriesGenerators".equals(xmlr.getName().getLocalPart()))
            {
              return;
            }
            break;
        }
      }
      // we should not reache here
      throw new XMLStreamException("Invalid Chart Selections XML");
   }
   
   /**
    * A null ColumnDefn writes nothing, whereas the String overload below always writes an element.
    */
   public static void toXMLColumnRef(StringBuilder b, ColumnDefn colDefn)
   {
     if (colDefn == null)
       return;
     toXMLColumnRef(b, colDefn.getId());
   }
   /**
    * The id is appended as given between the quotes of the columnID attribute.
    */
   public static void toXMLColumnRef(StringBuilder b, String colID)
   {
     b.append("<saw:columnRef columnID=\"").append(colID)
       .append("\" />");
   }

    /**
     * Labels on the page count as having a page even with no page columns, in which case
     * toXMLPages writes a page element holding only measureLabels and column orders.
     */
    public boolean hasPage()
    {
        if(isMeasureLabelsOnPage()) return true;
        else if(pageColumns == null) return false;
        else return pageColumns.size() > 0;
    }

    /**
     * Null-safe: no Section means no section edge, and an existing but empty Section also reports
     * false.
     */
    public boolean hasSection()
    {
        if(this.section == null)
            return false;
        else
            return section.hasSection();
    }

    /**
     * Removes all columns from the chart's category edge
     */
    public boolean removeAllCategories()
    {
        // Returns false when already empty, leaving the caption unchanged; otherwise clears both
        // columns and caption. The category column orders and the labels flag are left as they
        // are.
        if (this.categories.size() == 0)
        {
            return false;
        }
        this.categories.clear();
        this.categoriesName = null;
        return true;
    }

    /**
     * Removes all columns from the chart's series edge
     */
    public boolean removeAllSeriesGenerators()
    {
        // The series edge has no caption, so only the list is cleared; the labels flag and column
        // orders stay.
        if (this.seriesGenerators.size() == 0)
        {
            return false;
        }
        this.seriesGenerators.clear();
        return true;
    }

    /**
     * Removes all columns from the chart's measure edge
     */
    public boolean removeAllMeasures()
    {
        // Clears the columns and the measures caption together; false means there was nothing to
        // clear.
        if (this.measureColumns.size() == 0)
        {
            return false;
        }
        this.measureColumns.clear();
        this.measuresName = null;
        return true;
    }

    /**
     * Removes all columns from the chart's pages edge
     */
    public boolean removeAllPages()
    {
        // Clears page ids and caption; measureLabelsOnPage is untouched, so hasPage can still be
        // true afterwards.
        if ((this.pageColumns == null) || (this.pageColumns.size() == 0))
        {
            return false;
        }
        this.pageColumns.clear();
        this.pagesName = null;
        return true;

    }
    /**
     * Removes all columns from the chart's sections edge
     */
    public boolean removeAllSections()
    {
        // Drops the whole Section, including its labels flag, slider flag and column orders, and
        // returns true even when that Section held no columns.
        if (this.section == null)
        {
            return false;
        }
        this.section = null;
        return true;
    }

    /**
     * Null or empty ids never match. The section check runs getSectionColumnIds only after
     * confirming a section exists, because that method returns null otherwise.
     */
    public boolean hasColumn(String columnId)
    {
        if (columnId == null || columnId.isEmpty())
            return false;

        return (getCategoryColumnIds().contains(columnId) || getMeasureColumnIds().contains(columnId)
                        || (getPageColumnIds() != null && getPageColumnIds().contains(columnId))
                        || (this.section != null && getSectionColumnIds().contains(columnId))
                        || getSeriesGeneratorsColumnIds().contains(columnId));
    }

   /**
    * Writes the edges in the order fromXML expects to read them. Categories, measures and
    * seriesGenerators elements are always written, even when empty, while page and sections are
    * written only when hasPage or hasSection is true. The three captions are not written.
    */
   @Override
   public String toXML() throws XMLStreamException
   {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("<saw:selections>");

      toXMLPages(stringBuilder);

      toXMLCategories(stringBuilder);

      toXMLMeasures(stringBuilder);

      toXMLSeriesGenerators(stringBuilder);

      toXMLSections(stringBuilder);

      stringBuilder.append("</saw:selections>");

      return stringBuilder.toString();
   }

   /**
    * Example: page ids p1, p2 with no labels give a saw:page holding two saw:column elements, each
    * with one columnRef, then any column orders.
    */
   private void toXMLPages(StringBuilder b) throws XMLStreamException
   {
        if (!hasPage()) return;
        b.append("<saw:page>");

        for(String pageLabel : pageColumns)
        {
           b.append("<saw:column>");
               String pageColumnId = pageLabel;
               toXMLColumnRef(b, pageColumnId);
           b.append("</saw:column>");
        }

        if (isMeasureLabelsOnPage() ) {
            b.append("<saw:measureLabels/>");
        }

        for (ColumnOrder c: colOrderInPage ) {
            b.append(c.toXML());
        }
        b.append("</saw:page>");
   }

   /**
    * Entries are written by Category.toXML, so a measure-column id entry comes out as a bare
    * measureLabels element; the labels element below follows the precedence rule in
    * isMeasureLabelsOnCategory.
    */
   private void toXMLCategories(StringBuilder b) throws XMLStreamException
   {
      b.append("<saw:categories>");

      for(Category conversionDefn : categories)
      {
          b.append(conversionDefn.toXML());
      }

      if (isMeasureLabelsOnCategory()) {
         b.append("<saw:measureLabels/>");
      }

      for (ColumnOrder c: colOrderInCategories ) {
          b.append(c.toXML()  );
      }

      b.append("</saw:categories>");
   }

   private void toXMLMeasures(StringBuilder b) throws XMLStreamException
   {
      // The attribute is fixed to false and the measures caption is not written; only the columns
      // follow.
      b.append("<saw:measures showMeasureLabelsOnCategory=\"")
      .append(false).append("\">");

      for (MeasureColumn measure : measureColumns)
      {
         b.append(measure.toXML());
      }
      b.append("</saw:measures>");
   }

    /**
     * The labels element follows the precedence rule, so it is left out whenever the section holds
     * labels.
     */
    private void toXMLSeriesGenerators(StringBuilder b) throws XMLStreamException
    {
      b.append("<saw:seriesGenerators>");

      for (final SeriesGenerator seriesGenerator : this.seriesGenerators)
      {
         b.append(seriesGenerator.toXML());
      }

       if (isMeasureLabelsOnSeriesGenerator() ) {
          b.append("<saw:measureLabels/>");
       }

       for (ColumnOrder c: colOrderInSeriesGenerators ) {
           b.append(c.toXML()  );
       }

      b.append("</saw:seriesGenerators>");
   }

    /**
     * hasSection guarantees section is non-null before section.toXML is called.
     */
    private void toXMLSections(StringBuilder b) throws XMLStreamException
    {
        if (!hasSection()) return;
        b.append(section.toXML());

    }

    /**
     * Linear search for the first category with that id; a null id or no match gives -1.
     */
    private int getCategoryIndex(String categoryID)
    {
        if (categoryID == null)
        {
            return -1;
        }

        for (int i = 0; i < categories.size(); i++)
        {
            Category catDefn = categories.get(i);
            String columnId = catDefn.getColumnId();

            if (columnId != null && categoryID.equals(columnId))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Linear first-match search over measure columns; returns -1 for null or a missing id.
     */
    private int getMeasureColumnIndex(String measureID)
    {
        if (measureID == null)
        {
            return -1;
        }

        for (int i = 0; i < measureColumns.size(); i++)
        {
            MeasureColumn MeasureColumn = measureColumns.get(i);
            String columnId = MeasureColumn.getColumnId();

            if (columnId != null && measureID.equals(columnId))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Linear first-match search over series generators; returns -1 for null or a missing id.
     */
    private int getSeriesGeneratorIndex(String seriesGeneratorID)
    {
      if (seriesGeneratorID == null)
      {
        return -1;
      }

      for (int i = 0; i < this.seriesGenerators.size(); i++)
      {
        SeriesGenerator seriesGenerator = this.seriesGenerators.get(i);
        String columnId = seriesGenerator.getColumnId();

        if (columnId != null && seriesGeneratorID.equals(columnId))
        {
          return i;
        }
      }

      return -1;
    }

    /**
     * Removes the specified columns from the category edge
     * @param columnIDs List of column IDs (LID)
     * @return true if all columns that were in the List do exist, false if at least one didn't exist anymore
     */
    public boolean removeCategories(List<String> columnIDs)
    {
        //find all the columns that match the given column IDs
        if (columnIDs == null || columnIDs.size()==0) {
            return true;
        }
        // The result compares the number of matching entries with the number of ids asked for.
        // Example: ids [a, b] with categories a and b gives 2 == 2, true; ids [a, x] removes a but
        // 1 != 2 gives false; ids [a, a] with one a gives false; two entries a with ids [a, b]
        // gives 2 == 2, true.
        int size = columnIDs.size();
        List<Category> colsFound = new ArrayList<Category>(size);

        for (Category category : categories)
        {
            String columnId = category.getColumnId();
            if (columnId != null)
            {
                for(String columnID : columnIDs) {
                    if (columnID.equals(columnId))
                    {
                        colsFound.add(category);
                        break;
                    }
                }
            }

        }

        boolean bAllColumnsExist = (colsFound.size() == size) ? true : false;
        categories.removeAll(colsFound);
        return bAllColumnsExist;
    }



    /**
     * Passes a one-element list, so the result is true only when at least one category with that
     * id was found and removed.
     */
    public boolean removeCategory(String columnID)
    {
        List<String> columnIDs = new ArrayList<String>(1);
        columnIDs.add(columnID);

        return removeCategories(columnIDs);
    }
    /**
     * Removes the specified columns from the measure edge
     * @param columnIDs List of column IDs
     * @return true if all columns that were in the List do exist, false if at least one didn't exist anymore
     */
    public boolean removeMeasureColumns(List<String> columnIDs)
    {
        //find all the columns that match the given column IDs
        if (columnIDs == null || columnIDs.size()==0) {
            return true;
        }
        // Same counting rule as removeCategories: all matching measure columns are removed, and
        // the result is true only when the match count equals the number of ids.
        int size = columnIDs.size();
        List<MeasureColumn> colsFound = new ArrayList<MeasureColumn>(size);
        for (MeasureColumn measureColumn : measureColumns)
        {
            String columnId = measureColumn.getColumnId();
            if (columnId != null)
            {
              for(String columnID : columnIDs) {
                  if (columnID.equals(columnId))
                  {
                      colsFound.add(measureColumn);
                      break;
                  }
              }
            }
        }

        boolean bAllColumnsExist = (colsFound.size() == size) ? true : false;
        measureColumns.removeAll(colsFound);
        return bAllColumnsExist;
    }

    /**
     * Removes only the first matching entry, so a duplicated id leaves later copies. A null id
     * returns true without changing anything; a missing id returns false.
     */
    public boolean removeMeasureColumn(String measureID)
    {
        if (measureID == null)
        {
            return true;
        }

        for (int i = 0; i < measureColumns.size(); i++)
        {
            MeasureColumn MeasureColumn = measureColumns.get(i);
            String columnId = MeasureColumn.getColumnId();

            if (columnId != null && measureID.equals(columnId))
            {
                measureColumns.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the specified columns from the series generator edge
     * @param columnIDs List of column IDs
     * @return true if all columns that were in the List do exist, false if at least one didn't exist anymore
     */
    public boolean removeSeriesGenerators(List<String> columnIDs)
    {
        //find all the columns that match the given column IDs
        if (columnIDs == null || columnIDs.size()==0) {
            return true;
        }
        // Same counting rule as removeCategories, applied to the series generator list.
        int size = columnIDs.size();
        List<SeriesGenerator> colsFound = new ArrayList<SeriesGenerator>(size);
        for (SeriesGenerator seriesGenerator : this.seriesGenerators)
        {
          String columnId = seriesGenerator.getColumnId();
          if (columnId != null)
          {
            for(String columnID : columnIDs) {
              if (columnID.equals(columnId))
              {
                colsFound.add(seriesGenerator);
                break;
              }
            }
          }
        }

        boolean bAllColumnsExist = (colsFound.size() == size) ? true : false;
        this.seriesGenerators.removeAll(colsFound);
        return bAllColumnsExist;
    }

    /**
     * Passes a one-element list, so true means at least one generator with that id was removed.
     */
    public boolean removeSeriesGenerator(String seriesGeneratorID)
    {
       List<String> columnIDs = new ArrayList<String>(1);
       columnIDs.add(seriesGeneratorID);

       return removeSeriesGenerators(columnIDs);
    }

    /**
     * The index comes from the first matching id, and -1 is passed through when the id is absent;
     * the result is whatever ListUtil returns for that index.
     */
    public boolean moveCategoryUpDown(final boolean bUp, final String catDefnID)
    {
        return ListUtil.moveObjectUpDown(bUp, getCategoryIndex(catDefnID), categories);
    }

    public boolean moveCategoryFirstLast(final boolean bFirst, final String catDefnID)
    {
        return ListUtil.moveObjectFirstLast(bFirst, getCategoryIndex(catDefnID), categories);
    }

   /**
    * Index lookup as for categories, with the move done on seriesGenerators.
    */
   public boolean moveSeriesGeneratorUpDown(final boolean bUp, final String seriesGeneratorId)
   {
      return ListUtil.moveObjectUpDown(bUp, getSeriesGeneratorIndex(seriesGeneratorId), seriesGenerators);
   }

   public boolean moveSeriesGeneratorFirstLast(final boolean bFirst, final String seriesGeneratorId)
   {
      return ListUtil.moveObjectFirstLast(bFirst, getSeriesGeneratorIndex(seriesGeneratorId), seriesGenerators);
   }

    /**
     * Index lookup as for categories, with the move done on measureColumns.
     */
    public boolean moveMeasureColumnUpDown(final boolean bUp, final String MeasureColumnID)
    {
        return ListUtil.moveObjectUpDown(bUp, getMeasureColumnIndex(MeasureColumnID), measureColumns);
    }

    public boolean moveMeasureColumnFirstLast(final boolean bFirst, final String catDefnID)
    {
        return ListUtil.moveObjectFirstLast(bFirst, getMeasureColumnIndex(catDefnID), measureColumns);
    }

    /**
     * getPageColumnIds is the live pageColumns list, so indexOf gives a position in the same list
     * ListUtil moves in; the null branch applies only when pageColumns itself is null.
     */
    public boolean movePageColumnUpDown(final boolean bUp, final String pageColumnId)
    {
        List<String> pageColIds = getPageColumnIds();
        if (pageColIds == null)
            return false;
        else
            return ListUtil.moveObjectUpDown(bUp, pageColIds.indexOf(pageColumnId),
                                    pageColumns);
    }

    public boolean movePageColumnFirstLast(final boolean bFirst, final String pageColId)
    {
        List<String> pageColIds = getPageColumnIds();
         if (pageColIds == null)
              return false;
         else
          return ListUtil.moveObjectFirstLast(bFirst, pageColIds.indexOf(pageColId), pageColumns);
    }

    /**
     * Returns false when no section exists; otherwise Section.moveSectionColumnUpDown may throw
     * BISvsException for an id that is not on the edge.
     */
    public boolean moveSectionColumnUpDown(final boolean bUp, final String sectionColId) throws BISvsException
    {
        if(section != null)
            return section.moveSectionColumnUpDown(bUp, sectionColId);
        else
            return false;
    }

    /**
     * Returns false without a section; otherwise it delegates and may throw for an unknown id.
     */
    public boolean moveSectionColumnFirstLast(final boolean bFirst, final String sectionColId) throws BISvsException
    {
        if(section != null)
            return section.moveSectionColumnFirstLast(bFirst, sectionColId);
        else
            return false;
    }


    /**
     * Mixes the edge lists, captions, section, the three label flags and the deprecated flag into
     * the superclass hash. The column-order lists are not included. equals compares exactly the
     * same fields, so the two stay consistent.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((categories == null) ? 0 : categories.hashCode());
        result = prime * result + ((categoriesName == null) ? 0 : categoriesName.hashCode());
        result = prime * result + ((measureColumns == null) ? 0 : measureColumns.hashCode());
        result = prime * result + (measureLabelsOnCategory ? 1231 : 1237);
        result = prime * result + (measureLabelsOnPage ? 1231 : 1237);
        result = prime * result + (measureLabelsOnSeriesGenerator ? 1231 : 1237);
        result = prime * result + ((measuresName == null) ? 0 : measuresName.hashCode());
        result = prime * result + ((pageColumns == null) ? 0 : pageColumns.hashCode());
        result = prime * result + ((pagesName == null) ? 0 : pagesName.hashCode());
        result = prime * result + ((section == null) ? 0 : section.hashCode());
        result = prime * result + ((seriesGenerators == null) ? 0 : seriesGenerators.hashCode());
        result = prime * result + (showMeasureLabelsOnCategory ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ChartSelections other = (ChartSelections) obj;
        if (categories == null)
        {
            if (other.categories != null)
                return false;
        }
        else if (!categories.equals(other.categories))
            return false;
        if (categoriesName == null)
        {
            if (other.categoriesName != null)
                return false;
        }
        else if (!categoriesName.equals(other.categoriesName))
            return false;
        if (measureColumns == null)
        {
            if (other.measureColumns != null)
                return false;
        }
        else if (!measureColumns.equals(other.measureColumns))
            return false;
        if (measureLabelsOnCategory != other.measureLabelsOnCategory)
            return false;
        if (measureLabelsOnPage != other.measureLabelsOnPage)
            return false;
        if (measureLabelsOnSeriesGenerator != other.measureLabelsOnSeriesGenerator)
            return false;
        if (measuresName == null)
        {
            if (other.measuresName != null)
                return false;
        }
        else if (!measuresName.equals(other.measuresName))
            return false;
        if (pageColumns == null)
        {
            if (other.pageColumns != null)
                return false;
        }
        else if (!pageColumns.equals(other.pageColumns))
            return false;
        if (pagesName == null)
        {
            if (other.pagesName != null)
                return false;
        }
        else if (!pagesName.equals(other.pagesName))
            return false;
        if (section == null)
        {
            if (other.section != null)
                return false;
        }
        else if (!section.equals(other.section))
            return false;
        if (seriesGenerators == null)
        {
            if (other.seriesGenerators != null)
                return false;
        }
        else if (!seriesGenerators.equals(other.seriesGenerators))
            return false;
        if (showMeasureLabelsOnCategory != other.showMeasureLabelsOnCategory)
            return false;
        return true;
    }

    @Override
    public void readExternal(ObjectInput i) throws java.io.IOException,
                                           ClassNotFoundException
    {
      this.categories =
        (List) Serializer.readGenericObject(i,
                                            "oracle.bi.nanserver.svs.metadata.chart.ChartSelections",
                                            "categories",
                                            false);
      this.categoriesName = (Caption) Serializer.readObject(i, false);
      this.colOrderInCategories =
            (List) Serializer.readGenericObject(i,
                                                "oracle.bi.nanserver.svs.metadata.chart.ChartSelections",
                                                "colOrderInCategories",
                                                false,
                                                4.1);
      this.colOrderInPage =
            (List) Serializer.readGenericObject(i,
                                                "oracle.bi.nanserver.svs.metadata.chart.ChartSelections",
                                                "colOrderInPage",
                                                false,
                                                4.1);
      this.colOrderInSeriesGenerators =
            (List) Serializer.readGenericObject(i,
                                                "oracle.bi.nanserver.svs.metadata.chart.ChartSelections",
                                                "colOrderInSeriesGenerators",
                                                false,
                                                4.1);
      this.measureColumns =
               (List) Serializer.readGenericObject(i,
                                    "oracle.bi.nanserver.svs.metadata.chart.ChartSelections",
                                    "measureColumns",
                                    false);
      this.measureLabelsOnCategory = Serializer.readBoolean(i, false);
      this.measureLabelsOnPage = Serializer.readBoolean(i, false);
      this.measureLabelsOnSeriesGenerator = Serializer.readBoolean(i, false);

      this.measuresName = (Caption) Serializer.readObject(i, false);
      this.pageColumns = (List) Serializer.readGenericObject(i,
                                                             "oracle.bi.nanserver.svs.metadata.chart.ChartSelections",
                                                             "pageColumns",
                                                             false);
      this.pagesName = (Caption) Serializer.readObject(i, false);
      this.section = (Section) Serializer.readObject(i, false);
      this.seriesGenerators =
         (List) Serializer.readGenericObject(i,
                                             "oracle.bi.nanserver.svs.metadata.chart.ChartSelections",
                                             "seriesGenerators",
                                             false);
      this.showMeasureLabelsOnCategory = Serializer.readBoolean(i, false);

      super.readExternal(i);
    }

    /**
     * Each write here must keep its position relative to readExternal; inserting a field on one
     * side only misaligns everything read after it.
     */
    @Override
    public void writeExternal(ObjectOutput o) throws java.io.IOException
    {
      Serializer.writeObject(o, this.categories, false);
      Serializer.writeObject(o, this.categoriesName, false);
      Serializer.writeObject(o, this.colOrderInCategories, false, 4.1);
      Serializer.writeObject(o, this.colOrderInPage, false, 4.1);
      Serializer.writeObject(o, this.colOrderInSeriesGenerators, false, 4.1);
      Serializer.writeObject(o, this.measureColumns, false);
      Serializer.writeBoolean(o, this.measureLabelsOnCategory, false);
      Serializer.writeBoolean(o, this.measureLabelsOnPage, false);
      Serializer.writeBoolean(o, this.measureLabelsOnSeriesGenerator, false);
      Serializer.writeObject(o, this.measuresName, false);
      Serializer.writeObject(o, this.pageColumns, false);
      Serializer.writeObject(o, this.pagesName, false);
      Serializer.writeObject(o, this.section, false);
      Serializer.writeObject(o, this.seriesGenerators, false);
      Serializer.writeBoolean(o, this.showMeasureLabelsOnCategory, false);

      super.writeExternal(o);
    }
}
