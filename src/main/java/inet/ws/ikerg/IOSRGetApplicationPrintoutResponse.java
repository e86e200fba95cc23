package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vBuffer",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetApplicationPrintoutResponse")
public class IOSRGetApplicationPrintoutResponse {

    protected byte[] vBuffer;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Gets the value of the vBuffer property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getVBuffer() {
        return vBuffer;
    }

    /**
     * Sets the value of the vBuffer property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setVBuffer(byte[] value) {
        this.vBuffer = value;
    }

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
