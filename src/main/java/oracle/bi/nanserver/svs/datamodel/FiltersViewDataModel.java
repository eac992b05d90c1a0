/*
 * Presents filters as a display string, an XML string and a list of FilterRow entries, with
 * isEmpty for the no-filter case, on top of TextViewDataModel.
 */
package oracle.bi.nanserver.svs.datamodel;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

@ClientModel
@ClientModelAlias("IFiltersViewDataModel")
public interface FiltersViewDataModel extends TextViewDataModel
{
  public String getDisplayString();
  
  public String getXMLString();
  
  public boolean isEmpty();
  
  public List<FiltersViewDataModelImpl.FilterRow> getFiltersRows();
}
