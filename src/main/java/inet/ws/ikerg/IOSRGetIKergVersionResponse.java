package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetIKergVersionResponse complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "iVer",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetIKergVersionResponse")
public class IOSRGetIKergVersionResponse {

    protected int iVer;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Pobiera wartość właściwości iVer.
     * 
     */
    public int getIVer() {
        return iVer;
    }

    /**
     * Ustawia wartość właściwości iVer.
     * 
     */
    public void setIVer(int value) {
        this.iVer = value;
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
