/*
 * Holds a column defined by one inner SQL expression and moves it between sawx:expr XML, Java
 * externalization and the expression model. fromXML walks the children of the column element,
 * keeps an inner expr that turns out to be an SQLExpression and reports anything else as
 * unhandled. toXMLExprContent writes that SQL expression back as the element content. Equality,
 * hashing and simplicity all follow the single sqlExpression field.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * A column given by its SQL formula, held as an inner SQL expression:
 *
 * example:
 *   <sawx:expr xsi:type="sawx:columnExpression">
 *      <sawx:expr xsi:type="sawx:sqlExpression">"Time"."Year"</sawx:expr>
 *   </sawx:expr>
 */
@ClientModel
public class ColumnExpression extends Expression implements Externalizable
{
   /* The SQL formula of the column */
   private SQLExpression sqlExpression;

   /**
    * No arg Constructor required for serialization
    */
   public ColumnExpression()
   {
      // No id is given, so a default-built column has neither id nor formula until fromXML or
      // readExternal fills it.
      super(null);
   }

   /**
    * @return the SQL formula of the column
    */
   public SQLExpression getSQLExpression()
   {
      return sqlExpression;
   }

   public void setSQLExpression(SQLExpression sqlExpression)
   {
      clearXMLCache();
      this.sqlExpression = sqlExpression;
   }

   @Override
   public ColumnExpression fromXML(XMLStreamReader xmlReader) throws XMLStreamException
   {
      return fromXML(xmlReader, null);
   }

   public ColumnExpression fromXML(final XMLStreamReader xmlReader, String closingElementName)
                           throws XMLStreamException
   {
      clearXMLCache();
      // A caller parsing the column under another element name passes that name; with null, the
      // column's own end tag is taken to be an expr element.
      if (null == closingElementName)
         closingElementName = "expr";

      while (xmlReader.hasNext())
      {
         switch (xmlReader.next())
         {
            case XMLStreamConstants.START_ELEMENT:
               final String elem = xmlReader.getName().getLocalPart();
               if ("expr".equals(elem))
               {
                  Expression expr = fromXMLExpression(xmlReader);
                  // The inner expression consumes its own end tag.
                  expr.fromXML(xmlReader);
                  if (expr instanceof SQLExpression)
                  {
                     // If several inner SQL expressions appear, each overwrites the one before, so
                     // the last is kept.
                     this.sqlExpression = (SQLExpression) expr;
                  }
                  else
                  {
                     addUnhandledElement(elem, logger, getClass().getName());
                  }
               }
               else
               {
                  // Unhandled elements are reported but not skipped: the loop goes on through
                  // their children, so their descendants also reach this switch.
                  addUnhandledElement(elem, logger, getClass().getName());
               }
               break;
            case XMLStreamConstants.END_ELEMENT:
               // Only an end tag with the closing name ends the column; end tags of unhandled
               // elements with other names are passed over.
               if (closingElementName.equals(xmlReader.getName().getLocalPart()))
               {
                  return this;
               }
               break;
         }
      }
      throw new XMLStreamException("Invalid ColumnExpression XML");
   }

   @Override
   protected void toXMLExprContent(final StringBuilder sbuf) throws XMLStreamException
   {
      // With no formula the element is written with empty content.
      if (this.sqlExpression != null)
      {
         sbuf.append(sqlExpression.toXML());
      }
   }

   /**
    * A column is as simple as its SQL formula.
    */
   @Override
   public boolean isSimple()
   {
      // A column without a formula counts as simple.
      return sqlExpression == null || sqlExpression.isSimple();
   }

   @Override
   public Object parse()
   {
      return null;
   }

   @Override
   public Object evaluate(Object[] args)
   {
      return null;
   }

   @Override
   public String toString()
   {
      return ClassUtil.toStr(this);
   }

   @Override
   public int hashCode()
   {
      return 31 * super.hashCode() + ((sqlExpression == null) ? 0 : sqlExpression.hashCode());
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (!super.equals(obj))
         return false;
      // Comparing exact classes keeps a subclass instance from equalling a ColumnExpression.
      if (getClass() != obj.getClass())
         return false;
      ColumnExpression other = (ColumnExpression) obj;
      return sqlExpression == null ? other.sqlExpression == null : sqlExpression.equals(other.sqlExpression);
   }

   @Override
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
   {
      // Must read in the order writeExternal writes, formula first and then superclass state;
      // changing one side alone misaligns the stream.
      sqlExpression = (SQLExpression) Serializer.readObject(in, false, new double[0]);
      super.readExternal(in);
   }

   @Override
   public void writeExternal(ObjectOutput out) throws IOException
   {
      Serializer.writeObject(out, sqlExpression, false, new double[0]);
      super.writeExternal(out);
   }
}
