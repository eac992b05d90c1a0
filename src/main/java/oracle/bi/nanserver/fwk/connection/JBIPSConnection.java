/*
 * Holds one client's connection identity and transport settings and moves them across process
 * boundaries as an Externalizable. The factory methods fill in the ids, the setters add transport
 * settings, and writeExternal and readExternal carry all sixteen fields in one fixed order.
 */
package oracle.bi.nanserver.fwk.connection;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

/**
 * A client's connection to the presentation server: its id, the session id given at logon and,
 * for a non-default connection, its own transport settings. The default connection uses the
 * process-wide settings. Equality and hash code rest on the connection id alone, so they stay the
 * same when the session id changes.
 */
public class JBIPSConnection implements Externalizable
{
  /**
   * The stream layout itself is defined by writeExternal and readExternal, not by the field list.
   */
  private static final long serialVersionUID = 1L;

  /** The connection id of every default connection. */
  public static final String DEFAULT_CONNECTION_ID = "default";

  /**
   * This is the only basis of equals and hashCode. Changing it through setConnectionId while the
   * object sits in a hash-based collection leaves it filed under its old hash.
   */
  private String connectionId;
  private String sessionId;
  /**
   * Has no setter; only createDefaultConnection and readExternal set it.
   */
  private boolean defaultConnection;
  private boolean useSawTcp;
  private String sawHost;
  private String sawPort;
  private String sawServers;
  private boolean secure;
  private String sslProtocol;
  private String sslCertStore;
  private String sslTrustStore;
  private String sslCertAlias;
  private boolean sslTrustAnyPeer;
  private boolean sslUseDefaultCertPasswords;
  private boolean useHWAcceleration;
  private String bipsURL;

  /**
   * The public no-argument constructor lets Externalizable deserialization create the instance
   * before readExternal fills it.
   */
  public JBIPSConnection()
  {
  }

  /**
   * Leaves every transport setting unset, so isInitialized stays false until a host, server list
   * or URL is set.
   */
  public static JBIPSConnection createConnection(String connId, String sessionId)
  {
    JBIPSConnection conn = new JBIPSConnection();
    conn.connectionId = connId;
    conn.sessionId = sessionId;
    return conn;
  }

  /**
   * Every default connection gets the same id, so any two default connections are equal and share
   * a hash code whatever their session ids. For example, connections created with sessions "a" and
   * "b" compare equal.
   */
  public static JBIPSConnection createDefaultConnection(String sessionId)
  {
    JBIPSConnection conn = createConnection(DEFAULT_CONNECTION_ID, sessionId);
    conn.defaultConnection = true;
    return conn;
  }

  public boolean isDefault()
  {
    return defaultConnection;
  }

  /**
   * True once transport settings are present: a presentation server host or URL.
   */
  public boolean isInitialized()
  {
    // sawPort alone does not count, so a connection with only a port set is still uninitialized.
    return sawHost != null || sawServers != null || bipsURL != null;
  }

  public String getConnectionId()
  {
    return connectionId;
  }

  public void setConnectionId(String connectionId)
  {
    this.connectionId = connectionId;
  }

  public String getSessionId()
  {
    return sessionId;
  }

  public void setSessionId(String sessionId)
  {
    this.sessionId = sessionId;
  }

  public boolean isUseSawTcp()
  {
    return useSawTcp;
  }

  public void setUseSawTcp(boolean useSawTcp)
  {
    this.useSawTcp = useSawTcp;
  }

  public String getSawHost()
  {
    return sawHost;
  }

  public void setSawHost(String sawHost)
  {
    this.sawHost = sawHost;
  }

  public String getSawPort()
  {
    return sawPort;
  }

  public void setSawPort(String sawPort)
  {
    this.sawPort = sawPort;
  }

  public String getSawServers()
  {
    return sawServers;
  }

  public void setSawServers(String sawServers)
  {
    this.sawServers = sawServers;
  }

  public boolean isSecure()
  {
    return secure;
  }

  public void setSecure(boolean secure)
  {
    this.secure = secure;
  }

  public String getSslProtocol()
  {
    return sslProtocol;
  }

  public void setSslProtocol(String sslProtocol)
  {
    this.sslProtocol = sslProtocol;
  }

  public String getSslCertStore()
  {
    return sslCertStore;
  }

  public void setSslCertStore(String sslCertStore)
  {
    this.sslCertStore = sslCertStore;
  }

  public String getSslTrustStore()
  {
    return sslTrustStore;
  }

  public void setSslTrustStore(String sslTrustStore)
  {
    this.sslTrustStore = sslTrustStore;
  }

  public String getSslCertAlias()
  {
    return sslCertAlias;
  }

  public void setSslCertAlias(String sslCertAlias)
  {
    this.sslCertAlias = sslCertAlias;
  }

  public boolean isSslTrustAnyPeer()
  {
    return sslTrustAnyPeer;
  }

  public void setSslTrustAnyPeer(boolean sslTrustAnyPeer)
  {
    this.sslTrustAnyPeer = sslTrustAnyPeer;
  }

  public boolean isSslUseDefaultCertPasswords()
  {
    return sslUseDefaultCertPasswords;
  }

  public void setSslUseDefaultCertPasswords(boolean sslUseDefaultCertPasswords)
  {
    this.sslUseDefaultCertPasswords = sslUseDefaultCertPasswords;
  }

  public boolean isUseHWAcceleration()
  {
    return useHWAcceleration;
  }

  public void setUseHWAcceleration(boolean useHWAcceleration)
  {
    this.useHWAcceleration = useHWAcceleration;
  }

  public String getBipsURL()
  {
    return bipsURL;
  }

  public void setBipsURL(String bipsURL)
  {
    this.bipsURL = bipsURL;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    // instanceof lets a subclass instance compare equal to a JBIPSConnection with the same id.
    if (!(obj instanceof JBIPSConnection))
      return false;
    JBIPSConnection other = (JBIPSConnection) obj;
    // Two connections whose ids are both null are equal, and both hash to 0.
    return Objects.equals(connectionId, other.connectionId);
  }

  @Override
  public int hashCode()
  {
    return Objects.hashCode(connectionId);
  }

  @Override
  public String toString()
  {
    // Leaves out the session id and all transport settings.
    return "JBIPSConnection[id=" + connectionId + ", default=" + defaultConnection + "]";
  }

  /**
   * Writes ten nullable strings with writeObject and six booleans, interleaved in a fixed order.
   * readExternal must read the same sequence, so a new field has to go into the same position in
   * both methods.
   */
  public void writeExternal(ObjectOutput out) throws IOException
  {
    out.writeObject(connectionId);
    out.writeObject(sessionId);
    out.writeBoolean(defaultConnection);
    out.writeBoolean(useSawTcp);
    out.writeObject(sawHost);
    out.writeObject(sawPort);
    out.writeObject(sawServers);
    out.writeBoolean(secure);
    out.writeObject(sslProtocol);
    out.writeObject(sslCertStore);
    out.writeObject(sslTrustStore);
    out.writeObject(sslCertAlias);
    out.writeBoolean(sslTrustAnyPeer);
    out.writeBoolean(sslUseDefaultCertPasswords);
    out.writeBoolean(useHWAcceleration);
    out.writeObject(bipsURL);
  }

  /**
   * Mirrors writeExternal field by field. A stream written in any other order would assign values
   * to the wrong fields or fail on a String cast or a read.
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    connectionId = (String) in.readObject();
    sessionId = (String) in.readObject();
    defaultConnection = in.readBoolean();
    useSawTcp = in.readBoolean();
    sawHost = (String) in.readObject();
    sawPort = (String) in.readObject();
    sawServers = (String) in.readObject();
    secure = in.readBoolean();
    sslProtocol = (String) in.readObject();
    sslCertStore = (String) in.readObject();
    sslTrustStore = (String) in.readObject();
    sslCertAlias = (String) in.readObject();
    sslTrustAnyPeer = in.readBoolean();
    sslUseDefaultCertPasswords = in.readBoolean();
    useHWAcceleration = in.readBoolean();
    bipsURL = (String) in.readObject();
  }
}
