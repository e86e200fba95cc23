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
 *         &lt;element name="FullErrInfo" type="{ikerg}IOSRFullErrorData" minOccurs="0"/>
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
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRChangeFileStatusResponse")
public class IOSRChangeFileStatusResponse {

    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Gets the value of the fullErrInfo property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getFullErrInfo() {
        return fullErrInfo;
    }

    /**
     * Sets the value of the fullErrInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setFullErrInfo(IOSRFullErrorData value) {
        this.fullErrInfo = value;
    }

}
