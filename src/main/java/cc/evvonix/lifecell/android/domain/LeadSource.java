/*
 * Represents one lead source entry and converts it to and from ksoap2 SOAP objects. The SoapObject
 * constructor reads the four named properties when present. getPropertyCount, getPropertyInfo and
 * getProperty then describe the same four fields by indexes 0 to 3, in matching order. Identity
 * rests on leadSourceId alone, in both equals and hashCode, and toString returns just the
 * description.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LeadSource implements KvmSerializable{
 
 private long leadSourceId;
 private String leadSourceDesc;
 private String lastModifiedDate;
 public boolean active;
 
 public long getLeadSourceId() {
  return leadSourceId;
 }
 public void setLeadSourceId(long leadSourceId) {
  this.leadSourceId = leadSourceId;
 }
 public String getLeadSourceDesc() {
  return leadSourceDesc;
 }
 public void setLeadSourceDesc(String leadSourceDesc) {
  this.leadSourceDesc = leadSourceDesc;
 }
 public String getLastModifiedDate() {
  return lastModifiedDate;
 }
 public void setLastModifiedDate(String lastModifiedDate) {
  this.lastModifiedDate = lastModifiedDate;
 }
 public boolean isActive() {
  return active;
 }
 public void setActive(boolean active) {
  this.active = active;
 }
 @Override
 public String toString() {
  
  // Returns only the description, which is null if none was set or received.
  return leadSourceDesc;
 }
 
 //---------------------------------------------------------- SOAP RELATED CODE
 
 public LeadSource() {
  
 }
 
 public LeadSource(SoapObject so){
  // A null source leaves the id at 0, both strings null and active false.
  if(so == null){
   return;
  }
  if(so.hasProperty("leadSourceId")){
   Object obj = so.getProperty("leadSourceId");
   // Only an exact SoapPrimitive is parsed as text, and non-numeric text makes Long.parseLong
   // throw. A typed Number is converted with longValue, and a raw String is skipped.
   if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("leadSourceId");
    leadSourceId = Long.parseLong(j.toString());
   }else if(obj != null && obj instanceof Number){
    leadSourceId = ((Number) obj).longValue();
   }
  }
  
  if(so.hasProperty("leadSourceDesc")){
   Object obj = so.getProperty("leadSourceDesc");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("leadSourceDesc");
    leadSourceDesc = j.toString();
   }else if(obj != null && obj instanceof String){
    leadSourceDesc = (String) obj;
   }
  }
  
  if(so.hasProperty("lastModifiedDate")){
   Object obj = so.getProperty("lastModifiedDate");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("lastModifiedDate");
    lastModifiedDate = j.toString();
   }else if(obj != null && obj instanceof String){
    lastModifiedDate = (String) obj;
   }
  }
  
  if(so.hasProperty("active")){
   Object obj = so.getProperty("active");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("active");
    // parseBoolean gives true only for the text true, ignoring case, and false for anything else
    // without throwing.
    active = Boolean.parseBoolean(j.toString());
   }else if(obj != null && obj instanceof String){
    active = Boolean.parseBoolean((String) obj);
   }
  }
  
 }
 
 @Override
 public Object getProperty(int index) {
  // Indexes outside 0 to 3 fall out of the switch and return null; the id and the flag are
  // autoboxed.
  switch(index){
  case 0: return leadSourceId;
  case 1: return leadSourceDesc;
  case 2: return lastModifiedDate;
  case 3: return active;
  }
  return null;
 }

 @Override
 public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
  // Names and types here must match getProperty case by case; any other index leaves info as it
  // was.
  switch(index){
  case 0:
   info.type = PropertyInfo.LONG_CLASS;
   info.name = "leadSourceId";
   break;
    
  case 1:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "leadSourceDesc";
   break;
   
  case 2:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "lastModifiedDate";
   break;
   
  case 3:
   info.type = PropertyInfo.BOOLEAN_CLASS;
   info.name = "active";
   break;
  }
 }
 
 @Override
 public boolean equals(Object o) {
  
  // Equal when the ids match, regardless of description, date or flag, which keeps it consistent
  // with hashCode.
  return ((LeadSource)o).leadSourceId ==  this.leadSourceId;
 }
 
 @Override
 public int hashCode() {
  
  // XORs the high 32 bits of the id into the low 32, as Long.hashCode does; an id of 7 hashes to
  // 7.
  return (int) (leadSourceId ^ (leadSourceId >>> 32));
 }
 
 @Override
 public int getPropertyCount() {
  
  return 4;
 }
 @Override
 public void setProperty(int index, Object value) {
 }

}
