/*
 * Declares four drill kinds as bare constants with no extra data.
 */
package oracle.bi.nanserver.svs.model;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

@ClientModel
public enum DrillType
{
  OUTLINE_EXPAND,
  OUTLINE_COLLAPSE,
  INSERT,
  REPLACE;


}
