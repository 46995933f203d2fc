// Stand-in for the ksoap2 class org.ksoap2.serialization.PropertyInfo, written for this project.
package org.ksoap2.serialization;

import java.util.Vector;

/** Name and type of one property, filled in by KvmSerializable.getPropertyInfo. */
public class PropertyInfo {
    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> INTEGER_CLASS = Integer.class;
    public static final Class<?> LONG_CLASS = Long.class;
    public static final Class<?> BOOLEAN_CLASS = Boolean.class;
    public static final Class<?> VECTOR_CLASS = Vector.class;

    public String name;
    /** A Class such as STRING_CLASS or a record class. */
    public Object type;
}
