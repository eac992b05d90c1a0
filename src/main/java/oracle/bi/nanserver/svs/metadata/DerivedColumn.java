/*
 * Declares no members; it marks a Column as derived, and DerivedColumnDefn implements it.
 */
package oracle.bi.nanserver.svs.metadata;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;

@ClientModel
@ClientModelAlias("IDerivedColumn")
@ClientVersion(1.2)
public interface DerivedColumn extends Column
{
}
