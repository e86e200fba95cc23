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
    "izamCreateUpdateUserResult"
})
@XmlRootElement(name = "IZAMCreateUpdateUserResponse")
public class IZAMCreateUpdateUserResponse {

    @XmlElement(name = "IZAMCreateUpdateUserResult")
    protected IOSRFullErrorData izamCreateUpdateUserResult;

    /**
     * Gets the value of the izamCreateUpdateUserResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIZAMCreateUpdateUserResult() {
        return izamCreateUpdateUserResult;
    }

    /**
     * Sets the value of the izamCreateUpdateUserResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIZAMCreateUpdateUserResult(IOSRFullErrorData value) {
        this.izamCreateUpdateUserResult = value;
    }

}
