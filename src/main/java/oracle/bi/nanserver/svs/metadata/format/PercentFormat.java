/*
 * Extends number formatting with an integer scale that starts at 0, and any non-zero scale counts
 * as a non-default setting. Each path calls the parent and handles scale in a fixed position. For
 * XML and the binary stream, the parent's fields are read before scale. For externalization, scale
 * is written and read before the parent's data.
 */
package oracle.bi.nanserver.svs.metadata.format;

import com.siebel.analytics.web.sawconnect.sawprotocol.SAWProtocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;

@ClientModel
public class PercentFormat extends NumberFormat implements Externalizable
{
   private int scale;

   public PercentFormat fromXML(XMLStreamReader xmlStreamReader)
         throws XMLStreamException
   {
      return fromXML(xmlStreamReader, null);
   }

   public PercentFormat fromXML(XMLStreamReader xmlStreamReader,
         String XML_TAG_NAME) throws XMLStreamException
   {
      fromXMLAttributes(xmlStreamReader);

      return this;
   }

   @Override
   protected void fromXMLAttributes(Map<String, String> attrMap)
         throws XMLStreamException
   {
      super.fromXMLAttributes(attrMap);
      
      String value = super.consumeAttribute(attrMap, "scale");
      if (value != null)
      {
         // Integer.valueOf throws NumberFormatException on non-numeric text. The result is unboxed
         // into the primitive field.
         this.scale = Integer.valueOf(value);
      }
   }
   
   public int getScale()
   {
      return scale;
   }

   public void setScale(int scale)
   {
      this.scale = scale;
   }

   @Override
   public boolean hasNonDefaultValue()
   {
      if (scale != 0)
         return true;
      return super.hasNonDefaultValue();
   }

   @Override
   public void fromStream(InputStream saWStream)
      throws IOException{
      super.fromStream(saWStream);
      // scale follows the parent's fields in the binary stream, so the parent must be read first.
      this.scale = SAWProtocol.readInt(saWStream);
   }

   @Override
   public String toString()
   {
      return ClassUtil.toStr(this);
   }

   @Override
   public void readExternal(ObjectInput objInput)
      throws IOException, ClassNotFoundException
   {
      // scale is the first item of the externalized form, ahead of everything NumberFormat writes,
      // and writeExternal keeps the same order.
      this.scale = Serializer.readInt(objInput, false);
      super.readExternal(objInput);
   }

   @Override
   public void writeExternal(ObjectOutput objOut)
      throws IOException
   {
      Serializer.writeInt(objOut, this.scale, false);
      super.writeExternal(objOut);
   }
}
