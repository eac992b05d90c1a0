// Stand-in for the presentation server client's SOAP port factory: each port call travels over the shared transport.
package com.siebel.analytics.web.jaxwsutils;

import com.siebel.analytics.utils.AbstractConfig;
import com.siebel.analytics.web.sawconnect.IHttpInteraction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * A port call is sent as the server method {@code soap&port=<port>&op=<operation>} with the
 * serialized argument array as body. The server answers 200 with the serialized result, or 500
 * with a serialized {@code String[] {faultString, errorCode}}, which becomes a
 * {@link SOAPFaultException} whose detail holds {@code Error/Code}.
 */
public class BIPSSoapFactory
{
   public static final String SOAP_METHOD = "soap";
   public static final String CONTENT_TYPE = "application/x-java-serialized-object";
   public static final String ERROR_NS = "com.siebel.analytics.web/soap/error/v1";

   private final IHttpInteraction transport;
   private final String packageName;
   private volatile boolean shutDown;

   private BIPSSoapFactory(String packageName, IHttpInteraction transport)
   {
      this.packageName = packageName;
      this.transport = transport;
   }

   public static BIPSSoapFactory createBIPSSoapFactory(AbstractConfig config, String packageName,
         IHttpInteraction transport) throws Exception
   {
      if (transport == null)
         throw new IllegalArgumentException("No transport");
      return new BIPSSoapFactory(packageName, transport);
   }

   public <T> T createService(Class<T> port) throws Exception
   {
      if (!port.isInterface() || !port.getPackage().getName().equals(packageName))
         throw new IllegalArgumentException("Not a port of " + packageName + ": " + port.getName());
      return port.cast(Proxy.newProxyInstance(port.getClassLoader(), new Class<?>[] { port }, new PortCall(port)));
   }

   public void shutdown()
   {
      shutDown = true;
   }

   private final class PortCall implements InvocationHandler
   {
      private final Class<?> port;

      PortCall(Class<?> port)
      {
         this.port = port;
      }

      @Override
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
      {
         if (method.getDeclaringClass() == Object.class)
         {
            switch (method.getName())
            {
               case "equals": return proxy == args[0];
               case "hashCode": return System.identityHashCode(proxy);
               default: return port.getSimpleName() + " port";
            }
         }
         if (shutDown)
            throw new WebServiceException("The port factory is shut down");
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         try (ObjectOutputStream oos = new ObjectOutputStream(bytes))
         {
            oos.writeObject(args == null ? new Object[0] : args);
         }
         MimeHeaders headers = new MimeHeaders();
         headers.addHeader("Content-Type", CONTENT_TYPE);
         String serverMethod = SOAP_METHOD + "&port=" + port.getSimpleName() + "&op=" + method.getName();
         IHttpInteraction.Response resp;
         try
         {
            resp = transport.sendHttpRequest(new IHttpInteraction.Request(headers, os -> bytes.writeTo(os),
                  serverMethod, IHttpInteraction.ReturnStreamOptions.kNeedIt_And_Will_CLOSE_IT), null);
         }
         catch (IOException e)
         {
            throw new WebServiceException(e.getMessage(), e);
         }
         try (InputStream is = resp.is)
         {
            if (resp.statusCode == 200)
               return readObject(is);
            if (resp.statusCode == 500)
            {
               String[] fault = (String[]) readObject(is);
               throw new SOAPFaultException(createFault(fault[0], fault[1]));
            }
            throw new HTTPException(resp.statusCode);
         }
      }
   }

   private static Object readObject(InputStream is) throws IOException, ClassNotFoundException
   {
      try (ObjectInputStream ois = new ObjectInputStream(is))
      {
         return ois.readObject();
      }
   }

   static SOAPFault createFault(String message, String code) throws SOAPException
   {
      SOAPFault fault = SOAPFactory.newInstance().createFault(message == null ? "" : message,
            new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Server"));
      if (code != null)
      {
         Detail detail = fault.addDetail();
         DetailEntry error = detail.addDetailEntry(new QName(ERROR_NS, "Error", "e"));
         error.addChildElement(new QName(ERROR_NS, "Code", "e")).addTextNode(code);
      }
      return fault;
   }
}
