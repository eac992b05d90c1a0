package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * An advanced SQL filter: logical SQL written by the user, held as the element text and handed on
 * verbatim like a constant SQL expression. Only the XML type name differs from SQLExpression.
 *
 * example:
 *   <sawx:expr xsi:type="sawx:sql">"Time"."Year" IN (SELECT "Time"."Year" FROM "Sales")</sawx:expr>
 */
@ClientModel
public class AdvancedSQLExpression extends SQLExpression implements Externalizable
{
   /**
    * No arg Constructor required for serialization
    */
   public AdvancedSQLExpression()
   {
      // Content handling is SQLExpression's; only the xsi:type name written for it differs.
      super();
   }

   /**
    * @param sql - the SQL text
    */
   public AdvancedSQLExpression(String sql)
   {
      // The SQL text is kept as given and written back unchanged.
      super(sql);
   }
}
