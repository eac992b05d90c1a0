// Stand-in for the presentation server client's query output format.
package oracle.bi.web.soap.internal;

public enum XMLQueryOutputFormat
{
   SAW_ROWSET_SCHEMA("SAWRowsetSchema"),
   SAW_ROWSET_DATA("SAWRowsetData");

   private final String value;

   XMLQueryOutputFormat(String value)
   {
      this.value = value;
   }

   public String value()
   {
      return value;
   }

   public static XMLQueryOutputFormat fromValue(String value)
   {
      for (XMLQueryOutputFormat f : values())
         if (f.value.equals(value))
            return f;
      throw new IllegalArgumentException(value);
   }
}
