/*
 * Implements the message-table service by forwarding each call to the message database service
 * that SAWServicesHelper returns for the current JBIPS connection. getMessages, publish and
 * saveToSandbox first log their inputs with the session id masked. Every operation wraps the
 * remote call in a try block and sends any failure through SAWServicesHelper.getException and then
 * handleException. handleException rethrows the failure as a BISvsException that carries an error
 * code. shutdown lets the superclass shut down first and shuts the helper down only after that
 * succeeds.
 */
package oracle.bi.nanserver.svs.message;

import java.util.logging.Logger;

import oracle.bi.nanserver.fwk.annotation.Service;
import oracle.bi.nanserver.fwk.annotation.Singleton;
import oracle.bi.nanserver.fwk.exception.BISvsException;
import oracle.bi.nanserver.fwk.service.BISvsImpl;
import oracle.bi.nanserver.svs.saw.SAWServicesHelper;
import oracle.bi.web.soap.internal.WebMessageTable;

@Service(MsgdbSvs.class)
@Singleton
public class MsgdbSvsImpl extends BISvsImpl implements MsgdbSvs{

  private static Logger logger = Logger.getLogger(MsgdbSvsImpl.class.getPackage().getName());

  /**
   * If the superclass declines to shut down, this returns false and leaves the helper running. An
   * exception goes to BISvsException.throwException, so the trailing false is reached only if that
   * call returns without throwing.
   */
  public boolean shutdown() throws BISvsException {
    try {
      boolean toReturn = super.shutdown();
      if (!toReturn) return toReturn;
      SAWServicesHelper.shutdown();
      logger.info("Msgdb Service shutdown");
      return true;
    } catch (Exception e) {
      BISvsException.throwException(e,logger);

    }
    return false;
  }

  /**
   * A BISvsException that already has a code is rethrown with that code. Any other exception, or a
   * BISvsException with no code, is rethrown with the MSGDB_SVS_ERROR code (OBI-04101) and its
   * bundle message.
   */
  protected void handleException(Exception e) throws BISvsException {

    if (e instanceof BISvsException) {
      BISvsException model_e = (BISvsException) e;
      if (model_e.hasCode())
        BISvsException.throwException(e, logger);
      else
        BISvsException.throwException(e, SvsMessage.MSGDB_SVS_ERROR.getCodeAndMessage(), logger);
    } else
      BISvsException.throwException(e, SvsMessage.MSGDB_SVS_ERROR.getCodeAndMessage(), logger);

  }
  /**
   * Deletes the sandbox through the message database service.
   */
  public void deleteSandbox(String sandboxName, String language, String sessionId) throws BISvsException {
    try {
      // Looks up a fresh service handle from the current connection on each call instead of
      // caching one in this singleton.
      SAWServicesHelper.getSAWMsgdbService(getJBIPSConnection()).deleteSandbox(sandboxName, language, sessionId);
    } catch (Exception e) {
      handleException(SAWServicesHelper.getException(e));
    }
  }


  public WebMessageTable getMessages(String sandboxName, String language, String sessionId) throws BISvsException {
    logger.info("Inside MsgdbSvs.getMessages");
    logger.info("Sandbox name: " + sandboxName);
    logger.info("Language: " + language);
    // Only whether a session id is present is logged; its value is replaced by asterisks.
    logger.info("SessionID: " + (sessionId == null ? null : "****"));

    // Stays null if the remote call fails and handleException returns without throwing.
    WebMessageTable obj = null;
    try {
      obj = SAWServicesHelper.getSAWMsgdbService(getJBIPSConnection()).getMessages(sandboxName, language, sessionId);
    } catch (Exception e) {
      handleException(SAWServicesHelper.getException(e));
    }
    return obj;
  }

  public void publish(String sandboxName, String language, String sessionId) throws BISvsException {
    logger.info("Inside MsgdbSvs.publish");
    logger.info("Sandbox name: " + sandboxName);
    logger.info("Language: " + language);
    logger.info("SessionID: " + (sessionId == null ? null : "****"));
    try {
      SAWServicesHelper.getSAWMsgdbService(getJBIPSConnection()).publish(sandboxName, language, sessionId);
    } catch (Exception e) {
      handleException(SAWServicesHelper.getException(e));
    }
  }

  public void saveToSandbox(String sandboxName, String language, WebMessageTable table, String sessionId) throws BISvsException {
    logger.info("Inside MsgdbSvs.saveToSandbox");
    logger.info("Sandbox name: " + sandboxName);
    logger.info("Language: " + language);
    // The table is logged through its own toString, so its contents appear in the log.
    logger.info("WebMessageTable: " + table);
    logger.info("SessionID: " + (sessionId == null ? null : "****"));
    try {
      SAWServicesHelper.getSAWMsgdbService(getJBIPSConnection()).saveToSandbox(sandboxName, language, table, sessionId);
    } catch (Exception e) {
      handleException(SAWServicesHelper.getException(e));
    }
  }

}
