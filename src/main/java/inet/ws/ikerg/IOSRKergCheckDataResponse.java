package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "iIsOK",
    "collisionWorkArr",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRKergCheckDataResponse")
public class IOSRKergCheckDataResponse {

    protected int iIsOK;
    @XmlElement(name = "CollisionWorkArr")
    protected ArrayOfIOSRKergRangeData collisionWorkArr;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Gets the value of the iIsOK property.
     * 
     */
    public int getIIsOK() {
        return iIsOK;
    }

    /**
     * Sets the value of the iIsOK property.
     * 
     */
    public void setIIsOK(int value) {
        this.iIsOK = value;
    }

    /**
     * Gets the value of the collisionWorkArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRKergRangeData }
     *     
     */
    public ArrayOfIOSRKergRangeData getCollisionWorkArr() {
        return collisionWorkArr;
    }

    /**
     * Sets the value of the collisionWorkArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRKergRangeData }
     *     
     */
    public void setCollisionWorkArr(ArrayOfIOSRKergRangeData value) {
        this.collisionWorkArr = value;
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
