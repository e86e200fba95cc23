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
    "izamCheckLoginResult",
    "userData"
})
@XmlRootElement(name = "IZAMCheckLoginResponse")
public class IZAMCheckLoginResponse {

    @XmlElement(name = "IZAMCheckLoginResult")
    protected IOSRFullErrorData izamCheckLoginResult;
    @XmlElement(name = "UserData")
    protected IZAMUserData userData;

    /**
     * Gets the value of the izamCheckLoginResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIZAMCheckLoginResult() {
        return izamCheckLoginResult;
    }

    /**
     * Sets the value of the izamCheckLoginResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIZAMCheckLoginResult(IOSRFullErrorData value) {
        this.izamCheckLoginResult = value;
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
