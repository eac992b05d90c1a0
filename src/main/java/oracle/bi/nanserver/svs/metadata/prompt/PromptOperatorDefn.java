package oracle.bi.nanserver.svs.metadata.prompt;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.svs.metadata.filtercontrol.FilterOperatorDefn;

/**
 * Represents an operator of a column filter prompt: how the prompted values filter the column.
 * It is a filter control's operator, read from and written to a promptOperator element.
 */

@ClientModel
public class PromptOperatorDefn extends FilterOperatorDefn {

	/**
	 * The only difference from a filter control's operator is this element name.
	 */
	@Override
	protected String getElementName() {
		return "promptOperator";
	}
}
