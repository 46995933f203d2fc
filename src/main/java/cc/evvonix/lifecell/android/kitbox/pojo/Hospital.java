package cc.evvonix.lifecell.android.kitbox.pojo;

import java.io.Serializable;

/**
 * A hospital. Only its class is used, as the element type VectorVendor declares to ksoap2; it has
 * no members yet.
 */
public class Hospital implements Serializable{
}
