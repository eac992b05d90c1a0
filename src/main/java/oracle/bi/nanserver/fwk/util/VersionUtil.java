package oracle.bi.nanserver.fwk.util;

import oracle.bi.nanserver.fwk.context.ContextSvs;
import oracle.bi.nanserver.fwk.service.BISvsManagerBase;

/**
 * Client version checks. Client versions are numbers such as 4.1, matching the
 * {@link oracle.bi.nanserver.fwk.annotation.ClientVersion} tags of the model.
 */
public final class VersionUtil
{
    /** The client version this server is built for: the highest version tag of its model. */
    public static final double CURRENT_CLIENT_VERSION = 4.2;

    /** The oldest client version the server still talks to. */
    public static final double MIN_CLIENT_VERSION = 1.0;

    private VersionUtil()
    {
    }

    /**
     * Tells whether a client knows a field or type tagged with the given versions.
     *
     * @param clientVersion the client's version; null for the client of the current request
     * @param versions the version tags; none means every client
     * @return true if the client is at or above the lowest of the versions
     */
    public static boolean isSupportedByClient(Double clientVersion, double... versions)
    {
        if (versions == null || versions.length == 0)
        {
            return true;
        }
        // A null version falls back to the client of the current request, and from there to the
        // current version, so a call outside any request treats the client as current.
        double client = (clientVersion != null) ? clientVersion.doubleValue() : currentClientVersion();
        // Starting from the first tag avoids a sentinel value; with tags 4.1 and 3.0 the lowest is
        // 3.0, so a 3.0 client knows the field.
        double lowest = versions[0];
        for (double version : versions)
        {
            lowest = Math.min(lowest, version);
        }
        return client >= lowest;
    }

    /**
     * Tells whether the server supports a client of the given version.
     *
     * @param clientVersion the client's version; a client that names none (a value not above 0)
     *        is taken to be current
     * @param exactMatch true to accept only a client of {@link #CURRENT_CLIENT_VERSION}; false to
     *        accept any from {@link #MIN_CLIENT_VERSION} up to it
     */
    public static boolean isSupportedClientVersion(double clientVersion, boolean exactMatch)
    {
        if (clientVersion <= 0)
        {
            return true;
        }
        if (exactMatch)
        {
            // This is an exact double comparison, so only a value equal to the same double as the
            // constant matches.
            return clientVersion == CURRENT_CLIENT_VERSION;
        }
        return clientVersion >= MIN_CLIENT_VERSION && clientVersion <= CURRENT_CLIENT_VERSION;
    }

    /**
     * @return the version of the client of the current request, or the current version when
     *         there is no request or it names none
     */
    private static double currentClientVersion()
    {
        ContextSvs contextSvs = BISvsManagerBase.getContextSvs();
        // -1 marks "no request" and falls through to the current version below, the same as a
        // request that names no version.
        double version = (contextSvs != null) ? contextSvs.getClientVersionNumber() : -1;
        return (version > 0) ? version : CURRENT_CLIENT_VERSION;
    }
}
