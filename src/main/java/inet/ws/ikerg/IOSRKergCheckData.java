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
    "kerg"
})
@XmlRootElement(name = "IOSRKergCheckData")
public class IOSRKergCheckData {

    @XmlElement(name = "Kerg")
    protected IOSRKerg2Data kerg;

    /**
     * Gets the value of the kerg property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRKerg2Data }
     *     
     */
    public IOSRKerg2Data getKerg() {
        return kerg;
    }

    /**
     * Sets the value of the kerg property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRKerg2Data }
     *     
     */
    public void setKerg(IOSRKerg2Data value) {
        this.kerg = value;
    }

}
