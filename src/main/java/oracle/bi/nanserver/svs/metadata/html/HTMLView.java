/*
 * Client-model interface for an HTML view, a view whose content is one static text definition,
 * read and replaced through its getter and setter.
 */
package oracle.bi.nanserver.svs.metadata.html;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.svs.metadata.View;
import oracle.bi.nanserver.svs.metadata.text.StaticTextDefn;

/** HTML View interface. */
@ClientModel()
@ClientModelAlias({ "IHTMLView" })
public interface HTMLView 
  extends View
{
  public abstract StaticTextDefn getStaticText();
  public abstract void setStaticText(StaticTextDefn text);
}
