package oracle.bi.nanserver.svs.message;

import oracle.bi.nanserver.fwk.annotation.Remotable;
import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvs;
import oracle.bi.web.soap.internal.WebMessageTable;

/**
 * Remote service contract for reading, saving, publishing and deleting message tables held in a
 * named sandbox; every call carries the caller's session id, and failures surface as
 * BISvsException.
 */
@Remotable
@Service
public interface MsgdbSvs extends BISvs {

    /**
     * Gets the {@link oracle.bi.web.soap.internal.WebMessageTable} corresponding
     * to the parameters passed in.
     * @param sandboxName The sandboxName parameter.
     * @param language The language parameter.
     * @param sessionId The sessionId parameter.
     * @return {@link oracle.bi.web.soap.internal.WebMessageTable} corresponding to the parameters passed in.
     * @throws BISvsException if the operation fails.
     */
    public WebMessageTable getMessages(String sandboxName, String language, String sessionId) throws BISvsException;


    /**
     * Saves the {@link oracle.bi.web.soap.internal.WebMessageTable} to the {@code sandboxName}.
     * @param sandboxName The sandboxName parameter.
     * @param language The language parameter.
     * @param table The {@link oracle.bi.web.soap.internal.WebMessageTable} to be saved.
     * @param sessionId The sessionId parameter.
     * @throws BISvsException if the operation fails.
     */
    public void saveToSandbox(String sandboxName, String language, WebMessageTable table, String sessionId) throws BISvsException;


    /**
     * Publishes the {@code sandboxName}.
     * @param sandboxName The sandboxName parameter.
     * @param language The language parameter.
     * @param sessionId The sessionId parameter.
     * @throws BISvsException if the operation fails.
     */
    public void publish(String sandboxName, String language, String sessionId) throws BISvsException;

    /**
     * Deletes the {@code sandboxName}.
     * @param sandboxName The sandboxName parameter.
     * @param language The language parameter.
     * @param sessionId The sessionId parameter.
     * @throws BISvsException if the operation fails.
     */
    public void deleteSandbox(String sandboxName, String language, String sessionId) throws BISvsException;

}
