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
    "izamCheckUserDataResult"
})
@XmlRootElement(name = "IZAMCheckUserDataResponse")
public class IZAMCheckUserDataResponse {

    @XmlElement(name = "IZAMCheckUserDataResult")
    protected IOSRFullErrorData izamCheckUserDataResult;

    /**
     * Gets the value of the izamCheckUserDataResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIZAMCheckUserDataResult() {
        return izamCheckUserDataResult;
    }

    /**
     * Sets the value of the izamCheckUserDataResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIZAMCheckUserDataResult(IOSRFullErrorData value) {
        this.izamCheckUserDataResult = value;
    }

}
