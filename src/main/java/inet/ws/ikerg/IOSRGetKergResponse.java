package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetKergResponse complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "newKergData",
    "kergData",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetKergResponse")
public class IOSRGetKergResponse {

    @XmlElement(name = "NewKergData")
    protected IOSRNewKergData newKergData;
    @XmlElement(name = "KergData")
    protected IOSRKergData kergData;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Pobiera wartość właściwości newKergData.
     * 
     * @return
     *     possible object is
     *     {@link IOSRNewKergData }
     *     
     */
    public IOSRNewKergData getNewKergData() {
        return newKergData;
    }

    /**
     * Ustawia wartość właściwości newKergData.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRNewKergData }
     *     
     */
    public void setNewKergData(IOSRNewKergData value) {
        this.newKergData = value;
    }

    /**
     * Pobiera wartość właściwości kergData.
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
     * Ustawia wartość właściwości kergData.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRKergData }
     *     
     */
    public void setKergData(IOSRKergData value) {
        this.kergData = value;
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
