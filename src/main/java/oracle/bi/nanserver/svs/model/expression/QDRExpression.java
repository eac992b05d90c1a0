package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.QDR;

/**
 * The QDRExpression class represents a logical QDR (Qualification, Domain, Result) column
 * expression, where the Qualification is a dimensional filter defining the group by levels,
 * the Domain a dimensional filter for the rows the calculation is to be performed on, and
 * the Result is a logical physical column to calculate.
 *
 * example:
 *   <expr xsi:type="saw:qdr">
 *      <expr xsi:type="saw:logicalColumn">
 *        <column id="0">
 *           <columnID>0</columnID>
 *           <nonauthoritativename>paycarddate</nonauthoritativename>
 *           <expr xsi:type="saw:logicalColumn">
 *           ...
 *          </expr>
 *        </column>
 *      </expr>
 *      <QDR>
 *        <qualification><expr xsi:type="displayFolt">...
 *        <domain><expr xsi:type="displayFolt">...
 *        <result>
 *          <measureName>Sales</measureName>
 *          <nameDim>Product</nameDim>
 *          <formatHint>11,0</formatHint>
 *          <description>Sales</description>
 *          <defaultHierarchy>Default</defaultHierarchy>
 *          <baseType>INTEGER</baseType>
 *          <resultName>SumSales</resultName>
 *          <expr xsi:type="saw:physicalColumn">
 *            <virtual>false</virtual>
 *            <setPhysicalTable>T70353</setPhysicalTable>
 *            <nonauthoritativename>Sales</nonauthoritativename>
 *            <setPhysicalColumn>SALES.SALES</setPhysicalColumn>
 *            <referenceTypeName>SALES.SALES</referenceTypeName>
 *          </expr>
 *        </result>
 *      </QDR>
 *   </expr>
 */
@ClientModel
@ClientVersion(1.2)
public class QDRExpression extends Expression implements Externalizable
{

   /**
    * Both fields are left unset by the constructor, so either may stay null after fromXML when the
    * element is absent; toXMLExprContent skips null fields.
    */
   Expression expr;
   QDR qdr;

   /**
    * No arg Constructor required for serialization
    */
   public QDRExpression()
   {
      super(null);
   }

   /**
    * @return an Expression describing the logicalColumn to be calculated
    */
   public Expression getExpression()
   {
      return expr;
   }

   /**
    * @param expr describing the logicalColumn to be calculated
    */
   public void setExpression(Expression expr)
   {
      this.expr = expr;
   }

   /**
    * @return a QDR instance describing the QDR
    */
   public QDR getQDR()
   {
      return qdr;
   }

   /**
    * @param qdr describing the QDR
    */
   public void setQDR(QDR qdr)
   {
      this.qdr = qdr;
   }

   @Override
   public Object evaluate(Object[] args)
   {
      return null;
   }

   @Override
   public Object parse()
   {
      return null;
   }

   @Override
   public QDRExpression fromXML(XMLStreamReader xmlReader)
                           throws XMLStreamException
   {
      // Clear any cached XML first so the state read here is what the next toXML renders.
      clearXMLCache();
      populateExprAttributes(xmlReader);

      // process inner elements
      while (xmlReader.hasNext())
      {
         final int next = xmlReader.next();

         switch (next)
         {
            case XMLStreamConstants.START_ELEMENT:
               String fName = xmlReader.getName().getLocalPart();
               if ("expr".equals(fName))
               {
                  // A null result from fromXMLExpression leaves expr null and its subtree is not
                  // consumed here; the loop then walks through the subtree's elements, and the
                  // closing "expr" of that child ends this parse early.
                  expr = fromXMLExpression(xmlReader);
                  if (expr != null)
                  {
                     expr.fromXML(xmlReader);
                  }
               }
               else if ("QDR".equals(fName))
               {
                  // A fresh QDR replaces any previous one, so a repeated QDR element keeps only
                  // the last.
                  qdr = new QDR();
                  qdr.fromXML(xmlReader);
               }
               else
               {
                  addUnhandledElement(fName, logger, getClass().getName());
               }
               break;
            case XMLStreamConstants.END_ELEMENT:
               // Any END_ELEMENT named "expr" ends the parse, so nested expressions must consume
               // their own closing tag or they end this one too.
               if ("expr".equals(xmlReader.getName().getLocalPart()))
               {
                  return this;
               }
               break;
         }
      }
      // Reached only when the stream runs out before the closing "expr" tag.
      throw new XMLStreamException("Invalid QDRExpression XML");
   }

   @Override
   protected void toXMLExprRoot(StringBuilder sbuf) throws XMLStreamException
   {
      sbuf.append("<sawx:expr xsi:type=\"saw:");
      sbuf.append(getExpressionType(this).getValue()).append("\"");
      sbuf.append(">");
   }

   @Override
   protected void toXMLExprContent(StringBuilder sbuf) throws XMLStreamException
   {
      if (this.expr != null)
      {
         sbuf.append(expr.toXML());
      }
      if (this.qdr != null)
      {
         sbuf.append(qdr.toXML());
      }
   }

   /**
    * Same as {@link ClassUtil#toStr(Object)}
    */
   @Override
   public String toString()
   {
      return ClassUtil.toStr(this);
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
      // Read order must mirror writeExternal: expr, then qdr, then the superclass.
      expr = (Expression) Serializer.readObject(in, false, new double[0]);
      qdr = (QDR) Serializer.readObject(in, false, new double[0]);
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
      // expr and qdr are written only when the client supports version 1.2, while readExternal
      // always reads them; both sides must agree on that version or the stream falls out of step.
      if (VersionUtil.isSupportedByClient(null, new double[]{1.2}))
      {
         Serializer.writeObject(out, expr, false, new double[0]);
         Serializer.writeObject(out, qdr, false, new double[0]);
      }
      // The superclass state is written last, and readExternal reads it last to match.
      super.writeExternal(out);
   }

}
