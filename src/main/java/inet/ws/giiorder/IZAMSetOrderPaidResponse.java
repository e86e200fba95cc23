package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fullErrInfo"
})
@XmlRootElement(name = "IZAMSetOrderPaidResponse")
public class IZAMSetOrderPaidResponse {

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
