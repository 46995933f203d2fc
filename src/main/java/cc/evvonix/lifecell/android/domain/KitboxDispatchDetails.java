/*
 * Carries the shipping record for one kit box dispatch and maps it to and from SOAP through
 * ksoap2. The SoapObject constructor reads each of the ten named properties when present, taking
 * the text of a SoapPrimitive or a raw String. Only kitboxDispatchId is parsed, to an int. For
 * outgoing serialization, getPropertyCount, getPropertyInfo and getProperty list the same ten
 * fields by index in an order of their own: the string fields first, then kitboxDispatchId at 8
 * and wareHouseName at 9. All fields are public, so the accessors and direct writes reach the same
 * state.
 */
package cc.evvonix.lifecell.android.domain;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class  KitboxDispatchDetails implements KvmSerializable{
 
 /**
  * Kept as an int, unlike the nine string fields, and typed INTEGER_CLASS at SOAP index 8.
  */
 public int kitboxDispatchId;
 public String orderId;
 public String shippingStatus;
 public String carrierName;
 public String awobNumber;
 public String handleByStoreOrCenter;
 public String crmNo;
 public String kitboxNo;
 public String deliveryDate;
 public String wareHouseName;
 
 public int getKitboxDispatchId() {
  return kitboxDispatchId;
 }
 public void setKitboxDispatchId(int kitboxDispatchId) {
  this.kitboxDispatchId = kitboxDispatchId;
 }
 public String getOrderId() {
  return orderId;
 }
 public void setOrderId(String orderId) {
  this.orderId = orderId;
 }
 public String getShippingStatus() {
  return shippingStatus;
 }
 public void setShippingStatus(String shippingStatus) {
  this.shippingStatus = shippingStatus;
 }
 public String getCarrierName() {
  return carrierName;
 }
 public void setCarrierName(String carrierName) {
  this.carrierName = carrierName;
 }
 public String getAwobNumber() {
  return awobNumber;
 }
 public void setAwobNumber(String awobNumber) {
  this.awobNumber = awobNumber;
 }
 public String getHandleByStoreOrCenter() {
  return handleByStoreOrCenter;
 }
 public void setHandleByStoreOrCenter(String handleByStoreOrCenter) {
  this.handleByStoreOrCenter = handleByStoreOrCenter;
 }
 public String getCrmNo() {
  return crmNo;
 }
 public void setCrmNo(String crmNo) {
  this.crmNo = crmNo;
 }
 public String getKitboxNo() {
  return kitboxNo;
 }
 public void setKitboxNo(String kitboxNo) {
  this.kitboxNo = kitboxNo;
 }
 public String getDeliveryDate() {
  return deliveryDate;
 }
 public void setDeliveryDate(String deliveryDate) {
  this.deliveryDate = deliveryDate;
 }
 
 public String getWareHouseName() {
  return wareHouseName;
}
public void setWareHouseName(String wareHouseName) {
	this.wareHouseName = wareHouseName;
}

@Override
 public String toString() {
  // Wraps each string field in single quotes, so a null shows as 'null' and an empty value shows
  // as ''. The int id is printed bare.
  return "KitboxDispatchDetails{"
    + "kitboxDispatchId=" + kitboxDispatchId
    + ", orderId='" + orderId + '\''
    + ", shippingStatus='" + shippingStatus + '\''
    + ", carrierName='" + carrierName + '\''
    + ", awobNumber='" + awobNumber + '\''
    + ", handleByStoreOrCenter='" + handleByStoreOrCenter + '\''
    + ", crmNo='" + crmNo + '\''
    + ", kitboxNo='" + kitboxNo + '\''
    + ", deliveryDate='" + deliveryDate + '\''
    + ", wareHouseName='" + wareHouseName + '\''
    + '}';
 }
 
 public KitboxDispatchDetails() {

 }
  
  //-------------------------------------------------------- SOAP RELATED CODE
  
  public KitboxDispatchDetails(SoapObject so)
  {
      // A null source leaves every field at its default: 0 for the id and null for each string.
      if (so == null) {
          return;
      }
   
      if (so.hasProperty("kitboxDispatchId")) {
         Object obj = so.getProperty("kitboxDispatchId");
         // The class test is exact, so only a plain SoapPrimitive takes this branch.
         // Integer.parseInt throws NumberFormatException on text that is not a decimal int. A
         // boxed Integer matches neither branch and leaves the id at 0.
         if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
          SoapPrimitive j = (SoapPrimitive) so.getProperty("kitboxDispatchId");
          kitboxDispatchId = Integer.parseInt(j.toString());
         } else if (obj != null && obj instanceof String) {
          kitboxDispatchId = Integer.parseInt((String) obj);
         }
        }
      
      
      // The string fields from here on follow one pattern. An absent or null property leaves the
      // field null, a SoapPrimitive contributes its text, and a value of any other type is
      // skipped.
      if (so.hasProperty("orderId")) {
          Object obj = so.getProperty("orderId");
          if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
           SoapPrimitive j = (SoapPrimitive) so.getProperty("orderId");
           orderId = j.toString();
          } else if (obj != null && obj instanceof String) {
           orderId = (String) obj;
          }
         }
      
      
      if (so.hasProperty("shippingStatus")) {
          Object obj = so.getProperty("shippingStatus");
          if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
           SoapPrimitive j = (SoapPrimitive) so.getProperty("shippingStatus");
           shippingStatus = j.toString();
          } else if (obj != null && obj instanceof String) {
           shippingStatus = (String) obj;
          }
         }
      
      
      if (so.hasProperty("carrierName")) {
          Object obj = so.getProperty("carrierName");
          if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
           SoapPrimitive j = (SoapPrimitive) so.getProperty("carrierName");
           carrierName = j.toString();
          } else if (obj != null && obj instanceof String) {
           carrierName = (String) obj;
          }
         }
      
      
      if (so.hasProperty("awobNumber")) {
          Object obj = so.getProperty("awobNumber");
          if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
           SoapPrimitive j = (SoapPrimitive) so.getProperty("awobNumber");
           awobNumber = j.toString();
          } else if (obj != null && obj instanceof String) {
           awobNumber = (String) obj;
          }
         }
      
      
      if (so.hasProperty("handleByStoreOrCenter")) {
          Object obj = so.getProperty("handleByStoreOrCenter");
          if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
           SoapPrimitive j = (SoapPrimitive) so.getProperty("handleByStoreOrCenter");
           handleByStoreOrCenter = j.toString();
          } else if (obj != null && obj instanceof String) {
           handleByStoreOrCenter = (String) obj;
          }
         }
      
      
      if (so.hasProperty("crmNo")) {
          Object obj = so.getProperty("crmNo");
          if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
           SoapPrimitive j = (SoapPrimitive) so.getProperty("crmNo");
           crmNo = j.toString();
          } else if (obj != null && obj instanceof String) {
           crmNo = (String) obj;
          }
         }
      
      
      if (so.hasProperty("kitboxNo")) {
          Object obj = so.getProperty("kitboxNo");
          if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
           SoapPrimitive j = (SoapPrimitive) so.getProperty("kitboxNo");
           kitboxNo = j.toString();
          } else if (obj != null && obj instanceof String) {
           kitboxNo = (String) obj;
          }
         }
      
      
      if (so.hasProperty("deliveryDate")) {
          Object obj = so.getProperty("deliveryDate");
          if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
           SoapPrimitive j = (SoapPrimitive) so.getProperty("deliveryDate");
           deliveryDate = j.toString();
          } else if (obj != null && obj instanceof String) {
           deliveryDate = (String) obj;
          }
         }
      
      // Read like the other strings; in the outgoing order it holds the last index, 9.
      if (so.hasProperty("wareHouseName")) {
          Object obj = so.getProperty("wareHouseName");
          if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
           SoapPrimitive j = (SoapPrimitive) so.getProperty("wareHouseName");
           wareHouseName = j.toString();
          } else if (obj != null && obj instanceof String) {
           wareHouseName = (String) obj;
          }
         }

      
 }
 
 @Override
 public Object getProperty(int index) {
  
  // Case i here must name the same field as case i in getPropertyInfo. This order differs from the
  // order of the field declarations, so a new property must go into both switches under the same
  // new index and be counted in getPropertyCount.
  switch(index){
   case 0: return orderId;
   case 1: return shippingStatus;
   case 2: return carrierName;
   case 3: return awobNumber;
   case 4: return handleByStoreOrCenter;
   case 5: return crmNo;
   case 6: return kitboxNo;
   case 7: return deliveryDate;
   case 8: 
   // The int id is autoboxed to an Integer, matching the INTEGER_CLASS type given for index 8.
   return kitboxDispatchId;
   case 9:
	   return wareHouseName;
   default : return null;
  }
 }

 
 @Override
 public int getPropertyCount() {
  // Ten properties, indexes 0 to 9; ksoap2 queries getPropertyInfo and getProperty for each index
  // below this count.
  return 10;
 }


 
 @Override
 public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
  // Every index except 8 is typed as a string; an unknown index leaves info unchanged.
  switch(index){
  case 0:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "orderId";
   break;

  case 1:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "shippingStatus";
   break;

  case 2:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "carrierName";
   break;

  case 3:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "awobNumber";
   break;

  case 4:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "handleByStoreOrCenter";
   break;

  case 5:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "crmNo";
   break;

  case 6:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "kitboxNo";
   break;

  case 7:
   info.type = PropertyInfo.STRING_CLASS;
   info.name = "deliveryDate";
   break;

  case 8:
   info.type = PropertyInfo.INTEGER_CLASS;
   info.name = "kitboxDispatchId";
   break;

  case 9:
	   info.type = PropertyInfo.STRING_CLASS;
	   info.name = "wareHouseName";
	   break;
  default:
   break;
 }
 }

 /**
  * Values are not applied by index; fields are filled by the SoapObject constructor, the setters
  * or direct writes.
  */
 @Override
 public void setProperty(int index, Object value) 
 {
  // Do nothing  
 }
 
 
}
