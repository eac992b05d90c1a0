package oracle.bi.nanserver.svs.datamodel;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.dvt.DVTChartDataModel;
import oracle.bi.nanserver.svs.datamodel.filter.FilterControlDataModel;
import oracle.bi.nanserver.svs.datamodel.treemap.TreemapDataModel;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterControlRuntimeDataDefn;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.PropertySpec;
import oracle.bi.nanserver.svs.model.tree.TreeModel;
import oracle.bi.nanserver.svs.model.tree.TreeModelHelper;

public class DataModelWalker
{
   /** Loggers */
   private static Logger logger = Logger.getLogger(DataModelWalker.class.getName());
   private static String LINE_SEP = System.getProperty("line.separator");
   
   /**
    * Walks the DataModel and calls the DataModel object handlers depending on the type of model
    * object passed in. 
    * 
    * @param model DataModel to be walked
    * @throws BISvsException
    */
   public static void walkDataModel(DataModel model) throws BISvsException
   {      
      // LogicalCubeDataModel is checked before CubeDataModel because it is passed on as a cube, so
      // the cube branch would also match it. A null model fails every instanceof test and falls to
      // the warning branch, which prints it as "null".
      if (model instanceof LogicalCubeDataModel)
         walkLogicalCubeModel((LogicalCubeDataModel)model);
      else if (model instanceof CubeDataModel)
         walkCubeModel((CubeDataModel)model);
      else if (model instanceof ListDataModel)
         walkListModel((ListDataModel)model);
      else if(model instanceof DVTChartDataModel)
         walkDVTChartModel((DVTChartDataModel)model);
      else if (model instanceof TreemapDataModel)
         walkTreemapModel((TreemapDataModel)model);
      else if (model instanceof TitleViewDataModel)
         walkTitleModel((TitleViewDataModel)model);
      else if (model instanceof FiltersViewDataModel)
         walkFiltersModel((FiltersViewDataModel)model);
      else
      {
         String errStr = "Unhandled model type for walk model: " + model;
         logger.warning(errStr);
      }      
   }

   /**
    * Same as the one above except this one returns the DataModel string in the StringBuffer
    * @param model DataModel to be walked
    * @param stringBuffer StringBuffer to keep a String representation of the DataModel
    * @throws BISvsException
    */

   public static void walkDataModel(DataModel model, StringBuffer stringBuffer) throws BISvsException
   {      
      // The branch order follows the overload above for the same reason. Chart and treemap models
      // go to their logging walkers, so they add nothing to the buffer.
      if (model instanceof LogicalCubeDataModel)
         walkLogicalCubeModel((LogicalCubeDataModel)model, stringBuffer);
      else if (model instanceof CubeDataModel)
         walkCubeModel((CubeDataModel)model, stringBuffer);
      else if (model instanceof ListDataModel)
         walkListModel((ListDataModel)model, stringBuffer);
      else if(model instanceof DVTChartDataModel)
         walkDVTChartModel((DVTChartDataModel)model);
      else if (model instanceof TreemapDataModel)
         walkTreemapModel((TreemapDataModel)model);
      else if (model instanceof FilterControlDataModel)
    	  walkFilterControlModel((FilterControlDataModel)model, stringBuffer);
      else
      {
         String errStr = "Unhandled model type for walk model: " + model;
         logger.warning(errStr);
         // An unhandled type is both logged and appended, so the caller's text still records that
         // the model was skipped.
         stringBuffer.append(errStr);
      }    
   }


	public static void walkFilterControlModel(FilterControlDataModel model, StringBuffer stringBuffer) throws BISvsException {
		
		// A null buffer ends the walk quietly, with only a finest-level log entry. Nothing is
		// thrown and the model is not read.
		if (stringBuffer==null){
			logger.finest(" Null StringBuffer has been sent to retrive the DataModel");
			return;
		}
		
		// The null marker is written into the buffer, so the output still shows that a model was
		// expected here.
		if (model==null){
			stringBuffer.append(" Null FilterControlDataModel");
			return;
		}
		stringBuffer.append(LINE_SEP+"	BEGIN FILTER CONTROL MODEL WALK");
		FilterControlRuntimeDataDefn runtimedata = model.getRuntimeData();
		
		if(runtimedata!=null){
			// Only the runtime current values are listed, one display value per line.
			List<? extends ListItem> currentValues = runtimedata.getCurrentValues();
			for(ListItem li:currentValues){
				stringBuffer.append(LINE_SEP + li.getDisplayValue());
			}
		}
		
		// The high limit is printed only when a low limit is present, and it is printed even if
		// the high limit itself is null.
		if(model.getRangeLowLimit()!=null){
			stringBuffer.append(LINE_SEP + "		Range low limit: " + model.getRangeLowLimit());
			stringBuffer.append(LINE_SEP + "		Range high limit: " + model.getRangeHighLimit());
		}
		DataModel valid_values = model.getValidValues();
		if (valid_values!=null){
			stringBuffer.append(LINE_SEP+"		VALID VALUES");
			// Valid values that are not a cube model print the header only.
			if(valid_values instanceof CubeDataModel){
				DataModelWalker.walkCubeModel((CubeDataModel)valid_values, stringBuffer);
			}

		}
		
		
		stringBuffer.append(LINE_SEP+"	END FILTER CONTROL MODEL WALK");
	}

   /**
    * Walks a LogicalCubeDataModel in the same way as a cube
    * 
    * @param model
    * @throws BISvsException
    */
   public static void walkLogicalCubeModel(LogicalCubeDataModel model) throws BISvsException
   {
      // Treat this as a Cube
      walkCubeModel(model);   
   }
   
   /**
    * Same as the one above but writes the cube data into the StringBuffer
    * @param model   Model need to be log
    * @param stringBuffer
    * @throws BISvsException
    */
   public static void walkLogicalCubeModel(LogicalCubeDataModel model, StringBuffer stringBuffer) throws BISvsException
   {
      // Treat this as a Cube
      walkCubeModel(model, stringBuffer);   
   }
   
   /**
    * Logs the contents of a cube data model: its metadata, the edge trees, the slice values
    * and the cell data of the current page slice
    * 
    * @param model CubeDataModel to be walked
    */
   public static void walkCubeModel(CubeDataModel model) throws BISvsException
   {
      // A null model ends the walk after one finest-level entry. This overload never throws for
      // null.
      if (model==null)
      {
         logger.finest(" Null CubeDataModel");
         return;
      }

      logger.finest(LINE_SEP + "	BEGIN CUBE MODEL WALK");

      // All four extents are read up front and used as the loop bounds below. For an edge the
      // model lacks, the walk still relies on whatever extent the model returns.
      int edgeCount = model.getEdgeCount();
      logger.finest("Number of Edges: " + edgeCount);
      boolean pageEdgeExists = model.hasEdge(EdgeType.PAGE_EDGE);
      logger.finest("Page Edge exists: " + pageEdgeExists);
      boolean sectionEdgeExists = model.hasEdge(EdgeType.SECTION_EDGE);
      logger.finest("Section Edge exists: " + sectionEdgeExists);
      boolean rowEdgeExists = model.hasEdge(EdgeType.ROW_EDGE);
      logger.finest("Row Edge exists: " + rowEdgeExists);
      boolean colEdgeExists = model.hasEdge(EdgeType.COLUMN_EDGE);
      logger.finest("Column Edge exists: " + colEdgeExists);
      int     pageExtent = model.getEdgeExtent(EdgeType.PAGE_EDGE);       
      int     sectionExtent = model.getEdgeExtent(EdgeType.SECTION_EDGE);       
      int     rowExtent = model.getEdgeExtent(EdgeType.ROW_EDGE);       
      int     colExtent = model.getEdgeExtent(EdgeType.COLUMN_EDGE);       

       // When the page edge is absent the loop starts at -1, so it still makes one pass and the
       // walk below still runs. For example, with no page edge and a page extent of 0, pPos takes
       // only the value -1. printSliceValues skips -1, so that pass prints no slice values.
       int     pageStartPos = pageEdgeExists ? 0 : -1;
       // A missing section edge starts at -1 for the same reason as the page edge. The rows,
       // columns and cells are then walked once, under the sentinel slice -1, instead of being
       // skipped.
       int     sectionStartPos = sectionEdgeExists ? 0 : -1;
       // Row and column loops start at 0 even when the edge is absent, so an extent of 0 or less
       // skips them entirely.
       int     rowStartPos = 0;
       int     colStartPos = 0;     
      
      // Metadata for all four edges is printed before any slice data, whether or not the edge
      // exists.
      printModelMetadata(model);
      printEdgeLayerMetadata(model, EdgeType.PAGE_EDGE);
      printEdgeLayerMetadata(model, EdgeType.SECTION_EDGE);
      printEdgeLayerMetadata(model, EdgeType.ROW_EDGE);
      printEdgeLayerMetadata(model, EdgeType.COLUMN_EDGE);

      logger.finest(LINE_SEP + "	 -- Edges Data: ");
      
      /**
       * iterate through the page edge
       */
      if (pageEdgeExists) {
         logger.finest(LINE_SEP + "	 -- Page Edge Item Tree: ");
         printEdgeTree(model, EdgeType.PAGE_EDGE);
      }
      for (int pPos = pageStartPos; pPos < pageExtent; pPos++) 
      {   
         logger.finest(LINE_SEP + "	 * Page Edge Slice: " + pPos);
         printSliceValues(model, EdgeType.PAGE_EDGE, pPos);
         // Only the page slice the model reports as current is walked down to sections, rows,
         // columns and cells. Every other page slice prints only its own slice values. When the
         // page edge is absent, the nested walk runs only if the model reports -1 as the current
         // page slice.
         if (pPos == model.getEdgeCurrentSlice(EdgeType.PAGE_EDGE))
         {
            /*
             * iterate through the section edge
             */
            if (sectionEdgeExists) {
               logger.finest(LINE_SEP + "	 -- Section Edge Item Tree: ");
               printEdgeTree(model, EdgeType.SECTION_EDGE);
            }
            for (int sPos = sectionStartPos; sPos < sectionExtent; sPos++) 
            {   
               logger.finest("\n	 * Section Edge Slice: " + sPos);
			   // This walk changes the model. Each section slice is made current before its rows,
			   // columns and cells are read, so the cell values below belong to that section.
			   // After the walk the section edge is left on the last slice visited, not on the
			   // slice it had before.
			   model.setEdgeCurrentSlice(EdgeType.SECTION_EDGE, sPos);
               printSliceValues(model, EdgeType.SECTION_EDGE, sPos);
               /*
                * iterate through the row edge
                */
               if (rowEdgeExists) {
                  logger.finest(LINE_SEP + "	 -- Row Edge Item Tree: ");
                  printEdgeTree(model, EdgeType.ROW_EDGE);
                  for (int rPos = rowStartPos; rPos < rowExtent; rPos++) 
                  {   
                     logger.finest("	 * Row Edge Slice: "+ rPos);
                     printSliceValues(model, EdgeType.ROW_EDGE, rPos);
                  }
               }
               if (colEdgeExists) {
                  logger.finest(LINE_SEP + "	 -- Column Edge Item Tree: ");
                  printEdgeTree(model, EdgeType.COLUMN_EDGE);
                  for (int cPos = colStartPos; cPos < colExtent; cPos++)
                  {   
                     logger.finest("	 * Column Edge Slice: "+ cPos);
                     printSliceValues(model, EdgeType.COLUMN_EDGE, cPos);
                  }
               }
                  
               // print the data of every cell
               for (int rPos = rowStartPos; rPos < rowExtent; ++rPos)
               {
                  for (int cPos = colStartPos; cPos < colExtent; cPos++)
                  {
                     logger.finest("	 ** Data for cell: (" + rPos + "," + cPos + ")");
                     printDataValues(model, rPos, cPos);
                  }
               }
            }
         }
      }
      // print the global properties
      printFormatSpecs(model);

      logger.finest("	END CUBE MODEL WALK");
      
   }
   
   /**
    * Same as the one above but writes the cube data into the StringBuffer
    * @param model   Model need to be log
    * @param stringBuffer
    * @throws BISvsException
    */
   public static void walkCubeModel(CubeDataModel model, StringBuffer stringBuffer) throws BISvsException
   {
      // In this variant the null buffer is checked first, because every later step writes into it.
      if (stringBuffer==null){
         logger.finest(" Null StringBuffer has been sent to retrive the DataModel");
         return;
      }
      if (model==null)
      {
         stringBuffer.append(" Null CubeDataModel");
         return;
      }
      stringBuffer.append(LINE_SEP + "	BEGIN CUBE MODEL WALK");

      int edgeCount = model.getEdgeCount();
      stringBuffer.append("Number of Edges: " + edgeCount);
      boolean pageEdgeExists = model.hasEdge(EdgeType.PAGE_EDGE);
      stringBuffer.append("Page Edge exists: " + pageEdgeExists);
      boolean sectionEdgeExists = model.hasEdge(EdgeType.SECTION_EDGE);
      stringBuffer.append("Section Edge exists: " + sectionEdgeExists);
      boolean rowEdgeExists = model.hasEdge(EdgeType.ROW_EDGE);
      stringBuffer.append("Row Edge exists: " + rowEdgeExists);
      boolean colEdgeExists = model.hasEdge(EdgeType.COLUMN_EDGE);
      stringBuffer.append("Column Edge exists: " + colEdgeExists);
      int     pageExtent = model.getEdgeExtent(EdgeType.PAGE_EDGE);       
      int     sectionExtent = model.getEdgeExtent(EdgeType.SECTION_EDGE);       
      int     rowExtent = model.getEdgeExtent(EdgeType.ROW_EDGE);       
      int     colExtent = model.getEdgeExtent(EdgeType.COLUMN_EDGE);       

      int     pageStartPos = pageEdgeExists ? 0 : -1;
      int     sectionStartPos = sectionEdgeExists ? 0 : -1;
      int     rowStartPos = 0;
      int     colStartPos = 0;     
      
      // The steps and their order match the logging overload.
      printModelMetadata(model, stringBuffer);
      printEdgeLayerMetadata(model, EdgeType.PAGE_EDGE, stringBuffer);
      printEdgeLayerMetadata(model, EdgeType.SECTION_EDGE, stringBuffer);
      printEdgeLayerMetadata(model, EdgeType.ROW_EDGE, stringBuffer);
      printEdgeLayerMetadata(model, EdgeType.COLUMN_EDGE, stringBuffer);
      stringBuffer.append(LINE_SEP + "	 -- Edges Data: ");
      
      /**
       * iterate through the page edge
       */
      if (pageEdgeExists) {
         stringBuffer.append(LINE_SEP + "	 -- Page Edge Item Tree: ");
         printEdgeTree(model, EdgeType.PAGE_EDGE, stringBuffer);
      }
      for (int pPos = pageStartPos; pPos < pageExtent; pPos++) 
      {   
         stringBuffer.append(LINE_SEP + "	 * Page Edge Slice: " + pPos);
         printSliceValues(model, EdgeType.PAGE_EDGE, pPos, stringBuffer);
         if (pPos == model.getEdgeCurrentSlice(EdgeType.PAGE_EDGE))
         {
            /*
             * iterate through the section edge
             */
            if (sectionEdgeExists) {
               stringBuffer.append(LINE_SEP + "	 -- Section Edge Item Tree: ");
               printEdgeTree(model, EdgeType.SECTION_EDGE, stringBuffer);
            }
            for (int sPos = sectionStartPos; sPos < sectionExtent; sPos++) 
            {   
               stringBuffer.append("\n	 * Section Edge Slice: " + sPos);
			   model.setEdgeCurrentSlice(EdgeType.SECTION_EDGE, sPos);
               printSliceValues(model, EdgeType.SECTION_EDGE, sPos, stringBuffer);
               /*
                * iterate through the row edge
                */
               if (rowEdgeExists) {
                  stringBuffer.append(LINE_SEP + "	 -- Row Edge Item Tree: ");
                  printEdgeTree(model, EdgeType.ROW_EDGE, stringBuffer);
                  for (int rPos = rowStartPos; rPos < rowExtent; rPos++) 
                  {   
                     stringBuffer.append("	 * Row Edge Slice: "+ rPos);
                     printSliceValues(model, EdgeType.ROW_EDGE, rPos, stringBuffer);
                  }
               }
               if (colEdgeExists) {
                  stringBuffer.append(LINE_SEP + "	 -- Column Edge Item Tree: ");
                  printEdgeTree(model, EdgeType.COLUMN_EDGE, stringBuffer);
                  for (int cPos = colStartPos; cPos < colExtent; cPos++)
                  {   
                     stringBuffer.append("	 * Column Edge Slice: "+ cPos);
                     printSliceValues(model, EdgeType.COLUMN_EDGE, cPos, stringBuffer);
                  }
               }
                  
               // print the data of every cell
               for (int rPos = rowStartPos; rPos < rowExtent; ++rPos)
               {
                  for (int cPos = colStartPos; cPos < colExtent; cPos++)
                  {
                     stringBuffer.append("	 ** Data for cell: (" + rPos + "," + cPos + ")");
                     printDataValues(model, rPos, cPos, stringBuffer);
                  }
               }
            }
         }
         
      }

      // print the global properties
      printFormatSpecs(model, stringBuffer);

      stringBuffer.append("	END CUBE MODEL WALK");
   
   }

   /**
    * Subroutine which helps in walking the list of items in the ListModel
    * Note: this implementation relies on the items returned by the getItems() API
    * 
    * @param model ListDataModel model needs to be walked
    */
   public static void walkListModel(ListDataModel model) throws BISvsException
   {
      if (model==null)
      {
         logger.finest(" Null ListDataModel");
         return;
      }
      // A null item list is reported as zero rows. An empty list prints nothing at all.
      if (model.getItems()==null){
         logger.finest("0 row returned.");
         return;
      }
      
      for (ListItem aItem : model.getItems())
      {
         String vals = String.valueOf(aItem.getDisplayValue()); 
         logger.finest(LINE_SEP + vals);
      }
   }

   /**
    * Same as the one above except that it also puts the model content in the StringBuffer.
    * @param model   ListDataModel needs to be walked
    * @param stringBuffer
    * @throws BISvsException
 */

   public static void walkListModel(ListDataModel model, StringBuffer stringBuffer) throws BISvsException
   {
      if (stringBuffer==null){
         logger.finest(" Null StringBuffer has been sent to retrive the DataModel");
         return;
      }
      if (model==null)
      {
         stringBuffer.append(" Null ListDataModel");
         return;
      }
      // Same treatment of a null item list as the logging overload, written into the buffer.
      if (model.getItems()==null){
    	  stringBuffer.append("0 row returned.");
    	  return;
      }
      for (ListItem aItem : model.getItems())
      {
         String vals = String.valueOf(aItem.getDisplayValue()); 
         stringBuffer.append(LINE_SEP + vals);
      }
   }

   public static void walkDVTChartModel(DVTChartDataModel model) throws BISvsException
   {
	   // nothing is logged for chart models
   }
   // Prints out the FormatSpecs of a DataModel
   public static void printFormatSpecs(CubeDataModel model)
   {
      Entry<String,PropertySpec> entry;
      // The property spec map must not be null, because it is iterated without a check. Entries
      // are printed in the map's own iteration order.
      Map<String,PropertySpec> formatPropSpecMap = model.getPropertySpecMap();

      // Print out all the properties
      for (Iterator<Entry<String,PropertySpec>> it = formatPropSpecMap.entrySet().iterator(); it.hasNext();)
      {
    	  entry = it.next();
    	  PropertySpec Spec = entry.getValue();
    	  logger.finest(entry.getKey()  + " = " + Spec.toString());
      }
   }

   // Same as the one above but puts the content into the StringBuffer
   public static void printFormatSpecs(CubeDataModel model, StringBuffer stringBuffer)
   {
      Entry<String,PropertySpec> entry;
      // Same rule as above: the map must be non-null, and entries come out in map order.
      Map<String,PropertySpec> formatPropSpecMap = model.getPropertySpecMap();

      // Print out all the properties
      for (Iterator<Entry<String,PropertySpec>> it = formatPropSpecMap.entrySet().iterator(); it.hasNext();)
      {
    	  entry = it.next();
    	  PropertySpec Spec = entry.getValue();
    	  stringBuffer.append(LINE_SEP + entry.getKey()  + " = " + Spec.toString());
      }
   }
   
   /**
    * Subroutine which is used to print the model Enum/Str metadata
    * using the getValuesModelPropEnum() and getValuesModelPropStr() APIs
    * 
    * @param model
    */
   public static void printModelMetadata(CubeDataModel model)
   {
      logger.finest("	 -- Model Metadata: ");
      // Model-level maps that are null are left out rather than printed as null.
      Map<? extends Enum, Object>     valuesEnum = model.getValuesModelPropEnum();
      if (valuesEnum != null)
         logger.finest(" Model Enum Values: " + valuesEnum);
      Map<String, Object>   valuesStr = model.getValuesModelPropStr();
      if (valuesStr != null)
         logger.finest(" Model Str Values: " + valuesStr);      
   }
   
   /**
    * Same as the one above but displays the content in the string buffer also
    * @param model
    * @param stringbuffer
    */
   public static void printModelMetadata(CubeDataModel model, StringBuffer stringbuffer)
   {
      stringbuffer.append(LINE_SEP + "	 -- Model Metadata: ");
      Map<? extends Enum, Object>     valuesEnum = model.getValuesModelPropEnum();
      if (valuesEnum != null)
         stringbuffer.append(LINE_SEP + " Model Enum Values: " + valuesEnum);
      Map<String, Object>   valuesStr = model.getValuesModelPropStr();
      if (valuesStr != null)
         stringbuffer.append(LINE_SEP + " Model Str Values: " + valuesStr);      
   }
         
   /**
    * Subroutine which is helpful in finding the metadata information associated with the
    * edge and the layers associated with the edges
    * @param model
    * @param edgeType
    */
   public static void printEdgeLayerMetadata(CubeDataModel model, EdgeType edgeType)
   {
      int                              layerCount;
      Map<? extends Enum, Object>     valuesEnum;
      Map<String, Object>   valuesStr;
      /**
       * First get the Edge Metadata
       */
      logger.finest("	 -- " + edgeType + " Metadata: ");
      // Edge-level maps are printed only when present. An edge with no metadata prints only its
      // header line.
      valuesEnum = model.getValuesEdgePropEnum(edgeType);
      if (valuesEnum != null)
      logger.finest(" Edge Enum Vals: " + valuesEnum);
      valuesStr = model.getValuesEdgePropStr(edgeType);
      if (valuesStr != null)
      logger.finest(" Edge Str Vals: " + valuesStr);
         
      /**
       * iterate through the layers and get the #values for each layer
       */
      layerCount = model.getLayerCount(edgeType);
      for (int lPos = 0; lPos < layerCount; lPos++) 
      {  
         valuesEnum = model.getValuesLayerPropEnum(edgeType, lPos);
         if (valuesEnum != null)
            logger.finest("   Layer " + lPos + " Enum Vals: " + valuesEnum);
         valuesStr = model.getValuesLayerPropStr(edgeType, lPos);
         if (valuesStr != null)
            logger.finest("   Layer " + lPos + " Str Vals: " + valuesStr);
      }
   }
   
   /**
    * Same as the one above but displays the content in the StringBuffer
    * @param model  CubeDataModel that needs to be walked
    * @param edgeType
    * @param stringbuffer
    */
   public static void printEdgeLayerMetadata(CubeDataModel model, EdgeType edgeType, StringBuffer stringbuffer)
   {
      int                              layerCount;
      Map<? extends Enum, Object>     valuesEnum;
      Map<String, Object>   valuesStr;
      /**
       * First get the Edge Metadata
       */
      stringbuffer.append(LINE_SEP + "	 -- " + edgeType + " Metadata: ");
      valuesEnum = model.getValuesEdgePropEnum(edgeType);
      if (valuesEnum != null)
      stringbuffer.append(LINE_SEP + " Edge Enum Vals: " + valuesEnum);
      valuesStr = model.getValuesEdgePropStr(edgeType);
      if (valuesStr != null)
      stringbuffer.append(LINE_SEP + " Edge Str Vals: " + valuesStr);
         
      /**
       * iterate through the layers and get the #values for each layer
       */
      layerCount = model.getLayerCount(edgeType);
      for (int lPos = 0; lPos < layerCount; lPos++) 
      {  
         valuesEnum = model.getValuesLayerPropEnum(edgeType, lPos);
         if (valuesEnum != null)
            stringbuffer.append(LINE_SEP + "   Layer " + lPos + " Enum Vals: " + valuesEnum);
         valuesStr = model.getValuesLayerPropStr(edgeType, lPos);
         if (valuesStr != null)
            stringbuffer.append(LINE_SEP + "   Layer " + lPos + " Str Vals: " + valuesStr);
      }
   }
   
   /**
    * Subroutine which is used to print the layer and slice values of one slice of an edge,
    * using the getValuesPropXXX and getValuesSlicePropXXX APIs
    * 
    * @param model  CubeDataModel model that needs to be walked
    * @param edgeType Edge of the model
    * @param sliceValue Number of the slice
    */
   public static void printSliceValues(CubeDataModel model, EdgeType edgeType, int sliceValue)
   {
      // -1 is the sentinel slice used for an absent page or section edge. It has no values to
      // read, so nothing is printed for it.
      if (sliceValue == -1)
         return;
      
      int                              layerCount;
      Map<? extends Enum, Object>     valuesEnum = null;
      Map<? extends Enum, Object>     sliceValuesEnum = null;
      Map<String, Object>   valuesStr = null;
      Map<String, Object>   sliceValuesStr = null;
      /**
       * iterate through the layers and get the #values for each layer
       */
      layerCount = model.getLayerCount(edgeType);
      for (int lPos = 0; lPos < layerCount; lPos++) 
      {  
    	  valuesEnum = (Map<? extends Enum, Object>)(model.getValuesPropEnum(edgeType, lPos, sliceValue));
         valuesStr = model.getValuesPropStr(edgeType, lPos, sliceValue);
         // At layer level a missing map is printed explicitly as null, so every layer shows one
         // line per kind. At slice level below, missing maps are left out.
         if (valuesEnum == null)
            logger.finest("Layer: " + lPos + " Enum Vals: " + null);
         else
            logger.finest("Layer: " + lPos + " Enum Vals: " + valuesEnum);
         if (valuesStr == null)
            logger.finest("Layer: " + lPos + " Str Vals: " + null);
         else
            logger.finest("Layer: " + lPos + " Str Vals: " + valuesStr);      
      }
      // Slice-level values are read once per slice, after all its layers.
      sliceValuesEnum = model.getValuesSlicePropEnum(edgeType, sliceValue);
      if (sliceValuesEnum != null)
         logger.finest("Slice Enum Vals: " + sliceValuesEnum);
      sliceValuesStr = model.getValuesSlicePropStr(edgeType, sliceValue);
      if (sliceValuesStr != null)
         logger.finest("Slice Str Vals: " + sliceValuesStr);
   }
   
   /**
    * Same as the one above but displays the content in the StringBuffer
    * @param model   CubeDataModel to be walked
    * @param edgeType
    * @param sliceValue
    * @param stringbuffer
    */
   public static void printSliceValues(CubeDataModel model, EdgeType edgeType, int sliceValue, StringBuffer stringbuffer)
   {
      // Same -1 sentinel rule as the logging overload.
      if (sliceValue == -1)
         return;
      
      int                              layerCount;
      Map<? extends Enum, Object>     valuesEnum = null;
      Map<? extends Enum, Object>     sliceValuesEnum = null;
      Map<String, Object>   valuesStr = null;
      Map<String, Object>   sliceValuesStr = null;
      /**
       * iterate through the layers and get the #values for each layer
       */
      layerCount = model.getLayerCount(edgeType);
      for (int lPos = 0; lPos < layerCount; lPos++) 
      {  
    	  valuesEnum = (Map<? extends Enum, Object>)(model.getValuesPropEnum(edgeType, lPos, sliceValue));
         valuesStr = model.getValuesPropStr(edgeType, lPos, sliceValue);
         // At layer level a missing map is printed explicitly as null, as in the logging overload.
         // At slice level below, missing maps are left out.
         if (valuesEnum == null)
            stringbuffer.append(LINE_SEP + "Layer: " + lPos + " Enum Vals: " + null);
         else
            stringbuffer.append(LINE_SEP + "Layer: " + lPos + " Enum Vals: " + valuesEnum);
         if (valuesStr == null)
            stringbuffer.append(LINE_SEP + "Layer: " + lPos + " Str Vals: " + null);
         else
            stringbuffer.append(LINE_SEP + "Layer: " + lPos + " Str Vals: " + valuesStr);      
      }
      sliceValuesEnum = model.getValuesSlicePropEnum(edgeType, sliceValue);
      if (sliceValuesEnum != null)
         stringbuffer.append(LINE_SEP + "Slice Enum Vals: " + sliceValuesEnum);
      sliceValuesStr = model.getValuesSlicePropStr(edgeType, sliceValue);
      if (sliceValuesStr != null)
         stringbuffer.append(LINE_SEP + "Slice Str Vals: " + sliceValuesStr);
   }
   
   /**
    * Subroutine which is used to print the values of a data cell
    * 
    * @param model CubeDataModel model that needs to be walked
    * @param row Row position
    * @param col Col position
    * @throws BISvsException
    */
   public static void printDataValues(CubeDataModel model, int row, int col) throws BISvsException
   {
      // Overloads are chosen by the declared type, and callers here pass a CubeDataModel. This
      // runtime check is what routes logical cubes to the overload that handles embedded values.
      if( model instanceof LogicalCubeDataModel )
      {
         printDataValues((LogicalCubeDataModel)model, row, col);
         return;
      }
      
      // Data cells are addressed on the data edge by row and column positions, not by layer and
      // slice.
      Map<? extends Enum, Object> dataValuesEnum = model.getValuesPropEnum(EdgeType.DATA_EDGE, row, col);
      if (dataValuesEnum != null)
         logger.finest(" Data Enum Vals: " + dataValuesEnum);
      Map<String, Object> dataValuesStr = model.getValuesPropStr(EdgeType.DATA_EDGE, row, col);
      if (dataValuesStr != null)
         logger.finest(" Data Str Vals: " + dataValuesStr);
   }

   /**
    * Same as the one above but does the printing in the StringBuffer
    * @param model CubeDataModel model that needs to be walked
    * @param row Row position
    * @param col Col position
    * @param stringbuffer
    * @throws BISvsException
    */
   public static void printDataValues(CubeDataModel model, int row, int col, StringBuffer stringbuffer) throws BISvsException
   {
      // Same runtime routing as the logging overload, so logical cubes reach the variant that
      // takes a buffer.
      if( model instanceof LogicalCubeDataModel )
      {
         printLogicalDataValues((LogicalCubeDataModel)model, row, col, stringbuffer);
         return;
      }
      
      Map<? extends Enum, Object> dataValuesEnum = model.getValuesPropEnum(EdgeType.DATA_EDGE, row, col);
      if (dataValuesEnum != null)
         stringbuffer.append(LINE_SEP + " Data Enum Vals: " + dataValuesEnum);
      Map<String, Object> dataValuesStr = model.getValuesPropStr(EdgeType.DATA_EDGE, row, col);
      if (dataValuesStr != null)
         stringbuffer.append(LINE_SEP + " Data Str Vals: " + dataValuesStr);
   }
   
   // Writes the cell values of a logical cube into the StringBuffer, walking any embedded model
   private static void printLogicalDataValues(LogicalCubeDataModel model, int row, int col, StringBuffer stringbuffer) throws BISvsException
   {
      Map<? extends Enum, Object> dataValuesEnum = model.getValuesPropEnum(EdgeType.DATA_EDGE, row, col);
      if( dataValuesEnum != null )
      {
         Map<Enum, Object> dataValuesEnum2 = new EnumMap(CellProperty.class);
         dataValuesEnum2.putAll(dataValuesEnum);
         dataValuesEnum2.remove(CellProperty.EMBEDDED_VALUE);  // don't print embeddedValue twice
         stringbuffer.append(LINE_SEP + " Data Enum Vals: " + dataValuesEnum2);
         final CubeDataModel innerModel = (CubeDataModel)dataValuesEnum.get(CellProperty.EMBEDDED_VALUE);
         if( innerModel != null )
         {
            stringbuffer.append(LINE_SEP + " Data Embed Val: ");
            walkDataModel(innerModel, stringbuffer);
         }
      }
      Map<String, Object> dataValuesStr = model.getValuesPropStr(EdgeType.DATA_EDGE, row, col);
      if (dataValuesStr != null)
         stringbuffer.append(LINE_SEP + " Data Str Vals: " + dataValuesStr);
   }

   /**
    * Same as printDataValues() above but it also works for pivot table that has embeddedValue from the cell(row, col)
    * @param model
    * @param row
    * @param col
    * @throws BISvsException
    */
   public static void printDataValues(LogicalCubeDataModel model, int row, int col) throws BISvsException
   {
      // The string-keyed cell values are printed unchanged below. Only the enum map carries the
      // embedded model.
      Map<? extends Enum, Object> dataValuesEnum = model.getValuesPropEnum(EdgeType.DATA_EDGE, row, col);
      if( dataValuesEnum != null )
      {
         // The values are copied into a separate map so that dropping the embedded value for
         // printing leaves the model's own map unchanged. An EnumMap built for CellProperty
         // accepts only CellProperty keys, so the model's enum keys must be of that type.
         Map<Enum, Object> dataValuesEnum2 = new EnumMap(CellProperty.class);
         dataValuesEnum2.putAll(dataValuesEnum);
         dataValuesEnum2.remove(CellProperty.EMBEDDED_VALUE);  // don't print embeddedValue twice
         
         logger.finest(" Data Enum Vals: " + dataValuesEnum2);
         
         // An embedded value must be a CubeDataModel, or this cast fails. The inner model goes
         // back through walkDataModel, so an embedded logical cube is dispatched again and its own
         // embedded cells are walked recursively.
         final CubeDataModel innerModel = (CubeDataModel)dataValuesEnum.get(CellProperty.EMBEDDED_VALUE);
         if( innerModel != null )
         {
            logger.finest(" Data Embed Val: ");
            walkDataModel(innerModel);
         }
      }
      
      Map<String, Object> dataValuesStr = model.getValuesPropStr(EdgeType.DATA_EDGE, row, col);
      if (dataValuesStr != null)
         logger.finest(" Data Str Vals: " + dataValuesStr);
   }
   /**
    * Logs the item tree of the given edge, if the model has one
    * @param model  CubeModel that needs to be walked
    * @param edgeType
    */
   public static void printEdgeTree(CubeDataModel model, EdgeType edgeType) 
   {
      TreeModel edgeTree = model.getEdgeTree(edgeType);
      // An edge without an item tree prints nothing, not even an empty line.
      if (edgeTree == null)
      {
         return;
      }
      String treeStr = TreeModelHelper.toString(edgeTree);
      logger.finest(LINE_SEP + treeStr);
   }

   /**
    * Same as the printEdgeTree() above but writes the content into a StringBuffer
    * @param model  CubeModel that needs to be walked 
    * @param edgeType
    * @param stringbuffer for keeping the Cubemodel content
    */
   public static void printEdgeTree(CubeDataModel model, EdgeType edgeType, StringBuffer stringbuffer) 
   {
      TreeModel edgeTree = model.getEdgeTree(edgeType);
      // An edge without an item tree adds nothing to the buffer.
      if (edgeTree == null)
      {
         return;
      }
      String treeStr = TreeModelHelper.toString(edgeTree);
      stringbuffer.append(LINE_SEP + treeStr);
   }
   
   public static void walkTreemapModel(TreemapDataModel model) throws BISvsException
   {
      if (model==null)
      {
         logger.finest(" Null TreemapDataModel");
         return;
      }
      logger.finest(LINE_SEP + "	BEGIN TREEMAP MODEL WALK");
      
      // A treemap is logged by walking the cube model it wraps.
      walkCubeModel(model.getCubeDataModel());
   }
   
   public static void walkTitleModel(TitleViewDataModel model) throws BISvsException
   {
	   if (model==null)
	   {
		   logger.finest(" Null TitleViewDataModel");
		   return;
	   }
	   // Null and empty title fields are both skipped, so only fields with text produce a line.
	   if (model.getTitle()!= null && !(model.getTitle().isEmpty())){
		   logger.finest(LINE_SEP + "	Title: " + model.getTitle());
		   }
	   if (model.getSubTitle()!= null && !(model.getSubTitle().isEmpty())){
		   logger.finest(LINE_SEP + "	Title: " + model.getSubTitle());
		   }
	   if (model.getCreatedTime()!= null && !(model.getCreatedTime().isEmpty())){
		   logger.finest(LINE_SEP + "	Title: " + model.getCreatedTime());
		   }
   }
   
   public static void walkFiltersModel(FiltersViewDataModel model) throws BISvsException
   {
	   if (model==null)
	   {
		   logger.finest(" Null FilterViewDataModel");
		   return;
	   }
	   
	   // A null or empty display string produces no line, so an empty filter list leaves nothing
	   // in the log.
	   if (model.getDisplayString()!= null && !(model.getDisplayString().isEmpty())){
		   logger.finest(LINE_SEP + "	Filter string: " + model.getDisplayString());
		   }
   }
   
}
