// Stand-in for the ksoap2 interface org.ksoap2.serialization.KvmSerializable, written for this project.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object exposed as indexed properties. The project's record and list classes implement it;
 * this stand-in never calls it (requests are built with SoapObject.addProperty only).
 */
public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** Fills info.name and info.type for the property at index. */
    void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info);
}
