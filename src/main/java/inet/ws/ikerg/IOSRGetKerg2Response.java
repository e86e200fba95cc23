package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetKerg2Response complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "newKergData",
    "kergData",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetKerg2Response")
public class IOSRGetKerg2Response {

    @XmlElement(name = "NewKergData")
    protected IOSRNewKerg2Data newKergData;
    @XmlElement(name = "KergData")
    protected IOSRKerg2Data kergData;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Pobiera wartość właściwości newKergData.
     * 
     * @return
     *     possible object is
     *     {@link IOSRNewKerg2Data }
     *     
     */
    public IOSRNewKerg2Data getNewKergData() {
        return newKergData;
    }

    /**
     * Ustawia wartość właściwości newKergData.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRNewKerg2Data }
     *     
     */
    public void setNewKergData(IOSRNewKerg2Data value) {
        this.newKergData = value;
    }

    /**
     * Pobiera wartość właściwości kergData.
     * 
     * @return
     *     possible object is
     *     {@link IOSRKerg2Data }
     *     
     */
    public IOSRKerg2Data getKergData() {
        return kergData;
    }

    /**
     * Ustawia wartość właściwości kergData.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRKerg2Data }
     *     
     */
    public void setKergData(IOSRKerg2Data value) {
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
