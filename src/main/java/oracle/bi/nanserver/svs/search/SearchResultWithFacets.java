/*
 * SearchResultWithFacets is a page of search results that also carries the facets available for
 * narrowing the search and the facets already applied. It reuses everything in SearchResult and
 * adds two arrays, which are set through the constructor or the package-private setters. In the
 * binary stream the two facet arrays come before the SearchResult fields, in both writeExternal
 * and readExternal. It has no equals or hashCode of its own, so the inherited versions ignore the
 * facets, and because they check the exact class, an instance never equals a plain SearchResult.
 */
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
 * The SearchResultWithFacets class is used to return search results.
 * It is derived from SearchResult class, and it adds two attributes:
 *    available facets and used facets.
 *
 */
@XmlRootElement()
@XmlType()
@XmlAccessorType(XmlAccessType.FIELD)
@ClientModel()
public class SearchResultWithFacets extends SearchResult implements Externalizable {

    /**
     * List of available facets
     */
    private AvailableFacet[] availableFacets;

    /**
     * List of used facets
     */
    private SearchFacet[] usedFacets;

    /**
     * Constructor
     *
     * @param totalPages
     * @param totalResults
     * @param currentPage
     * @param results
     * @param availableFacets
     * @param usedFacets
     */
    public SearchResultWithFacets( int totalPages, int totalResults,
                                   int currentPage,
                                   SearchResultItem[] results,
                                   AvailableFacet[] availableFacets,
                                   SearchFacet[] usedFacets ) {
        // This constructor always starts with allResultsInCurrentPage and resultsTruncated set to
        // false; only the package-private setters on SearchResult can change them. As in the
        // parent, results must not be null.
        super( totalPages, totalResults, currentPage, results, false, false );
        this.availableFacets = availableFacets;
        this.usedFacets = usedFacets;
    }

    /**
     * Empty constructor
     */
    SearchResultWithFacets() {
    }

    /**
     * @return List of available facets
     */
    public AvailableFacet[] getAvailableFacets() {
        return availableFacets;
    }

    /**
     * @return List of used facets
     */
    public SearchFacet[] getUsedFacets() {
        return usedFacets;
    }

    /**
     * Like the parent setters, these are package-private, so only code in this package can replace
     * the facet arrays.
     */
    void setAvailableFacets( AvailableFacet[] availableFacets ) {
        this.availableFacets = availableFacets;
    }

    void setUsedFacets( SearchFacet[] usedFacets ) {
        this.usedFacets = usedFacets;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ClassUtil.toStr( this );
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#readExternal(java.io.ObjectInput)
     */
    @Override
    public void readExternal( ObjectInput $in )
            throws IOException, ClassNotFoundException {
        // availableFacets and then usedFacets are read first, and after them the parent's fields,
        // matching the order writeExternal uses.
        Class<?> $cls =
                oracle.bi.nanserver.svs.search.SearchResultWithFacets.class;
        String $qn;
        boolean $ignore;
        $qn = $cls.getName();
        $ignore = false;
        availableFacets =
                (oracle.bi.nanserver.svs.search.AvailableFacet[]) Serializer.readArrayObject( $in, $qn,
                                                                                              "availableFacets",
                                                                                              $ignore,
                                                                                              new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        usedFacets =
                (oracle.bi.nanserver.svs.search.SearchFacet[]) Serializer.readArrayObject( $in, $qn,
                                                                                           "usedFacets",
                                                                                           $ignore,
                                                                                           new double[0] );
        super.readExternal( $in );
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal( ObjectOutput $out )
            throws IOException {
        // The facet arrays go into the stream ahead of the parent fields, and readExternal expects
        // them in that position.
        Serializer.writeObject( $out, availableFacets, false, new double[0] );
        Serializer.writeObject( $out, usedFacets, false, new double[0] );
        super.writeExternal( $out );
    }

}
