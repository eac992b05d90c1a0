/*
 * Holds a top or bottom rank operator and an ordered list of child expressions, and moves them
 * between XML, binary serialization and a SQL predicate. fromXML first reads the op attribute
 * through populateExprAttributes, then turns each nested expr element into a child via
 * fromXMLExpression and the child's own fromXML, appending it in document order. The setters and
 * the add and remove methods clear the cached XML before changing state. getSQLPredicate needs at
 * least two children and a known operator. readExternal reads the fields in the same order
 * writeExternal writes them: exprList, op, then superclass state.
 */
package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.res.JBIPSSvsBundle;

/**
 * The RankExpression class represents a logical Rank expression.
 *
 * Example RankExpression:
 * <pre>
 *    <saw:expr xsi:type="saw:physicalColumn" virtual="false">
 *      <setPhysiccalTable>rpd.xml#_9201FA140284000101200861E0666F47</setPhysicalTable>
 *      <setPhysicalColumn>rpd.xml#_9201FA140284000101200861E27A6F61</setPhysicalColumn>
 *      <referenceTypeName>List_of_Values.Date - 1980.Y</referenceTypeName>
 *    </saw:expr>
 *    <saw:expr xsi:type="saw:rank" op="bottom">
 *      <saw:expr xsi:type="saw:physicalColumn virtual="false">
 *        <setPhysicalTable>rpd.xml#_9201FA140284000101200861E0666F47</setPhysicalTable>
 *        <setPhysicalColumn>rpd.xml#_9201FA140284000101200861E27A6F66</setPhysicalColumn>
 *        <referenceTypeName>List_of_Values.Test.G_INT</referenceTypeName>
 *      </saw:expr>
 *      <saw:expr xsi:type="saw:constant" type="INTEGER">2</saw:expr>
 *      <saw:expr xsi:type="saw:physicalColumn virtual="false">
 *        <setPhysicalTable>rpd.xml#_9201FA140284000101200861E0666F47</setPhysicalTable>
 *        <setPhysicalColumn>rpd.xml#_9201FA140284000101200861E27A6F66</setPhysicalColumn>
 *        <referenceTypeName>List_of_Values.Test.G_INT</referenceTypeName>
 *      </saw:expr>
 *    </saw:expr>
 *  </saw:expr>
 * </pre>
 */
@ClientModel
public class RankExpression extends Expression implements Externalizable
{
   /**
    * Rank operation type
    */
   @ClientModel
   public static enum Operator
   {
     /**
      * These values are the exact strings used in the XML op attribute and the keys that find
      * looks up.
      */
     BOTTOM("bottom"),
     TOP("top");

     public static final String ENUM_PREFIX = "EXPR_RANK_OPER_ENUM_";

     Operator(String value)
     {
       this.value = value;
       // Each constant registers itself while it is being built. valueMap is created lazily,
       // because a static field initializer in an enum runs only after all constants exist and
       // would replace the filled map.
       this.addToValueMap();
     }

     private final String value;
     private static Map<String, Operator> valueMap;

     private void addToValueMap()
     {
       if (valueMap == null)
         valueMap = new HashMap<String, Operator>(19);
       // A repeated value string would overwrite the earlier constant's entry.
       valueMap.put(value, this);
     }

     public String getValue()
     {
       return value;
     }

     public String getLocDisplayValue()
     {
       // The bundle key is the prefix plus the constant name, for example EXPR_RANK_OPER_ENUM_TOP.
       return JBIPSSvsBundle.get(ENUM_PREFIX + name());
     }

     public static Operator find(String value)
     {
       // Matching is exact and case-sensitive, so "Top" or null finds nothing and throws
       // IllegalArgumentException.
       Operator op = valueMap.get(value);

       if (op != null)
         return op;
       else
         throw new IllegalArgumentException("Invalid Operator: " + value);
     }
   }

   /* Operator used in the rank expression, ie. bottom or top */
   private Operator op;

   /* List of Expressions */
   private List<Expression> exprList = new ArrayList<Expression>();

   /**
    * No arg Constructor required for serialization
    */
   public RankExpression()
   {
      super(null);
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
   public RankExpression fromXML(XMLStreamReader xmlReader)
                           throws XMLStreamException
   {
      clearXMLCache();
      populateExprAttributes(xmlReader);

      // process inner elements
      while (xmlReader.hasNext())
      {
         // Nested children consume their own closing tags inside their fromXML, so the first expr
         // END_ELEMENT seen here closes this rank element.
         switch (xmlReader.next())
         {
            case XMLStreamConstants.START_ELEMENT:
               if ("expr".equals(xmlReader.getName().getLocalPart()))
               {
                  Expression expr = fromXMLExpression(xmlReader);
                  // The child parses itself up to its own closing tag, which leaves the reader
                  // positioned after that child.
                  expr.fromXML(xmlReader);
                  // Document order is kept, and getSQLPredicate relies on it: it reads positions 0
                  // and 1.
                  exprList.add(expr);
               }
               // Start elements with any other name are ignored without being recorded.
               break;
            case XMLStreamConstants.END_ELEMENT:
               if ("expr".equals(xmlReader.getName().getLocalPart()))
               {
                  return this;
               }
               break;
         }
      }
      // Reached only if the stream ends before this element's closing expr tag.
      throw new XMLStreamException("Invalid Rank Expression XML");
   }

   @Override
   protected void populateExprAttributes(XMLStreamReader xmlReader)
                           throws XMLStreamException
   {
      super.populateExprAttributes(xmlReader);

      // A missing op attribute leaves the current operator unchanged. An unrecognized value throws
      // from find.
      String opStr = xmlReader.getAttributeValue(null, "op");
      if (opStr != null)
         op = Operator.find(opStr);
   }

   public Operator getOp()
   {
      return op;
   }

   public void setOp(final Operator op)
   {
      clearXMLCache();
      this.op = op;
   }

   @Override
   public List<Expression> getExprList()
   {
      return exprList;
   }

   @Override
   protected void toXMLAttributes(StringBuilder sbuf) throws XMLStreamException
   {
      // op must be set before XML output. The attribute is written from op.getValue() without a
      // null check.
      sbuf.append(" op=\"").append(op.getValue()).append("\"");
   }

   @Override
   protected void toXMLExprContent(StringBuilder sbuf) throws XMLStreamException
   {
      for (Expression e : exprList)
      {
         sbuf.append(e.toXML());
      }
   }

   /**
    * The list reference is stored as given, so later changes the caller makes to that list show up
    * here.
    */
   public void setExprList(List<Expression> exprList)
   {
      clearXMLCache();
      this.exprList = exprList;
   }

   @Override
   public void addExpression(Expression expr)
   {
      clearXMLCache();
      exprList.add(expr);
   }

   @Override
   public boolean removeExpression(Expression expr)
   {
      clearXMLCache();
      return exprList.remove(expr);
   }

   @Override
   public void getSQLPredicate(StringBuilder sql) throws BISvsException
   {
      // Fewer than two children cannot fill both rank arguments. Children beyond the second are
      // not used.
      if (this.exprList.size() < 2)
      {
         throw new BISvsException("Invalid expression: " + this);
      }

      String oper = null;
      if (this.op == Operator.BOTTOM)
      {
         oper = "bottomn(";
      }
      else if (this.op == Operator.TOP)
      {
         oper = "topn(";
      }
      else
      {
         throw new BISvsException("Invalid Rank operator: " + op);
      }
      // Trace: with TOP and children A and B, the output is "topn(A, B) <= B", where each child
      // appends its own predicate text.
      sql.append(oper);
      this.exprList.get(0).getSQLPredicate(sql);
      sql.append(", ");
      this.exprList.get(1).getSQLPredicate(sql);
      sql.append(") <= ");
      this.exprList.get(1).getSQLPredicate(sql);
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
      // The order must match writeExternal; a mismatch would cast the wrong value into each field.
      exprList = (List<Expression>) Serializer.readGenericObject(in,
         "oracle.bi.nanserver.svs.model.expression.RankExpression", "exprList", false, new double[0]);
      op = (RankExpression.Operator) Serializer.readObject(in, false, new double[0]);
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
      Serializer.writeObject(out, exprList, false, new double[0]);
      Serializer.writeObject(out, op, false, new double[0]);
      super.writeExternal(out);
   }

}
