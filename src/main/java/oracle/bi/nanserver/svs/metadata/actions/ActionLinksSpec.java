/*
 * Holds an ordered list of action link menu items on top of the state inherited from PropertySpec.
 * It writes that list to the remoting stream ahead of the parent's state, so readExternal has to
 * read the two in the same order.
 */
package oracle.bi.nanserver.svs.metadata.actions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.PropertySpec;

@ClientModel
public class ActionLinksSpec extends PropertySpec implements Externalizable
{

    /**
     * Starts empty with room for ten items. setActionItems replaces the list outright, so
     * addActionItem appends to whichever list was last set and throws NullPointerException if that
     * was null.
     */
    private List<ActionLinkMenuItem> actionItems = new ArrayList<ActionLinkMenuItem>(10);

    public static final String PROPERTY_SPEC = "actionLinkIds";

    /**
     * Default constructor
     */
    public ActionLinksSpec(){}
    public ActionLinksSpec(String id)
    {
        super(id);
    }



    public List<ActionLinkMenuItem> getActionItems()
    {
        return actionItems;
    }

    public void setActionItems(List<ActionLinkMenuItem> actionItems)
    {
        this.actionItems = actionItems;
    }

    public void addActionItem(ActionLinkMenuItem item)
    {
        actionItems.add(item);
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("ActionLinksSpec{");
        sb.append("id: '");
        sb.append(id);
        sb.append("', '");
        sb.append("actionItems: '");
        // Calls toString on the list directly, so a null list set through setActionItems makes
        // this method throw.
        sb.append(actionItems.toString());
        sb.append("'}");

        return sb.toString();
    }


    @SuppressWarnings("unchecked")
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Mirrors writeExternal: the item list first, then the PropertySpec state. Changing the
        // order on only one side misaligns every value read afterwards.
        actionItems = (List<ActionLinkMenuItem>)Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.actions.ActionLinksSpec", "actionItems",false);

        super.readExternal(in);

    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeObject(out, actionItems, false);

        super.writeExternal(out);

    }

}
