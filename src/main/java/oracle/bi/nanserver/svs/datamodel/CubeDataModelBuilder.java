/*
 * Declares the write side used to populate a cube data model. It sets cell and model values by
 * property enum or string ID, registers property specs and ID-to-expression mappings, adds slices
 * and layer items to edges, sizes rows and columns, and sets hidden flags and window info.
 * getCubeDataModel returns the read-side CubeDataModel.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.PropertySpec;

@ClientModel(false)
public interface CubeDataModelBuilder {
    public Object setDataCellValue(int layerIdx, int sliceIdx,
                                   CellProperty property, Object value);

    public Object setDataCellValue(int layerIdx, int sliceIdx, String propertyID,
                                   Object value);

    public PropertySpec addPropertySpec(PropertySpec pSpec);

    public void mapPropIdExpr(String propertyId, String mdxName);

    public Object setModelValue(String propertyID, Object value);

    public Object setModelValue(CubeModelProperty property, Object value);

    public Edge getEdge(EdgeType edgeType);

    public CubeDataModel getCubeDataModel();

    public void setEdgeCurrentSlice(EdgeType edgeType, int slice);

    public void addSlice(Edge edge, Slice slice);
    
    public void addSlices(Edge edge, List<Slice> sliceList);
    
    public void addLayerItem(Layer layer, Item item);

    public Slice findSlice(Edge edge, int index);

    public Slice getSlice(Edge edge, int index);
    
    public void sizeRowColumn(int nRow, int nCol);
    
    public void hideLayer(EdgeType edgeType, int layer, boolean hidden);
    
    public void hideSlice(EdgeType edgeType, int slice, boolean hidden);
    
    
    public void setWindowInfo(WindowInfo windowInfo);

}
