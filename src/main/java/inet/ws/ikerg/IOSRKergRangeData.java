package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRKergRangeData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRKergRangeData", propOrder = {
    "csKergName",
    "pointArr"
})
public class IOSRKergRangeData {

    protected String csKergName;
    @XmlElement(name = "PointArr")
    protected ArrayOfEdiPoint pointArr;

    /**
     * Gets the value of the csKergName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsKergName() {
        return csKergName;
    }

    /**
     * Sets the value of the csKergName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsKergName(String value) {
        this.csKergName = value;
    }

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
