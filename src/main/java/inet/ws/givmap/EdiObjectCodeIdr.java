package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiObjectCodeIdr complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiObjectCodeIdr", propOrder = {
    "csCode",
    "csIdentifier"
})
public class EdiObjectCodeIdr {

    protected String csCode;
    protected String csIdentifier;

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
     * Gets the value of the csIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsIdentifier() {
        return csIdentifier;
    }

    /**
     * Sets the value of the csIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsIdentifier(String value) {
        this.csIdentifier = value;
    }

}
