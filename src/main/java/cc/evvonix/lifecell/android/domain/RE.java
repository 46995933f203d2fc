/*
 * Holds one record with an employee code, a name, a clinic id, last-modified text and an active
 * flag, exchanged with a SOAP service through ksoap2. The SoapObject constructor fills the fields
 * from a response by property name. getProperty, getPropertyInfo and getPropertyCount describe the
 * same six fields by index for serialization. The index order 0 to 5 is shared by the two indexed
 * methods and must stay in line with the count of 6.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RE implements KvmSerializable{

	private int reId;
	private String empCode;
	private String reName;
	private int clinicId;
	private String lastModifiedDate;
	/**
	 * Public as well as reachable through isActive and setActive, so callers may also read or
	 * write it directly.
	 */
	public boolean active;
	
	public int getReId()
	{
		return reId;
	}

	public void setReId(int reId)
	{
		this.reId=reId;
	}

	public String getEmpCode()
	{
		return empCode;
	}

	public void setEmpCode(String empCode)
	{
		this.empCode=empCode;
	}

	public String getReName()
	{
		return reName;
	}

	public void setReName(String reName)
	{
		this.reName=reName;
	}

	public int getClinicId()
	{
		return clinicId;
	}

	public void setClinicId(int clinicId)
	{
		this.clinicId=clinicId;
	}
	
	public String getLastModifiedDate()
	{
		return lastModifiedDate;
	}

	public void setLastModifiedDate(String lastModifiedDate)
	{
		this.lastModifiedDate=lastModifiedDate;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public RE() {
		
	}
	
	

	/**
	 * Each property is read by name and independently of the others. A field whose property is
	 * absent, null or of another type keeps its default of 0, null or false, and a null argument
	 * leaves every field at its default.
	 */
	public RE(SoapObject so)	{


		if(so==null) {
			return; 
		}

		if(so.hasProperty("reId")) {
			Object o=so.getProperty("reId");
			if(o!=null){
				// Scalar values usually arrive as SoapPrimitive, so the text is parsed. Text that
				// is not a whole number, such as abc, makes Integer.parseInt throw
				// NumberFormatException out of the constructor.
				if(o!=null && o.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j =(SoapPrimitive) o;
					reId=Integer.parseInt(j.toString());
				}
				else if(o!=null && o instanceof Number){
					Integer j =(Integer) o;
					reId=j;
				}
			}
		}

		if(so.hasProperty("empCode")) {
			Object o=so.getProperty("empCode");
			if(o!=null) {
				if(o!=null && o.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j =(SoapPrimitive) o;
					empCode=j.toString();
				}
				else if(o!=null && o instanceof String){
					String j =(String) o;
					empCode=j.toString();
				}
			}
		}

		if(so.hasProperty("reName")) {
			Object o=so.getProperty("reName");
			if(o!=null) {
				if(o!=null && o.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j =(SoapPrimitive) o;
					reName=j.toString();
				}
				else if(o!=null && o instanceof String){
					String j =(String) o;
					reName=j.toString();
				}
			}
		}

		if(so.hasProperty("clinicId")) {
			Object o=so.getProperty("clinicId");
			if(o!=null){
				if(o!=null && o.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j =(SoapPrimitive) o;
					clinicId=Integer.parseInt(j.toString());
				}
				else if(o!=null && o instanceof Number){
					Integer j =(Integer) o;
					clinicId=j;
				}
			}
		}
		
		if(so.hasProperty("lastModifiedDate")) {
			Object o=so.getProperty("lastModifiedDate");
			if(o!=null){
				if(o!=null && o.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j =(SoapPrimitive) o;
					lastModifiedDate=j.toString();
				}
				else if(o!=null && o instanceof String){
					String j =(String) o;
					lastModifiedDate=j.toString();
				}
			}
		}
		
		if(so.hasProperty("active")) {
			Object o=so.getProperty("active");
			if(o!=null){
				if(o!=null && o.getClass().equals(SoapPrimitive.class)){
					SoapPrimitive j =(SoapPrimitive) o;
					// Boolean.parseBoolean gives true only for the text true in any letter case,
					// so a value sent as 1 becomes false.
					active=Boolean.parseBoolean(j.toString());
				}
				else if(o!=null && o instanceof Boolean){
					Boolean j =(Boolean) o;
					active=j.booleanValue();
				}
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// The index order here must match getPropertyInfo. Any index outside 0 to 5 returns null.
		switch(index){
		case 0:
			return reId;
		case 1:
			return empCode;
		case 2:
			return reName;
		case 3:
			return clinicId;
		case 4:
			return lastModifiedDate;
		case 5:
			return active;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// ksoap2 walks the indexes from 0 up to this count minus one. Adding a field means raising
		// the count and extending both switches at the same position.
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		switch(index)
		{
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "reId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "empCode";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "reName";
			break;
		case 3:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "clinicId";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastModifiedDate";
			break;
		case 5:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "active";
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}
	
	@Override
	public String toString()
	{
		// Joins the name and the id with a tilde. For example, name North and id 12 give North~12,
		// and an unset name prints as null~12.
		return reName+"~"+reId;
	}
	
	/**
	 * Maps the argument, not the object's own flag, to an int. true gives 1 and false gives 0, so
	 * getActiveRE(isActive()) on an active record yields 1.
	 */
	public int getActiveRE(boolean bool){
		int ans = 0 ;
		if(bool){
			ans = 1 ;
		} 
		return ans;
	}

}
