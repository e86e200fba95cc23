package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csLogin",
    "kergData"
})
@XmlRootElement(name = "IOSRKergNotification")
public class IOSRKergNotification {

    protected String csLogin;
    @XmlElement(name = "KergData")
    protected IOSRKergData kergData;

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
     * Gets the value of the kergData property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRKergData }
     *     
     */
    public IOSRKergData getKergData() {
        return kergData;
    }

    /**
     * Sets the value of the kergData property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRKergData }
     *     
     */
    public void setKergData(IOSRKergData value) {
        this.kergData = value;
    }

}
