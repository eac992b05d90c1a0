/*
 * Represents a scope made of QDR sets, which is parsed from and written to a saw:scope XML element
 * and externalized for remote clients. fromXML walks the stream, hands each QDRSet start element
 * to a new QDRSet that reads from the same reader, and stops at the closing scope element. The
 * list stays null until the first set is found or a setter supplies one.
 */
package oracle.bi.nanserver.svs.metadata.format;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.annotation.ClientVersion;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.VersionUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.QDRSet;

/**
  * Class for client and server to communicate QDR scope section.
  */
@ClientModel
@ClientVersion(3.0)
public class QDRScope extends Scope implements Externalizable
{

   /**
    * Null when no QDRSet element was read. toXML treats null as no sets.
    */
   private List<QDRSet> qdrSetList;

   public List<QDRSet> getQDRSetList() {
      return qdrSetList;
   }

   public void setQDRSetList(List<QDRSet> qdrSetList) {
      this.qdrSetList = qdrSetList;
   }
   
   public QDRScope fromXML(XMLStreamReader xmlStreamReader)
      throws XMLStreamException
   {
      int
        intEvent;
      QName
        elemName;
      boolean
        bDone;
      
      bDone = false;
      // Stops on the first END_ELEMENT whose local name is scope, whatever its namespace prefix.
      // Other events, such as text, are ignored.
      while (bDone == false && xmlStreamReader.hasNext() == true)
      {
         intEvent = xmlStreamReader.next();
         switch (intEvent)
         {
         case XMLStreamConstants.START_ELEMENT:
         {
            elemName = xmlStreamReader.getName();
            if ("QDRSet".equals(elemName.getLocalPart()))
            {
               QDRSet
                  qdrSetTemp = new QDRSet();
               // The child parse advances the same shared reader, so the loop resumes after
               // whatever it consumed.
               qdrSetTemp.fromXML(xmlStreamReader);
               if (this.qdrSetList == null)
               {
                  this.qdrSetList = new ArrayList<>();
               }
               this.qdrSetList.add(qdrSetTemp);
            }
            break;
         }
         case XMLStreamConstants.END_ELEMENT:
         {
            elemName = xmlStreamReader.getName();
            if ("scope".equals(elemName.getLocalPart()))
            {
               bDone = true;
            }
            break;
         }
         }
      }
      // Reached when the stream runs out before a closing scope element, so a truncated document
      // fails instead of returning a partial scope.
      if (bDone == false) {
         throw new XMLStreamException("Invalid XML document, no closing scope element found!");
      }
      return this;
   }
   
   public String toXML()
      throws XMLStreamException
   {
      StringBuilder
         sb = new StringBuilder();
      // The opening tag uses the fixed saw and xsi prefixes, so their namespace declarations must
      // come from an enclosing element. With a null list, the output is an empty scope element.
      sb.append("<saw:scope xsi:type=\"saw:QDRScope\">");
      if (qdrSetList!= null)
      {
         for (QDRSet qdrSetTemp : qdrSetList)
         {
            sb.append(qdrSetTemp.toXML());
         }  
      }
      sb.append("</saw:scope>");
      return sb.toString();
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
      // the QDR set list is only read for clients supporting version 3.0, as writeExternal writes it
      if (VersionUtil.isSupportedByClient(null, 3.0) == true)
      {
         // The version check must give the same answer as in writeExternal. Otherwise the
         // superclass state that follows is read from the wrong position in the stream.
         qdrSetList = (List<QDRSet>) Serializer.readGenericObject(objInput, QDRScope.class.getName(), "qdrSetList", false);
      }
      super.readExternal(objInput);
   }

   @Override
   public void writeExternal(ObjectOutput objOut)
      throws IOException
   {
      // the QDR set list is only written for clients supporting version 3.0
      if (VersionUtil.isSupportedByClient(null, 3.0) == true)
      {
         Serializer.writeObject(objOut, this.qdrSetList, false);
      }
      super.writeExternal(objOut);
   }
}
