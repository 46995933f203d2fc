// Stand-in for the ksoap2 class org.ksoap2.SoapFault, written for this project.
package org.ksoap2;

import java.io.IOException;

/**
 * A SOAP 1.1 Fault read from a reply. HttpTransportSE does not throw it: it is left in
 * SoapEnvelope.bodyIn, where the client code tests for it with instanceof.
 */
public class SoapFault extends IOException {
    private static final long serialVersionUID = 1L;

    /** Text of the fault's faultcode child, e.g. "S:Server"; null when absent. */
    public String faultcode;
    /** Text of the fault's faultstring child; null when absent. */
    public String faultstring;

    public SoapFault() {
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring + "'";
    }
}
