// Stand-in for the presentation server client's message table of a sandbox: messages by name (NameValuePair name = message name, value = text).
package oracle.bi.web.soap.internal;

import java.util.ArrayList;
import java.util.List;

public class WebMessageTable implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private List<NameValuePair> messages;

   /** The messages; live, never null. */
   public List<NameValuePair> getMessages()
   {
      if (messages == null)
         messages = new ArrayList<>();
      return messages;
   }

   @Override
   public String toString()
   {
      return "WebMessageTable[" + getMessages().size() + " messages]";
   }
}
