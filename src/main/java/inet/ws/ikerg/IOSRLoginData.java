package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRLoginData complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRLoginData">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="csLogin" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRLoginData", propOrder = {
        "csLogin",
        "csPassword"
})
public class IOSRLoginData {

    protected String csLogin;
    protected String csPassword;

    /**
     * Gets the value of the csLogin property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsLogin() {
        return csLogin;
    }

    /**
     * Sets the value of the csLogin property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsLogin(String value) {
        this.csLogin = value;
    }

    /**
     * Gets the value of the csPassword property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsPassword() {
        return csPassword;
    }

    /**
     * Sets the value of the csPassword property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsPassword(String value) {
        this.csPassword = value;
    }

}
