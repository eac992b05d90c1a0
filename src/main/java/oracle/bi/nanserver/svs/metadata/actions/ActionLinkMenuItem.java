package oracle.bi.nanserver.svs.metadata.actions;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/** Menu item for presenting actionLinks to the user. */
@ClientModel
public class ActionLinkMenuItem implements Externalizable
{
	/** Action linking ID. */
	private String actionId;
	/** Display caption. */
	private String name;
	/** Handler for the menu item. */
	private String handler;
	/** Whether this action item is currently "drilled". */
	private boolean isDrilled;
	/** Whether this action item can be used to drill. */
	private boolean isDrillable;

	/**
	 * Constructor
	 * @param actionId action linking ID
	 * @param name display caption
	 * @param handler handler for the menu item
	 */
	public ActionLinkMenuItem(String actionId, String name, String handler)
	{
		this.actionId = actionId;
		this.name = name;
		this.handler = handler;
	}

	/**
	 * Return the actionId.
	 * @return actionId
	 */
	public String getActionId()
	{
		return actionId;
	}

	/**
	 * Set the actionId.
	 * @param actionId actionId
	 */
	public void setActionId(String actionId)
	{
		this.actionId = actionId;
	}

	/**
	 * Return the name.
	 * @return name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Set the display caption.
	 * @param name display caption for the menu item
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Return the handler.
	 * @return handler
	 */
	public String getHandler()
	{
		return handler;
	}

	/**
	 * Set the handler.
	 * @param handler
	 */
	public void setHandler(String handler)
	{
		this.handler = handler;
	}

	/**
	 * Is this actionItem currently "drilled".
	 * @return true if drilled; false otherwise
	 */
	public boolean isDrilled()
	{
		return isDrilled;
	}

	/**
	 * Set whether this actionItem is currently "drilled".
	 * @param isDrilled value
	 */
	public void setDrilled(boolean isDrilled)
	{
		this.isDrilled = isDrilled;
	}

	/**
	 * Will this actionItem be used to drill?
	 * @return true if will be used to drill; false otherwise
	 */
	public boolean isDrillable()
	{
		return isDrillable;
	}

	/**
	 * Set whether this actionItem will be used to drill.
	 * @param isDrillable value
	 */
	public void setDrillable(boolean isDrillable)
	{
		this.isDrillable = isDrillable;
	}

	/**
	 * {@inheritDoc}
	 * @see Object#toString()
	 */
	@Override
	public String toString()
	{
		// The drill flags are not printed, so two items differing only in those flags print the
		// same yet are unequal.
		StringBuffer sb = new StringBuffer();
		sb.append("ActionLinkMenuItem { actionID: '");
		sb.append(this.actionId);
		sb.append("', name:'");
		sb.append(this.name);
		sb.append("', handler: '");
		sb.append(this.handler);
		sb.append("'}");
		return sb.toString();
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((actionId == null) ? 0 : actionId.hashCode());
		result = prime * result + ((handler == null) ? 0 : handler.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (isDrillable ? 1231 : 1237);
		result = prime * result + (isDrilled ? 1231 : 1237);
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		// An explicit null check is needed because there is no superclass equals to reject null.
		if (obj == null)
		{
			return false;
		}
		// The class must match exactly, so a subclass never equals this class.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		ActionLinkMenuItem other = (ActionLinkMenuItem) obj;
		if (actionId == null)
		{
			if (other.actionId != null)
			{
				return false;
			}
		}
		else if (!actionId.equals(other.actionId))
		{
			return false;
		}
		if (handler == null)
		{
			if (other.handler != null)
			{
				return false;
			}
		}
		else if (!handler.equals(other.handler))
		{
			return false;
		}
		if (isDrillable != other.isDrillable)
		{
			return false;
		}
		if (isDrilled != other.isDrilled)
		{
			return false;
		}
		if (name == null)
		{
			if (other.name != null)
			{
				return false;
			}
		}
		else if (!name.equals(other.name))
		{
			return false;
		}
		return true;
	}

	/**
	 * Default constructor required for <tt>Externalizable</tt>.
	 */
	public ActionLinkMenuItem()
	{
	}

	/**
	 * Ensure the appropriate attributes are read from the {@link ObjectInput stream}.
	 * @param in Input stream used to initialise the object.
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		// This class has no superclass state, so the stream holds exactly these five values in
		// this order, matching writeExternal.
		this.actionId   = (String)  Serializer.readObject(in, false, new double[0]);
		this.handler    = (String)  Serializer.readObject(in, false, new double[0]);
		this.isDrillable=					Serializer.readBoolean(in, false, new double[0]);
		this.isDrilled  = 					Serializer.readBoolean(in, false, new double[0]);
		this.name       = (String)  Serializer.readObject(in, false, new double[0]);
	}

	/**
	 * Ensure the appropriate attributes are written to the {@link ObjectOutput stream}.
	 * @param out Output stream into which the object is written.
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// This order must match readExternal. The booleans are written between the strings, not at
		// the end.
		Serializer.writeObject(out, this.actionId, false, new double[0]);
		Serializer.writeObject(out, this.handler, false, new double[0]);
		Serializer.writeBoolean(out, this.isDrillable, false, new double[0]);
		Serializer.writeBoolean(out, this.isDrilled, false, new double[0]);
		Serializer.writeObject(out, this.name, false, new double[0]);
	}
}
