package oracle.bi.nanserver.svs.security;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.svs.message.SvsMessage;
import oracle.security.jps.ContextFactory;
import oracle.security.jps.JpsContext;
import oracle.security.jps.JpsContextFactory;
import oracle.security.jps.JpsException;
import oracle.security.jps.service.credstore.CredentialStore;
import oracle.security.jps.service.credstore.PasswordCredential;

/**
 * <code>OPSSUtil</code>
 * Utility class with helper methods to work with OPSS.
 * 
 */
public final class OPSSUtil {
	protected final static Logger logger	= Logger.getLogger(OPSSUtil.class.getPackage().getName());
	private static CredentialStore systemStore;
	private static final String OBI_SYSTEM_MAP = "oracle.bi.system";
	private static final String	OBI_SYSTEM_USER_KEY	= "system.user";
	private static String	systemUserName	= null;
	private static char[]	systemUserPassword	= null;
	
	/**
	 * Get an instance of the OPSS CredentialStore that's used to resolve credentials.
	 * The instance is cached in a static reference.
	 * @throws JpsException
	 * @return the credential store
	 */
	static CredentialStore getCredentialStore() throws JpsException{
		// Lazy, unsynchronized cache. Concurrent first calls may each look up the store, and the
		// last assignment wins.
		if(systemStore == null){
			final ContextFactory contextFactory = JpsContextFactory.getContextFactory();
			final JpsContext context = contextFactory.getContext();
			systemStore = (CredentialStore) context.getServiceInstance(CredentialStore.class);
		}
		return systemStore;
	}

	
	/**
	 * Get a password credential as read from the CredentialStore instance.
	 * @return PasswordCredential The credential associated with the OBI_SYSTEM_MAP
	 */
	public static PasswordCredential getOBISystemPasswordCredential() throws JpsException, BISvsException{
		PasswordCredential pwdCredential = null;

		try {
			// The lookup runs inside doPrivileged with a null context, so the credential store is
			// checked against this code's own permissions rather than the caller's.
			pwdCredential
					= java.security.AccessController.doPrivileged(
								new PrivilegedExceptionAction<PasswordCredential>()
								{
			public PasswordCredential run() throws JpsException
			{
				CredentialStore store = getCredentialStore();
				PasswordCredential userNamePwdCred =
						(PasswordCredential) store.getCredential(
								OBI_SYSTEM_MAP, 
								OBI_SYSTEM_USER_KEY);
				return userNamePwdCred;
			}
		}, null );
	} catch (PrivilegedActionException pex) {
		// Reports the wrapped failure through BISvsException.throwException. If that returns
		// instead of throwing, the method returns null.
		BISvsException.throwException(pex,logger);
		}		

		return pwdCredential;
	}

	private static void readSystemUserCredentials() throws BISvsException
{
		try
		{
			PasswordCredential pwdCred = getOBISystemPasswordCredential();
			// If no credential is stored under the map and key, pwdCred may be null. The resulting
			// exception is caught below and reported as an OPSS error.
			systemUserName = pwdCred.getName();
			systemUserPassword = pwdCred.getPassword();
			logger.info("Successfully read System User credentials");
		}
		catch (Exception ex)
		{
			logger.warning("Unable to read System User credentials: " + ex.getMessage());
			// Any failure, including a JpsException or a BISvsException from the lookup, is
			// rethrown with the SECURITY_SVS_OPSS_ERROR code and the original message.
			BISvsException.throwException(ex,
					new String[] { SvsMessage.SECURITY_SVS_OPSS_ERROR.getCode(),
							ex.getMessage() },
					logger);
		}
	}
	
	/**
	 * System user name
	 * @return java.lang.String 
	 */
	static String getSystemUserName() throws BISvsException
	{
		// Name and password are cached together, so the first call to either getter loads both.
		// While a value is still null, each call retries the read.
		if (systemUserName == null)
		{
			readSystemUserCredentials();
		}
		return systemUserName;
	}

	/**
	 * System user password
	 * @return char[] 
	 */
	static char[] getSystemUserPswd() throws BISvsException
	{
		if (systemUserPassword == null)
		{
			readSystemUserCredentials();
		}
		return systemUserPassword;
	}
}
