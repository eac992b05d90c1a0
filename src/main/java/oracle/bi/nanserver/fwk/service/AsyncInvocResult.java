package oracle.bi.nanserver.fwk.service;

import java.util.List;

/**
 * The outcome of an invocation that may finish later: its status, its result, and the errors it
 * ran into.
 */
public interface AsyncInvocResult
{
  AsyncInvocResultStatus getStatus();

  void setStatus(AsyncInvocResultStatus status);

  /**
   * True when the status is ERROR.
   */
  boolean isError();

  Object getResult();

  void setResult(Object result);

  String getMessage();

  void setMessage(String message);

  String getErrorCode();

  String getErrorCodeMessage();

  void setErrorCodeAndMessage(String code, String codeMsg);

  String getErrorDetails();

  void setErrorDetails(String details);

  /**
   * The first recorded error, the one the error getters fall back to.
   */
  InvocError getInvocError();

  void setInvocError(InvocError invocError);

  List<InvocError> getInvocErrorList();

  void setInvocErrorList(List<InvocError> invocErrorList);
}
