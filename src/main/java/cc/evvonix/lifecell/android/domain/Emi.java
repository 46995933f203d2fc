/*
 * Maps an emi record between a ksoap2 SoapObject response and Java fields, and hands the same four
 * fields back to ksoap2 by index for serialization. The SoapObject constructor reads each named
 * property. It accepts either a SoapPrimitive holding text or an already-typed value, and leaves
 * absent properties at their defaults. getProperty, getPropertyInfo and getPropertyCount must
 * agree on the index order 0 to 3, and equals and hashCode rest on emiId alone.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Emi implements KvmSerializable {
  private long emiId;
  private String emiDescription;
  private int count;
  private String lastModifiedDate;

  public long getEmiId() {
    return emiId;
  }

  public void setEmiId(long emiId) {
    this.emiId = emiId;
  }

  public String getEmiDescription() {
    return emiDescription;
  }

  public void setEmiDescription(String emiDescription) {
    this.emiDescription = emiDescription;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public String getLastModifiedDate() {
    return lastModifiedDate;
  }

  public void setLastModifiedDate(String lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   * Leaves every field at its default (0 or null) so an instance can be built up through the
   * setters.
   */
  public Emi() {
  }


  /**
   * A null soapObject yields the same empty state as the no-argument constructor.
   */
  public Emi(SoapObject soapObject) {
    if (soapObject == null) {
      return;
    }
    if (soapObject.hasProperty("emiId")) {
      Object obj = (soapObject.getProperty("emiId"));
      // The exact-class test means only a plain SoapPrimitive is parsed from its text; text that
      // is not a valid long makes Long.parseLong throw NumberFormatException and construction
      // fails.
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        this.emiId = Long.parseLong(j.toString());
      } else if (obj != null && obj instanceof Number) {

        this.emiId = ((Number) obj).longValue();
      }
    }

    if (soapObject.hasProperty("emiDescription")) {
      Object obj = (soapObject.getProperty("emiDescription"));
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        this.emiDescription = j.toString();
      } else if (obj != null && obj instanceof String) {
        this.emiDescription = (String) obj;
      }
    }
    if (soapObject.hasProperty("count")) {
      Object obj = (soapObject.getProperty("count"));
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        this.count = Integer.parseInt(j.toString());
      } else if (obj != null && obj instanceof Number) {
        this.count = (Integer) obj;
      }
    }
    if (soapObject.hasProperty("lastModifiedDate")) {
      Object obj = (soapObject.getProperty("lastModifiedDate"));
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        this.lastModifiedDate = j.toString();
      } else if (obj != null && obj instanceof String) {
        this.lastModifiedDate = (String) obj;
      }
    }
  }

  @Override
  public Object getProperty(int index) {
    // Indexes outside 0 to 3 fall through to null.
    switch (index) {
      case 0:
        return emiId;
      case 1:
        return emiDescription;
      case 2:
        return count;
      case 3:
        return lastModifiedDate;
    }
    return null;
  }

  @Override
  public int getPropertyCount() {
    // Must match the cases handled in getProperty and getPropertyInfo, since ksoap2 asks for
    // indexes 0 up to this count minus one.
    return 4;
  }

  @Override
  public void setProperty(int index, Object value) {

  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    switch (index) {
      case 0:
        info.type = PropertyInfo.LONG_CLASS;
        info.name = "emiId";
        break;
      case 1:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "emiDescription";
        break;
      case 2:
        info.type = PropertyInfo.INTEGER_CLASS;
        info.name = "count";
        break;
      case 3:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "lastModifiedDate";
        break;
      default:
        break;
    }
  }

  @Override
  public String toString() {
    // Returns only the description, so an instance built without one prints as null.
    return emiDescription;

  }

  @Override
  public boolean equals(Object o) {
    Emi emi = (Emi) o;
    // Two instances are equal whenever their emiId values match, regardless of description, count
    // or date.
    return emi.getEmiId() == this.emiId;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves, so equal ids hash
    // equally; for example emiId 4294967297 has high half 1 and low half 1, giving 0.
    return (int) (emiId ^ (emiId >>> 32));
  }
}
