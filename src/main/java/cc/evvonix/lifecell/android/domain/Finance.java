/*
 * Holds one finance option and converts it to and from ksoap2 SOAP objects. The SoapObject
 * constructor copies each named property it finds into a field. It parses text from a
 * SoapPrimitive or takes an already-typed value directly. For outgoing serialization,
 * getPropertyCount, getPropertyInfo and getProperty describe the same eight fields by indexes 0 to
 * 7, in the same order. Equality and hashing rest on financeId alone, and toString yields only the
 * name.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Finance implements KvmSerializable {
 private long financeId;
 private String financeName;
 private long applicationFee;
 private int downpaymentMethod;
 private int minimumDownpayment;
 private int percentageOfDownPayment;
 /**
  * Public as well as reachable through isActive and setActive, so direct writes and the setter
  * change the same state.
  */
 public boolean active;
 private String lastModifiedDate;
 
 public boolean isActive() {
  return active;
 }
 public void setActive(boolean active) {
  this.active = active;
 }
 public long getFinanceId() {
  return financeId;
 }
 public void setFinanceId(long financeId) {
  this.financeId = financeId;
 }
 public String getFinanceName() {
  return financeName;
 }
 public void setFinanceName(String financeName) {
  this.financeName = financeName;
 }
 public long getApplicationFee() {
  return applicationFee;
 }
 public void setApplicationFee(long applicationFee) {
  this.applicationFee = applicationFee;
 }
 public int getPercentageOfDownPayment() {
  return percentageOfDownPayment;
 }
 public void setPercentageOfDownPayment(int percentageOfDownPayment) {
  this.percentageOfDownPayment = percentageOfDownPayment;
 }
 public String getLastModifiedDate() {
  return lastModifiedDate;
 }
  
 public int getDownpaymentMethod() {
  return downpaymentMethod;
 }
 public void setDownpaymentMethod(int downpaymentMethod) {
  this.downpaymentMethod = downpaymentMethod;
 }
 public int getMinimumDownpayment() {
  return minimumDownpayment;
 }
 public void setMinimumDownpayment(int minimumDownpayment) {
  this.minimumDownpayment = minimumDownpayment;
 }
 public void setLastModifiedDate(String lastModifiedDate) {
  this.lastModifiedDate = lastModifiedDate;
 }
 
 @Override
 public boolean equals(Object o) {
  
  // Two instances are equal when their financeId values match, whatever the other fields hold;
  // hashCode folds the same id, so equal objects hash alike.
  return ((Finance)o).financeId == this.financeId;
 }

 @Override
 public int hashCode() {
  // Folds the 64-bit id into 32 bits by XORing its high half into its low half, the same fold
  // Long.hashCode uses. For financeId 4294967297 the XOR gives 4294967296, and the int cast keeps
  // 0. Any id from 0 up to 2^31 - 1 hashes to itself.
  return (int) (financeId ^ (financeId >>> 32));
 }
 
 @Override
 public String toString() {
  // Returns only the name, so the result is null when no financeName was set or received.
  return financeName;
 }
 //----------------------------------------------------- SOAP RELATED CODE
 
 public Finance() {
  
 }
 
 /**
  * Fills fields from a SOAP response object. A null argument, or any property that is absent or
  * null, leaves that field at its default of 0, null or false.
  */
 public Finance(SoapObject so){
  if ( so == null)
   return;
  
  if(so.hasProperty("financeId")){
   Object obj = so.getProperty("financeId");
   // The class test is exact, so only a plain SoapPrimitive takes the text path. Long.parseLong
   // throws NumberFormatException on non-numeric text, and that exception leaves the constructor.
   if(obj != null && obj.getClass().equals(SoapPrimitive.class))
   {
    SoapPrimitive j =(SoapPrimitive)so.getProperty("financeId");
    financeId = Long.parseLong(j.toString());
    
   }
   else if(obj!= null && obj instanceof Number){
    financeId = ((Number) obj).longValue();
   }
  }
  
  if(so.hasProperty("financeName")){
   Object obj = so.getProperty("financeName");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j =(SoapPrimitive)so.getProperty("financeName");
    financeName = j.toString();
   }else if(obj != null && obj instanceof String){
    financeName = (String)obj;
   }
  }
  
  if(so.hasProperty("applicationFee")){
   Object obj = so.getProperty("applicationFee");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j =(SoapPrimitive)so.getProperty("applicationFee");
    applicationFee = Long.parseLong(j.toString());
   }else if(obj != null && obj instanceof Number){
    applicationFee = ((Number) obj).longValue();
   }
  }
  
  // Unlike the id and fee, which accept a Number, the three int fields accept a raw String and
  // parse it. A boxed Integer therefore matches neither branch and leaves the field at 0.
  if(so.hasProperty("downpaymentMethod")){
   Object obj = so.getProperty("downpaymentMethod");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j =(SoapPrimitive)so.getProperty("downpaymentMethod");
    downpaymentMethod = Integer.parseInt(j.toString());
   }else if(obj != null && obj instanceof String){
    downpaymentMethod = Integer.parseInt((String)obj);
   }
  }
  
  if(so.hasProperty("minimumDownpayment")){
   Object obj = so.getProperty("minimumDownpayment");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j =(SoapPrimitive)so.getProperty("minimumDownpayment");
    minimumDownpayment = Integer.parseInt(j.toString());
   }else if(obj != null && obj instanceof String){
    minimumDownpayment = Integer.parseInt((String)obj);
   }
  }
  
  if(so.hasProperty("percentageOfDownPayment")){
   Object obj = so.getProperty("percentageOfDownPayment");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j =(SoapPrimitive)so.getProperty("percentageOfDownPayment");
    percentageOfDownPayment = Integer.parseInt(j.toString());
   }else if(obj != null && obj instanceof String){
    percentageOfDownPayment = Integer.parseInt((String)obj);
   }
  }
  
  if(so.hasProperty("active")){
   Object obj = so.getProperty("active");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j =(SoapPrimitive)so.getProperty("active");
    // Boolean.parseBoolean yields true only for the text true, in any case; any other text becomes
    // false rather than throwing.
    active = Boolean.parseBoolean(j.toString());
   }else if(obj != null && obj instanceof String){
    active = Boolean.parseBoolean((String)obj);
   }
  }
  
  if(so.hasProperty("lastModifiedDate")){
   Object obj = so.getProperty("lastModifiedDate");
   if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
    SoapPrimitive j =(SoapPrimitive)so.getProperty("lastModifiedDate");
    lastModifiedDate = j.toString();
   }else if(obj != null && obj instanceof String){
    lastModifiedDate = (String)obj;
   }
  }
 }
 
 @Override
 public Object getProperty(int index) {
  // ksoap2 pairs the value at index i with the name and type that getPropertyInfo gives for i, so
  // the two switches must list fields in the same order. Primitives are autoboxed, and indexes
  // outside 0 to 7 return null.
  switch(index){
  case 0: return financeId;
  case 1: return financeName;
  case 2: return applicationFee;
  case 3: return downpaymentMethod;
  case 4: return minimumDownpayment;
  case 5: return percentageOfDownPayment;
  case 6: return active;
  case 7: return lastModifiedDate;
  default: return null;
  }
 }

 @Override
 public int getPropertyCount() {
  // Must stay in step with the eight indexes handled by getProperty and getPropertyInfo.
  return 8;
 }

 @Override
 public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
  // Declares the SOAP element name and type for each index; an unknown index leaves info
  // untouched.
  switch(index){
  case 0:
   info.type = PropertyInfo.LONG_CLASS;
   info.name = "financeId";
   break;
   
  case 1:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "financeName";
   break;
   
  case 2:
   info.type = PropertyInfo.LONG_CLASS;
   info.name = "applicationFee";
   break;
   
  case 3:
   info.type = PropertyInfo.INTEGER_CLASS;
   info.name = "downpaymentMethod";
   break;
   
  case 4:
   info.type = PropertyInfo.INTEGER_CLASS;
   info.name = "minimumDownpayment";
   break;
   
  case 5:
   info.type = PropertyInfo.INTEGER_CLASS;
   info.name = "percentageOfDownPayment";
   break;
   
  case 6:
   info.type = PropertyInfo.BOOLEAN_CLASS;
   info.name = "active";
   break;
   
  case 7:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "lastModifiedDate";
   break;

  default:
   break;
  }
 }

 /**
  * Values are not applied by index here; SOAP data reaches the fields only through the SoapObject
  * constructor.
  */
 @Override
 public void setProperty(int index, Object value) {
  // Do nothing
  
 }
 

}
