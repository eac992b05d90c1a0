// Stand-in for the presentation server client's presentation column description.
package oracle.bi.web.soap.internal;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SAColumn", propOrder = { "name", "displayName", "description", "dataType", "aggrRule",
      "aggregatable", "nullable", "hidden", "isDoubleColumn" })
public class SAColumn extends SANamedItem
{
   private static final long serialVersionUID = 1L;

   private String dataType;
   private String aggrRule;
   private boolean aggregatable;
   private boolean nullable;
   private boolean isDoubleColumn;

   /** A lower-case data type name: varchar, integer, double, date, timestamp, ... */
   public String getDataType()
   {
      return dataType;
   }

   public void setDataType(String value)
   {
      this.dataType = value;
   }

   /** A lower-case aggregation rule name: none, sum, avg, count, ... */
   public String getAggrRule()
   {
      return aggrRule;
   }

   public void setAggrRule(String value)
   {
      this.aggrRule = value;
   }

   public boolean isAggregatable()
   {
      return aggregatable;
   }

   public void setAggregatable(boolean value)
   {
      this.aggregatable = value;
   }

   public boolean isNullable()
   {
      return nullable;
   }

   public void setNullable(boolean value)
   {
      this.nullable = value;
   }

   public boolean isIsDoubleColumn()
   {
      return isDoubleColumn;
   }

   public void setIsDoubleColumn(boolean value)
   {
      this.isDoubleColumn = value;
   }
}
