/*
 * Defines a search facet whose name is fixed to "Tag" and whose values are tag filters. toString
 * delegates to ClassUtil, and externalization is left entirely to SearchFacet.
 */
package oracle.bi.nanserver.svs.search;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;

/**
 * A facet (or filter) based on tag. 
 */
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@ClientModel
public class TagFacet extends SearchFacet implements Externalizable
{
    public static final String TAG_FACET_NAME = "Tag";


    /**
     * Constructor
     * 
     * @param tagValues Filter values for tag facet.
     */
    public TagFacet(String[] tagValues)
    {
        // Fixes the facet name, so callers only supply the tag values.
        super(TAG_FACET_NAME, tagValues);
    }
    
    /**
     * No-args constructor
     */
    public TagFacet()
    {
    }

    @Override
    public String toString()
    {
        return ClassUtil.toStr(this);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException,
    ClassNotFoundException
    {
        // No fields are added here, so the stream format is exactly SearchFacet's.
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        super.writeExternal(out);
    }
}
