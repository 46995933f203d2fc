/*
 * Turns a SOAP array response into a list of KitboxList items and lets ksoap2 serialize the list
 * back by index. The SoapObject constructor walks every child property in order and wraps each
 * nested SoapObject in a KitboxList. getPropertyCount and getProperty then report the list's size
 * and its elements.
 */
package cc.evvonix.lifecell.android.domain;

import cc.evvonix.lifecell.android.kitbox.pojo.KitboxList;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class VectorKitboxList extends Vector<KitboxList> implements KvmSerializable {

	private static final long serialVersionUID = 8086272390582682577L;

	public VectorKitboxList() {
	}

	public VectorKitboxList(SoapObject soapObject) {
		if (soapObject == null)
			return;
		if (soapObject != null) {
			int count = soapObject.getPropertyCount();
			for (int y = 0; y < count; y++) {
				Object obj = soapObject.getProperty(y);
				// Children that are null or are not nested SoapObjects, such as primitive values,
				// are skipped, so the list can be shorter than the response's child count.
				if (obj==null || !obj.getClass().equals(SoapObject.class)) {
				} else {
					SoapObject soapObject2 = (SoapObject) soapObject.getProperty(y);
					add(new KitboxList(soapObject2));
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		// The same name and type are given for every index, because all elements share one element
		// type.
		info.name = "DispatchBy";
		info.type = KitboxList.class;
	}

	@Override
	public void setProperty(int index, Object value) {

	}

}
