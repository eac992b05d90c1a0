package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * Prompt UI control shown as a browse dialog that lets the user search the column values and pick some. It has no state of its own: attributes, parsing and
 * serialization are those of ColumnFilterPromptUIControlDefn.
 */
@ClientModel
public class BrowsePromptUIControlDefn extends ColumnFilterPromptUIControlDefn implements Externalizable
{
  /**
   * Public no-arg constructor needed to create instances for Externalizable reading and by
   * reflection.
   */
  public BrowsePromptUIControlDefn()
  {
    super();
  }
}
