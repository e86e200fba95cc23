package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "point",
    "targetCoordName"
})
@XmlRootElement(name = "GetXYTransformedToAllCoordSystems")
public class GetXYTransformedToAllCoordSystems {

    @XmlElement(name = "Point")
    protected EdiINetVertex point;
    protected String targetCoordName;

    /**
     * Gets the value of the point property.
     * 
     * @return
     *     possible object is
     *     {@link EdiINetVertex }
     *     
     */
    public EdiINetVertex getPoint() {
        return point;
    }

    /**
     * Sets the value of the point property.
     * 
     * @param value
     *     allowed object is
     *     {@link EdiINetVertex }
     *     
     */
    public void setPoint(EdiINetVertex value) {
        this.point = value;
    }

    /**
     * Gets the value of the targetCoordName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetCoordName() {
        return targetCoordName;
    }

    /**
     * Sets the value of the targetCoordName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetCoordName(String value) {
        this.targetCoordName = value;
    }

}
