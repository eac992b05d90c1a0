package oracle.bi.nanserver.fwk.service;

import oracle.bi.nanserver.fwk.annotation.ClientModel;

/**
 * The state of an asynchronous invocation.
 */
@ClientModel
public enum AsyncInvocResultStatus
{
  /**
   * Results start PENDING; invokeAsync moves them to RUNNING, then COMPLETE or ERROR.
   */
  PENDING,
  RUNNING,
  COMPLETE,
  ERROR
}
