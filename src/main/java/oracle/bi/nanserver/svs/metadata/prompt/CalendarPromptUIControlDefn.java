package oracle.bi.nanserver.svs.metadata.prompt;

import java.io.Externalizable;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * Prompt UI control shown as a calendar for picking a date value. It has no state of its own: attributes, parsing and
 * serialization are those of ColumnFilterPromptUIControlDefn.
 */
@ClientModel
public class CalendarPromptUIControlDefn extends ColumnFilterPromptUIControlDefn implements Externalizable
{
  /**
   * Public no-arg constructor needed to create instances for Externalizable reading and by
   * reflection.
   */
  public CalendarPromptUIControlDefn()
  {
    super();
  }
}
