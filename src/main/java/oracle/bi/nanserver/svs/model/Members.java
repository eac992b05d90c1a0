/*
 * Holds an ordered list of MemberValue entries plus a Type tag naming their value kind, and
 * converts that list between JSON arrays, a members XML element, a bracketed string and the
 * Externalizable form. fromJSON and fromXML fill the list through addMemberValue, while toXML and
 * getSQLString read it back; getSQLString uses the type to choose a date format. The type is
 * shared state: fromXML sets it from xsi:type, toXML writes it out, and fromJSON leaves it unset.
 * writeExternal and readExternal must keep the same field order, with the superclass state handled
 * last.
 */
package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import org.json.JSONArray;
import org.json.JSONException;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 
 * The members element represents a set of single-value members that are of a
 * single type, such as: xsd:string
 * 
 */
@ClientModel
public class Members extends MembersBase implements Externalizable {
  
  // Internal list of MEMBER values
  private List<MemberValue> memberValues = new ArrayList<MemberValue>();
  
  /**
   * Null until set by setType, fromXML or readExternal; toXML reads it with no null check, so it
   * has to be set before XML output.
   */
  protected Type type;

  
  /**
   * Each constant carries its xsi:type local name, for example DATE_MEMBERS maps to "dateMembers".
   */
  @ClientModel
  public static enum Type { 
    STRING_MEMBERS("stringMembers"),
    UNTYPED_MEMBERS("untypedMembers"),    
    BOOLEAN_MEMBERS("booleanMembers"),
    INTEGER_MEMBERS("integerMembers"),
    DECIMAL_MEMBERS("decimalMembers"),
    DATETIME_MEMBERS("dateTimeMembers"),
    DATE_MEMBERS("dateMembers"),
    TIME_MEMBERS("timeMembers"),
    SPECIALVALUE_MEMBERS("specialValueMembers"),
    POSITION_MEMBERS("positionMembers");
    
    private final String value;
      
    /**
     * Kept without an initializer because enum constants are constructed before static
     * initializers run, so an initializer would run after the constants and replace the filled
     * map.
     */
    private static Map<String, Type> valueMap;

    
    Type(String v) {
      value = v;
      addToValueMap();
    }
    

    /**
     * The map is created when the first constant is constructed, since the static field is still
     * null at that point; later constants reuse it.
     */
    private void addToValueMap() {
      if ( valueMap == null ) {
        valueMap = new HashMap<String, Type>(41);
      }
      
      valueMap.put(value, this);
    }

    public String getValue() {
      return value;
    }

    /**
     * The lookup is exact and case-sensitive, and an unknown or null name throws
     * IllegalArgumentException instead of returning null.
     */
    public static Type find(String value) {
      Type type = valueMap.get(value);
      if ( type != null ) {
        return type;
      }

      throw new IllegalArgumentException("Invalid Type: " + value);
    }
  } 

 
  /**
   * @return the type
   */
  public Type getType() {
    return type;
  }

  /**
   * @param type the type to set
   */
  public void setType(Type type) {
    this.type = type;
  }


  /**
   * Add a MemberValue to the array
   */
  public void addMemberValue(MemberValue value) {
    // Appends as given, with no check of type or null; order is kept and duplicates are allowed.
    memberValues.add(value);
  }
  
  public void addMemberValue(String value) {
    memberValues.add(new MemberValue(value));
  }
  
  public void addMemberValue(String value, MemberValue.SpecialValue specialValue) {
    memberValues.add(new MemberValue(value, specialValue));
  }
  
  /**
   * Get the current MemberValue List
   */
  public List<MemberValue> getMemberValues() {
    // Returns the internal list itself, so a caller's changes alter this object and its equals and
    // hashCode.
    return memberValues;
  }
  
  
  /**
   * This attempts to represent the Members object as a series of MemberValues, with formatting
   */
  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    
    boolean first = true;
    b.append("[");
    // For example, values "a", null and 5 give ['a',,5], because MemberValue.toString quotes
    // strings and renders a null value as an empty string.
    for ( MemberValue mv : memberValues ) {
      if ( first ) {
        first = false;
      } else {
        b.append(",");
      }
      String format = mv.toString();
      if ( format != null ) {
        b.append(format);
      }
    }
    b.append("]");
    
    return b.toString();
  }
  
  
  /**
   * Each element goes through MemberValue.fromJSON, so a nested array throws JSONException and an
   * object without "_v" adds a null entry; the type stays unset, and an empty array gives an empty
   * list.
   */
  public static Members fromJSON(JSONArray jsonArray) throws JSONException {
    Members members = new Members();
    
    for ( int i=0; i < jsonArray.length(); i++ ) {
      MemberValue mv = MemberValue.fromJSON(jsonArray.get(i));
      members.addMemberValue(mv);
    }
    
    return members;
  }

  // XML Members
  
  @Override
  protected void fromXMLAttributes(XMLStreamReader reader) throws XMLStreamException {
    // No attributes on the base members element
  }


  @Override
  public Members fromXML(XMLStreamReader reader) throws XMLStreamException {
    // Check type
    String xsiType = reader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type");
    // An absent or empty xsi:type leaves the current type unchanged; a present one passes through
    // XMLUtils.stripNamespace and must then name a Type, or find throws.
    if ( xsiType != null && ! xsiType.isEmpty()) {
      type = Type.find(XMLUtils.stripNamespace(xsiType));
    }
    
    // Events are consumed until the closing members element, which returns this; value elements
    // are read one by one and all other elements are skipped.
    while ( reader.hasNext() ) {
      switch ( reader.next() ) {
        case XMLStreamConstants.START_ELEMENT:
          String qName = reader.getName().getLocalPart();
          if ( "value".equals(qName) ) {
            // Read while the reader is still on the start element, where StAX exposes attributes.
            String sp = reader.getAttributeValue(null, "specialValue");
            String value = XMLUtils.fromXMLString(reader, "value");
            // The specialValue attribute is honoured only for SPECIALVALUE_MEMBERS; for any other
            // type it is ignored and the text is added as a plain value.
            if ( type == Type.SPECIALVALUE_MEMBERS ) {
              MemberValue.SpecialValue specialValue = null; 
              if ( sp != null && ! sp.isEmpty() ) {
                // SpecialValue.find throws IllegalArgumentException for an attribute value it does
                // not know.
                addMemberValue(value, MemberValue.SpecialValue.find(sp));
              } else {
                addMemberValue(value);
              }
            } else {
              addMemberValue(value);
            }
          }
          break;

        case XMLStreamConstants.END_ELEMENT:
          qName = reader.getName().getLocalPart();
          if ( "members".equals(qName) ) {
            return this;
          }
          break;
       }
    }
    
    // Reached only when the stream ends before a closing members element.
    throw new XMLStreamException("Invalid Members XML");
  }

  
  @Override
  public String toXML() throws XMLStreamException {
    StringBuilder b = new StringBuilder();
    
    b.append("<saw:members ");
    
    b.append(" xsi:type=\"saw:");
    // Writes the Type's XML name, for example saw:stringMembers for STRING_MEMBERS.
    b.append(type.getValue());
    b.append("\">");
    
    // Output any values
    if ( memberValues != null && memberValues.size() > 0 ) {
      for ( MemberValue mv : memberValues ) {
        b.append("<saw:value");
        // Writes the lower-case name from SpecialValue.getValue, for example specialValue="all",
        // which is the form SpecialValue.find accepts when fromXML reads it back.
        if ( mv.getSpecialValue() != null ) {
          b.append(" specialValue=\"");
          b.append(mv.getSpecialValue().getValue());
          b.append("\"");
        }
        b.append(">");
        // A null value yields an empty value element; without this check getSQLString would append
        // the text "null".
        if ( mv.getValue() != null ) {
          b.append(StringEscapeUtils.escapeXml(getSQLString(mv)));
        }
        b.append("</saw:value>");
      }
    }    
    
    b.append("</saw:members>");
    return b.toString();
  }
  
  
  /**
   * A null argument gives an empty string. Date values are formatted by type: DATETIME_MEMBERS
   * uses yyyy-MM-dd'T'HH:mm:ss with no milliseconds or zone, DATE_MEMBERS uses yyyy-MM-dd, and any
   * other type gives an empty string. All other values use their toString.
   */
  public String getSQLString(MemberValue memberValue) {
    if ( memberValue == null ) {
      return "";
    }
    
    StringBuilder builder = new StringBuilder();
    if ( memberValue.getValue() instanceof Date ) {
      if(type == Type.DATETIME_MEMBERS){
        // SimpleDateFormat is not thread safe, so a fresh instance per call avoids sharing one
        // across threads.
        SimpleDateFormat logonDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        builder.append(logonDateFormat.format(memberValue.getValue()));   
      } else if(type == Type.DATE_MEMBERS) {
        SimpleDateFormat logonDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        builder.append(logonDateFormat.format(memberValue.getValue()));  
      }
    } else {
      builder.append(memberValue.getValue());
    }
    
    return builder.toString();
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    // Starts from the superclass hash to stay consistent with equals, which also calls
    // super.equals.
    int result = super.hashCode();
    result = prime * result
        + ((memberValues == null) ? 0 : memberValues.hashCode());
    result = prime * result + ((type == null) ? 0 : type.hashCode());
    return result;
  }


  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    Members other = (Members) obj;
    // List equality compares entries in order, so the same values in a different order are not
    // equal.
    if (memberValues == null) {
      if (other.memberValues != null)
        return false;
    } else if (!memberValues.equals(other.memberValues))
      return false;
    if (type != other.type)
      return false;
    return true;
  }
  
  // Serializable Methods - ObjectInput
  
  @SuppressWarnings("unchecked")
  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    // MEMBER_VALUES
    memberValues = (List<MemberValue>)Serializer.readGenericObject(input, "oracle.bi.nanserver.svs.model.Members", "memberValues", false);
    
    // TYPE
    type = (Type)Serializer.readObject(input, false);
    
    // The superclass state is read last, matching writeExternal, which writes it after the list
    // and the type.
    super.readExternal(input);
  }

  // Serializable Methods - ObjectOutput

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    // MEMBER_VALUES
    Serializer.writeObject(output, memberValues, false);
    
    // TYPE
    Serializer.writeObject(output, type, false);
    
    super.writeExternal(output);
  }
}
