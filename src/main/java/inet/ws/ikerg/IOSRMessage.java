package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRMessage complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRMessage">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="csMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="eType" type="IOSRMsgType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRMessage", propOrder = {
        "csMessage",
        "eType"
})
public class IOSRMessage {

    protected String csMessage;
    @XmlElement(required = true)
    protected IOSRMsgType eType;

    /**
     * Gets the value of the csMessage property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsMessage() {
        return csMessage;
    }

    /**
     * Sets the value of the csMessage property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsMessage(String value) {
        this.csMessage = value;
    }

    /**
     * Gets the value of the eType property.
     *
     * @return
     *     possible object is
     *     {@link IOSRMsgType }
     *
     */
    public IOSRMsgType getEType() {
        return eType;
    }

    /**
     * Sets the value of the eType property.
     *
     * @param value
     *     allowed object is
     *     {@link IOSRMsgType }
     *
     */
    public void setEType(IOSRMsgType value) {
        this.eType = value;
    }

}
