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
 * A page of search results, with tag facets.
 */
@XmlRootElement
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
@ClientModel
public class SearchResultWithTags extends SearchResult implements Externalizable
{
    /**
     * The tags that were used as filters in search.
     */
   private String[] usedTags;

    /**
     * The tags that are available as filters for remaining results.
     */
   private AvailableTag[] availableTags;

    /**
     * Constructor
     *
     * @param currentPage Current page number, in units of pages.
     * @param totalPages Total number of pages.
     * @param totalResults Total number of results.
     * @param items Search results.
     * @param availableTags Tags available to further discriminate search.
     * @param usedTags Tags that were applied in search.
     */
    public SearchResultWithTags(int currentPage, int totalPages, int totalResults, SearchResultItem[] items, AvailableTag[] availableTags, String[] usedTags) {
        // The two false flags passed up mark the page as not holding all results and as not
        // truncated.
        super(currentPage, totalPages, totalResults, items, false, false);
        this.availableTags = availableTags;
        this.usedTags = usedTags;
    }

    /**
     * No-arg constructor for Externalizable
     */
    /* package */
    SearchResultWithTags()
    {
    }

    /**
     * @return Tags that were applied in search.
     */
    public String[] getUsedTags()
    {
        return usedTags;
    }

    /**
     * @return Tags that are available to filter further results. It is
     *         the caller's responsibility to decide which of these result in
     *         productive results and which are simply filters on cached data.
     */
    public AvailableTag[] getAvailableTags()
    {
        return availableTags;
    }

    /**
     * For Externalizable
     * @param usedTags
     */
    /* package */
    void setUsedTags(String[] usedTags)
    {
        this.usedTags = usedTags;
    }

    /**
     * For Externalizable
     * @param availableTags
     */
    /* package */
    void setAvailableTags(AvailableTag[] availableTags)
    {
        this.availableTags = availableTags;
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
        // Fields are read in the same order writeExternal writes them: availableTags, then
        // usedTags, then the superclass fields. Reordering either side breaks every stream already
        // written.
        this.availableTags = (AvailableTag[])Serializer.readArrayObject(in, "oracle.bi.nanserver.svs.search.SearchResultWithTags", "availableTags", false, new double[] {});
        this.usedTags = (String[])Serializer.readArrayObject(in, "oracle.bi.nanserver.svs.search.SearchResultWithTags", "usedTags", false, new double[] {});
        super.readExternal(in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Subclass fields go out before the superclass fields, and readExternal relies on exactly
        // this order.
        Serializer.writeObject(out, this.availableTags, false, new double[] {});
        Serializer.writeObject(out, this.usedTags, false, new double[] {});
        super.writeExternal(out);
    }
}
