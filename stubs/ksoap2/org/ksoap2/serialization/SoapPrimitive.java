// Stand-in for the ksoap2 class org.ksoap2.serialization.SoapPrimitive, written for this project.
package org.ksoap2.serialization;

/** A leaf value from a reply: toString() is the element's text exactly as received. */
public class SoapPrimitive {
    private final Object value;

    /** namespace and name (of the element) are accepted as in ksoap2 but not kept. */
    public SoapPrimitive(String namespace, String name, Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }
}
