package oracle.bi.nanserver.svs.model;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * Represents an individual member value
 * 
 * This can be a dimensional member (ie. like values) or an attributes (any value type)
 */
@ClientModel
public class MemberValue implements Externalizable {
  
  // Special sub-values for a MemberValue
  static final String MEMBER_VALUE = "_v";
  /**
   * These keys are the JSON property names fromJSON reads and toString writes, so changing them
   * breaks the round trip between the two.
   */
  static final String MEMBER_SP_VALUE = "_s";
  
  // Special value Strings for ALL and EVERY
  static final String MEMBER_ALL   = "A";
  /**
   * Only ALL and EVERY have a short code; other special values print as an empty string in
   * toString and cannot be read back by fromQDRStringValue.
   */
  static final String MEMBER_EVERY = "E";
      
  // Simple DateFormat for any date
  public static final SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

  /**
   * Holds whatever the JSON or XML parser produced, such as a String, number or Date; toString
   * quotes only Strings and Dates.
   */
  public Object value;
  public SpecialValue specialValue;

  public MemberValue() {
  }

  public MemberValue(Object value) {
    this.value = value;
  }

  public MemberValue(Object value, SpecialValue specialValue) {
    this.value = value;
    this.specialValue = specialValue;
  }

  public Object getValue() {
    return value;
  }

  public SpecialValue getSpecialValue() {
    return specialValue;
  }
  
  /**
   * With no special value this gives just the value, such as 'abc' or 42; with one it gives an
   * object form, such as {'_v':'abc', '_s':'A'}.
   */
  @Override
  public String toString() {  
    if ( value == null ) {
      return "";
    }
    
    StringBuilder b = new StringBuilder();
    
    String mbrVal = null;
    if ( value instanceof String ) {
      mbrVal = "'" + value + "'";
    } else if ( value instanceof java.util.Date ) {
      // The shared SimpleDateFormat is not thread safe, so access to it is synchronized.
      synchronized ( iso8601Format ) {
        mbrVal = "'" + iso8601Format.format(value) + "'";
      }
    } else {
      mbrVal = value.toString();
    }
    
    if ( specialValue != null ) {
      String spStr = specialValue.getQDRToStringValue();
      b.append("{'").append(MEMBER_VALUE).append("':").append(mbrVal);
      b.append(", '").append(MEMBER_SP_VALUE).append("':");
      if ( spStr != null ) {
        b.append("'").append(spStr).append("'");
      } else {
        b.append("''");
      }
      b.append("}");
      return b.toString();
    }
    
    // Default return the value
    return mbrVal; 
  }

  /**
   * A JSONObject without "_v" returns null rather than throwing, and arrays are rejected; any
   * other value, including null, is wrapped as is.
   */
  public static MemberValue fromJSON(Object jsonObj) throws JSONException {
    MemberValue val = null;
    
    if ( jsonObj instanceof JSONObject ) {
      JSONObject obj = (JSONObject)jsonObj;
            
      // For basic objects we raw the value and stuff it into a basic MemberValue
      if ( obj.has(MEMBER_VALUE) ) {
        Object value = obj.get(MEMBER_VALUE);
        if ( obj.has(MEMBER_SP_VALUE) ) {
          // An "_s" code other than "A" or "E" gives a null special value, so the member is kept
          // as a plain value.
          SpecialValue sp = SpecialValue.fromQDRStringValue(obj.getString(MEMBER_SP_VALUE));
          val = new MemberValue(value, sp);
        } else {
          val = new MemberValue(value);
        }
      }
      
    } else if ( jsonObj instanceof JSONArray ) {
      throw new JSONException("Array Member Values unsupported: " + jsonObj);
      
    } else {
      // This is just a simple value
      val = new MemberValue(jsonObj);
    }
    
    return val;
  }


  
  @ClientModel
  public static enum SpecialValue { 
    ALL("all"),                   // ALL selector members (ie. like*, all*)
    EVERY("every"),               // EVERY member in the level (ie. any related, morelike, within)
    CURRENT("current"),           // Current member (currentmember)
    ANY("any"),                   // ANY member of the specified level
    NULL("null");                 // NULL value within a detail or ordering attribute
    
    private final String value;
    
    private static Map<String, SpecialValue> valueMap;
    
    /**
     * Each constant registers itself as it is built; valueMap is created lazily because enum
     * constructors run before other static initializers.
     */
    SpecialValue(String v) {
      value = v;
      addToValueMap();
    }

    private void addToValueMap() {
      if ( valueMap == null ) {
        valueMap = new HashMap<>(9);
      }
      
      valueMap.put(value, this);
    }

    public String getValue() {
      return value;
    }

    /**
     * The lookup uses the long names such as "all" and is case sensitive; unknown names throw,
     * unlike fromQDRStringValue, which returns null.
     */
    public static SpecialValue find(String value) {
      SpecialValue sv = valueMap.get(value);     
      if ( sv != null ) {
        return sv;
      }

      throw new IllegalArgumentException("Invalid SpecialValue: " + value);
    }
    
    
    /**
     * Return the associated QueryDataResults string value
     */
    public String getQDRToStringValue() {

      if ( this == ALL ) {
        return MEMBER_ALL;
      }
            
      if ( this == EVERY ) {
        return MEMBER_EVERY;
      }
      
      return null;
    }


    /**
     * Find an ENUM based on a ToString value
     */
    public static SpecialValue fromQDRStringValue(String strValue) {
      // Throws NullPointerException on a null argument.
      if ( strValue.equals(MEMBER_ALL) ) {
        return ALL;
      }
      
      if ( strValue.equals(MEMBER_EVERY) ) {
        return EVERY;
      }
      
      return null;
    }

  }

  
  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result
        + ((specialValue == null) ? 0 : specialValue.hashCode());
    result = prime * result + ((value == null) ? 0 : value.hashCode());
    return result;
  }

  /* (non-Javadoc)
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
    MemberValue other = (MemberValue) obj;
    // The enum is compared by identity, which is correct for enum constants.
    if (specialValue != other.specialValue)
      return false;
    if (value == null) {
      if (other.value != null)
        return false;
    } else if (!value.equals(other.value))
      return false;
    return true;
  }

  // Serializable Methods - ObjectInput

  @Override
  public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    // The read order must match writeExternal: special value first, then value.
    specialValue = (SpecialValue)Serializer.readObject(input, false);
    value = Serializer.readObject(input, false);
  }

  // Serializable Methods - ObjectOutput

  @Override
  public void writeExternal(ObjectOutput output) throws IOException {
    Serializer.writeObject(output, specialValue, false);
    Serializer.writeObject(output, value, false);
  }
}
