/*
 * Holds descriptive properties of a metadata object as a plain mutable bean: three NameDescr
 * values for the creator, owner and last modifier, three Date timestamps, and three strings for
 * the signature, composite signature and tag. populateItemInfo copies whichever timestamps are set
 * onto an ItemInfo as XML calendars. equals and hashCode compare all nine fields by value and
 * treat two nulls as equal. writeExternal and readExternal stream the same nine fields in one
 * fixed order, so any new field must be added to all four methods together.
 */
package oracle.bi.nanserver.svs.metadata;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.NameDescr;
import oracle.bi.web.soap.internal.ItemInfo;

/**
 * The Metadata-Object properties like Owner, Creator, Last Modifier, Last Modification Timestamp etc.
 */
@ClientModel
public class MetadataObjProperties implements Externalizable
{
    /**
     * Every field may be null; no setter checks its argument, and null is an ordinary value for
     * equals, hashCode and the stream format.
     */
    private NameDescr creator;

    private NameDescr owner;

    private NameDescr lastModifier;

    private Date      createdTime;

    private Date      lastModifiedTime;

    private Date      lastAccessedTime;

    private String    signature;

    private String    compositeSignature;

    private String    tag;

    /**
     * Externalizable deserialization creates the instance through this public no-argument
     * constructor before calling readExternal, so it must stay public and parameterless.
     */
    public MetadataObjProperties()
    {}

    public NameDescr getCreator()
    {
        return creator;
    }

    public void setCreator(NameDescr creator)
    {
        this.creator = creator;
    }

    public NameDescr getOwner()
    {
        return owner;
    }

    public void setOwner(NameDescr owner)
    {
        this.owner = owner;
    }

    public NameDescr getLastModifier()
    {
        return lastModifier;
    }

    public void setLastModifier(NameDescr lastModifier)
    {
        this.lastModifier = lastModifier;
    }

    public Date getCreatedTime()
    {
        return createdTime;
    }

    public void setCreatedTime(Date createdTimestamp)
    {
        this.createdTime = createdTimestamp;
    }

    public Date getLastModifiedTime()
    {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(Date lastModificationTimestamp)
    {
        this.lastModifiedTime = lastModificationTimestamp;
    }

    public Date getLastAccessedTime()
    {
        return lastAccessedTime;
    }

    public void setLastAccessedTime(Date lastAccessTimestamp)
    {
        this.lastAccessedTime = lastAccessTimestamp;
    }

    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }

    public String getCompositeSignature()
    {
        return compositeSignature;
    }

    public void setCompositeSignature(String compositeSignature)
    {
        this.compositeSignature = compositeSignature;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    public String getTag()
    {
        return tag;
    }

    /**
     * Converts each non-null timestamp to an XML calendar and sets it on the given ItemInfo; a
     * null timestamp leaves the matching ItemInfo value untouched rather than clearing it. The
     * same ItemInfo instance is returned for chaining, and with all three timestamps null it is
     * returned without being dereferenced. Owner, creator, modifier, signatures and tag are not
     * copied.
     */
    public ItemInfo populateItemInfo(ItemInfo itemInfo)
        throws DatatypeConfigurationException
    {
        if ( lastModifiedTime != null )
        {
            itemInfo.setLastModified(XMLUtils.getXMLCalendarFromDate(lastModifiedTime));
        }
        if ( lastAccessedTime != null )
        {
            itemInfo.setAccessed(XMLUtils.getXMLCalendarFromDate(lastAccessedTime));
        }
        if ( createdTime != null )
        {
            itemInfo.setCreated(XMLUtils.getXMLCalendarFromDate(createdTime));
        }
        return itemInfo;
    }

    @Override
    public int hashCode()
    {
        // A 31-multiplier fold over the same nine fields that equals compares, so equal objects
        // get equal hashes; a null field contributes 0. With every field null the result is 31 to
        // the ninth power, wrapped silently into int range by overflow.
        final int prime = 31;
        int result = 1;
        result = prime * result +
            ((compositeSignature == null) ? 0 : compositeSignature.hashCode());
        result = prime * result +
            ((createdTime == null) ? 0 : createdTime.hashCode());
        result = prime * result + ((creator == null) ? 0 : creator.hashCode());
        result = prime * result +
            ((lastAccessedTime == null) ? 0 : lastAccessedTime.hashCode());
        result = prime * result +
            ((lastModifiedTime == null) ? 0 : lastModifiedTime.hashCode());
        result = prime * result +
            ((lastModifier == null) ? 0 : lastModifier.hashCode());
        result = prime * result + ((owner == null) ? 0 : owner.hashCode());
        result = prime * result + ((signature == null) ? 0 : signature.hashCode());
        result = prime * result + ((tag == null) ? 0 : tag.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj )
        {
            return true;
        }
        if ( obj == null )
        {
            return false;
        }
        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class, which keeps equals symmetric across the hierarchy.
        if ( getClass() != obj.getClass() )
        {
            return false;
        }
        MetadataObjProperties other = (MetadataObjProperties)obj;
        // Each field below follows the same pattern: both null counts as a match, one null is a
        // mismatch, otherwise the field's own equals decides; the first mismatch returns false.
        if ( compositeSignature == null )
        {
            if ( other.compositeSignature != null )
            {
                return false;
            }
        }
        else if ( !compositeSignature.equals(other.compositeSignature) )
        {
            return false;
        }
        if ( createdTime == null )
        {
            if ( other.createdTime != null )
            {
                return false;
            }
        }
        else if ( !createdTime.equals(other.createdTime) )
        {
            return false;
        }
        if ( creator == null )
        {
            if ( other.creator != null )
            {
                return false;
            }
        }
        else if ( !creator.equals(other.creator) )
        {
            return false;
        }
        if ( lastAccessedTime == null )
        {
            if ( other.lastAccessedTime != null )
            {
                return false;
            }
        }
        else if ( !lastAccessedTime.equals(other.lastAccessedTime) )
        {
            return false;
        }
        if ( lastModifiedTime == null )
        {
            if ( other.lastModifiedTime != null )
            {
                return false;
            }
        }
        else if ( !lastModifiedTime.equals(other.lastModifiedTime) )
        {
            return false;
        }
        if ( lastModifier == null )
        {
            if ( other.lastModifier != null )
            {
                return false;
            }
        }
        else if ( !lastModifier.equals(other.lastModifier) )
        {
            return false;
        }
        if ( owner == null )
        {
            if ( other.owner != null )
            {
                return false;
            }
        }
        else if ( !owner.equals(other.owner) )
        {
            return false;
        }
        if ( signature == null )
        {
            if ( other.signature != null )
            {
                return false;
            }
        }
        else if ( !signature.equals(other.signature) )
        {
            return false;
        }
        if ( tag == null )
        {
            if ( other.tag != null )
            {
                return false;
            }
        }
        else if ( !tag.equals(other.tag) )
        {
            return false;
        }
        return true;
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
        // Must read the fields in exactly the order writeExternal writes them, alphabetical by
        // field name; a stream written in another order fails here with a ClassCastException or
        // silently swaps same-typed values such as the three dates.
        compositeSignature = (String) Serializer.readObject(in, false);
        createdTime = (Date) Serializer.readObject(in, false);
        creator = (NameDescr) Serializer.readObject(in, false);
        lastAccessedTime = (Date) Serializer.readObject(in, false);
        lastModifiedTime = (Date) Serializer.readObject(in, false);
        lastModifier = (NameDescr) Serializer.readObject(in, false);
        owner = (NameDescr) Serializer.readObject(in, false);
        signature = (String) Serializer.readObject(in, false);
        tag = (String) Serializer.readObject(in, false);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes the nine fields in alphabetical order, each through Serializer with the same
        // false flag readExternal passes, so both sides agree on how every value is encoded.
        Serializer.writeObject(out, compositeSignature, false);
        Serializer.writeObject(out, createdTime, false);
        Serializer.writeObject(out, creator, false);
        Serializer.writeObject(out, lastAccessedTime, false);
        Serializer.writeObject(out, lastModifiedTime, false);
        Serializer.writeObject(out, lastModifier, false);
        Serializer.writeObject(out, owner, false);
        Serializer.writeObject(out, signature, false);
        Serializer.writeObject(out, tag, false);
    }
}
