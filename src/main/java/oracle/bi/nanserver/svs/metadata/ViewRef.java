/*
 * A View that holds another View through getRefView and setRefView, registered for the client
 * model under the alias IViewRef.
 */
package oracle.bi.nanserver.svs.metadata;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

@ClientModel
@ClientModelAlias("IViewRef")
public interface ViewRef extends View
{
  public View getRefView();
  public void setRefView(View refView);
}
