package oracle.bi.nanserver.svs.interaction;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.nanserver.svs.datamodel.DataModelList;
import oracle.bi.nanserver.svs.metadata.ViewDefn;
import oracle.bi.nanserver.svs.model.DrillTarget;
import oracle.bi.nanserver.svs.model.DrillType;
import oracle.bi.nanserver.svs.model.EdgeType;
import oracle.bi.nanserver.svs.model.QDR;

/**
 * InteractionXtrnSvs interface.
 * All available InteractionSvs Xtrnnal APIs are declared in this interface.
 * 
 */
@Service()
@Remotable()
public interface InteractionXtrnSvs extends BISvs
{

    /**
     * This method drills members on an axis of the view.
     * 
     * @param viewDefn view definition on which drill should be applied
     * @param dimensionId dimension Id on which drill should be applied
     * @param fromQDR query definition on which drill should be applied   
     * @param drillTarget drill target populated from drilled QDR, Column header or axis header            
     * @param drillType drill type like outlineExpand, InPlace, Replace etc
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList drill(ViewDefn viewDefn, String dimensionId, QDR fromQDR, DrillTarget drillTarget, DrillType drillType) throws BISvsException;
  
    
    /**
     * This method pivot members on single or multiple axis of the view.
     * 
     * @param viewDefn view definition on which pivot should be applied
     * @param fromDimensionId from dimension Id
     * @param fromEdgeType from edge
     * @param toDimensionId to dimension Id
     * @param toEdgeType to edge
     * @param pivotedlayerIdx pivot layer index if pivot member is a layer within a dimension.               
     * 
     * @return data model list       
     * 
     * @throws BISvsException
     */
    public DataModelList pivot(ViewDefn viewDefn, String fromDimensionId, EdgeType fromEdgeType, String toDimensionId, EdgeType toEdgeType, int pivotedlayerIdx) throws BISvsException;

}
