package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRFilterCode", propOrder = {
    "g5POPCodeNameArr",
    "g5POWCodeNameArr"
})
public class IOSRFilterCode {

    @XmlElement(name = "G5POPCodeNameArr")
    protected ArrayOfEdiCodeName g5POPCodeNameArr;
    @XmlElement(name = "G5POWCodeNameArr")
    protected ArrayOfEdiCodeName g5POWCodeNameArr;

    /**
     * Gets the value of the g5POPCodeNameArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiCodeName }
     *     
     */
    public ArrayOfEdiCodeName getG5POPCodeNameArr() {
        return g5POPCodeNameArr;
    }

    /**
     * Sets the value of the g5POPCodeNameArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiCodeName }
     *     
     */
    public void setG5POPCodeNameArr(ArrayOfEdiCodeName value) {
        this.g5POPCodeNameArr = value;
    }

    /**
     * Gets the value of the g5POWCodeNameArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiCodeName }
     *     
     */
    public ArrayOfEdiCodeName getG5POWCodeNameArr() {
        return g5POWCodeNameArr;
    }

    /**
     * Sets the value of the g5POWCodeNameArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiCodeName }
     *     
     */
    public void setG5POWCodeNameArr(ArrayOfEdiCodeName value) {
        this.g5POWCodeNameArr = value;
    }

}
