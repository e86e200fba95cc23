package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pointArr"
})
@XmlRootElement(name = "IOSRGetDze4Area")
public class IOSRGetDze4Area {

    @XmlElement(name = "PointArr")
    protected ArrayOfEdiPoint pointArr;

    /**
     * Gets the value of the pointArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public ArrayOfEdiPoint getPointArr() {
        return pointArr;
    }

    /**
     * Sets the value of the pointArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public void setPointArr(ArrayOfEdiPoint value) {
        this.pointArr = value;
    }

}
