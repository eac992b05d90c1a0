/*
 * Carries what a login returns, adding a home directory, two locale strings, a time zone and an
 * analytics URL to the state of LoginResultBase. equals and hashCode both cover the base state
 * plus the same five fields, treating null fields as values. writeExternal and readExternal must
 * stay in step: both handle analyticsURL, homeDir, locale, localeL10N and tz in that order, then
 * the base state, and a change to one order without the other misreads the stream.
 */
package oracle.bi.nanserver.svs.security;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;
import oracle.bi.nanserver.fwk.common.LoginResultBase;
import oracle.bi.nanserver.fwk.util.ClassUtil;
import oracle.bi.nanserver.fwk.util.remoting.Serializer;
import oracle.bi.nanserver.svs.model.NameDescr;

/**
 * Set of things returned from login:
 * <UL>
 * <li>NameDescr of home dir,
 * <li>preferred login locale (aka UI locale)
 * <li>System locale to be used for localizing stuff
 * <li>time zone in java tz format (like possible params to TimeZone.getTimeZone())
 * <li>analytics URL
 * </UL>
 */
@ClientModel
public class LoginResult extends LoginResultBase implements Externalizable
{
  public NameDescr homeDir;
  public String locale;
  public String localeL10N;
  public String tz;
  public String analyticsURL;

  /**
   * Starts from the base hash and folds in each field with multiplier 31, covering the same fields
   * equals compares so that equal objects hash alike; a null field adds 0, so with all five null
   * the result is the base hash times 31^5, wrapping on int overflow.
   */
  public int hashCode() {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + ((analyticsURL == null) ? 0 : analyticsURL.hashCode());
      result = prime * result + ((homeDir == null) ? 0 : homeDir.hashCode());
      result = prime * result + ((locale == null) ? 0 : locale.hashCode());
      result = prime * result + ((localeL10N == null) ? 0 : localeL10N.hashCode());
      result = prime * result + ((tz == null) ? 0 : tz.hashCode());
      return result;
  }

  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (!super.equals(obj))
          return false;
      // Requires the exact same runtime class, so a subclass instance never equals a plain
      // LoginResult even with matching fields.
      if (getClass() != obj.getClass())
          return false;
      LoginResult other = (LoginResult) obj;
      // Each field check below treats two nulls as equal and a null on only one side as unequal.
      if (analyticsURL == null) {
          if (other.analyticsURL != null)
              return false;
      } else if (!analyticsURL.equals(other.analyticsURL))
          return false;
      if (homeDir == null) {
          if (other.homeDir != null)
              return false;
      } else if (!homeDir.equals(other.homeDir))
          return false;
      if (locale == null) {
          if (other.locale != null)
              return false;
      } else if (!locale.equals(other.locale))
          return false;
      if (localeL10N == null) {
          if (other.localeL10N != null)
              return false;
      } else if (!localeL10N.equals(other.localeL10N))
          return false;
      if (tz == null) {
          if (other.tz != null)
              return false;
      } else if (!tz.equals(other.tz))
          return false;
      return true;
  }

  public String toString() {
    return ClassUtil.toStr(this);
  }

  @Override
	public void readExternal (ObjectInput in)
			 throws IOException, ClassNotFoundException
	{
		// Reads in exactly the order writeExternal writes, with the same flag and empty array on
		// each call; the base state comes last because it was written last.
		this.analyticsURL = (String)Serializer.readObject(in, false, new double[0]);
		this.homeDir = (NameDescr)Serializer.readObject(in, false, new double[0]);
		this.locale = (String)Serializer.readObject(in, false, new double[0]);
		this.localeL10N = (String)Serializer.readObject(in, false, new double[0]);
		this.tz = (String)Serializer.readObject(in, false, new double[0]);
		super.readExternal (in);
	}
	
  @Override
	public void writeExternal (ObjectOutput out) throws IOException
	{
		// This sequence defines the serialized layout; a new field must go in at the same position
		// in readExternal.
		Serializer.writeObject (out, this.analyticsURL, false, new double[0]);
		Serializer.writeObject (out, this.homeDir, false, new double[0]);
		Serializer.writeObject (out, this.locale, false, new double[0]);
		Serializer.writeObject (out, this.localeL10N, false, new double[0]);
		Serializer.writeObject (out, this.tz, false, new double[0]);
		super.writeExternal (out);
	}
  
}
