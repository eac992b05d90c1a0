/*
 * Marker interface for text view models; it adds nothing to DataModel and is extended by
 * TitleViewDataModel.
 */
package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

@ClientModel
@ClientModelAlias("ITextViewDataModel")
public interface TextViewDataModel extends DataModel {
}
