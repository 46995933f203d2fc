/*
 * Groups the web-service enums; SoapProtocolVersion is a plain three-value enum with no fields or
 * methods.
 */
package com.FensaLio.WebService.REManagerWebService;

/**
 * Enumerations used by REManagerWebService. Only the type of its soapVersion field is needed; no
 * code reads or sets that field.
 */
public class WS_Enums {

    /**
     * SOAP protocol versions a client could be set to.
     */
    public enum SoapProtocolVersion {
        Default,
        Soap11,
        Soap12
    }
}
