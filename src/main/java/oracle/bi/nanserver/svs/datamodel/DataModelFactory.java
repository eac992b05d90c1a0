package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTChartDataModel;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTChartDataModelImpl;
import oracle.bi.nanserver.svs.datamodel.treemap.TreemapDataModel;
import oracle.bi.nanserver.svs.datamodel.treemap.TreemapDataModelImpl;
import oracle.bi.nanserver.svs.viewgen.treemap.TreemapModelImpl;
import oracle.bi.nanserver.svs.viewgen.treemap.TreemapNodeImpl;

/**
 *This is a factory class for creating data models
 */
public class DataModelFactory
{

	/**
	 * Creates a sparse implementation of the cube data model
	 * @return
	 */
	public static CubeDataModelBuilder getCubeDataModelBuilder()
	{
		// The default builder is sparse; only coordinates that hold data use space.
		return new CubeDataModelSparseImpl();
	}

	/**
	 * Creates a sparse implementation of the table data model
	 * @return
	 */
	public static TableDataModelBuilder getTableDataModelBuilder()
	{
		return new TableDataModelSparseImpl();
	}

	/**
	 * Creates a dense implementation of the cube data model
	 * @return
	 */
	public static CubeDataModelBuilder getCubeDataModelDenseBuilder()
	{
		return new CubeDataModelDenseImpl();
	}

	/**
	 * Creates a dense implementation of the table data model
	 * @return
	 */
	public static TableDataModelBuilder getTableDataModelDenseBuilder()
	{
		return new TableDataModelDenseImpl();
	}

	/**
	 * Gets an implementation of the logical cube data model - this is used for client size logic/calculation and not for calculations done in the server
	 * like density functions, or subtotals. Served from the data model layer
	 * @param cdm	The cube data model to get a logical view of
	 * @return	The logical cube data model
	 * @throws BISvsException
	 */
	public static LogicalCubeDataModel getLogicalModel(final CubeDataModel cdm) throws BISvsException
	{
		// The cast throws ClassCastException when cdm is not a CubeDataModelImpl.
		return new LogicalCubeDataModelImpl((CubeDataModelImpl) cdm);
	}

	public static TitleViewDataModelBuilder getTitleViewDataModel()
	{
		return new TitleViewDataModelImpl();
	}

	public static FiltersViewDataModelBuilder getFiltersViewDataModel()
	{
		return new FiltersViewDataModelImpl();
	}

	/**
	 * Used to return empty table structure for reports. could be used by other data models too.
	 * @return
	 */
	public static DataModel getEmptyDataModel()
	{
		// A NOROWS model that carries no data, used as an empty result.
		DataModelImpl dm = new DataModelImpl();
		dm.setType(DataModelType.NOROWS);
		return dm;
	}


	public static DVTChartDataModel getDVTChartDataModel()
	{
		return new DVTChartDataModelImpl();
	}

	public static TreemapDataModel getTreemapDataModel(CubeDataModel cube)
	{
			return new TreemapDataModelImpl(cube);
	}


	public static Class getTreeModelClass(DataModel dm)
	{

		// Treemap models get treemap tree classes; every other model gets the item tree classes.
		return (dm instanceof TreemapDataModel) ? TreemapModelImpl.class : ItemTreeModel.class;
	}

	public static Class getTreeNodeClass(DataModel dm)
	{
		return (dm instanceof TreemapDataModel) ? TreemapNodeImpl.class : ItemTreeNode.class;
	}

}
