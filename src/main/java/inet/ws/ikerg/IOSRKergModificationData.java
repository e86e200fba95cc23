package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRKergModificationData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRKergModificationData", propOrder = {
    "csKERG",
    "extMaterialArr",
    "popArr",
    "powArr"
})
public class IOSRKergModificationData {

    protected String csKERG;
    @XmlElement(name = "ExtMaterialArr")
    protected ArrayOfInt extMaterialArr;
    @XmlElement(name = "POPArr")
    protected ArrayOfIOSRIdentifier popArr;
    @XmlElement(name = "POWArr")
    protected ArrayOfIOSRIdentifier powArr;

    /**
     * Gets the value of the csKERG property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsKERG() {
        return csKERG;
    }

    /**
     * Sets the value of the csKERG property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsKERG(String value) {
        this.csKERG = value;
    }

    /**
     * Gets the value of the extMaterialArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInt }
     *     
     */
    public ArrayOfInt getExtMaterialArr() {
        return extMaterialArr;
    }

    /**
     * Sets the value of the extMaterialArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInt }
     *     
     */
    public void setExtMaterialArr(ArrayOfInt value) {
        this.extMaterialArr = value;
    }

    /**
     * Gets the value of the popArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public ArrayOfIOSRIdentifier getPOPArr() {
        return popArr;
    }

    /**
     * Sets the value of the popArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public void setPOPArr(ArrayOfIOSRIdentifier value) {
        this.popArr = value;
    }

    /**
     * Gets the value of the powArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public ArrayOfIOSRIdentifier getPOWArr() {
        return powArr;
    }

    /**
     * Sets the value of the powArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public void setPOWArr(ArrayOfIOSRIdentifier value) {
        this.powArr = value;
    }

}
