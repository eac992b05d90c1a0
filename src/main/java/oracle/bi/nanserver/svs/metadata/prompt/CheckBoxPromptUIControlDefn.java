package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * Prompt UI control shown as a list of check boxes, one per choice. It has no state of its own: attributes, parsing and
 * serialization are those of ChoiceListPromptUIControlDefn.
 */
@ClientModel
public class CheckBoxPromptUIControlDefn extends ChoiceListPromptUIControlDefn implements Externalizable
{
  /**
   * Public no-arg constructor needed to create instances for Externalizable reading and by
   * reflection.
   */
  public CheckBoxPromptUIControlDefn()
  {
    super();
  }
}
