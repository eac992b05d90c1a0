// Stand-in for the presentation server client's HTTP transport: posts each request to <url>?<serverMethod>.
package com.siebel.analytics.web.jaxwsutils;

import com.siebel.analytics.utils.AbstractConfig;
import com.siebel.analytics.utils.AbstractConfigException;
import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import javax.xml.soap.MimeHeader;

public class HttpInteractionOverUrlConnection implements IHttpInteraction
{
   /** Request header that carries the session id handed to {@link #sendHttpRequest}. */
   public static final String SESSION_HEADER = "X-Session-ID";

   static final String URL_KEY = "oracle.bi.presentation.url";

   private final String url;

   public HttpInteractionOverUrlConnection(AbstractConfig config) throws Exception
   {
      this(requireParam(config, URL_KEY));
   }

   protected HttpInteractionOverUrlConnection(String url)
   {
      this.url = url;
   }

   static String requireParam(AbstractConfig config, String key) throws AbstractConfigException
   {
      String value = config.getConfigParam(key);
      if (value == null || value.trim().isEmpty())
         throw new AbstractConfigException("Missing setting " + key);
      return value.trim();
   }

   @Override
   public Response sendHttpRequest(Request request, String sessionId) throws Exception
   {
      HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + request.serverMethod).openConnection();
      conn.setRequestMethod("POST");
      conn.setDoOutput(true);
      conn.setUseCaches(false);
      boolean hasContentType = false;
      if (request.headers != null)
      {
         for (Iterator<?> it = request.headers.getAllHeaders(); it.hasNext();)
         {
            MimeHeader h = (MimeHeader) it.next();
            // the connection computes the length of what is actually written
            if ("Content-Length".equalsIgnoreCase(h.getName()))
               continue;
            hasContentType |= "Content-Type".equalsIgnoreCase(h.getName());
            conn.addRequestProperty(h.getName(), h.getValue());
         }
      }
      if (!hasContentType)
         conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
      if (sessionId != null)
         conn.setRequestProperty(SESSION_HEADER, sessionId);
      try (OutputStream os = conn.getOutputStream())
      {
         if (request.body != null)
            request.body.writeTo(os);
      }
      int status = conn.getResponseCode();
      InputStream is = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
      if (is == null)
         is = new ByteArrayInputStream(new byte[0]);
      return new Response(status, is);
   }

   @Override
   public String toString()
   {
      return getClass().getSimpleName() + "[" + url + "]";
   }
}
