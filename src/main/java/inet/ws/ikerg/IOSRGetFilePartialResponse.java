package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetFilePartialResponse complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vBuffer",
    "iIndexPart",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetFilePartialResponse")
public class IOSRGetFilePartialResponse {

    protected byte[] vBuffer;
    protected int iIndexPart;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Pobiera wartość właściwości vBuffer.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getVBuffer() {
        return vBuffer;
    }

    /**
     * Ustawia wartość właściwości vBuffer.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setVBuffer(byte[] value) {
        this.vBuffer = value;
    }

    /**
     * Pobiera wartość właściwości iIndexPart.
     * 
     */
    public int getIIndexPart() {
        return iIndexPart;
    }

    /**
     * Ustawia wartość właściwości iIndexPart.
     * 
     */
    public void setIIndexPart(int value) {
        this.iIndexPart = value;
    }

    /**
     * Pobiera wartość właściwości fullErrInfo.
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
     * Ustawia wartość właściwości fullErrInfo.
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
