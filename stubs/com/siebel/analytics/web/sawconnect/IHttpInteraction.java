// Stand-in for the presentation server client's HTTP exchange interface (request, response).
package com.siebel.analytics.web.sawconnect;

import com.siebel.analytics.utils.IWriteToStream;

import java.io.InputStream;

import javax.xml.soap.MimeHeaders;

public interface IHttpInteraction
{
   enum ReturnStreamOptions
   {
      kNeedIt_And_Will_CLOSE_IT
   }

   class Request
   {
      public final MimeHeaders headers;
      public final IWriteToStream body;
      public final String serverMethod;

      public Request(MimeHeaders headers, IWriteToStream body, String serverMethod, ReturnStreamOptions options)
      {
         this.headers = headers;
         this.body = body;
         this.serverMethod = serverMethod;
      }
   }

   class Response
   {
      public int statusCode;
      public InputStream is;

      public Response(int statusCode, InputStream is)
      {
         this.statusCode = statusCode;
         this.is = is;
      }
   }

   Response sendHttpRequest(Request request, String sessionId) throws Exception;
}
