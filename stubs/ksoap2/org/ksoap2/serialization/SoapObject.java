// Stand-in for the ksoap2 class org.ksoap2.serialization.SoapObject, written for this project.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A complex element: a namespace, a name and an ordered list of named properties. Used both for
 * requests (built with addProperty) and for reply elements that have child elements, or are empty.
 */
public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** Appends a property; the value may be null. Returns this object. */
    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    /** The value at index (0-based, in the order added); IndexOutOfBoundsException outside. */
    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The value of the first property with this name (may be null); RuntimeException if none. */
    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(index);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    /** The name of the property at index, for the envelope writer. */
    String getPropertyName(int index) {
        return names.get(index);
    }

    /** The form anyType{name=value; name=value; }, nested objects printed the same way. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("anyType{");
        for (int i = 0; i < values.size(); i++) {
            out.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return out.append('}').toString();
    }
}
