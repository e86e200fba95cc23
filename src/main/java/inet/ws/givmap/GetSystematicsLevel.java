package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pointArr",
    "iLevel"
})
@XmlRootElement(name = "GetSystematicsLevel")
public class GetSystematicsLevel {

    protected ArrayOfEdiINetVertex pointArr;
    protected int iLevel;

    /**
     * Gets the value of the pointArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiINetVertex }
     *     
     */
    public ArrayOfEdiINetVertex getPointArr() {
        return pointArr;
    }

    /**
     * Sets the value of the pointArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiINetVertex }
     *     
     */
    public void setPointArr(ArrayOfEdiINetVertex value) {
        this.pointArr = value;
    }

    /**
     * Gets the value of the iLevel property.
     * 
     */
    public int getILevel() {
        return iLevel;
    }

    /**
     * Sets the value of the iLevel property.
     * 
     */
    public void setILevel(int value) {
        this.iLevel = value;
    }

}
