package oracle.bi.nanserver.svs.viewgen.treemap;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.datamodel.DataModel;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvsImpl;
import oracle.bi.nanserver.svs.viewgen.ViewGenSvsOpts;
import oracle.bi.nanserver.svs.viewgen.ViewGeometry;

@Service(TreemapViewGenSvs.class)
public class TreemapViewGenSvsImpl extends ViewGenSvsImpl implements TreemapViewGenSvs
{

  @Override
  public TreemapGeometry computeGeometry(View view, DataModel dataModel, ViewGenSvsOpts opts) throws BISvsException
  {    
    // Returns null rather than a geometry; callers must handle the null.
    return null;
  }

  @Override
  public boolean renderXML(ViewGeometry geom, ViewGenSvsOpts opts) throws BISvsException
  {
    // This and the other render methods always report false and produce nothing.
    return false;
  }

  @Override
  public boolean renderSVG(ViewGeometry geom, ViewGenSvsOpts opts) throws BISvsException
  {
    return false;
  }

  @Override
  public boolean renderPNG(ViewGeometry geom, ViewGenSvsOpts opts) throws BISvsException
  {
    return false;
  }
  
}
