package oracle.bi.nanserver.svs.model.expression;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.XMLUtils;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

/**
 * The SavedFilterExpression class represents a compound Expression which encapsulates
 * a logicalColumn together with a filtered dimension value selection retuned from a
 * multiple hierarchy selection prompt.
 *
 * example:
 *  <expr xsi:type="saw:filter">
 *    <expr xsi:type="saw:logicalColumn">
 *     ...
 *    </expr>
 *    <expr xsi:type="saw:filter" name="VersionsOfProducts" path="/shared/DW/5. Filter/BI/Filters Available in JBIPS">
 *     ...
 *    </expr>
 *  </expr>
 */
@ClientModel
public class SavedFilterExpression extends Expression implements Externalizable
{
   /**
    * Name and path come from the attributes of the same name and are written back XML-escaped.
    */
   private String name;
   private String path;

   /* This is the filter expression associated with hierarchy multiple selection */
   private Expression filterExpr;

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getPath()
   {
      return path;
   }

   public void setPath(String path)
   {
      this.path = path;
   }

   /**
    * No arg Constructor required for serialization
    */
   public SavedFilterExpression()
   {
      // The no-arg constructor passes a null id to the constructor that takes an id.
      this(null);
   }

   /**
    * Constructor
    *
    * @param id
    *           alphanumeric expression id as assigned by the server
    */
   public SavedFilterExpression(final String id)
   {
      super(id);
   }

   /**
    * This function is not applicable for SavedFilterExpression as no server-side
    * parsing should be done for any runtime variables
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

   @Override
   public SavedFilterExpression fromXML(XMLStreamReader xmlReader)
                           throws XMLStreamException
   {
      clearXMLCache();
      populateExprAttributes(xmlReader);

      // process inner elements
      int depth = 0;
      while (xmlReader.hasNext())
      {
         // Child elements are skipped and not parsed; the END_ELEMENT named "expr" that
         // closes this element ends the parse.
         final int next = xmlReader.next();
         switch (next)
         {
            case XMLStreamConstants.START_ELEMENT:
               depth++;
               break;
            case XMLStreamConstants.END_ELEMENT:
               if (depth > 0)
               {
                  depth--;
               }
               else if ("expr".equals(xmlReader.getName().getLocalPart()))
               {
                  return this;
               }
               break;
         }
      }
      throw new XMLStreamException("Invalid saved filter expression XML");
   }

   @Override
   protected void toXMLAttributes(StringBuilder sbuf) throws XMLStreamException
   {
      if (null != name)
      {
         // Attributes are emitted only when set, so a null name or path is left out instead of
         // written as an empty string.
         sbuf.append(" name=\"").append(XMLUtils.escapeXML(name)).append("\"");
      }
      if (null != path)
      {
         sbuf.append(" path=\"").append(XMLUtils.escapeXML(path)).append("\"");
      }
   }

   @Override
   protected void populateExprAttributes(final XMLStreamReader xmlReader) throws XMLStreamException
   {
     super.populateExprAttributes(xmlReader);

     // Both are overwritten on each parse, so a missing attribute resets the field to null.
     name = xmlReader.getAttributeValue(null, "name");
     path = xmlReader.getAttributeValue(null, "path");
   }

   public void setFilterExpr(Expression filterExpr)
   {
      this.filterExpr = filterExpr;
   }

   public Expression getFilterExpr()
   {
      return filterExpr;
   }

   @Override
   public void getSQLPredicate(StringBuilder sql) throws BISvsException
   {
      // With no filterExpr, nothing is appended to the SQL.
      if (this.filterExpr != null)
         this.filterExpr.getSQLPredicate(sql);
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
      // Read order mirrors writeExternal: filterExpr, name, path, then the superclass.
      filterExpr = (Expression)Serializer.readObject(in, false, new double[0]);
      name = (String)Serializer.readObject(in, false, new double[0]);
      path = (String)Serializer.readObject(in, false, new double[0]);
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
      Serializer.writeObject(out, filterExpr, false, new double[0]);
      Serializer.writeObject(out, name, false, new double[0]);
      Serializer.writeObject(out, path, false, new double[0]);
      super.writeExternal(out);
   }

}
