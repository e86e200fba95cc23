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
    "kergData"
})
@XmlRootElement(name = "IOSRKergModification")
public class IOSRKergModification {

    @XmlElement(name = "KergData")
    protected IOSRKergModificationData kergData;

    /**
     * Gets the value of the kergData property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRKergModificationData }
     *     
     */
    public IOSRKergModificationData getKergData() {
        return kergData;
    }

    /**
     * Sets the value of the kergData property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRKergModificationData }
     *     
     */
    public void setKergData(IOSRKergModificationData value) {
        this.kergData = value;
    }

}
