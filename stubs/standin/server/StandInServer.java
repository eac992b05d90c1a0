// Stand-in presentation server: the core (settings, users, sessions, catalog, subject-area model; HTTP on 127.0.0.1; dispatch to handlers).
package standin.server;

import com.siebel.analytics.web.jaxwsutils.BIPSSoapFactory;
import com.siebel.analytics.web.jaxwsutils.HttpInteractionOverUrlConnection;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import oracle.bi.web.soap.internal.Account;
import oracle.bi.web.soap.internal.ItemInfo;
import oracle.bi.web.soap.internal.NameValuePair;

import standin.server.handler.CatalogHandler;
import standin.server.handler.SecurityHandler;
import standin.server.handler.SessionHandler;
import standin.server.handler.SubjectAreaHandler;

/**
 * Settings (a properties file, relative paths resolved against its folder):
 * <ul>
 * <li>{@code port}: the port on 127.0.0.1, 0 (default) for any free one;</li>
 * <li>{@code catalog}: the catalog seed folder (see {@link Catalog});</li>
 * <li>{@code subjectAreas}: the subject-area model file (see {@link SubjectAreaModel});</li>
 * <li>{@code timeZone}: the data time zone id (default UTC);</li>
 * <li>{@code user.NAME.password}, {@code user.NAME.displayName}, {@code user.NAME.groups}
 * (comma list; "admin" sees every home folder), {@code user.NAME.var.VARIABLE}: the users it
 * accepts and their session variables.</li>
 * </ul>
 * The server answers POSTs to {@code <any path>/saw.dll?<serverMethod>}: SOAP port calls
 * (server method {@code soap&port=P&op=O}, see {@link BIPSSoapFactory}) go to the handler objects
 * registered for the port; any other server method goes to the {@link RpcMethod} registered under
 * its name.
 */
public class StandInServer
{
   private static final Logger logger = Logger.getLogger(StandInServer.class.getName());

   /** The path every request goes to ends with this. */
   public static final String ENTRY_POINT = "/saw.dll";

   /** The service areas; a new one is added here. */
   private static final List<Supplier<StandInHandler>> HANDLERS = List.of(
         SessionHandler::new,
         SecurityHandler::new,
         CatalogHandler::new,
         standin.server.handler.MetadataResolverHandler::new,
         SubjectAreaHandler::new,
         standin.server.handler.QueryHandler::new, standin.server.handler.ExportHandler::new, standin.server.handler.MsgdbHandler::new,
         standin.server.handler.CatalogTreeModelHandler::new, standin.server.handler.ViewSuggestHandler::new,
         standin.server.handler.ModelMetadataHandler::new,
         standin.server.datamodel.DataModelHandler::new,
         standin.server.datamodel.InteractionHandler::new);

   private static final ObjectInputFilter CALL_FILTER = ObjectInputFilter.Config.createFilter(
         "java.lang.*;java.util.*;java.math.*;javax.xml.datatype.*;com.sun.org.apache.xerces.internal.jaxp.datatype.*;"
               + "oracle.bi.web.soap.internal.*;!*");

   private static StandInServer running;

   private final Properties settings;
   private final Path baseDir;
   private final Map<String, User> users = new LinkedHashMap<>();
   private final Map<String, Session> sessions = new ConcurrentHashMap<>();
   private final Map<String, Map<String, Object>> userState = new ConcurrentHashMap<>();
   private final Map<String, List<Object>> soapHandlers = new ConcurrentHashMap<>();
   private final Map<String, RpcMethod> rpcMethods = new ConcurrentHashMap<>();
   private final SecureRandom random = new SecureRandom();
   private final DatatypeFactory datatypes;
   private final Catalog catalog;
   private volatile SubjectAreaModel subjectAreas = new SubjectAreaModel();
   private HttpServer http;
   private ExecutorService executor;

   /** Starts the server from a settings file; a server already running is replaced on the same port. */
   public static int start(Path settingsFile) throws IOException
   {
      Properties props = new Properties();
      try (Reader r = Files.newBufferedReader(settingsFile, StandardCharsets.UTF_8))
      {
         props.load(r);
      }
      return start(props, settingsFile.toAbsolutePath().getParent());
   }

   /** Starts the server from settings whose relative paths are resolved against baseDir. */
   public static synchronized int start(Properties settings, Path baseDir) throws IOException
   {
      int port = Integer.parseInt(settings.getProperty("port", "0").trim());
      if (running != null)
      {
         // the client side keeps its address for the life of the process: keep the port
         if (port == 0)
            port = running.getPort();
         stop();
      }
      StandInServer server = new StandInServer(settings, baseDir);
      server.listen(port);
      running = server;
      return server.getPort();
   }

   public static synchronized void stop()
   {
      if (running != null)
      {
         running.http.stop(0);
         running.executor.shutdownNow();
         running = null;
      }
   }

   /** The settings that point the client side's direct transport at a server on this port. */
   public static Map<String, String> clientSettings(int port)
   {
      Map<String, String> m = new LinkedHashMap<>();
      m.put("oracle.bi.presentation.sawserver.Host", InetAddress.getLoopbackAddress().getHostAddress());
      m.put("oracle.bi.presentation.sawserver.Port", String.valueOf(port));
      return m;
   }


   /** Runs the server until the process ends: {@code java standin.server.StandInServer settings.properties}. */
   public static void main(String[] args) throws IOException
   {
      int port = start(Paths.get(args[0]));
      System.out.println("Listening on 127.0.0.1:" + port);
   }

   public StandInServer(Properties settings, Path baseDir) throws IOException
   {
      this.settings = settings;
      this.baseDir = baseDir == null ? Paths.get("") : baseDir;
      try
      {
         datatypes = DatatypeFactory.newInstance();
      }
      catch (DatatypeConfigurationException e)
      {
         throw new IOException(e);
      }
      loadUsers();
      long now = System.currentTimeMillis();
      catalog = new Catalog("system", now);
      catalog.createFolder("/shared", false, "system", now);
      catalog.createFolder("/users", false, "system", now);
      String seed = settings.getProperty("catalog");
      if (seed != null)
         catalog.load(resolve(seed), "system");
      String model = settings.getProperty("subjectAreas");
      if (model != null)
         subjectAreas = SubjectAreaModel.load(resolve(model));
      for (Supplier<StandInHandler> handler : HANDLERS)
         handler.get().register(this);
   }

   private void loadUsers()
   {
      for (String key : settings.stringPropertyNames())
      {
         if (!key.startsWith("user.") || !key.endsWith(".password"))
            continue;
         String name = key.substring(5, key.length() - 9);
         String prefix = "user." + name + ".";
         LinkedHashSet<String> groups = new LinkedHashSet<>();
         for (String g : settings.getProperty(prefix + "groups", "").split(","))
            if (!g.isBlank())
               groups.add(g.trim());
         Map<String, String> vars = new LinkedHashMap<>();
         for (String k : settings.stringPropertyNames())
            if (k.startsWith(prefix + "var."))
               vars.put(k.substring(prefix.length() + 4), settings.getProperty(k));
         users.put(name, new User(name, settings.getProperty(key), settings.getProperty(prefix + "displayName", name),
               groups, vars));
      }
   }

   private void listen(int port) throws IOException
   {
      http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      executor = Executors.newCachedThreadPool(r -> {
         Thread t = new Thread(r, "standin-server");
         t.setDaemon(true);
         return t;
      });
      http.setExecutor(executor);
      http.createContext("/", this::exchange);
      http.start();
   }

   public int getPort()
   {
      return http.getAddress().getPort();
   }

   // ---- registration -----------------------------------------------------------------------

   /** Serves the operations of a SOAP port (simple interface name) by the same-named public methods of handler. */
   public void addSoapHandler(String port, Object handler)
   {
      soapHandlers.computeIfAbsent(port, k -> new CopyOnWriteArrayList<>()).add(handler);
   }

   public void addRpcMethod(String serverMethod, RpcMethod method)
   {
      rpcMethods.put(serverMethod, method);
   }

   // ---- state ------------------------------------------------------------------------------

   public Properties getSettings()
   {
      return settings;
   }

   public String setting(String key, String defaultValue)
   {
      return settings.getProperty(key, defaultValue);
   }

   /** A settings path, resolved against the settings file's folder. */
   public Path resolve(String path)
   {
      return baseDir.resolve(path);
   }

   public User getUser(String name)
   {
      return name == null ? null : users.get(name);
   }

   /** State kept per user across sessions (for example favorites, preferences), by a name of the handler's choice. */
   public Map<String, Object> getUserState(User user)
   {
      return userState.computeIfAbsent(user.getName(), k -> new ConcurrentHashMap<>());
   }

   public Catalog getCatalog()
   {
      return catalog;
   }

   public SubjectAreaModel getSubjectAreas()
   {
      return subjectAreas;
   }

   /** Reads the subject-area model file again (the model-metadata reload) and returns the new model. */
   public SubjectAreaModel reloadSubjectAreas() throws IOException
   {
      String model = settings.getProperty("subjectAreas");
      if (model != null)
         subjectAreas = SubjectAreaModel.load(resolve(model));
      return subjectAreas;
   }

   public String getDataTimeZone()
   {
      return settings.getProperty("timeZone", "UTC");
   }

   /** Opens a session for the user and makes sure the user's home folder exists. */
   public Session openSession(User user)
   {
      Session session = new Session(newId(), newId(), user);
      session.setTimeZone(TimeZone.getTimeZone(getDataTimeZone()).getID());
      catalog.createFolder(homePath(user), true, user.getName(), System.currentTimeMillis());
      sessions.put(session.getId(), session);
      return session;
   }

   public void closeSession(String sessionId)
   {
      if (sessionId == null || sessions.remove(sessionId) == null)
         throw StandInFault.badSession(sessionId);
   }

   /** The session, or an authentication fault. */
   public Session session(String sessionId)
   {
      Session s = sessionId == null ? null : sessions.get(sessionId);
      if (s == null)
         throw StandInFault.badSession(sessionId);
      return s;
   }

   private String newId()
   {
      byte[] bytes = new byte[12];
      random.nextBytes(bytes);
      StringBuilder sb = new StringBuilder();
      for (byte b : bytes)
         sb.append(String.format("%02x", b));
      return sb.toString();
   }

   /** The user's home folder: the client names it by the lower-cased user name. */
   public static String homePath(User user)
   {
      return "/users/" + user.getName().toLowerCase();
   }

   /** Home folders of other users are closed to everyone but administrators. */
   public void checkAccess(User user, String path)
   {
      String p = Catalog.normalize(path);
      if (p.startsWith("/users/") && !user.isAdmin())
      {
         String home = homePath(user);
         if (!p.equals(home) && !p.startsWith(home + "/"))
            throw StandInFault.accessDenied(p);
      }
   }

   // ---- conversions ------------------------------------------------------------------------

   public XMLGregorianCalendar calendar(long millis)
   {
      GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
      c.setTimeInMillis(millis);
      return datatypes.newXMLGregorianCalendar(c);
   }

   public Account account(String name)
   {
      if (name == null)
         return null;
      Account a = new Account();
      a.setName(name);
      User u = users.get(name);
      a.setDisplayName(u != null ? u.getDisplayName() : name);
      return a;
   }

   /** The item's description; taken under the catalog's lock, which guards the items' mutable state. */
   public ItemInfo itemInfo(CatalogItem item)
   {
      synchronized (catalog)
      {
         return describe(item);
      }
   }

   private ItemInfo describe(CatalogItem item)
   {
      ItemInfo info = new ItemInfo();
      info.setPath(item.getPath());
      info.setCaption(item.getCaption());
      info.setType(item.getType());
      info.setSignature(item.getSignature());
      info.setTargetPath(item.getTargetPath());
      info.setOwner(account(item.getOwner()));
      info.setCreator(account(item.getCreator()));
      info.setLastModifier(account(item.getLastModifier()));
      info.setCreated(calendar(item.getCreated()));
      info.setLastModified(calendar(item.getLastModified()));
      info.setAccessed(calendar(item.getAccessed()));
      for (Map.Entry<String, String> e : item.getProperties().entrySet())
      {
         NameValuePair p = new NameValuePair();
         p.setName(e.getKey());
         p.setValue(e.getValue());
         info.getItemProperties().add(p);
      }
      return info;
   }

   // ---- HTTP -------------------------------------------------------------------------------

   private void exchange(HttpExchange ex) throws IOException
   {
      try (ex)
      {
         byte[] body;
         try (InputStream is = ex.getRequestBody())
         {
            body = is.readAllBytes();
         }
         if (!ex.getRequestURI().getPath().endsWith(ENTRY_POINT))
         {
            send(ex, 404, "text/plain", ("No such path " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8));
            return;
         }
         String query = ex.getRequestURI().getRawQuery();
         Map<String, String> queryParams = new LinkedHashMap<>();
         String command = query == null ? "" : query;
         int amp = command.indexOf('&');
         if (amp >= 0)
         {
            parseForm(command.substring(amp + 1), queryParams);
            command = command.substring(0, amp);
         }
         if (BIPSSoapFactory.SOAP_METHOD.equals(command))
            soapCall(ex, queryParams.get("port"), queryParams.get("op"), body);
         else
            rpcCall(ex, command, queryParams, body);
      }
      catch (RuntimeException | IOException e)
      {
         logger.log(Level.WARNING, "Stand-in server request failed", e);
         throw e;
      }
   }

   private static void parseForm(String form, Map<String, String> into)
   {
      for (String pair : form.split("&"))
      {
         if (pair.isEmpty())
            continue;
         int eq = pair.indexOf('=');
         String key = eq < 0 ? pair : pair.substring(0, eq);
         String value = eq < 0 ? "" : pair.substring(eq + 1);
         into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
      }
   }

   private void soapCall(HttpExchange ex, String port, String op, byte[] body) throws IOException
   {
      Object result;
      int status = 200;
      try
      {
         Object[] args;
         // The call arguments arrive as one Java-serialized Object array, read through
         // CALL_FILTER, rather than as the XML envelope a SOAP service takes; the result below
         // goes back serialized the same way.
         try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(body)))
         {
            ois.setObjectInputFilter(CALL_FILTER);
            args = (Object[]) ois.readObject();
         }
         result = invoke(port, op, args);
      }
      catch (StandInFault f)
      {
         status = 500;
         // A fault goes back as a serialized pair of message and error code, not as a SOAP Fault
         // element in XML.
         result = new String[] { f.getMessage(), f.getCode() };
      }
      catch (Exception e)
      {
         logger.log(Level.WARNING, "Stand-in server: " + port + "." + op + " failed", e);
         status = 500;
         result = new String[] { String.valueOf(e), null };
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream oos = new ObjectOutputStream(bytes))
      {
         oos.writeObject(result);
      }
      send(ex, status, BIPSSoapFactory.CONTENT_TYPE, bytes.toByteArray());
   }

   private Object invoke(String port, String op, Object[] args) throws Exception
   {
      for (Object handler : soapHandlers.getOrDefault(port, List.of()))
      {
         for (Method m : handler.getClass().getMethods())
         {
            if (m.getName().equals(op) && m.getParameterCount() == args.length && m.getDeclaringClass() != Object.class)
            {
               try
               {
                  return m.invoke(handler, args);
               }
               catch (InvocationTargetException e)
               {
                  if (e.getCause() instanceof Exception)
                     throw (Exception) e.getCause();
                  throw e;
               }
            }
         }
      }
      throw new StandInFault(null, "The stand-in server does not serve " + port + "." + op);
   }

   private void rpcCall(HttpExchange ex, String command, Map<String, String> queryParams, byte[] body) throws IOException
   {
      Map<String, String> params = new LinkedHashMap<>(queryParams);
      parseForm(new String(body, StandardCharsets.UTF_8), params);
      RpcRequest request = new RpcRequest(command, params, ex.getRequestHeaders(),
            ex.getRequestHeaders().getFirst(HttpInteractionOverUrlConnection.SESSION_HEADER));
      RpcMethod method = rpcMethods.get(command);
      RpcReply reply;
      if (method == null)
         reply = RpcReply.text(404, "text/plain", "Unknown server method " + command);
      else
      {
         try
         {
            reply = method.handle(request);
         }
         catch (StandInFault f)
         {
            reply = RpcReply.text(StandInFault.AUTH_ERROR.equals(f.getCode()) ? 401 : 500, "text/plain",
                  f.getMessage() + (f.getCode() == null ? "" : " [" + f.getCode() + "]"));
         }
         catch (Exception e)
         {
            logger.log(Level.WARNING, "Stand-in server: " + command + " failed", e);
            reply = RpcReply.text(500, "text/plain", String.valueOf(e));
         }
      }
      send(ex, reply.getStatus(), reply.getContentType(), reply.getBody());
   }

   private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException
   {
      ex.getResponseHeaders().set("Content-Type", contentType);
      ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
      try (OutputStream os = ex.getResponseBody())
      {
         os.write(body);
      }
   }

   /** Names of the SOAP ports and RPC methods served (for messages and checks). */
   public List<String> served()
   {
      List<String> names = new ArrayList<>(soapHandlers.keySet());
      names.addAll(rpcMethods.keySet());
      names.sort(null);
      return names;
   }

   @Override
   public String toString()
   {
      return "StandInServer[127.0.0.1:" + (http == null ? "-" : getPort()) + ", users " + users.keySet()
            + ", serves " + Arrays.toString(served().toArray()) + "]";
   }
}
