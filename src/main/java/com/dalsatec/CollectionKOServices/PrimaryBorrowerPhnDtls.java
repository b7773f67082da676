/*
 * Holds the optional home, business and cell phone records of a primary borrower as a serializable
 * bean that Axis converts to and from XML. Data enters through the constructors or the setters and
 * is read back through the getters. equals and hashCode depend only on the three phone fields. The
 * static block fills typeDesc once per class load, and the static serializer and deserializer
 * factories build on that shared metadata.
 */
package com.dalsatec.CollectionKOServices;

public class PrimaryBorrowerPhnDtls  implements java.io.Serializable {
    private HomePhone homePhone;

    private BusinessPhone businessPhone;

    private CellPhone cellPhone;

    public PrimaryBorrowerPhnDtls() {
    }

    /**
     * Stores all three references without checks; any of them may be null.
     */
    public PrimaryBorrowerPhnDtls(
           HomePhone homePhone,
           BusinessPhone businessPhone,
           CellPhone cellPhone) {
           this.homePhone = homePhone;
           this.businessPhone = businessPhone;
           this.cellPhone = cellPhone;
    }


    /**
     * Gets the homePhone value for this PrimaryBorrowerPhnDtls.
     * 
     * @return homePhone
     */
    public HomePhone getHomePhone() {
        return homePhone;
    }


    /**
     * Sets the homePhone value for this PrimaryBorrowerPhnDtls.
     * 
     * @param homePhone
     */
    public void setHomePhone(HomePhone homePhone) {
        this.homePhone = homePhone;
    }


    /**
     * Gets the businessPhone value for this PrimaryBorrowerPhnDtls.
     * 
     * @return businessPhone
     */
    public BusinessPhone getBusinessPhone() {
        return businessPhone;
    }


    /**
     * Sets the businessPhone value for this PrimaryBorrowerPhnDtls.
     * 
     * @param businessPhone
     */
    public void setBusinessPhone(BusinessPhone businessPhone) {
        this.businessPhone = businessPhone;
    }


    /**
     * Gets the cellPhone value for this PrimaryBorrowerPhnDtls.
     * 
     * @return cellPhone
     */
    public CellPhone getCellPhone() {
        return cellPhone;
    }


    /**
     * Sets the cellPhone value for this PrimaryBorrowerPhnDtls.
     * 
     * @param cellPhone
     */
    public void setCellPhone(CellPhone cellPhone) {
        this.cellPhone = cellPhone;
    }

    /**
     * Re-entrancy guard: it is non-null only during an equals call and remembers which object is
     * being compared, so a cycle back into this instance ends instead of recursing.
     */
    private Object __equalsCalc = null;
    /**
     * Fields match when both are null or when this side's value equals the other's. A null on this
     * side with a non-null on the other gives false. The method is synchronized because the guard
     * is per instance.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof PrimaryBorrowerPhnDtls)) return false;
        PrimaryBorrowerPhnDtls other = (PrimaryBorrowerPhnDtls) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Inside a nested call, only the same object that started the comparison counts as equal.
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
              this.businessPhone.equals(other.getBusinessPhone()))) &&
            ((this.cellPhone==null && other.getCellPhone()==null) || 
             (this.cellPhone!=null &&
              this.cellPhone.equals(other.getCellPhone())));
        // Reset so later top-level calls compare in full again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode runs; a re-entrant call returns 0 rather than looping.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The sum starts at 1 and each non-null phone adds its hash. With home 10, business 20 and
        // cell null the result is 31; with all three null it is 1.
        int _hashCode = 1;
        if (getHomePhone() != null) {
            _hashCode += getHomePhone().hashCode();
        }
        if (getBusinessPhone() != null) {
            _hashCode += getBusinessPhone().hashCode();
        }
        if (getCellPhone() != null) {
            _hashCode += getCellPhone().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PrimaryBorrowerPhnDtls.class, true);

    static {
        // Names the schema type this bean serializes as; the three ElementDesc entries that follow
        // map homePhone, businessPhone and cellPhone to their XML element names and types.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", ">PrimaryBorrowerPhnDtls"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("homePhone");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", "HomePhone"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", ">HomePhone"));
        // minOccurs 0 lets the element be left out, and non-nillable means it is never written as
        // an explicit nil; the same settings repeat for the other two phones.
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
        // Reuses the local variable for a fresh descriptor; the earlier one is already registered
        // with typeDesc.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("cellPhone");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", "CellPhone"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.bank.example/schema/CORP/CallCenterServices/1.0/CollectionsKOService", ">CellPhone"));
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
        // The mechanism argument is unused; every call returns a new BeanSerializer driven by the
        // shared typeDesc.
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
        // Returns a new BeanDeserializer that fills the three fields from child elements according
        // to typeDesc.
        return 
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
