/*
 * SearchOpts carries the options for one search request: an extent, a page size, type and
 * composite-signature filters, a root folder, a Sort, and two flags for tagging favorites and
 * retrieving tags. The same public fields are bound to XML through JAXB public-member access and
 * written to and read from a binary stream through Serializer in writeExternal and readExternal.
 * The two stream methods must handle the fields in the same order, because each read consumes
 * whatever the matching write put next. equals and hashCode compare seven of the fields, and Sort
 * supplies its own value equality so that it can take part.
 */
package oracle.bi.nanserver.svs.search;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;

/**
 * The SearchOpts object contains all parameters related to the search, including results filtering and sorting,
 * page size etc.
 *
 */
@XmlRootElement
@XmlType
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
@ClientModel()
public class SearchOpts implements Externalizable {

    /**
     * The SearchExtent enumeration specifies the scope of the search.
     *
     */
    @XmlType
    @XmlEnum
    @ClientModel()
    public enum SearchExtent {
        /**
         * ALL is the extent a new SearchOpts starts with, since searchExtent is initialised to it.
         */
        ALL,
        RECENT,
        FAVORITES,
        PRIVATE,
        SHARED
    };

    /**
     * Search extent
     */
    public SearchExtent searchExtent = SearchExtent.ALL;

    /**
     * Maximum number of results returned in each page
     */
    public int pageSize = -1;

    /**
     * Restrict search to specific object types
     */
    public MetadataObjDefn.ExtensibleType[] types = null;

    /**
     * Restrict search to specific composite (extensible) types
     */
    @ClientVersion(4.0)
    public String[] compositeSigs = null;

    /**
     * Restrict search to specific area of the catalog, identified by the path.
     */
    public String rootFolder = null;

    /**
     * Sort information
     */
    public Sort sort = null;

    /**
     * Tag favorites in the results
     */
    public boolean tagFavorites = false;

    /**
     * Retrieve tags of the results
     */
    public boolean retrieveTags = false;

    public static final String SEARCH_ATTRIBUTE_NAME = "name";
    public static final String SEARCH_ATTRIBUTE_PATH = "path";
    public static final String SEARCH_ATTRIBUTE_BINODEAUTHOR = "binodeauthor";
    public static final String SEARCH_ATTRIBUTE_BINODEFOLDERTYPE = "binodefoldertype";
    public static final String SEARCH_ATTRIBUTE_BINODECOLUMNVALUES = "binodecolumnvalues";
    public static final String SEARCH_ATTRIBUTE_BIICONPATH = "biiconpath";
    public static final String SEARCH_ATTRIBUTE_BINODEITEMSIGNATURE = "binodeitemsignature";
    public static final String SEARCH_ATTRIBUTE_BINODEPARENTFOLDER = "binodeparentfolder";
    public static final String SEARCH_ATTRIBUTE_BIACTIONLINKGROUPNAMEVALUES = "biactionlinkgroupnamevalues";
    public static final String SEARCH_ATTRIBUTE_BIACTIONLINKVALUES = "biactionlinkvalues";
    public static final String SEARCH_ATTRIBUTE_BINODEMODIFICATIONDATE = "binodemodificationdate";
    public static final String SEARCH_ATTRIBUTE_BINODETYPE = "binodetype";
    public static final String SEARCH_ATTRIBUTE_BINODELASTACCESSEDDATE = "binodelastaccesseddate";
    public static final String SEARCH_ATTRIBUTE_BINODEITEMTYPE = "binodeitemtype";
    public static final String SEARCH_ATTRIBUTE_BISUBJECTAREA = "bisubjectarea";
    public static final String SEARCH_ATTRIBUTE_BIACTIONLINKNAMEVALUES = "biactionlinknamevalues";

    /**
     * The SortOrder enumeration represents direction in sorting.
     *
     */
    public enum SortOrder {
        ASCENDING,
        DESCENDING
    }

    /**
     * The Sort class represents sort options for search
     *
     */
    public static class Sort {
        /**
         * Either field may be null; equals and hashCode treat null as a value of its own, so two
         * Sort objects that both have a null attribute and a null order are equal.
         */
        public String sortAttribute;
        public SortOrder sortOrder;

        /*
         * (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            // The hash is built field by field as 31 * result + fieldHash, with 0 for a null
            // field; with both fields null it is 31 * 1 + 0 = 31 and then 31 * 31 + 0 = 961.
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((sortAttribute == null) ? 0 : sortAttribute.hashCode());
            result = prime * result
                    + ((sortOrder == null) ? 0 : sortOrder.hashCode());
            return result;
        }

        /*
         * (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Comparing getClass rather than using instanceof means an instance of a Sort subclass
            // is never equal to a plain Sort.
            if (getClass() != obj.getClass())
                return false;
            Sort other = (Sort) obj;
            if (sortAttribute == null) {
                if (other.sortAttribute != null)
                    return false;
            } else if (!sortAttribute.equals(other.sortAttribute))
                return false;
            // Enum constants exist once each, so comparing by reference is the same as value
            // equality, and it also covers a null order on either side.
            if (sortOrder != other.sortOrder)
                return false;
            return true;
        }
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash combines the same seven fields that equals compares, so objects that are equal
        // always get the same hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + pageSize;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a flag flip
        // changes the hash.
        result = prime * result + (retrieveTags ? 1231 : 1237);
        result = prime * result
                + ((rootFolder == null) ? 0 : rootFolder.hashCode());
        result = prime * result
                + ((searchExtent == null) ? 0 : searchExtent.hashCode());
        result = prime * result + ((sort == null) ? 0 : sort.hashCode());
        result = prime * result + (tagFavorites ? 1231 : 1237);
        // Arrays.hashCode works on the elements, so two different arrays with the same types in
        // the same order hash alike; a null array contributes 0.
        result = prime * result + Arrays.hashCode(types);
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SearchOpts other = (SearchOpts) obj;
        // The checks go from the cheapest comparisons to the costliest, and the first difference
        // that is found returns false.
        if (pageSize != other.pageSize)
            return false;
        if (retrieveTags != other.retrieveTags)
            return false;
        if (rootFolder == null) {
            if (other.rootFolder != null)
                return false;
        } else if (!rootFolder.equals(other.rootFolder))
            return false;
        if (searchExtent != other.searchExtent)
            return false;
        if (sort == null) {
            if (other.sort != null)
                return false;
        } else if (!sort.equals(other.sort))
            return false;
        if (tagFavorites != other.tagFavorites)
            return false;
        // Arrays.equals compares element by element: two null arrays are equal, but a null array
        // and an empty array are not.
        if (!Arrays.equals(types, other.types))
            return false;
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ClassUtil.toStr(this);
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public void readExternal(ObjectInput $in) throws IOException,
            ClassNotFoundException {
        // Fields are read in exactly the order writeExternal writes them; changing one method's
        // order without the other would shift every later value into the wrong field. $qn and
        // $ignore are reset before each field, and $qn is passed only to the array reads, together
        // with the field name.
        Class<?> $cls =
                oracle.bi.nanserver.svs.search.SearchOpts.class;
        String $qn;
        boolean $ignore;
        $qn = $cls.getName();
        $ignore = false;
        // compositeSigs comes first in the stream and uses the version array { 4.0 }, the same
        // value given in its @ClientVersion annotation and in the matching writeExternal call.
        compositeSigs =
                (String[]) Serializer.readArrayObject($in, $qn, "compositeSigs",
                                                      $ignore, new double[] { 4.0 });
        $qn = $cls.getName();
        $ignore = false;
        pageSize = Serializer.readInt($in, $ignore, new double[0]);
        $qn = $cls.getName();
        $ignore = false;
        retrieveTags =
                Serializer.readBoolean($in, $ignore,
                                                 new double[0]);
        $qn = $cls.getName();
        $ignore = false;
        rootFolder =
                (java.lang.String) Serializer.readObject($in, $ignore,
                                                         new double[0]);
        $qn = $cls.getName();
        $ignore = false;
        searchExtent =
                (oracle.bi.nanserver.svs.search.SearchOpts.SearchExtent) Serializer.readObject($in,
                                                                                               $ignore,
                                                                                               new double[0]);
        $qn = $cls.getName();
        $ignore = false;
        sort =
                (oracle.bi.nanserver.svs.search.SearchOpts.Sort) Serializer.readObject($in,
                                                                                       $ignore,
                                                                                       new double[0]);
        $qn = $cls.getName();
        $ignore = false;
        tagFavorites =
                Serializer.readBoolean($in, $ignore,
                                                 new double[0]);
        $qn = $cls.getName();
        $ignore = false;
        // types is read last, as an array with the class name and field name, mirroring its final
        // position in writeExternal.
        types =
                (oracle.bi.nanserver.svs.metadata.MetadataObjDefn.ExtensibleType[]) Serializer.readArrayObject($in,
                                                                                                               $qn,
                                                                                                               "types",
                                                                                                               $ignore,
                                                                                                               new double[0]);
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal(ObjectOutput $out) throws IOException {
        // Write order is compositeSigs, pageSize, retrieveTags, rootFolder, searchExtent, sort,
        // tagFavorites, types, and every call passes false as the ignore flag; readExternal
        // depends on this exact sequence.
        Serializer.writeObject($out, compositeSigs, false,
                               new double[] { 4.0 });
        Serializer.writeInt($out, pageSize, false, new double[0]);
        Serializer.writeBoolean($out, retrieveTags, false, new double[0]);
        Serializer.writeObject($out, rootFolder, false, new double[0]);
        Serializer.writeObject($out, searchExtent, false, new double[0]);
        Serializer.writeObject($out, sort, false, new double[0]);
        Serializer.writeBoolean($out, tagFavorites, false, new double[0]);
        Serializer.writeObject($out, types, false, new double[0]);
    }
}
