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
    "csPassword",
    "userData"
})
@XmlRootElement(name = "IZAMCreateUpdateUser")
public class IZAMCreateUpdateUser {

    @XmlElement(name = "Login")
    protected String csLogin;
    @XmlElement(name = "Password")
    protected String csPassword;
    @XmlElement(name = "UserData")
    protected IZAMUserData userData;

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

    /**
     * Gets the value of the userData property.
     * 
     * @return
     *     possible object is
     *     {@link IZAMUserData }
     *     
     */
    public IZAMUserData getUserData() {
        return userData;
    }

    /**
     * Sets the value of the userData property.
     * 
     * @param value
     *     allowed object is
     *     {@link IZAMUserData }
     *     
     */
    public void setUserData(IZAMUserData value) {
        this.userData = value;
    }

}
