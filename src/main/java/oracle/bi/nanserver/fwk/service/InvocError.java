/*
 * Carries one invocation error as four strings (a message, its details, a code and the code's
 * text) and writes them itself through Externalizable, so the stream holds just those four values.
 */
package oracle.bi.nanserver.fwk.service;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * One error of an invocation: a message, its details, and an error code with its text.
 */
@ClientModel
public class InvocError implements Externalizable
{
  private static final long serialVersionUID = 1L;

  private String message;
  private String details;
  private String code;
  private String codeMessage;

  /**
   * Externalizable needs this public no-argument constructor; deserialization creates the object
   * with it and then calls readExternal.
   */
  public InvocError()
  {
  }

  public InvocError(String message, String details, String code, String codeMessage)
  {
    this.message = message;
    this.details = details;
    this.code = code;
    this.codeMessage = codeMessage;
  }

  public String getMessage()
  {
    return message;
  }

  public String getDetails()
  {
    return details;
  }

  public String getCode()
  {
    return code;
  }

  public String getCodeMessage()
  {
    return codeMessage;
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    out.writeObject(message);
    out.writeObject(details);
    out.writeObject(code);
    out.writeObject(codeMessage);
  }

  /**
   * Reads the fields in the order writeExternal wrote them; a change to the order in one method
   * must be made in the other.
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
  {
    message = (String) in.readObject();
    details = (String) in.readObject();
    code = (String) in.readObject();
    codeMessage = (String) in.readObject();
  }
}
