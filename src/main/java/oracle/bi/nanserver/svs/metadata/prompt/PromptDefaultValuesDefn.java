package oracle.bi.nanserver.svs.metadata.prompt;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterDefaultValuesDefn;

/**
 * A structure that defines the default values of a column filter prompt: a filter control's
 * default values, read from and written to promptDefaultValues and promptDefaultValue elements.
 */
@ClientModel
public class PromptDefaultValuesDefn extends FilterDefaultValuesDefn {

	/**
	 * The only difference from a filter control's default values is this child element name.
	 */
	@Override
	protected String getElementName() {
		return "promptDefaultValue";
	}
}
