package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "point",
    "iScale"
})
@XmlRootElement(name = "GetMapName")
public class GetMapName {

    protected EdiINetVertex point;
    protected int iScale;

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
     * Gets the value of the iScale property.
     * 
     */
    public int getIScale() {
        return iScale;
    }

    /**
     * Sets the value of the iScale property.
     * 
     */
    public void setIScale(int value) {
        this.iScale = value;
    }

}
