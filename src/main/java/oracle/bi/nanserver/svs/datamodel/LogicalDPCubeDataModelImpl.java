package oracle.bi.nanserver.svs.datamodel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.common.CompositeKey;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.EdgeType;

/**
 * A data-page view over a logical cube model: it keeps only the slices and layers of one data
 * page, picked by the row and column slice numbers, and maps between its own numbering and the
 * master model's.
 */
@SuppressWarnings("unchecked")
@ClientModel
@ClientModelAlias("LogicalDPCubeDataModel")
public class LogicalDPCubeDataModelImpl extends LogicalCubeDataModelBaseImpl implements Externalizable
{
    protected LogicalCubeDataModelImpl superModel;
    protected int rowSlice;
    protected int colSlice;

    /**
     * Throws when superModel is null, so every later call can use superModel without a null check.
     */
    protected LogicalDPCubeDataModelImpl(
            LogicalCubeDataModelImpl superModel,
            int rowSlice,
            int colSlice)
    throws BISvsException
    {
        if (superModel == null){
            BISvsException.throwException("No master logical model specified for DP model", logger);
        }
        this.superModel = superModel;
        this.rowSlice = rowSlice;
        this.colSlice = colSlice;
    }

    public CubeDataModel getSuperModel()
    {
        return superModel;
    }

    @Override
    protected CubeDataModelImpl getMasterModel()
    {
        // The master model is always taken from the super model, so a chain of logical models
        // shares one master.
        return superModel.getMasterModel();
    }

    public boolean isDataPointModel()
    {
        return true;
    }

    /*
     * Returns the row-slice for row edge and the col-slice for the col edge
     */
    private int getRowColSlice(EdgeType edgeType)
    {
        // Any edge type other than ROW_EDGE gets the column slice, not just the column edge.
        if (edgeType == EdgeType.ROW_EDGE)
        {
            return rowSlice;
        }
        else
        {
            return colSlice;
        }
    }

    /*
     * Gets the opposite component of the rowSlice and colSlice i.e. returns col-slice
     * for row edge and row-slice for col-edge.
     */
    private int getRowColSliceOpp(EdgeType edgeType)
    {
        if (edgeType == EdgeType.ROW_EDGE)
        {
            return colSlice;
        }
        else
        {
            return rowSlice;
        }
    }

    /**
     * Copies only the index maps and measure-splice counts, not superModel or the slice numbers;
     * the target keeps its own data page.
     */
    public void copyTo(LogicalDPCubeDataModelImpl logicalDPCubeDataModel)
    {
        logicalDPCubeDataModel.layerIndex = this.layerIndex;
        logicalDPCubeDataModel.reverseLayerIndex = this.reverseLayerIndex;
        logicalDPCubeDataModel.sliceIndex = this.sliceIndex;;
        logicalDPCubeDataModel.reverseSliceIndex = this.reverseSliceIndex;
        logicalDPCubeDataModel.measSpliceTargetEdge = this.measSpliceTargetEdge;
        logicalDPCubeDataModel.measureCount = this.measureCount;
        logicalDPCubeDataModel.numMeasSplice = this.numMeasSplice;
    }

    @Override
    protected int getLogicalLayer(EdgeType edgeType, int layerNum)
    {
        // A missing list means the edge was never indexed (no hidden layer), so -1 is returned for
        // every layer number.
        List<Integer> edgesMap = layerIndex.get(edgeType);
        if (edgesMap == null)
        {
            return -1;
        }
        else
        {
            return edgesMap.get(layerNum);
        }
    }

    @Override
    protected int getMasterLayer(EdgeType edgeType, int layerNum)
    {
        // The measure-splice source layer has no entry in reverseLayerIndex and maps to the
        // master's last layer instead.
        if (isMeasuresSpliceSourceLayer(edgeType, layerNum))
        {
            return getMasterModel().getLayerCount(edgeType)-1;
        }
        else
        {
            List<Integer> edgesMap = reverseLayerIndex.get(edgeType);
            if (edgesMap != null)
            {
                Integer mLayer = edgesMap.get(layerNum);
                return mLayer;
            }
            else
            {
                return -1;
            }
        }
    }

    @Override
    protected int getLogicalSlice(EdgeType edgeType, CompositeKey key, int mSliceNum)
    {
        int sliceOffset = 0;

        // The super model's reverse index gives the master slice where each data page starts; with
        // no entry the offset stays 0.
        Map<CompositeKey, List<Integer>> superReverseSliceIndexOnEdgeType = superModel.reverseSliceIndex.get(edgeType);
        if (superReverseSliceIndexOnEdgeType != null)
        {
            List<Integer> reverseSliceList = superReverseSliceIndexOnEdgeType.get(key);
            // Throws a NullPointerException if the super model indexed this edge but has no list
            // for key.
            sliceOffset = reverseSliceList.get(getRowColSlice(edgeType));
        }

        // For example, a master slice of 7 in a page that starts at master slice 5 gives a
        // page-relative slice of 2.
        int dpSlice = mSliceNum - sliceOffset; //slice index relative to start of DP
        int slicedValue = -1;
        if (isMeasuresSpliceSource(edgeType))
        {
            slicedValue = getMeasureSpliceSourceFactoredSlice(dpSlice);
        }
        else if (isMeasuresSpliceTarget(edgeType))
        {
            slicedValue = getMeasureSpliceTargetFactoredSlice(dpSlice);
        }
        else
        {
            slicedValue = dpSlice;
        }
        return slicedValue;
    }

    @Override
    protected int getMasterSlice(EdgeType edgeType, CompositeKey key, int slice)
    {
        // This reverses getLogicalSlice, but without undoing the measure-splice factoring.
        Map<CompositeKey, List<Integer>> superReverseSliceIndexOnEdgeType = superModel.reverseSliceIndex.get(edgeType);
        if (superReverseSliceIndexOnEdgeType != null)
        {
            List<Integer> reverseSliceList = superReverseSliceIndexOnEdgeType.get(key);
            // For example, with a page starting at master slice 5, slice 2 maps back to master
            // slice 7.
            int offset = reverseSliceList.get(getRowColSlice(edgeType));
            return offset + slice;
        }
        else
        {
            if (superModel.isMeasuresSpliceSource(edgeType))
            {
                // Conjoint slice on measure-splice-source edge
                // Just reverse-translate the slice which is not on the measures-splice-source axis
                int masterSlice = getRowColSlice(edgeType);
                if (slice >= 1 && numMeasSplice > 0)
                {
                    /*
                     * For slice >= 1, measSpliceSourceSlice translates to the last slice plus
                     * an offset relative to other meassplices.
                     */
                    int offset = getRowColSliceOpp(edgeType) % numMeasSplice;
                    // For example, with measureCount 4, numMeasSplice 2, masterSlice 5 and
                    // opposite slice 3: the offset is 1, so 5 + 1 + 2 - 1 gives 7.
                    masterSlice += offset + (measureCount - numMeasSplice) - (masterSlice % measureCount);
                }
                return masterSlice;
            }
            else if (superModel.isMeasuresSpliceTarget(edgeType))
            {
                // Conjoint slice on measure-splice-target edge
                // There is a single slice so translate to the only slice
                assert(slice == 0);
                int masterSlice = 0;
                return masterSlice;
            }
            else
            {
                // No master slice for this edge
                return -1;
            }
        }
    }

    @Override
    protected boolean index()
    throws BISvsException
    {
        CubeDataModelImpl mModel = getMasterModel();
        if (mModel != null)
        {
            // The edge and slice results are ORed, so this is true if any edge or slice list was
            // indexed.
            boolean indexed = false;
            for (Edge edge : mModel.edgesMap.values())
            {
                indexed |= indexLayer(edge);

                Map<CompositeKey, List<Slice>> slicesMap = edge.getSlices();
                for (Map.Entry<CompositeKey, List<Slice>> e : slicesMap.entrySet())
                {
                    indexed |= indexSliceList(edge, e.getKey(), e.getValue());
                }
            }
            return indexed;
        }
        else
        {
            throw new BISvsException("Master Model unavailable for logical model indexing");
        }
    }

    @Override
    protected boolean indexLayer(Edge edge) throws BISvsException
    {
        int numLayers = edge.getLayerCount();
        boolean hasHidden = edge.hasHiddenLayer();

        // With no hidden layer the layer numbering is the master's, so no layer index is stored
        // and lookups return -1.
        if ((numLayers <= 0) || !hasHidden)
        {
            return false;//nothing to index
        }

        List<Integer> edgeLayerIndex = new ArrayList<Integer>(numLayers);
        // Presets every entry so that set() below can be called by position.
        for (int lMaster=0; lMaster < numLayers; lMaster++)
        {
            edgeLayerIndex.add(-1);
        }

        List<Integer> edgeReverseLayerIndex = new ArrayList<Integer>(numLayers);

        int layerCount = 0;
        for (int lMaster=0; lMaster < numLayers; lMaster++)
        {
            Layer layer = edge.getLayer(lMaster);
            if(!layer.isHidden())
            {
                // Only visible layers get a logical number, counted in master order;
                // reverseLayerIndex keeps the master number of each one.
                edgeLayerIndex.set(lMaster, layerCount++);
                edgeReverseLayerIndex.add(lMaster);
            }
            else
            {
                edgeLayerIndex.set(lMaster, -1);
            }

        }

        layerIndex.put(edge.getType(), edgeLayerIndex);
        reverseLayerIndex.put(edge.getType(), edgeReverseLayerIndex);

        return true;
    }

    @Override
    protected boolean indexSliceList(Edge edge, CompositeKey key, List<Slice> sliceList)
    throws BISvsException
    {
        if ((sliceList == null) || (sliceList.size() == 0))
        {
            return false;
        }

        boolean masterHasHidden = edge.hasHiddenLayer();
        boolean hasUserHidden = false;
        int layerCount = edge.getLayerCount();
        if (layerCount <= 0)
        {
            return false;//nothing to index
        }

        List<Integer> sliceLogicalList = new ArrayList<Integer>(sliceList.size());
        for (int sM=0; sM < sliceList.size(); sM++)
        {
            sliceLogicalList.add(-1);
        }

        List<Integer> sliceReverseList = new ArrayList<Integer>(sliceList.size());

        // Starts at -1 so that the first slice gets 0 after the pre-increment.
        int sCount = -1; //element index into sliceIndex.
        Slice prevMSlice = null;
        for (int sM=0; sM < sliceList.size(); sM++)
        {
            // sCount is decremented for slices that are dropped or merged, so it stays on the
            // current data page number.
            ++sCount; //sCount should be the same as sM if no slices are skipped
            sliceLogicalList.set(sM, sCount);

            Slice mSlice = sliceList.get(sM);

            boolean isUserHidden = mSlice.isHidden();
            //once a user hidden slice is seen, the rest of the slices are indexed as well
            hasUserHidden = hasUserHidden || isUserHidden;
            // Once a user-hidden slice appears, every later slice is indexed too, even without
            // master hidden layers.
            if (masterHasHidden || hasUserHidden)
            {
                boolean startsNewDP = false;
                boolean removeSlice = false;
                for (int l=0; l < layerCount; l++)
                {
                    Layer mLayer = edge.getLayer(l);
                    Item item = mSlice.getItem(l);
                    if (mLayer.isHidden())
                    {
                        // A slice starts a new data page when its item on a hidden layer
                        // differs from the previous slice's item (or when it is the first slice)
                        if (!startsNewDP)
                        {
                            // The first slice always starts a data page.
                            if (prevMSlice != null)
                            {
                                Item prevItem = prevMSlice.getItem(l);
                                if (prevItem.getStartSlice() != item.getStartSlice())
                                {
                                    // Items are compared by start slice, so two slices on the same
                                    // spanning item stay in one data page.
                                    startsNewDP = true;
                                }
                            }
                            else
                            {
                                startsNewDP = true;
                            }
                        }
                        //goto the next layer with a different startslicenum
                        l = l + item.getDepth() - 1; //-1 because for-loop's increment
                    }
                    else if (item.getDepth() > 1)
                    {
                        // An item spanning several non-hidden layers gets no data page
                        removeSlice = true;
                        break; //no point traversing the rest of the layers
                    }
                    else
                    {
                        //skip over non-hidden no nested layers
                        l = l + item.getDepth() - 1; //-1 because for-loop's increment
                    }
                }

                // A dropped slice maps to -1 and takes no page number.
                if (removeSlice)
                {
                    sliceLogicalList.set(sM, -1);
                    --sCount;
                }
                else if (!startsNewDP)
                {
                    // slice belongs to the data page of the previous slice
                    --sCount;
                    sliceLogicalList.set(sM, sCount);
                }
                else
                {
                    // The reverse list keeps the master slice that starts each data page;
                    // getMasterSlice and getEdgeExtent read their offsets from it.
                    sliceReverseList.add(sM);
                }
            }
            prevMSlice = mSlice;
        } //end for all slices

        // Checked after the loop because hasUserHidden is only known once every slice has been
        // seen.
        if (!masterHasHidden && !hasUserHidden)
        {
            logger.fine("DP Model; Nothing to index for edge: " + edge.getType());
            return false; //nothing has to be reindexed, master-model index value can be used.
        }

        Map<CompositeKey, List<Integer>> logicalOnEdgeType =
            sliceIndex.get(edge.getType());
        if (logicalOnEdgeType == null)
        {
            logicalOnEdgeType = new HashMap<CompositeKey, List<Integer>>();
            sliceIndex.put(edge.getType(), logicalOnEdgeType);
        }
        logicalOnEdgeType.put(key, sliceLogicalList);

        Map<CompositeKey, List<Integer>> reverseLogicalOnEdgeType =
            reverseSliceIndex.get(edge.getType());
        if (reverseLogicalOnEdgeType == null)
        {
            reverseLogicalOnEdgeType = new HashMap<CompositeKey, List<Integer>>();
            reverseSliceIndex.put(edge.getType(), reverseLogicalOnEdgeType);
        }
        reverseLogicalOnEdgeType.put(key, sliceReverseList);

        return true;
    }


    /*
     * Returns the slice Extent of the Data Page with respect to the Edge. This
     * would be equal to the number of Slices on the Edge contained in the DP.
     * When the edge has no slice index, the extent is the master's one for
     * models without measure splices, 2 for a measure splice source with
     * measure splices, and 1 otherwise.
     */
    @Override
    public int getEdgeExtent(EdgeType edgeType)
    {
        // Edges that are not indexed use the master's extent.
        if(!this.isIndexed(edgeType))
        {
            return getMasterModel().getEdgeExtent(edgeType);
        }
        Edge edge = getMasterModel().getEdge(edgeType);
        CompositeKey pinnedEdgeKey = getMasterModel().getPinningEdgesKey(edge);
        Map<CompositeKey, List<Integer>> superReverseSliceIndexMap = 
              superModel.reverseSliceIndex.get(edgeType);
        Map<CompositeKey, List<Integer>> logicalOnEdgeType =
            this.sliceIndex.get(edgeType);
        if(superReverseSliceIndexMap != null && logicalOnEdgeType != null)
        {
            List<Integer> superReverseSliceIndexList = superReverseSliceIndexMap.get(pinnedEdgeKey);
            List<Integer> sliceIndexList = logicalOnEdgeType.get(pinnedEdgeKey);
            // Returns -1 when the pinned key has no list in either index.
            if(superReverseSliceIndexList == null || sliceIndexList == null)
            {
                return -1;
            }
            int startSlice = superReverseSliceIndexList.get(getRowColSlice(edgeType));
            // Get the slice index of the superModel pertaining to pinnedEdgeKey
            int nextSlice = getRowColSlice(edgeType)+1;
            int adjustSlice = 0;
            // For the last data page there is no next start, so the master's last slice is used
            // and 1 is added to count it.
            if(nextSlice >= superReverseSliceIndexList.size())
            {
                nextSlice = getMasterModel().getEdgeExtent(edgeType) - 1;
                adjustSlice = 1;
            }
            else
                nextSlice = superReverseSliceIndexList.get(nextSlice);
            /*
             * Return the difference of indexed slice from current slice Index and 
             * the subsequent slice. If adjustSlice variable is set, it means that
             * the last slice was requested.
             */
            int numSlices = sliceIndexList.get(nextSlice) - sliceIndexList.get(startSlice) + adjustSlice;
            // Refactor slices for the source axis
            if(superModel.isMeasuresSpliceSource(edgeType))
            {
                numSlices = superModel.refactorMeasureSpliceSourceSlices(numSlices);
            }
            return numSlices;
        }
        if(!superModel.isMeasuresSpliced())
        {
            return getMasterModel().getEdgeExtent(edgeType);
        }
        if(superModel.isMeasuresSpliceSource(edgeType))
        {
            // Without an index, a measure-splice source edge has 2 slices when there are measure
            // splices and 1 otherwise.
            return superModel.numMeasSplice > 0 ? 2 : 1;
        }
        return 1;
    }


   /*
    * Get the count of layers from the edge. The measure splice source
    * edge gets one more layer.
    */
    @Override
    public int getLayerCount(EdgeType edgeType)
    {
        // This local hides the layerIndex field; it holds the reverse layer index.
        List<Integer> layerIndex = reverseLayerIndex.get(edgeType);
        int numLayers = 0;
        if(layerIndex != null)
            numLayers = layerIndex.size();
        // Return a correct layer count for measure spliced edge
        if(superModel.isMeasuresSpliceSource(edgeType))
        {
            // The extra layer is the measure-splice source layer that getMasterLayer maps to the
            // master's last layer.
            return numLayers+1;
        }
        return numLayers;
    }

    /*
     * Resets the super model and this model.
     */
    @Override
    public boolean reset()
    {
        // The super model is reset first; this model's own indexes are cleared afterwards.
        superModel.reset();
        super.reset();
        return true;
    }


    @Override
    public boolean hasEdge(EdgeType edgeType)
    {
            /*
             * An edge with indexed layers exists if it has at least one layer;
             * the measure splice target edge never exists in the DP.
             */
            List<Integer> validEdgeLayerNumbers = reverseLayerIndex.get(edgeType);
            // When the edge has a layer index, its size alone decides, even for the measure-splice
            // target.
            if(validEdgeLayerNumbers != null)
                return validEdgeLayerNumbers.size() > 0;
        if(isMeasuresSpliceTarget(edgeType))
            return false;
            return getMasterModel().hasEdge(edgeType);
    }

    /**
     * No-argument constructor for externalization; it skips the null check on superModel.
     */
    public LogicalDPCubeDataModelImpl(){}
    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }
    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
      // The read order must match writeExternal: colSlice, rowSlice, superModel, then the
      // superclass fields.
      this.colSlice = Serializer.readInt(input,false);
      this.rowSlice = Serializer.readInt(input,false);
      this.superModel = (LogicalCubeDataModelImpl) Serializer.readObject(input,false);
      super.readExternal(input);
    }
    @Override
    public void writeExternal(ObjectOutput output) throws IOException
    {
        Serializer.writeInt(output,this.colSlice,false);
        Serializer.writeInt(output,this.rowSlice,false);
        Serializer.writeObject(output,this.superModel,false);
        super.writeExternal(output);
    }
}
