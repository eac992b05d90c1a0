package oracle.bi.nanserver.svs.datamodel;

import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientModelAlias;

/**
 * Represents the dataModel which will be rendered as ListBox prompt on  the
 * Presentation tier, similar to the DropDown Prompt as well.
 */
@ClientModel
@ClientModelAlias("IPromptListDataModel")
public interface PromptListDataModel extends ListDataModel
{
    // Data needed to fetch more data
    /**
     * Get the Runtime Query Data.
     */
    public String getRuntimeData();

    /**
     * Set a flag if this request was for the last DataPage.
     */
    public void setIsLastWindow(boolean isLastWindow);

    /**
     * Returns the index of the prompt.
     */
    public int getPromptIndexID();

    /**
     * Sets the index of the prompt.
     * @param promptID
     */
    public void setPromptIndexID(int promptID);

    // Constraint info.
    /**
     * Returns the list of constraining indices, or null if there are none.
     */
    public List<Integer> getConstrainedByIndex();

    /**
     * Determines if the DataModel is constrained.
     */
    public boolean isConstrained();

    /**
     * Returns the prompt's JSON, as read from the server stream.
     */
    public String getPromptJSON();

    /**
     * Replaces the prompt's JSON.
     */
    public void setPromptJSON(String jsonString);

    /**
     * Sets a flag if this request was for the last DataPage.
     * @deprecated Use {@link #setIsLastWindow(boolean)} instead.
     */
    @Deprecated
    public void setIsLastPage(boolean isLastPage);
}
