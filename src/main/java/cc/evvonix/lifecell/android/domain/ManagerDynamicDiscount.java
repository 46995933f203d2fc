/*
 * Holds one discount record, with a code and a long discount amount beside four other string
 * fields, and moves it between ksoap2 SOAP objects and Java fields. The SoapObject constructor
 * copies each of the six named properties that is present. It reads SoapPrimitive text or a raw
 * String, and parses only discount, to a long. For outgoing serialization, getPropertyCount,
 * getPropertyInfo and getProperty describe the same six fields by indexes 0 to 5, in declaration
 * order. All fields are public alongside their accessors, so either route changes the same state.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ManagerDynamicDiscount implements KvmSerializable{
 
 public String reName;
 public String reMobileNo;
 public String code;
 /**
  * The only numeric field; it is sent as LONG_CLASS at index 3 and is the one field parsed on
  * input.
  */
 public long discount;
 public String consumedStatus;
 public String createdDate;
 
 public String getReName() {
  return reName;
 }
 public void setReName(String reName) {
  this.reName = reName;
 }
 public String getReMobileNo() {
  return reMobileNo;
 }
 public void setReMobileNo(String reMobileNo) {
  this.reMobileNo = reMobileNo;
 }
 public String getCode() {
  return code;
 }
 public void setCode(String code) {
  this.code = code;
 }
 public long getDiscount() {
  return discount;
 }
 public void setDiscount(long discount) {
  this.discount = discount;
 }
 public String getConsumedStatus() {
  return consumedStatus;
 }
 public void setConsumedStatus(String consumedStatus) {
  this.consumedStatus = consumedStatus;
 }
 public String getCreatedDate() {
  return createdDate;
 }
 public void setCreatedDate(String createdDate) {
  this.createdDate = createdDate;
 }
 
 @Override
 public String toString() {
  
  // Lists every field except discount, so two records that differ only in amount print the same.
  return "ManagerDynamicDiscount [reName=" + reName + ", reMobileNo="
    + reMobileNo + ", code=" + code + ", consumedStatus="
    + consumedStatus + ", createdDate=" + createdDate + "]";
 }
 
 public ManagerDynamicDiscount() {
  
 }
 
 //---------------------------------------------------------------- SOAP RELATED CODE
 
 public ManagerDynamicDiscount(SoapObject so) {
  
  // A null source leaves discount at 0 and every string null.
  if(so == null){
   return;
  }
  
  // Each string field follows the same pattern. An absent or null property leaves the field null,
  // a SoapPrimitive supplies its text, a raw String is taken as is, and any other type is skipped.
  if(so.hasProperty("reName")){
   Object obj = so.getProperty("reName");
   if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("reName");
    reName = j.toString();
   }else if(obj != null && obj instanceof String){
    reName = (String) obj;
   }
  }
  
  if(so.hasProperty("reMobileNo")){
   Object obj = so.getProperty("reMobileNo");
   if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("reMobileNo");
    reMobileNo = j.toString();
   }else if(obj != null && obj instanceof String){
    reMobileNo = (String) obj;
   }
  }
  
  if(so.hasProperty("code")){
   Object obj = so.getProperty("code");
   if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("code");
    code = j.toString();
   }else if(obj != null && obj instanceof String){
    code = (String) obj;
   }
  }
  
  // An exact SoapPrimitive is parsed with Long.parseLong, which throws on non-numeric text.
  // Otherwise only a boxed Long is accepted, so an Integer or another Number leaves discount at 0.
  if(so.hasProperty("discount")){
   Object obj = so.getProperty("discount");
   if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("discount");
    discount = Long.parseLong(j.toString());
   }else if(obj != null && obj instanceof Long){
    discount = (Long) obj;
   }
  }
  
  if(so.hasProperty("consumedStatus")){
   Object obj = so.getProperty("consumedStatus");
   if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("consumedStatus");
    consumedStatus = j.toString();
   }else if(obj != null && obj instanceof String){
    consumedStatus = (String) obj;
   }
  }
  
  if(so.hasProperty("createdDate")){
   Object obj = so.getProperty("createdDate");
   if(obj != null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j = (SoapPrimitive) so.getProperty("createdDate");
    createdDate = j.toString();
   }else if(obj != null && obj instanceof String){
    createdDate = (String) obj;
   }
  }
  
 }
 
 @Override
 public Object getProperty(int index){
  
  // Index order matches getPropertyInfo one to one. Discount is autoboxed to a Long to match
  // LONG_CLASS, and any other index returns null.
  switch(index){
  case 0: 
   return reName;
  case 1: 
   return reMobileNo;
  case 2: 
   return code;
  case 3: 
   return discount;
  case 4: 
   return consumedStatus;
  case 5: 
   return createdDate;
  default : return null;
  
  }
 }
 
 @Override
 public int getPropertyCount() {
  // Six properties, indexes 0 to 5, matching both switches.
  return 6;
 }
 
 @Override
 public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
  // Every entry except discount at index 3 is a string; an unknown index leaves info unchanged.
  switch(index){
  case 0:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "reName";
   break;
    
  case 1:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "reMobileNo";
   break;
    
  case 2:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "code";
   break;
    
  case 3:   
   info.type = PropertyInfo.LONG_CLASS;
   info.name = "discount";
   break;
    
  case 4:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "consumedStatus";
   break;
    
  case 5: //created date
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "createdDate";
   break;
    
  default:
   break;
  }
 }
 
 /**
  * Values are not applied by index; fields come from the SoapObject constructor, the setters or
  * direct writes.
  */
 @Override
 public void setProperty(int index, Object value) {
  // Do nothing
  
 }

}
