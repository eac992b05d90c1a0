/*
 * Declares a key-to-value property store for model elements, with a no-argument property getter
 * and a hidden flag.
 */
package oracle.bi.nanserver.svs.datamodel;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

@ClientModel
@ClientModelAlias("IDataModelElement")
public interface DataModelElement {
	Object setPropValue(String key, Object value);

	Object getPropValue(String key);

	Object getPropValue();

	boolean isHidden();
}
