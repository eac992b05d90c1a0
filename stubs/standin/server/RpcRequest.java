// Stand-in presentation server: one RPC request (server method, decoded form parameters, headers, session id).
package standin.server;

import java.util.List;
import java.util.Map;

public class RpcRequest
{
   private final String method;
   private final Map<String, String> params;
   private final Map<String, List<String>> headers;
   private final String sessionId;

   public RpcRequest(String method, Map<String, String> params, Map<String, List<String>> headers, String sessionId)
   {
      this.method = method;
      this.params = params;
      this.headers = headers;
      this.sessionId = sessionId;
   }

   public String getMethod()
   {
      return method;
   }

   public String param(String name)
   {
      return params.get(name);
   }

   public Map<String, String> getParams()
   {
      return params;
   }

   public String header(String name)
   {
      for (Map.Entry<String, List<String>> e : headers.entrySet())
         if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty())
            return e.getValue().get(0);
      return null;
   }

   /** The session the transport named, else the NQID parameter. */
   public String getSessionId()
   {
      return sessionId != null ? sessionId : params.get("NQID");
   }
}
