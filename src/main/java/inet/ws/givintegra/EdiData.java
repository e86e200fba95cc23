package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiData", propOrder = {
    "csCode",
    "csValue"
})
public class EdiData {

    protected String csCode;
    protected String csValue;

    /**
     * Gets the value of the csCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsCode() {
        return csCode;
    }

    /**
     * Sets the value of the csCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsCode(String value) {
        this.csCode = value;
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
