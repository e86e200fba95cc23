package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vBuffer",
    "iIndexPart",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetFileExtResponse")
public class IOSRGetFileExtResponse {

    protected byte[] vBuffer;
    protected int iIndexPart;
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
     * Gets the value of the iIndexPart property.
     * 
     */
    public int getIIndexPart() {
        return iIndexPart;
    }

    /**
     * Sets the value of the iIndexPart property.
     * 
     */
    public void setIIndexPart(int value) {
        this.iIndexPart = value;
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
