package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Defines a reference to a view definition.
 *
 */
@ClientModel
public class ViewRefDefn extends ViewDefn implements ViewRef, Externalizable
{
    private static final long serialVersionUID = 4548670913861613599L;

	/**
     * The view this ref points to.
     */
    private View refView;

    /**
     * Constructor.
     */
    public ViewRefDefn(String s)
    {
        super(s);
    }

    /**
     * Accessor method for the view this ref points to.
     */
	public View getRefView()
    {
        return refView;
    }

    /**
     * Sets the view this ref points to.
     */
    public void setRefView(View view)
    {
        refView = view;
    }

    /**
     * Combines the superclass hash with the referenced view.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null refView adds 0, which matches equals treating two null references as equal.
        result = prime * result + ((refView == null) ? 0 : refView.hashCode());
        return result;
    }

    /**
     * Compares the superclass state and the referenced view.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Superclass state is compared first, so two refs only match when their shared view
        // definition state already matches.
        if (!super.equals(obj))
        {
            return false;
        }
        // The class must match exactly, so a subclass instance never equals a ViewRefDefn with the
        // same state. This keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final ViewRefDefn other = (ViewRefDefn) obj;
        if (refView == null)
        {
            if (other.refView != null)
            {
                return false;
            }
        }
        else if (!refView.equals(other.refView))
        {
            return false;
        }
        return true;
    }

    /**
     * Default constructor required for Externalizable.
     */
    public ViewRefDefn()
    {
    }

    /**
     * Format this object.
     */
    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    /**
     * Reads this object's fields from the {@link ObjectInput stream} before the superclass fields.
     *
     * @param in Input stream used to initialise the object.
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // refView is read first because writeExternal writes it before the superclass state. The
        // two orders must stay in step, or every later field is read from the wrong place.
        refView 			= (View)Serializer.readObject(in, false, new double[0]);
        super.readExternal(in);
    }

    /**
     * Writes this object's fields to the {@link ObjectOutput stream} before the superclass fields,
     * in the order expected by {@link #readExternal(ObjectInput in)}.
     *
     * @param out Output stream into which the object is written.
     */
    @Override
	public void writeExternal(ObjectOutput out) throws IOException
    {
        Serializer.writeObject(out, refView, false, new double[0]);
        super.writeExternal(out);
    }
}
