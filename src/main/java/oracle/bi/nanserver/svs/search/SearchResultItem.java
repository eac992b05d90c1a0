/*
 * SearchResultItem is a single search hit: it adds an extensible type, a composite signature,
 * favorite and private markers, tags and a string-to-string property map to the metadata object
 * fields it inherits from MetadataObjDefnImpl. Only annotated fields are bound to XML, and the map
 * goes through MapAdapter, which turns it into an array of Property key/value attribute pairs and
 * back. For the binary stream, this class writes its own fields first and then lets the base class
 * write its own, and readExternal reads in that same order. equals and hashCode also start from
 * the base class result and then fold in the fields declared here.
 */
package oracle.bi.nanserver.svs.search;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.Version;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefn;
import oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl;
import oracle.bi.nanserver.svs.metadata.MetadataObjProperties;

/**
 * The SearchResultItem class represents a single search result.
 * It implements all attributes as defined by MetadataObjDefn interface,
 * and adds some search result specific attributes.
 *
 */
@XmlRootElement()
@XmlType()
@XmlAccessorType(XmlAccessType.NONE)
@ClientModel
public class SearchResultItem extends MetadataObjDefnImpl implements MetadataObjDefn, Externalizable {

    /**
     * Type of the item
     */
    @XmlElement
    private MetadataObjDefn.ExtensibleType type;

    /**
     * Composite signature, identifying the composite type of the item
     */
    @XmlElement
    @ClientVersion( 4.0 )
    private String compositeSig;

    /**
     * True if this is favorite, false otherwise.
     */
    @XmlElement( required = false )
    private Boolean favorite = null;

    /**
     * True if this is private, false otherwise
     */
    @XmlElement( required = false )
    private Boolean private_ = null;

    /**
     * Tags of the item
     */
    @XmlElement( required = false )
    private String[] tags = null;

    /**
     * Additional properties of the item
     */
    @XmlElement( required = false )
    @XmlJavaTypeAdapter( MapAdapter.class )
    private Map<String, String> additionalProperties = new HashMap<String, String>();

    /**
     * This is an empty constructor.
     */
    public SearchResultItem() {
    }

    /**
     * Constructor.
     */
    public SearchResultItem( ExtensibleType type ) {
        // Only the type is set; the base fields stay as the base no-arg constructor leaves them,
        // and favorite, private_ and tags stay null.
        this.type = type;
    }

    /**
     * Constructor.
     */
    public SearchResultItem( String name, ExtensibleType type ) {
        super( name );
        this.type = type;
    }

    /**
     * Constructor.
     */
    public SearchResultItem( String name, String parentPath, ExtensibleType type ) {
        super( name, parentPath );
        this.type = type;
    }

    /**
     * Constructor.
     */
    public SearchResultItem( String name, String parentPath, String type, ExtensibleType extensibleType ) {
        super( name, parentPath, type );
        this.type = extensibleType;
    }

    /*
     * (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.MetadataObjDefn#getType()
     */
    @Override
    public Type getType() {
        // type must be set before this is called; an item built with the no-arg constructor and no
        // setType call throws NullPointerException here.
        return type.toType();
    }

    /*
     * (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.MetadataObjDefn#getExtensibleType()
     */
    @Override
    public ExtensibleType getExtensibleType() {
        return type;
    }

    /**
     * @param type New type of the object.
     */
    void setType( ExtensibleType type ) {
        this.type = type;
    }

    /**
     * @return Composite signature of the item
     */
    public String getCompositeSignature() {
        return compositeSig;
    }

    /**
     * @param compositeSignature New composite signature of the item
     */
    void setCompositeSignature( String compositeSignature ) {
        compositeSig = compositeSignature;
    }

    /**
     * @param version New version of the item
     */
    void setVersion( Version version ) {
        // Writes the inherited version field directly, so the base class sees the new value.
        this.version = version;
    }

    /**
     * @param properties New properties of the item
     */
    void setProperties( MetadataObjProperties properties ) {
        this.properties = properties;
    }

    /**
     * @param favorite New favorite value.
     */
    void setFavorite( boolean favorite ) {
        // The boolean is boxed into the Boolean field; until this runs, isFavorite returns null,
        // so callers that unbox the result must check for null first.
        this.favorite = favorite;
    }

    /**
     * @param private_ New private value.
     */
    void setPrivate( boolean private_ ) {
        this.private_ = private_;
    }

    void setTags( String[] tags ) {
        this.tags = tags;
    }

    /**
     * @return Additional properties of the item
     */
    public Map<String, String> getAdditionalProperties() {
        // Returns the live map, which starts out empty, so callers add properties by putting
        // entries into it; readExternal replaces it with the map read from the stream.
        return additionalProperties;
    }

    /**
     * @return True if this is favorite, false otherwise.
     */
    public Boolean isFavorite() {
        return favorite;
    }

    /**
     * @return True if this is private, false otherwise.
     */
    public Boolean isPrivate() {
        return private_;
    }

    /**
     * @return Tags of the item
     */
    public String[] getTags() {
        return tags;
    }

    /**
     * Internal class, used for Map (de)serialization
     */
    static class MapAdapter extends XmlAdapter<Property[], Map<String, String>> {

        /*
         * (non-Javadoc)
         * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
         */
        @Override
        public Map<String, String> unmarshal( Property[] p ) {
            // If two properties share a key, HashMap.put keeps the later value; a null array makes
            // the for-each loop throw NullPointerException.
            Map<String, String> m = new HashMap<>();
            for ( Property property : p ) {
                m.put( property.getKey(), property.getValue() );
            }
            return m;
        }

        /*
         * (non-Javadoc)
         * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
         */
        @Override
        public Property[] marshal( Map<String, String> bm ) {
            // The array is sized to the map, and each entry fills the next slot; entry order
            // follows HashMap iteration, so it is not fixed from one run to the next.
            Property[] p = new Property[bm.size()];
            int index = 0;
            for ( Map.Entry<String, String> entry : bm.entrySet() ) {
                p[index++] = new Property( entry.getKey(), entry.getValue() );
            }
            return p;
        }
    }

    /**
     * Internal class, used for Map (de)serialization
     */
    @XmlType( name = "property" )
    @XmlAccessorType( XmlAccessType.FIELD )
    static class Property implements Map.Entry<String, String> {

        /**
         * Key and value are bound as XML attributes of each property element, not as child
         * elements.
         */
        @XmlAttribute
        private String key;

        @XmlAttribute
        private String value;

        /**
         * JAXB builds Property instances through this public no-arg constructor during
         * unmarshalling.
         */
        public Property() {
        }

        Property( String key, String value ) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns the previous value, following the Map.Entry contract.
         */
        public String setValue( String value ) {
            String oldValue = this.value;
            this.value = value;
            return oldValue;
        }

        @Override
        public boolean equals( Object o ) {
            if ( !( o instanceof Property ) )
                return false;
            Property property = (Property) o;
            // The check is null-safe for both key and value, and only Property instances can be
            // equal; other Map.Entry types are always unequal.
            return ( ( getKey() == property.getKey() || ( getKey() != null && getKey().equals( property.getKey() ) ) ) && ( getValue() == property.getValue() || ( getValue() != null && getValue().equals( property.getValue() ) ) ) );
        }

        @Override
        public int hashCode() {
            // Key hash XOR value hash, the form Map.Entry specifies; when key and value are the
            // same string, for example "a" and "a", the two hashes cancel out to 0.
            return ( key == null ? 0 : key.hashCode() ) ^ ( value == null ? 0 : value.hashCode() );
        }
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash starts from the base class hash, so inherited metadata fields affect it, and
        // then adds the six local fields with the 31 multiplier.
        int result = super.hashCode();
        result = prime * result + ( ( additionalProperties == null ) ? 0 : additionalProperties.hashCode() );
        result = prime * result + ( ( favorite == null ) ? 0 : favorite.hashCode() );
        result = prime * result + ( ( private_ == null ) ? 0 : private_.hashCode() );
        result = prime * result + Arrays.hashCode( tags );
        result = prime * result + ( ( type == null ) ? 0 : type.hashCode() );
        result = prime * result + ( ( compositeSig == null ) ? 0 : compositeSig.hashCode() );
        return result;
    }

    /*
     * (non-Javadoc)
     * @see oracle.bi.nanserver.svs.metadata.MetadataObjDefnImpl#equals(java.lang.Object)
     */
    @Override
    public boolean equals( Object obj ) {
        if ( this == obj )
            return true;
        // The base comparison runs first; the exact class check and the cast run only if it
        // passes.
        if ( !super.equals( obj ) )
            return false;
        if ( getClass() != obj.getClass() )
            return false;
        SearchResultItem other = (SearchResultItem) obj;
        if ( additionalProperties == null ) {
            if ( other.additionalProperties != null )
                return false;
        }
        else if ( !additionalProperties.equals( other.additionalProperties ) )
            return false;
        if ( favorite == null ) {
            if ( other.favorite != null )
                return false;
        }
        else if ( !favorite.equals( other.favorite ) )
            return false;
        if ( private_ == null ) {
            if ( other.private_ != null )
                return false;
        }
        else if ( !private_.equals( other.private_ ) )
            return false;
        if ( !Arrays.equals( tags, other.tags ) )
            return false;
        if ( type != other.type )
            return false;
        // compositeSig values match only when both are null or when both are non-null and equal
        // strings.
        if ( compositeSig != null ) {
            if ( other.compositeSig == null )
                return false;
            if ( !compositeSig.equals( other.compositeSig ) )
                return false;
        }
        else {
            if ( other.compositeSig != null )
                return false;
        }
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
        // Local fields are read alphabetically, followed by the base class fields, which mirrors
        // writeExternal; the two methods must stay in the same order.
        Class<?> $cls =
                oracle.bi.nanserver.svs.search.SearchResultItem.class;
        String $qn;
        boolean $ignore;
        $qn = $cls.getName();
        $ignore = false;
        additionalProperties =
                (java.util.Map<java.lang.String, java.lang.String>) Serializer.readGenericObject(
                                                                                                  $in, $qn,
                                                                                                  "additionalProperties",
                                                                                                  $ignore,
                                                                                                  new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        // As in writeExternal, compositeSig uses the version array { 4.0 }, matching its
        // @ClientVersion annotation.
        compositeSig =
                (java.lang.String) Serializer.readObject( $in, $ignore, new double[] { 4.0 } );
        $qn = $cls.getName();
        $ignore = false;
        favorite =
                (java.lang.Boolean) Serializer.readObject( $in, $ignore, new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        private_ =
                (java.lang.Boolean) Serializer.readObject( $in, $ignore, new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        tags =
                (java.lang.String[]) Serializer.readArrayObject( $in, $qn, "tags", $ignore,
                                                                 new double[0] );
        $qn = $cls.getName();
        $ignore = false;
        type =
                (oracle.bi.nanserver.svs.metadata.MetadataObjDefn.ExtensibleType) Serializer.readObject( $in,
                                                                                                         $ignore,
                                                                                                         new double[0] );
        // Base class state comes after the local fields in the stream, so it is read last.
        super.readExternal( $in );
    }

    /* (non-Javadoc)
     * @see java.io.Externalizable#writeExternal(java.io.ObjectOutput)
     */
    @Override
    public void writeExternal( ObjectOutput $out )
            throws IOException {
        // Write order: additionalProperties, compositeSig, favorite, private_, tags, type, then
        // the base class fields.
        Serializer.writeObject( $out, additionalProperties, false, new double[0] );
        Serializer.writeObject( $out, compositeSig, false, new double[] { 4.0 } );
        Serializer.writeObject( $out, favorite, false, new double[0] );
        Serializer.writeObject( $out, private_, false, new double[0] );
        Serializer.writeObject( $out, tags, false, new double[0] );
        Serializer.writeObject( $out, type, false, new double[0] );
        super.writeExternal( $out );
    }
}
