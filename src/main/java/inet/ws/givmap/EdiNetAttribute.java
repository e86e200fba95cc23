package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiNetAttribute complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiNetAttribute", propOrder = {
    "csName",
    "csValue"
})
public class EdiNetAttribute {

    protected String csName;
    protected String csValue;

    /**
     * Gets the value of the csName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsName() {
        return csName;
    }

    /**
     * Sets the value of the csName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsName(String value) {
        this.csName = value;
    }

    /**
     * Gets the value of the csValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsValue() {
        return csValue;
    }

    /**
     * Sets the value of the csValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsValue(String value) {
        this.csValue = value;
    }

}
