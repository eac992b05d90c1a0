package oracle.bi.nanserver.svs.search;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * List of tags available to filter further results. It is the caller's 
 * responsibility to decide which of these result in productive results
 * and which are simply filters on cached data.
 */
@XmlRootElement
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@ClientModel
public class TagResult implements Externalizable
{
    // Total number of result pages.
    private int totalPages;
    
    // Current result page. In units of result pages.
    private int currentPage;
    
    // Actual result items.
    private AvailableTag[] tags;


    /**
     * Constructor.
     * 
     * @param totalPages Total number of result pages.
     * @param currentPage Current result page.
     * @param tags List of available tags.
     */
    public TagResult(int totalPages, int currentPage, AvailableTag[] tags)
    {
        this.totalPages = totalPages;
        this.currentPage = currentPage;
        this.tags = tags;
    }
    
    /**
     * @return Total number of result pages.
     */
    public int getTotalPages() 
    {
        return this.totalPages;
    }
    
    /**
     * @return Current result page. In units of result pages.
     */
    public int getCurrentPage() 
    {
        return this.currentPage;
    }
    
    /**
     * @return List of available tags.
     */
    public AvailableTag[] getTags()
    {
        return this.tags;
    }
    
    /**
     * No-argument constructor.
     */
    public TagResult()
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
        // The read order of currentPage, tags, then totalPages must match writeExternal exactly.
        // This differs from the order of the fields and of the constructor arguments.
        this.currentPage = Serializer.readInt(in, false, new double[] {});
        this.tags = (AvailableTag[])Serializer.readArrayObject(in, "oracle.bi.nanserver.svs.search.TagResult", "tags", false, new double[] {});
        this.totalPages = Serializer.readInt(in, false, new double[] {});
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The wire order is fixed as currentPage, tags, then totalPages. Changing it breaks
        // readExternal and any stream already stored.
        Serializer.writeInt(out, this.currentPage, false, new double[] {});
        Serializer.writeObject(out, this.tags, false, new double[] {});
        Serializer.writeInt(out, this.totalPages, false, new double[] {});
    }
}
