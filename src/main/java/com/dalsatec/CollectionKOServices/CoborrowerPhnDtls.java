/*
 * Holds the optional home and business phone records of a co-borrower as a serializable bean that
 * Axis converts to and from XML. Values come in through the constructors or the setters. equals
 * and hashCode work only from those two fields. The static block fills the shared typeDesc once,
 * when the class loads, and getSerializer and getDeserializer build their bean (de)serializers
 * from it.
 */
package com.dalsatec.CollectionKOServices;

public class CoborrowerPhnDtls  implements java.io.Serializable {
    private HomePhone homePhone;

    private BusinessPhone businessPhone;

    public CoborrowerPhnDtls() {
    }

    /**
     * Stores the given references as they are; either one may be null.
     */
    public CoborrowerPhnDtls(
           HomePhone homePhone,
           BusinessPhone businessPhone) {
           this.homePhone = homePhone;
           this.businessPhone = businessPhone;
    }


    /**
     * Gets the homePhone value for this CoborrowerPhnDtls.
     * 
     * @return homePhone
     */
    public HomePhone getHomePhone() {
        return homePhone;
    }


    /**
     * Sets the homePhone value for this CoborrowerPhnDtls.
     * 
     * @param homePhone
     */
    public void setHomePhone(HomePhone homePhone) {
        this.homePhone = homePhone;
    }


    /**
     * Gets the businessPhone value for this CoborrowerPhnDtls.
     * 
     * @return businessPhone
     */
    public BusinessPhone getBusinessPhone() {
        return businessPhone;
    }


    /**
     * Sets the businessPhone value for this CoborrowerPhnDtls.
     * 
     * @param businessPhone
     */
    public void setBusinessPhone(BusinessPhone businessPhone) {
        this.businessPhone = businessPhone;
    }

    /**
     * Non-null only while equals is running on this instance. It holds the object being compared,
     * so a re-entrant call, for example through a reference cycle back to this bean, returns at
     * once instead of recursing.
     */
    private Object __equalsCalc = null;
    /**
     * Two beans are equal when each phone field is null in both or is equal by its own equals. The
     * method is synchronized on the instance because the guard field is shared by every call on
     * that object.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof CoborrowerPhnDtls)) return false;
        CoborrowerPhnDtls other = (CoborrowerPhnDtls) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call on the same instance answers true only for the very object already under
        // comparison.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.homePhone==null && other.getHomePhone()==null) || 
             (this.homePhone!=null &&
              this.homePhone.equals(other.getHomePhone()))) &&
            ((this.businessPhone==null && other.getBusinessPhone()==null) || 
             (this.businessPhone!=null &&
              this.businessPhone.equals(other.getBusinessPhone())));
        // Cleared before returning, so the next top-level comparison does not see a stale guard.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode is running; a re-entrant call sees it and returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null phone. A home phone hashing to 10 with no
        // business phone gives 11, and both null gives 1.
        int _hashCode = 1;
        if (getHomePhone() != null) {
            _hashCode += getHomePhone().hashCode();
        }
        if (getBusinessPhone() != null) {
            _hashCode += getBusinessPhone().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CoborrowerPhnDtls.class, true);

    static {
        // Ties the bean to its XML type in the service schema namespace; each ElementDesc below
        // maps one Java field to a child element name and type.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", ">CoborrowerPhnDtls"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("homePhone");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", "HomePhone"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", ">HomePhone"));
        // A minimum of zero occurrences makes HomePhone optional, and non-nillable means it may
        // not appear as an explicit nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("businessPhone");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", "BusinessPhone"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", ">BusinessPhone"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; each call returns a new BeanSerializer that writes the fields
        // listed in the shared typeDesc.
        return 
          new org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Each call returns a new BeanDeserializer that uses typeDesc to match incoming HomePhone
        // and BusinessPhone elements to fields.
        return 
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
