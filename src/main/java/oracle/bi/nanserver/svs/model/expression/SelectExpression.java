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
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.metadata.DimensionSelection;
import oracle.bi.nanserver.svs.model.HierarchyLevel;

/**
 * The SelectExpression class represents a logical selection expression from a dimensional
 * hierarchy. It can represent a multiple selection of hierarchyLevels, or a single selected filter.
 * It contains either a list of hierarchyLevels (HIER_LEVEL) or a logicalFilter expression (EQUAL)
 *
 * example:
 *   <expr xsi:type="saw:select" op="in">
 *      <expr xsi:type="saw:logicalColumn" refDiscriminator="">
 *        <column id="0">
 *          <columnID>0</columnID>
 *          <nonauthoritativename>paycarddate</nonauthoritativename>
 *          <expr xsi:type="saw:logicalColumn">
 *          ...
 *        </column>
 *      </expr>
 *      <hierarchyLevels>
 *        <hierarchyLevel>
 *          <hierarchyName>Year</hierarchyName>
 *          <hierarchyID>Year@DIM_20</hierarchyID>
 *          <dimensionality>2000</dimensionality>
 *        </hierarchyLevel>
 *      </hierarchyLevels>
 *   </expr>
 */
@ClientModel
public class SelectExpression extends Expression
   implements Externalizable
{
   /* The expression describing the referenced hierarchy column of the selection. */
   private Expression expr;

   /* A list of hierarchyLevels for a 'saw:select' element */
   private List<HierarchyLevel> hierarchyLevels;

   /* A dimension selection XML description */
   private DimensionSelection dimSelection;

   /* A enumeration of possible operators. */
   @ClientModel
   public static enum Operator
   {
     IN("in"),
     NOT_IN("notIn");

     Operator(String value)
     {
       this.value = value;
       this.addToValueMap();
     }

     private final String value;
     private static Map<String, Operator> valueMap;

     private void addToValueMap()
     {
       // Created lazily because enum constants are built before static initializers run.
       if (valueMap == null)
         valueMap = new HashMap<String, Operator>(2);
       valueMap.put(value, this);
     }

     public String getValue()
     {
       return value;
     }

     public static Operator find(String value)
     {
       // Unknown or null values throw instead of returning null.
       Operator op = valueMap.get(value);

       if (null != op)
         return op;
       else
         throw new IllegalArgumentException("Invalid Operator: " + value);
     }
   }

   /* Operator used in the select expression, ie. 'in' */
   private Operator op;

   /**
    * No arg Constructor required for serialization
    */
   public SelectExpression()
   {
      super(null);
   }

   /**
    * @return the expression describing the referenced hierarchy column
    */
   public Expression getHierColExpr()
   {
      return expr;
   }

   /**
    * @param expr
    *           the expression describing the referenced hierarchy column
    */
   public void setHierColExpr(final Expression expr)
   {
      this.expr = expr;
   }

   /**
    * @return the list of hierarchyLevels
    */
   public List<HierarchyLevel> getHierarchyLevels()
   {
      return hierarchyLevels;
   }

   /**
    * @param hierarchyLevels the list of hierarchyLevels
    */
   public void setHierarchyLevels(final List<HierarchyLevel> hierarchyLevels)
   {
      this.hierarchyLevels = hierarchyLevels;
   }

   /**
    * @return the dimensionSelection XML description
    */
   public DimensionSelection getDimSelection()
   {
      return dimSelection;
   }

   /**
    * @param dimSelection the dimensionSelection XML description
    */
   public void getDimSelection(final DimensionSelection dimSelection)
   {
      this.dimSelection = dimSelection;
   }

   /**
    * @return the operator
    */
   public Operator getOp()
   {
      return op;
   }

   public void setOp(final Operator op)
   {
      this.op = op;
   }

   @Override
   protected void fromXMLAttributes(final Map<String, String> attrs) throws XMLStreamException
   {
      // The op attribute is consumed from the attribute map; without it op keeps its previous
      // value, and toXMLAttributes needs it to be non-null.
      String str = super.consumeAttribute(attrs, "op");
      if (null != str)
      {
         op = Operator.find(str);
      }
   }

   @Override
   public SelectExpression fromXML(XMLStreamReader xmlReader)
                           throws XMLStreamException
   {
      return fromXML(xmlReader, null);
   }

   public SelectExpression fromXML(final XMLStreamReader xmlReader, String closingElementName)
                           throws XMLStreamException
   {
      // A caller can embed this element under another tag name; when none is given, the default
      // closing tag is "expr".
      if (null == closingElementName)
         closingElementName = "expr";
      // process attributes
      fromXMLAttributes(xmlReader);

      // process inner elements
      while (xmlReader.hasNext())
      {
         final int next = xmlReader.next();
         switch (next)
         {
            case XMLStreamConstants.START_ELEMENT:
               final String elem = xmlReader.getName().getLocalPart();
               if ("expr".equals(elem))
               {
                  this.expr = fromXMLExpression(xmlReader);
                  // A null from fromXMLExpression makes this throw a NullPointerException; the
                  // child must consume its own end tag, or it ends this parse.
                  expr.fromXML(xmlReader);
               }
               else if ("hierarchyLevels".equals(elem))
               {
                  fromXMLHierarchyLevels(xmlReader);
               }
               else if ("dimensionSelection".equals(elem))
               {
                  // An existing selection is reused and filled again instead of being replaced.
                  if (dimSelection == null)
                     dimSelection = new DimensionSelection();
                  dimSelection.fromXML(xmlReader);
               }
               else
               {
                  addUnhandledElement(elem, logger, getClass().getName());
               }
               break;
            case XMLStreamConstants.END_ELEMENT:
               final String endElemName = xmlReader.getName().getLocalPart();
               // The end-element case has no break, which is harmless only because it is the last
               // case.
               if (closingElementName.equals(endElemName))
               {
                  return this;
               }
         }
      }
      throw new XMLStreamException("Invalid ColumnExpression XML");

   }

   private void fromXMLHierarchyLevels(final XMLStreamReader xmlReader)
                           throws XMLStreamException
   {
      // process inner elements
      while (xmlReader.hasNext())
      {
         final int next = xmlReader.next();
         switch (next)
         {
            case XMLStreamConstants.START_ELEMENT:
               final String elem = xmlReader.getName().getLocalPart();
               if ("hierarchyLevel".equals(elem))
               {
                  HierarchyLevel hierarchyLevel = new HierarchyLevel();
                  hierarchyLevel.fromXML(xmlReader);
                  // The list stays null until the first level is seen, so an empty hierarchyLevels
                  // element leaves it null.
                  if (hierarchyLevels == null)
                     hierarchyLevels = new ArrayList<HierarchyLevel>();
                  hierarchyLevels.add(hierarchyLevel);
               }
               break;
            case XMLStreamConstants.END_ELEMENT:
               final String endElemName = xmlReader.getName().getLocalPart();
               // Only the wrapper's end tag stops the loop; the end tags of the levels inside are
               // passed over.
               if ("hierarchyLevels".equals(endElemName))
               {
                  return;
               }
         }
      }
      throw new XMLStreamException("Invalid HierarchyLevels element");
   }

   @Override
   protected void toXMLAttributes(final StringBuilder sbuf) throws XMLStreamException
   {
      // Throws a NullPointerException when op was never set.
      sbuf.append(" op=\"").append(op.getValue()).append("\"");
   }

   @Override
   protected void toXMLExprContent(final StringBuilder sbuf) throws XMLStreamException
   {
      if (this.expr != null)
      {
         sbuf.append(expr.toXML());
      }
      if (this.hierarchyLevels != null)
      {
         sbuf.append("<hierarchyLevels>");
         for (HierarchyLevel hierarchyLevel : hierarchyLevels)
         {
            sbuf.append(hierarchyLevel.toXML());
         }
         sbuf.append("</hierarchyLevels>");
      }
      if (this.dimSelection != null)
      {
         sbuf.append(dimSelection.toXML());
      }
   }

   /**
    * This function is not applicable for SelectExpression as no server-side
    * parsing should be done for select expression
    *
    * @return null
    */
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
      // Read order mirrors writeExternal: dimSelection, expr, hierarchyLevels, op, then the
      // superclass.
      dimSelection = (DimensionSelection)Serializer.readObject(in, false, new double[0]);
      expr = (Expression) Serializer.readObject(in, false, new double[0]);
      hierarchyLevels =
         (List<HierarchyLevel>) Serializer.readGenericObject(in,
            "oracle.bi.nanserver.svs.model.expression.SelectExpression", "hierarchyLevels", false, new double[0]);
      op = (SelectExpression.Operator) Serializer.readObject(in, false, new double[0]);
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
      Serializer.writeObject(out, dimSelection, false, new double[0]);
      Serializer.writeObject(out, expr, false, new double[0]);
      Serializer.writeObject(out, hierarchyLevels, false, new double[0]);
      Serializer.writeObject(out, op, false, new double[0]);
      super.writeExternal(out);
   }

}
