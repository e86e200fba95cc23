package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRIdText complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRIdText", propOrder = {
    "csIdentifier",
    "csExtendText"
})
public class IOSRIdText {

    protected String csIdentifier;
    protected String csExtendText;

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

    /**
     * Gets the value of the csExtendText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsExtendText() {
        return csExtendText;
    }

    /**
     * Sets the value of the csExtendText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsExtendText(String value) {
        this.csExtendText = value;
    }

}
