/*
 * Parses the runtime data of a filter control from a StAX stream and carries it across a remoting
 * boundary through Externalizable. fromXML reads the filterControlID attribute, then walks child
 * elements. A dataType element fills the display column type fields and flags, while value,
 * caption and codeValue elements build FilterControlListItem objects that are collected into
 * currentValues. readExternal and writeExternal move the same fields in one fixed order ahead of
 * the superclass data, so the two must be changed together.
 */
package oracle.bi.nanserver.svs.metadata.filtercontrol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.common.AbstractXMLizable;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.datamodel.filter.FilterControlListItem;

/**
  * Holds runtime data of a filter control.
  */
  @ClientModel
  @ClientVersion( value = 2.0 )
  public class FilterControlRuntimeDataDefn extends AbstractXMLizable< FilterControlRuntimeDataDefn > implements Externalizable
  {
    /**
     * Shared by the parse methods, which pass it to addUnhandledElement for unrecognized elements;
     * it is named after the package rather than the class.
     */
    protected static final Logger   logger = Logger.getLogger( FilterControlRuntimeDataDefn.class.getPackage().getName());
    
      
      /**
       * An internal unique ID of the filter control.
       */
      private int                    filterControlID = 0;

      /**
       *  The current values of the filter control.
       */
      private ArrayList<FilterControlListItem> currentValues = null;
   
      /**
       * DisplayColumnTypeCategory information of the filter control.
       */
      private String                  displayColumnTypeCategory  = null;
      
      
      /**
       * DisplayColumnPrimaryType information of the filter control.
       */
      private String                  displayColumnPrimaryType   = null;
      
       
      /**
       * DisplayColumnDBType information of the filter control.
       */
      private String                  displayColumnDBType        = null;
      
      /**
       * Whether the filter control is a measure column.
       */
      private boolean               measureColumn = false;
      
      /**
       * Whether the filter control is a hierarchy.
       */
      private boolean               hierarchy  = false;

    /**
     *
     * @return the current values of the filter control.
     */
     public ArrayList<FilterControlListItem> getCurrentValues() {
       // Returns the field itself rather than a copy; it stays null until a currentValues element
       // has been read.
       return currentValues;
     }

    public String getDisplayColumnTypeCategory()
    {
        return displayColumnTypeCategory;
    }

    public String getDisplayColumnPrimaryType()
    {
        return displayColumnPrimaryType;
    }

    public String getDisplayColumnDBType()
    {
        return displayColumnDBType;
    }

    public boolean isMeasureColumn()
    {
        return measureColumn;
    }

    public boolean isHierarchy()
    {
        return hierarchy;
    }

    /* (non-Javadoc)
       * @see oracle.bi.nanserver.fwk.common.AbstractXMLizable#fromXML(javax.xml.stream.XMLStreamReader)
       */
    public FilterControlRuntimeDataDefn fromXML( XMLStreamReader reader ) throws XMLStreamException {
      // Must run before reader.next() moves off the start element, since StAX only exposes
      // attributes while the reader sits on it.
      this.fromXMLAttributes( reader );
      // Holds the item under construction from a value start tag until its end tag, where it is
      // added to the list.
      FilterControlListItem currItem = null;
      int event;
      while( reader.hasNext())
      {
        event = reader.next();
        switch ( event )
          {
            case XMLStreamReader.START_ELEMENT:
              final String name = reader.getName().getLocalPart();
              if("dataType".equals( name )) {
                this.fromDataTypeXML( reader );
              }
              
              // Each currentValues element starts a fresh list, so a second one discards the items
              // read before it. A value element must sit inside currentValues, and caption or
              // codeValue inside a value; otherwise the list or the item is still null when used.
              if("currentValues".equals( name )) {
                  currentValues  = new ArrayList<FilterControlListItem>();
              }
              else if("value".equals(name)){
                // Every item is created with the DoubleValueCT type, whatever its caption or code
                // value holds.
                currItem = new FilterControlListItem(FilterControlListItem.ECurrentValueType.DoubleValueCT);
              }
              else if("caption".equals(name)){
                // getElementText leaves the reader on the caption's end tag, so the loop never
                // sees that END_ELEMENT; the same holds for codeValue below.
                currItem.setDisplayValue(reader.getElementText());
              }
              else if("codeValue".equals(name)){
                currItem.setKeyValue(reader.getElementText());
              }
              else {
                // This chain is separate from the dataType check, so a dataType element also
                // reaches this branch after its attributes are read.
                super.addUnhandledElement( name, logger, this.getClass().getName());
              }
              break;
            case XMLStreamReader.END_ELEMENT:
                String endName  = reader.getName().getLocalPart();
                // Only the closing runtimeData tag ends the parse; other end tags, apart from
                // value, are passed over.
                if("runtimeData".equals( endName )){
                    return this;
                }else if("value".equals(endName)){
                  currentValues.add(currItem);
                }
              break;
            default:
              //skip it
          }
      }
      // Reached when the stream runs out before runtimeData closes.
      throw new XMLStreamException("Invalid filter control runtime data XML, no enclosing prompt element found.");
    }
    
    /**
    * Consumes the attributes handled by this class from the given map, so that only the
    * unhandled attributes remain.
    * 
    * @param invalid_args attribute name to attribute value mapping of the current element.
    * @throws javax.xml.stream.XMLStreamException
    */
    @Override
    protected void fromXMLAttributes( final Map< String,String> invalid_args ) throws XMLStreamException {
        super.fromXMLAttributes( invalid_args );

        // filterControlID
        String s = super.consumeAttribute( invalid_args, "filterControlID") ;
        // A missing attribute keeps the ID at its default of 0. For example, "12" sets 12, while
        // "abc" fails to parse and leaves the earlier value.
        if( s != null )
        {
            try {
                this.filterControlID = Integer.valueOf(s);
            } catch (NumberFormatException e) {
                // not a number, keep the current ID
            }
        }
    }
    
    
    /**
     * Reads the data type attributes of the current element. Note that this does not parse the start and end element.
     * @param reader XMLStreamReader
     * @throws XMLStreamException
     */
     protected void fromDataTypeXML( XMLStreamReader reader) throws XMLStreamException {
       // Reads attributes without a namespace, and a missing one yields null. The XML names differ
       // from the fields: displayColumnCategory fills the type category and
       // displayColumnDBPrimaryType fills the DB type.
       this.displayColumnPrimaryType = reader.getAttributeValue(null, "displayColumnPrimaryType");
       this.displayColumnTypeCategory = reader.getAttributeValue(null, "displayColumnCategory");
       this.displayColumnDBType = reader.getAttributeValue(null, "displayColumnDBPrimaryType");
       // The flags can only be switched on here. Anything other than exactly "true", including
       // "TRUE" or a missing attribute, leaves the previous value.
       if("true".equals(reader.getAttributeValue(null, "isMeasureColumn")))
         this.measureColumn = true;
       if("true".equals(reader.getAttributeValue(null, "isHierarchy")))
         this.hierarchy = true;
     }
     
     @Override
         public String toString() {
             return ClassUtil.toStr( this );
         }

        /**
        *
        * {@inheritDoc}
        */
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            // Fields are read in the exact order writeExternal writes them, with superclass data
            // last; reordering either side misaligns the stream.
            currentValues = (ArrayList<FilterControlListItem>) Serializer.readGenericObject(in, "oracle.bi.nanserver.svs.metadata.filtercontrol.FilterControlRuntimeDataDefn", "currentValues", false);
            displayColumnDBType = (String) Serializer.readObject(in, false);
            displayColumnPrimaryType = (String) Serializer.readObject(in, false);
            displayColumnTypeCategory = (String) Serializer.readObject(in, false);
            filterControlID = Serializer.readInt(in, false);
            hierarchy = Serializer.readBoolean(in, false);
            measureColumn = Serializer.readBoolean(in, false);
            super.readExternal(in);
        }

        /**
        *
        * {@inheritDoc}
        */
        public void writeExternal(ObjectOutput out) throws IOException {
            // The fields go out only when the version check passes; the superclass data is written
            // in either case.
            if (VersionUtil.isSupportedByClient(null, 2.0)) {
                Serializer.writeObject(out, currentValues, false);
                Serializer.writeObject(out, displayColumnDBType, false);
                Serializer.writeObject(out, displayColumnPrimaryType, false);
                Serializer.writeObject(out, displayColumnTypeCategory, false);
                Serializer.writeInt(out, filterControlID, false);
                Serializer.writeBoolean(out, hierarchy, false);
                Serializer.writeBoolean(out, measureColumn, false);
            }
            super.writeExternal(out);
        }

} // class
