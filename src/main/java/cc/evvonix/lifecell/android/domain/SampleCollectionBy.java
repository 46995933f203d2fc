/*
 * A lookup entry that pairs a numeric id with a description and last-modified text. It is built
 * from a ksoap2 SoapObject and exposed through KvmSerializable as three indexed properties. Unlike
 * the two REManager classes, its fields are private and reached only through accessors. Equality
 * and hashing use the id alone, and toString yields only the description.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SampleCollectionBy implements KvmSerializable{

    private int sampleCollectionById;
    private String sampleCollectionByDesc;
    private String lastModifiedDate;

    public int getSampleCollectionById() {
        return sampleCollectionById;
    }

    public void setSampleCollectionById(int sampleCollectionById) {
        this.sampleCollectionById = sampleCollectionById;
    }

    public String getSampleCollectionByDesc() {
        return sampleCollectionByDesc;
    }

    public void setSampleCollectionByDesc(String sampleCollectionByDesc) {
        this.sampleCollectionByDesc = sampleCollectionByDesc;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public SampleCollectionBy() {

    }

    /**
     * A null obj leaves the id at 0 and both Strings null. Otherwise each property that is present
     * and non-null is copied from a SoapPrimitive's text or from a value of the accepted type.
     */
    public SampleCollectionBy(SoapObject obj) {
        if (obj == null) {
            return;
        }

        if (obj.hasProperty("sampleCollectionById")) {
            Object property = obj.getProperty("sampleCollectionById");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) property;
                // The text is parsed as an int, e.g. "2" gives 2. Non-numeric text throws
                // NumberFormatException out of the constructor.
                this.sampleCollectionById = Integer.parseInt(j.toString());
            } else if (property != null && property instanceof Number) {
                this.sampleCollectionById = (Integer) property;
            }
        }

        if (obj.hasProperty("sampleCollectionByDesc")) {
            Object property = obj.getProperty("sampleCollectionByDesc");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) property;
                this.sampleCollectionByDesc = j.toString();
            } else if (property != null && property instanceof String) {
                this.sampleCollectionByDesc = (String) property;
            }
        }

        if (obj.hasProperty("lastModifiedDate")) {
            Object property = obj.getProperty("lastModifiedDate");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) property;
                this.lastModifiedDate = j.toString();
            } else if (property != null && property instanceof Number) {
                this.lastModifiedDate = property.toString();
            }
        }
    }

    /**
     * Index 0 is the id (autoboxed), 1 the description and 2 the last-modified text. Any other
     * index returns null.
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return sampleCollectionById;
            case 1:
                return sampleCollectionByDesc;
            case 2:
                return lastModifiedDate;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    /**
     * The names here match the keys read in the SoapObject constructor, and an unknown index
     * leaves propertyInfo unchanged.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "sampleCollectionById";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "sampleCollectionByDesc";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "lastModifiedDate";
                break;
            default:
        }
    }

    /**
     * Entries with the same id are equal even when their descriptions differ.
     */
    public boolean equals(Object o) {
        SampleCollectionBy r = (SampleCollectionBy) o;
        if (r.sampleCollectionById == this.sampleCollectionById) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return sampleCollectionById;
    }

    /**
     * Returns only the description, so an entry whose description was never set prints as null.
     */
    @Override
    public String toString() {
        return this.sampleCollectionByDesc;
    }

}
