/*
 * Callbacks for a request starting, ending, finishing with a method name and result, or failing
 * with an exception.
 */
package com.FensaLio.WebService.REManagerWebService;

public interface IFensaLioEvents
{
    void FensaLioFinished(String methodName, Object Data);
    void FensaLioFinishedWithException(Exception ex);
    void FensaLioEndedRequest();
    void FensaLioStartedRequest();
}
