// Stand-in presentation server: one criteria column of a report (id, formula, heading, type, aggregation).
package standin.server.datamodel;

import java.math.BigDecimal;

class Column
{
   final String id;
   final String formula;
   final String displayName;
   final ColumnType type;
   /** The aggregation rule of a measure ("sum", "avg", "min", "max", "count"), null for an attribute. */
   final String aggrRule;

   Column(String id, String formula, String displayName, ColumnType type, String aggrRule)
   {
      this.id = id;
      this.formula = formula;
      this.displayName = displayName;
      this.type = type;
      this.aggrRule = aggrRule;
   }

   boolean isMeasure()
   {
      return aggrRule != null;
   }

   /** The display text of a value: numbers without trailing zeros, the rest as held. */
   String format(String value)
   {
      if (value == null || !type.isNumeric())
         return value;
      BigDecimal d = new BigDecimal(value.trim()).stripTrailingZeros();
      return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
   }

   @Override
   public String toString()
   {
      return id + "=" + formula;
   }
}
