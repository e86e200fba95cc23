package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csLogin",
    "csPassword"
})
@XmlRootElement(name = "IZAMCheckLogin")
public class IZAMCheckLogin {

    @XmlElement(name = "Login")
    protected String csLogin;
    @XmlElement(name = "Password")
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
