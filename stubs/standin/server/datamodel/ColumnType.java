// Stand-in presentation server: the value types a result column is written with.
package standin.server.datamodel;

enum ColumnType
{
   VARCHAR, INTEGER, BIGINT, DOUBLE, DATE, TIMESTAMP;

   /** The type for a subject-area data type name; unknown names are text. */
   static ColumnType of(String dataType)
   {
      if (dataType == null)
         return VARCHAR;
      switch (dataType.trim().toLowerCase())
      {
         case "integer": case "int": case "smallint": case "tinyint": return INTEGER;
         case "bigint": return BIGINT;
         case "double": case "float": case "real": case "numeric": case "decimal": return DOUBLE;
         case "date": return DATE;
         case "timestamp": case "datetime": return TIMESTAMP;
         default: return VARCHAR;
      }
   }

   boolean isNumeric()
   {
      return this == INTEGER || this == BIGINT || this == DOUBLE;
   }
}
