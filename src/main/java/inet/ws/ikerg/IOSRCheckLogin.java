package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LoginData" type="{ikerg}IOSRLoginData" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "loginData"
})
@XmlRootElement(name = "IOSRCheckLogin")
public class IOSRCheckLogin {

    @XmlElement(name = "LoginData")
    protected IOSRLoginData loginData;

    /**
     * Gets the value of the loginData property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRLoginData }
     *     
     */
    public IOSRLoginData getLoginData() {
        return loginData;
    }

    /**
     * Sets the value of the loginData property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRLoginData }
     *     
     */
    public void setLoginData(IOSRLoginData value) {
        this.loginData = value;
    }

}
