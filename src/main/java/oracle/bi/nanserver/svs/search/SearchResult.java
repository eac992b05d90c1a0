/*
 * SearchResult carries one page of search results: the items array plus totals, the current page
 * number, the count of items in this page and two completeness flags. It is filled either through
 * the full constructor or through the package-private no-arg constructor followed by the
 * package-private setters, so only code in this package can change a result after it is built.
 * resultsInCurrentPage is derived from the array length by the constructor and by setResults, but
 * readExternal takes it straight from the stream. JAXB binds the private fields directly, and
 * writeExternal and readExternal must keep the same field order.
 */
package oracle.bi.nanserver.svs.search;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * The SearchResult class is used to return search results. It contains a list of SearchResultItem objects as well as
 * information about the paging of search results.
 *
 */
@XmlRootElement()
@XmlType()
@XmlAccessorType(XmlAccessType.FIELD)
@ClientModel()
public class SearchResult implements Externalizable {

    /**
     * Total number of pages
     */
    private int totalPages;

    /**
     * Total number of results
     */
    private int totalResults;

    /**
     * Current page
     */
    private int currentPage;

    /**
     * Number of results in current page
     */
    private int resultsInCurrentPage;

    /**
     * List of search results
     */
    @XmlElementWrapper(name = "results")
    @XmlElement(name = "item")
    private SearchResultItem[] results;

    /**
     * Whether all results in the current page were returned
     */
    private boolean allResultsInCurrentPage;

    /**
     * Whether results were truncated
     */
    private boolean resultsTruncated;

    /**
     * Constructor
     *
     * @param totalPages
     * @param totalResults
     * @param currentPage
     * @param results
     * @param allResultsInCurrentPage
     * @param resultsTruncated
     */
    public SearchResult( int totalPages, int totalResults, int currentPage,
                         SearchResultItem[] results,
                         boolean allResultsInCurrentPage,
                         boolean resultsTruncated ) {
        // results must not be null, because its length is read here; for example, a 10-item array
        // gives resultsInCurrentPage 10, no matter what totalResults says.
        this.totalPages = totalPages;
        this.totalResults = totalResults;
        this.currentPage = currentPage;
        this.results = results;
        this.resultsInCurrentPage = results.length;
        this.allResultsInCurrentPage = allResultsInCurrentPage;
        this.resultsTruncated = resultsTruncated;
    }

    /**
     * Empty constructor
     */
    SearchResult() {
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The stored array itself is returned, so changes a caller makes to its elements show up in
     * this result.
     */
    public SearchResultItem[] getResults() {
        return results;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public int getResultsInCurrentPage() {
        return resultsInCurrentPage;
    }

    /**
     * Setters are package-private, so outside this package the object can only be read once it has
     * been built.
     */
    void setTotalPages( int totalPages ) {
        this.totalPages = totalPages;
    }

    void setTotalResults( int totalResults ) {
        this.totalResults = totalResults;
    }

    void setCurrentPage( int currentPage ) {
        this.currentPage = currentPage;
    }

    /**
     * Sets the results and updates the number of results in the current page.
     */
    void setResults( SearchResultItem[] results ) {
        // Keeps the count in step with the new array; a null array throws NullPointerException
        // here.
        this.results = results;
        this.resultsInCurrentPage = results.length;
    }

    /**
     * @return Whether all results in the current page were returned
     */
    public boolean isAllResultsInCurrentPage() {
        return allResultsInCurrentPage;
    }

    /**
     * @param allResultsInCurrentPage Whether all results in the current page were returned
     */
    void setAllResultsInCurrentPage( boolean allResultsInCurrentPage ) {
        this.allResultsInCurrentPage = allResultsInCurrentPage;
    }

    /**
     * @return Whether results were truncated
     */
    public boolean isResultsTruncated() {
        return resultsTruncated;
    }

    /**
     * @param resultsTruncated Whether results were truncated
     */
    void setResultsTruncated( boolean resultsTruncated ) {
        this.resultsTruncated = resultsTruncated;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash uses the same seven fields as equals; the two booleans go through
        // Boolean.hashCode, giving 1231 or 1237.
        result = prime * result + currentPage;
        result = prime * result + Arrays.hashCode( results );
        result = prime * result + resultsInCurrentPage;
        result = prime * result + totalPages;
        result = prime * result + totalResults;
        result = prime * result + Boolean.valueOf( allResultsInCurrentPage ).hashCode();
        result = prime * result + Boolean.valueOf( resultsTruncated ).hashCode();
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals( Object obj ) {
        if ( this == obj )
            return true;
        if ( obj == null )
            return false;
        // Because of the exact class check, a SearchResultWithFacets never equals a plain
        // SearchResult even when every shared field matches.
        if ( getClass() != obj.getClass() )
            return false;
        SearchResult other = (SearchResult) obj;
        if ( currentPage != other.currentPage )
            return false;
        // For these non-array elements, deepEquals calls each SearchResultItem's equals, so item
        // equality decides whether two pages match.
        if ( !Arrays.deepEquals( results, other.results ) )
            return false;
        if ( resultsInCurrentPage != other.resultsInCurrentPage )
            return false;
        if ( totalPages != other.totalPages )
            return false;
        if ( totalResults != other.totalResults )
            return false;
        if ( allResultsInCurrentPage != other.allResultsInCurrentPage )
            return false;
        if ( resultsTruncated != other.resultsTruncated )
            return false;
        return true;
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
        // Fields are read in alphabetical order, which is the same order writeExternal uses; the
        // two lists have to change together.
        Class<?> $cls =
                oracle.bi.nanserver.svs.search.SearchResult.class;
        String $qn;
        boolean $ignore;
        $qn = $cls.getName();
        $ignore = false;
        allResultsInCurrentPage =
                Serializer.readBoolean( $in, $ignore, new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        currentPage =
                Serializer.readInt( $in, $ignore, new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        results =
                (oracle.bi.nanserver.svs.search.SearchResultItem[]) Serializer.readArrayObject( $in, $qn,
                                                                                                "results",
                                                                                                $ignore,
                                                                                                new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        // The count is taken from the stream as it was written, not recomputed from the results
        // array that was just read.
        resultsInCurrentPage =
                Serializer.readInt( $in, $ignore, new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        resultsTruncated =
                Serializer.readBoolean( $in, $ignore, new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        totalPages =
                Serializer.readInt( $in, $ignore, new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        totalResults =
                Serializer.readInt( $in, $ignore, new double[0] );
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal( ObjectOutput $out )
            throws IOException {
        // Write order: allResultsInCurrentPage, currentPage, results, resultsInCurrentPage,
        // resultsTruncated, totalPages, totalResults.
        Serializer.writeBoolean( $out, allResultsInCurrentPage, false, new double[0] );
        Serializer.writeInt( $out, currentPage, false, new double[0] );
        Serializer.writeObject( $out, results, false, new double[0] );
        Serializer.writeInt( $out, resultsInCurrentPage, false, new double[0] );
        Serializer.writeBoolean( $out, resultsTruncated, false, new double[0] );
        Serializer.writeInt( $out, totalPages, false, new double[0] );
        Serializer.writeInt( $out, totalResults, false, new double[0] );
    }

}
