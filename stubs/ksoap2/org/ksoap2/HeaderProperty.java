// Stand-in for the ksoap2 class org.ksoap2.HeaderProperty, written for this project.
package org.ksoap2;

/** One HTTP request header (name and value) that HttpTransportSE sends with a call. */
public class HeaderProperty {
    /**
     * ksoap2's version also has setKey and setValue.
     */
    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
