package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.StringTokenizer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.StringUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * The SQLExpression class represents a constant SQL expression that cannot be parsed
 * into other Expressions. Any SQL expression that is sent down from server that is
 * not parsed by the client as valid expression types is stored as a constant SQL.
 *
 * example:
 *   <expr xsi:type="displayFolt"><expr>([@{0,3}] + [@{0,4}])</expr></expr>
 */
@ClientModel
public class SQLExpression extends Expression implements Externalizable
{
   /**
    * Raw SQL text that is emitted verbatim by getSQLPredicate and XML-escaped by toXMLExprContent.
    */
   protected String sql;

   /**
    * No arg Constructor required for serialization
    */
   public SQLExpression()
   {
      super(null);
   }

   /**
    * @param sql
    *           expression
    */
   public SQLExpression(final String sql)
   {
      super(null);
      this.sql = sql;
   }

   public String getSQL()
   {
      return sql;
   }

   public void setSQL(String sql)
   {
      clearXMLCache();
      this.sql = sql;
   }

   /**
    * This function is not applicable for SQLExpression as no server-side
    * parsing should be done for constant sql except inline constants
    *
    * @param args
    * @return null
    */
   @Override
   public Object evaluate(final Object[] args)
   {
      return null;
   }

   /**
    * @return null
    */
   @Override
   public Object parse()
   {
      return null;
   }

   /**
    * @return the sql of this expression
    */
   @Override
   public String toString()
   {
      return sql;
   }

   @Override
   public SQLExpression fromXML(XMLStreamReader xmlReader)
                           throws XMLStreamException
   {
      clearXMLCache();
      // The whole text of the element becomes sql; attributes are not read, so id is not set here.
      this.sql = XMLUtils.fromXMLString(xmlReader, "expr");
      return this;
   }

   @Override
   protected void toXMLExprContent(StringBuilder sbuf) throws XMLStreamException
   {
      if (null != sql)
      {
         sbuf.append(StringEscapeUtils.escapeXml(sql));
      }
   }

   @Override
   public boolean isSimple()
   {
      // A null sql counts as simple.
      if (sql == null)
         return true;

      String tmp1 = StringUtil.removeEnclosingBraces(sql);

      // Get the first column reference (actual text might be different than the first quote).
      // If the text at the start of the string before the first quote
      // has parens, e.g. substring("PROD"."Prod_type" FROM 1 FOR 4)
      // don't make this a display column
      // EXCEPTION - If there is an earlier double quote (column reference) then
      // this is an improper function, e.g. "PROD"."Prod_type" + substring(1+2)

      String tmp2 = tmp1.substring(0, tmp1.indexOf("\"") + 1);
      if (tmp2.contains("("))
      {
         return false;
      }

      // case expression is not a display column, it must be a grouped column
      if (tmp1.toLowerCase().startsWith("case "))
         return false;

      // check for operator. We consider an expression to
      // be not simple if it has any of these anywhere in the sql:
      // +, -, x, *, /, %, ||,

      // tokenize using column id as delimiter
      StringTokenizer st = new StringTokenizer(tmp1, "\"");
      while (st.hasMoreElements())
      {
         String next = st.nextToken().trim();
         if (next.equals("+")
             || next.equals("-")
             || next.equals("x")
             || next.equals("*")
             || next.equals("/")
             || next.equals("%")
             || next.equals("||"))
            return false;
      }

      // an expression referencing a variable is not simple
      if (sql.contains("@"))
      {
         return false;
      }

      return true;
   }

   @Override
   public void getSQLPredicate(StringBuilder sqlStmt) throws BISvsException
   {
      if (this.sql != null)
      {
         sqlStmt.append(this.sql);
      }
   }

   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = super.hashCode();
      // The sql feeds the hash only when id is null, as equals compares sql only when both ids are null.
      result = prime * result + ((this.id == null) ? 0 : id.hashCode());
      result = prime * result + ((this.id != null || this.sql == null) ? 0 :  sql.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if(obj == null)
         return false;

      if(obj instanceof SQLExpression)
      {
         SQLExpression other = (SQLExpression)obj;
         String otherId = other.getId();
         // Two expressions with non-null ids are equal when the ids match, whatever their sql;
         // with null ids, equality falls back to sql.
         if (this.id == null)
         {
            if (otherId == null)
            {
               return (getSQL() != null)
                  ? getSQL().equals(other.getSQL())
                  : other.getSQL() == null;
            }
            else
               return false;
         }
         else
            return this.id.equals(otherId);
      }
      else
         return false;
   }

   /**
    * Typically invoked by deserialisation logic, this function reconstitutes the
    * internal state of this object by reading in a binary format and creating
    * appropriate Java objects.
    *
    * @param in
    *           binary ObjectInput
    * @throws IOException
    * @throws ClassNotFoundException
    */
   @Override
   public void readExternal(ObjectInput in)
                           throws IOException, ClassNotFoundException
   {
      // Read order mirrors writeExternal: sql, then the superclass.
      this.sql = (String) Serializer.readObject(in, false, new double[0]);
      super.readExternal(in);
   }

   /**
    * Typically invoked during the serialisation process, this function writes the
    * state of this object to an output stream.
    *
    * @param out
    *           binary ObjectOutput
    */
   @Override
   public void writeExternal(ObjectOutput out)
                           throws IOException
   {
      Serializer.writeObject(out, sql, false, new double[0]);
      super.writeExternal(out);
   }

}
