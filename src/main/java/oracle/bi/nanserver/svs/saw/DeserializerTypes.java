package oracle.bi.nanserver.svs.saw;

import java.util.HashMap;
import java.util.Map;

import oracle.bi.nanserver.fwk.util.TypeUtil.DataType;

/**
 * The DeserializerTypes class contains the SQL types, columnstorage types, 
 * and PrimitiveTypes that are relevant to the de-marshalling/deserialization of JavaScript strings.
 */
public class DeserializerTypes
{
   /**
    * The PrimitiveType enum is used to find the 
    * DeserializerTypes.PrimitiveType for a given primitive type code.
    */
   public enum PrimitiveType
   {
      TYPE_STRING(0),
      TYPE_BOOLEAN(1),
      TYPE_NUMBER(2),
      TYPE_UNDEFINED(3),
      TYPE_NULL(4),
      TYPE_NON_PRIMITIVE(5);
      
      private PrimitiveType(int value)
      {
         _code = value;
         // Each constant registers itself as it is built; enum constructors cannot touch a static
         // field initialised in its declaration, so the map is created lazily on first use
         // instead.
         _addToMap();
      }

      private void _addToMap()
      {
         // Null only while the first constant (TYPE_STRING) is being constructed.
         if (s_typeMap == null)
         {
            // keep map small - still room for growth in enum
            s_typeMap = new HashMap<Integer, PrimitiveType>(6);
         }
         s_typeMap.put(_code, this);
      }

      public int getCode()
      {
         return _code;
      }

      public static PrimitiveType find(int i)
      {
         PrimitiveType type = s_typeMap.get(i);
         if (type != null)
         {
            return type;
         }
         // An unknown code is treated as undefined rather than failing, so find never returns
         // null.
         return TYPE_UNDEFINED;
      }

      private int _code;
      private static Map<Integer, PrimitiveType> s_typeMap;
   }

   /**
    * The SQLStorageType enum is used to find the 
    * {@link oracle.bi.nanserver.svs.saw.DeserializerTypes.SQLStorageType} for a given SQL data storage type.
    */ 
   public enum SQLStorageType
   {
      STORAGE_DOUBLE(1),
      STORAGE_TIME_STAMP(2),
      STORAGE_WCHAR(3),
      STORAGE_INT32(4),
      STORAGE_UINT32(5),
      /**
       * NULL_VALUE is the only negative code; find(-1) returns it rather than the wide char
       * default.
       */
      NULL_VALUE(-1);
      
      private SQLStorageType(int value)
      {
         _code = value;
         _addToMap();
      }

      private void _addToMap()
      {
         // Same lazy creation as PrimitiveType, needed because the map is filled from inside the
         // constructors.
         if (s_typeMap == null)
         {
            // keep map small - still room for growth in enum
            s_typeMap = new HashMap<Integer, SQLStorageType>(6);
         }
         s_typeMap.put(_code, this);
      }

      public int getCode()
      {
         return _code;
      }

      public static SQLStorageType find(int i)
      {
         SQLStorageType type = s_typeMap.get(i);
         if (type != null)
         {
            return type;
         }
         // default to wide char
         return STORAGE_WCHAR;
      }

      private int _code;
      private static Map<Integer, SQLStorageType> s_typeMap;
      
   }
   

   /**
    * This enum is  a mapping of the various SQL data types to a {@link DataType} 
    */ 
   public enum SQLDataType
   {
      /**
       * Codes 0 to 21 are contiguous; four SQL types (invalid, unknown, coordinate and any
       * unlisted code) carry no usable DataType.
       */
      TYPE_INVALID(0, DataType.UNKNOWN),
      TYPE_UNKNOWN(1, DataType.UNKNOWN),
      TYPE_VAR_BINARY(2, DataType.BINARY),
      TYPE_LONGVAR_BINARY(3, DataType.BINARY),
      TYPE_BINARY(4,DataType.BINARY),
      TYPE_CHAR(5,DataType.CHAR),
      TYPE_VAR_CHAR(6, DataType.CHAR),
      TYPE_LONG_VAR_CHAR(7, DataType.CHAR),
      TYPE_DATE(8, DataType.DATE),
      TYPE_TIME(9, DataType.TIME),
      TYPE_TIME_STAMP(10, DataType.TIMESTAMP),
      TYPE_NUMERIC(11, DataType.DECIMAL),
      TYPE_DECIMAL(12, DataType.DECIMAL),
      TYPE_INTEGER(13, DataType.INT),
      TYPE_SMALL_INT(14, DataType.SHORT),
      TYPE_BIG_INT(15, DataType.LONG),
      TYPE_TINY_INT(16, DataType.SHORT),
      TYPE_BIT(17, DataType.BOOLEAN),
      TYPE_FLOAT(18, DataType.FLOAT),
      TYPE_REAL(19, DataType.FLOAT),
      TYPE_DOUBLE(20, DataType.DOUBLE),
      TYPE_COORDINATE(21, DataType.UNKNOWN);

      /**
       * Constructor to initialize the SQLDataType enum
       * Stores the code and the corresponding DataType
       * @param value
       * @param type
       */
      private SQLDataType(int value, DataType type)
      {
         _code = value;
         _nanDataType = type;
         // Registration in the constructor means the map holds all 22 codes once the enum class is
         // initialised.
         _addToMap();
      }

      /**
       * Adds the data type to the s_typeMap
       */
      private void _addToMap()
      {
         if (s_typeMap == null)
         {
            // keep map small
            s_typeMap = new HashMap<Integer, SQLDataType>(22);
         }
         s_typeMap.put(_code, this);
      }

      /**
       * Gets the code for this SQLDataType
       * @return _code private field
       */
      public int getCode()
      {
         return _code;
      }

      /**
       * Utility method for SQLDataType Enum
       * Finds the DataType in the s_typeMap map 
       * @param i
       * @return type SQLDataType
       */
      public static SQLDataType find(int i)
      {
         SQLDataType type = s_typeMap.get(i);
         if (type != null)
         {
            return type;
         }
         // Unlike the other enums there is no fallback; callers must handle null for an unlisted
         // code.
         return null;
      }

      /**
       * Returns the private _nanDataType field
       * 
       * @return _nanDataType;
       */
      public DataType getDataType()
      {
         return _nanDataType;
      }

      /**
      * The code
      */
      private int _code;
      
      /**
       * The corresponding nan data type
       */
      private DataType _nanDataType;
      
      /**
       * A map of the SQL codes and their corresponding SQLDataType
       */
      private static Map<Integer, SQLDataType> s_typeMap;   
      
   }// End of SQLDataType enum

}// End of DeserializerTypes class
