/*
 * Models a presentation column as a node in a metadata tree. It is built either from an SAColumn
 * (a plain column) or from an SAHierarchy (a hierarchical column). Hierarchical columns are
 * containers whose children are PresentationColumnLevel nodes. getChildren(svs, options) loads
 * those children on first use through RPDMetadataSvs, and fill rebuilds them from an SAHierarchy
 * and marks the node loaded. Each level added through addLevel gets a tree key built from its list
 * position and its name. Externalization writes this class's fields in alphabetical order, then
 * the superclass state.
 */
package oracle.bi.nanserver.svs.metadata.rpd;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.fwk.service.SvsOpts;
import oracle.bi.nanserver.fwk.util.StringUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl;
import oracle.bi.nanserver.svs.metadata.ReportUtil;
import oracle.bi.nanserver.svs.model.AggregationRule;
import oracle.bi.nanserver.svs.model.tree.TreeNode;
import oracle.bi.web.soap.internal.SAColumn;
import oracle.bi.web.soap.internal.SAHierarchy;
import oracle.bi.web.soap.internal.SAHierarchyLevel;

/**
 * The PresentationColumn class represents a column in a {@link PresentationTable}.
 *
 */
@ClientModel
public class PresentationColumn extends MetadataObjDefnImpl implements Externalizable
{
	private boolean nullable;
	private DataType dataType;

	private boolean aggregatable;
	private AggregationRule aggrRule;
	/**
	 * Set from an SAColumn only when that type declares an isDoubleColumn property.
	 */
	private boolean isDoubleColumn;

	@ClientVersion(4.0)
	private String codeSqlFormula;
	@ClientVersion(4.0)
	private DataType codeDataType;

	// meaning PresentationColumn displays as a column/table, expandable into <em>levels</em>
	private boolean hierarchical;

	// additional attribute present only if the {@code PresentationColumn} is {@code hierarchical}
	private List<PresentationColumnLevel> levels;

	/**
	 * Set only by fill, from the hierarchy's dimension id.
	 */
	private String dimensionId;

	/**
	 * Prefix used to indicate that a PresentationColumn should be hidden.
	 */
	static final String HIDDEN_COLUMN_PREFIX = "_";

	/**
	 * Externalizable needs a public no-argument constructor to rebuild instances during
	 * readExternal.
	 */
	public PresentationColumn()
	{
	}

	public PresentationColumn(String name, String displayName, String description)
	{
		super(name, displayName, description);
		hierarchical = false;
	}

	public boolean isNullable()
	{
		return nullable;
	}

	public void setNullable(boolean nullable)
	{
		this.nullable = nullable;
	}

	public DataType getDataType()
	{
		return dataType;
	}

	public void setDataType(DataType dataType)
	{
		this.dataType = dataType;
	}

	public boolean isAggregatable()
	{
		return aggregatable;
	}

	public void setAggregatable(boolean aggregatable)
	{
		this.aggregatable = aggregatable;
	}

	public AggregationRule getAggrRule()
	{
		return aggrRule;
	}

	public void setAggrRule(AggregationRule aggrRule)
	{
		this.aggrRule = aggrRule;
	}

	public boolean isHierarchical()
	{
		return hierarchical;
	}

	public void setHierarchical(boolean hierarchical)
	{
		this.hierarchical = hierarchical;
	}

	public boolean isDoubleColumn()
	{
		return isDoubleColumn;
	}

	public void setIsDoubleColumn(boolean isDoubleColumn)
	{
		this.isDoubleColumn = isDoubleColumn;
	}

	public String getCodeSqlFormula()
	{
		return codeSqlFormula;
	}
	public void setCodeSqlFormula(String codeSqlFormula)
	{
		this.codeSqlFormula = codeSqlFormula;
	}

	public DataType getCodeDataType()
	{
		return codeDataType;
	}
	public void setCodeDataType(DataType codeDataType)
	{
		this.codeDataType = codeDataType;
	}

	public List<PresentationColumnLevel> getLevels()
	{
		return levels;
	}

	/**
	 * The list is created on first use. The key uses the new level's index: the third level added
	 * gets index 2 together with its name.
	 */
	public boolean addLevel(PresentationColumnLevel level)
	{
		if (levels == null)
		{
			levels = new ArrayList<>();
		}
		boolean result = levels.add(level);

		level.setKey(generateTreeNodeKey(levels.size() - 1, level.getName()));

		return result;
	}

	/**
	 * The key uses the list's last index after the insert, not index: inserting at 0 into two
	 * levels gives key index 2.
	 */
	public void addLevel(int index, PresentationColumnLevel level)
	{
		if (levels == null)
		{
			levels = new ArrayList<>();
		}

		levels.add(index, level);

		level.setKey(generateTreeNodeKey(levels.size() - 1, level.getName()));
	}

	/**
	 * Keeps the same list object when there is one; a null list stays null.
	 */
	public void clearLevels()
	{
		if (levels != null)
		{
			levels.clear();
		}
	}

	public String getDimensionId()
	{
		return dimensionId;
	}

	public void setDimensionId(String dimensionId)
	{
		this.dimensionId = dimensionId;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();

		sb.append("Name:").append(getDisplayName());
		sb.append(" Aggregatable:").append(isAggregatable());
		sb.append(" aggRule:").append(getAggrRule());
		sb.append(" DataType:").append(getDataType());

		boolean hierarchical = isHierarchical();
		sb.append(" Hierarchical:").append(hierarchical);

		// Level names are listed only for a hierarchical column that already has a level list.
		if (hierarchical && levels != null)
		{
			sb.append(" Levels:");
			for (PresentationColumnLevel level : levels)
			{
				sb.append(level.getDisplayName()).append("  ");
			}
		}

		return sb.toString();
	}

	public String getFormulaString()
	{
		// Requires the parent to be a PresentationTable that is attached to a subject area;
		// otherwise this cast or call fails. The subject area holds its name quoted, and the
		// formula quotes it again, so it is unquoted first.
		PresentationTable table = (PresentationTable)this.parent;
		return ReportUtil.getFormulaString(StringUtil.unDoubleQuote(table.getRootSubjectArea().getName()),
				table.getName(), this.getName());
	}

	public String getShortFormulaString()
	{
		// Joins only the table name and the column name, with no subject area. The parent must be
		// a PresentationTable, or the cast fails.
		return ReportUtil.getFormulaString(((PresentationTable)this.parent).getName(), this.getName());
	}

	@Override
	public PresentationTable getParent()
	{
		return (PresentationTable)this.parent;
	}

	@Override
	public List<? extends TreeNode<MetadataObjDefn>> getChildren()
	{
		// Returns the levels as they stand, without loading them, so the result is null until a
		// level is added.
		return levels;
	}

	@Override
	public boolean isContainer()
	{
		if (this.hierarchical)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public List<? extends TreeNode<MetadataObjDefn>> getChildren(BISvs svs, SvsOpts options) throws BISvsException
	{
		// A plain column has no children, so no load is attempted.
		if (!this.hierarchical)
		{
			return null;
		}

		// Loading runs only while the node is unloaded. The svs and options arguments must be the
		// RPD types, or the casts throw.
		if (!isLoaded())
		{
			((RPDMetadataSvs)svs).fillPresentationColumn(this, (RPDMetadataSvsOpts)options);
		}
		return levels;
	}

	@Override
	public boolean addChild(TreeNode<MetadataObjDefn> node)
	{
		// Only hierarchical columns accept children, and each child must be a
		// PresentationColumnLevel.
		if (!this.hierarchical)
		{
			throw new UnsupportedOperationException("Cannot addChild for non-hierarchical column");
		}
		else
		{
			return addLevel(((PresentationColumnLevel)node));
		}
	}

	@Override
	public void addChild(int index, TreeNode<MetadataObjDefn> node)
	{
		if (!this.hierarchical)
		{
			throw new UnsupportedOperationException("Cannot addChild for non-hierarchical column");
		}
		else
		{
			// Inserts straight into levels, without setting a key as addLevel does.
			levels.add(index, (PresentationColumnLevel) node);
		}
	}

	static PresentationColumn getPresentationColumn(SAColumn saColumn)
	{
		String description	= saColumn.getDescription();
		// A null, empty or blank description falls back to the display name; for example, "  "
		// becomes the display name.
		if (description == null || description.trim().length() == 0)
		{
			description	= saColumn.getDisplayName();
		}

		PresentationColumn presentationColumn = new PresentationColumn(saColumn.getName(), saColumn.getDisplayName(), description);

		presentationColumn.setAggregatable(saColumn.isAggregatable());
		// Both lookups turn the SOAP strings into enums; DataType.find throws
		// IllegalArgumentException for a type string it does not know.
		presentationColumn.setAggrRule(AggregationRule.find(saColumn.getAggrRule()));

		presentationColumn.setDataType(DataType.find(saColumn.getDataType()));
		presentationColumn.setNullable(saColumn.isNullable());

		presentationColumn.setHidden(getHidden(saColumn));

		// Only read isDoubleColumn when the SAColumn type declares that property
		Annotation ann = SAColumn.class.getAnnotation(XmlType.class);
		if (ann instanceof XmlType)
		{
			// propOrder holds the property names the SAColumn type declares. Reflection reads them
			// again on each call.
			String[] list = ((XmlType) ann).propOrder();
			if (list != null && list.length > 0)
			{
				String containsVal = "isDoubleColumn";
				List<String> propertyList = Arrays.asList(list);
				if (propertyList != null && propertyList.contains(containsVal))
				{
					presentationColumn.setIsDoubleColumn(saColumn.isIsDoubleColumn());
				}
			}
		}
		return presentationColumn;
	}

	static PresentationColumn getPresentationColumn(SAHierarchy saHierarchy)
	{
		String description	= saHierarchy.getDescription();
		if (description == null || description.trim().length() == 0)
		{
			description	= saHierarchy.getDisplayName();
		}

		// The hierarchy id serves as the column name.
		PresentationColumn pc = new PresentationColumn(saHierarchy.getId(), saHierarchy.getDisplayName(), description);

		// A hierarchy column is never aggregatable. Marking it hierarchical makes it a container
		// whose levels load lazily.
		pc.setAggregatable(false);
		pc.setHierarchical(true);

		pc.setHidden(getHidden(saHierarchy));

		return pc;
	}

	void fill(SAHierarchy saHierarchy)
	{
		// A null hierarchy still marks the node loaded and leaves the levels as they are, so
		// getChildren does not try to load again.
		if (saHierarchy == null)
		{
			setLoaded(true);
			return;
		}

		dimensionId = saHierarchy.getDimensionID();

		// Clearing first means a refill replaces the levels rather than appending, and the keys
		// start again from index 0.
		clearLevels();

		List<SAHierarchyLevel> saLevelList = saHierarchy.getLevels();

		if (saLevelList != null)
		{
			for (SAHierarchyLevel level : saLevelList)
			{
				PresentationColumnLevel pcl = PresentationColumnLevel.getPresentationColumnLevel(level);
				// Each level arrives complete from the hierarchy, so it is marked loaded.
				pcl.setLoaded(true);
				this.addLevel(pcl);
			}
		}

		// The loaded flag is set only after every level has been added.
		this.setLoaded(true);
	}

	boolean incrementChildKeyIndex()
	{
		return super.incrementTreeNodeKeyIndex();
	}

	static boolean getHidden(SAColumn saColumn)
	{
		// A column is hidden when its hidden flag is set or its display name starts with "_"; for
		// example, "_Internal" is hidden. Any Throwable during the check leaves it visible.
		boolean retVal = false;

		try
		{
			if (saColumn.isHidden())
			{
				retVal = true;
			}
			else
			{
				String displayName = saColumn.getDisplayName();
				if (displayName != null && displayName.startsWith(HIDDEN_COLUMN_PREFIX))
				{
					retVal = true;
				}
			}
		}
		catch (Throwable t)
		{
			// Treat the column as not hidden if the check fails
		}

		return retVal;
	}

	static boolean getHidden(SAHierarchy saHierarchy)
	{
		// Unlike columns, a hierarchy is hidden only by its flag; its display name is not checked.
		boolean retVal = false;

		try
		{
			if (saHierarchy.isHidden())
			{
				retVal = true;
			}
		}
		catch (Throwable t)
		{
			// Treat the hierarchy as not hidden if the check fails
		}

		return retVal;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// Reads mirror writeExternal in alphabetical field order, then the superclass state.
		// levels, written with writeObject, is read back through readGenericObject, which is given
		// the owning class and field name.
		aggrRule = (AggregationRule) Serializer.readObject(in, false, new double[0]);
		aggregatable = Serializer.readBoolean(in, false, new double[0]);
		codeDataType = (DataType) Serializer.readObject(in, false, new double[]{4.0});
		codeSqlFormula = (String) Serializer.readObject(in, false, new double[]{4.0});
		dataType = (DataType) Serializer.readObject(in, false, new double[0]);
		dimensionId = (String) Serializer.readObject(in, false, new double[0]);
		hierarchical = Serializer.readBoolean(in, false, new double[0]);
		isDoubleColumn = Serializer.readBoolean(in, false, new double[0]);
		levels = (List<PresentationColumnLevel>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.rpd.PresentationColumn", "levels", false, new double[0]);
		nullable = Serializer.readBoolean(in, false, new double[0]);

		super.readExternal(in);
	}


	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
        Serializer.writeObject(out, aggrRule, false, new double[0]);
        Serializer.writeBoolean(out, aggregatable, false, new double[0]);
		Serializer.writeObject(out, codeDataType, false, new double[]{4.0});
        Serializer.writeObject(out, codeSqlFormula, false, new double[]{4.0});
		Serializer.writeObject(out, dataType, false, new double[0]);
        Serializer.writeObject(out, dimensionId, false, new double[0]);
        Serializer.writeBoolean(out, hierarchical, false, new double[0]);
        Serializer.writeBoolean(out, isDoubleColumn, false, new double[0]);
        Serializer.writeObject(out, levels, false, new double[0]);
        Serializer.writeBoolean(out, nullable, false, new double[0]);

		super.writeExternal(out);
	}
}
