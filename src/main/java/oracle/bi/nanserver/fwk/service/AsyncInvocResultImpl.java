/*
 * Holds the outcome of a background invocation: one thread writes it while callers poll it, and
 * status and result are volatile so pollers see the latest values. The message, error code, code
 * message and details each return their own field when set, and otherwise the matching value of
 * the first InvocError in the list. Externalization writes the status by name and then the other
 * fields in a fixed order, and readExternal reads them back in that same order.
 */
package oracle.bi.nanserver.fwk.service;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * The plain AsyncInvocResult. The error fields fall back to the first InvocError, since errors
 * are often recorded only as a status of ERROR plus an InvocError.
 */
@ClientModel
public class AsyncInvocResultImpl implements AsyncInvocResult, Externalizable
{
  private static final long serialVersionUID = 1L;

  /**
   * A new result starts as PENDING; invokeAsync moves it to RUNNING, then to COMPLETE or ERROR.
   */
  private volatile AsyncInvocResultStatus status = AsyncInvocResultStatus.PENDING;
  private volatile Object result;
  private String message;
  private String errorCode;
  private String errorCodeMessage;
  private String errorDetails;
  private List<InvocError> invocErrorList;

  public AsyncInvocResultImpl()
  {
  }

  public AsyncInvocResultStatus getStatus()
  {
    return status;
  }

  public void setStatus(AsyncInvocResultStatus status)
  {
    this.status = status;
  }

  public boolean isError()
  {
    return status == AsyncInvocResultStatus.ERROR;
  }

  public Object getResult()
  {
    return result;
  }

  public void setResult(Object result)
  {
    this.result = result;
  }

  public String getMessage()
  {
    // For example, with no message set and a first error whose message is "x", this returns "x";
    // after setMessage("y") it returns "y".
    if (message == null && getInvocError() != null)
      return getInvocError().getMessage();
    return message;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public String getErrorCode()
  {
    if (errorCode == null && getInvocError() != null)
      return getInvocError().getCode();
    return errorCode;
  }

  public String getErrorCodeMessage()
  {
    if (errorCodeMessage == null && getInvocError() != null)
      return getInvocError().getCodeMessage();
    return errorCodeMessage;
  }

  public void setErrorCodeAndMessage(String code, String codeMsg)
  {
    this.errorCode = code;
    this.errorCodeMessage = codeMsg;
  }

  public String getErrorDetails()
  {
    if (errorDetails == null && getInvocError() != null)
      return getInvocError().getDetails();
    return errorDetails;
  }

  public void setErrorDetails(String details)
  {
    this.errorDetails = details;
  }

  /**
   * The first recorded error, or null.
   */
  public InvocError getInvocError()
  {
    List<InvocError> list = invocErrorList;
    // Reads the field once into a local, so a concurrent replacement of the list cannot change it
    // between the emptiness check and the get.
    return (list == null || list.isEmpty()) ? null : list.get(0);
  }

  /**
   * Makes the given error the only recorded one.
   */
  public void setInvocError(InvocError invocError)
  {
    // A fresh list is built every time, so a null argument leaves an empty list rather than null,
    // and getInvocErrorList then returns that empty list.
    List<InvocError> list = new ArrayList<InvocError>();
    if (invocError != null)
      list.add(invocError);
    this.invocErrorList = list;
  }

  public List<InvocError> getInvocErrorList()
  {
    return invocErrorList;
  }

  public void setInvocErrorList(List<InvocError> invocErrorList)
  {
    this.invocErrorList = invocErrorList;
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    // The status is written as its constant name, so reading it back needs a constant of that name
    // in AsyncInvocResultStatus, or valueOf throws IllegalArgumentException.
    out.writeObject(status == null ? null : status.name());
    out.writeObject(result);
    out.writeObject(message);
    out.writeObject(errorCode);
    out.writeObject(errorCodeMessage);
    out.writeObject(errorDetails);
    // A copy is written, so the stream holds an ArrayList whatever list type was set.
    out.writeObject(invocErrorList == null ? null : new ArrayList<InvocError>(invocErrorList));
  }

  @SuppressWarnings("unchecked")
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    String st = (String) in.readObject();
    status = st == null ? null : AsyncInvocResultStatus.valueOf(st);
    result = in.readObject();
    message = (String) in.readObject();
    errorCode = (String) in.readObject();
    errorCodeMessage = (String) in.readObject();
    errorDetails = (String) in.readObject();
    // The reads must match writeExternal's writes in order and count, or the fields are read into
    // the wrong places or the casts fail.
    invocErrorList = (List<InvocError>) in.readObject();
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof AsyncInvocResultImpl))
      return false;
    AsyncInvocResultImpl other = (AsyncInvocResultImpl) o;
    // Compares the stored fields, not the getters, so two results that differ only in whether a
    // message was set or taken from the first error are unequal.
    return status == other.status && Objects.equals(result, other.result)
      && Objects.equals(message, other.message) && Objects.equals(errorCode, other.errorCode)
      && Objects.equals(errorCodeMessage, other.errorCodeMessage)
      && Objects.equals(errorDetails, other.errorDetails)
      && Objects.equals(invocErrorList, other.invocErrorList);
  }

  @Override
  public int hashCode()
  {
    // The error list is left out of the hash; equal objects still hash alike, since equals
    // compares the list as well.
    return Objects.hash(status, result, message, errorCode, errorCodeMessage, errorDetails);
  }
}
