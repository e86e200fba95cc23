package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pointArr",
    "iScale",
    "iDir"
})
@XmlRootElement(name = "GetSectionNeighbour")
public class GetSectionNeighbour {

    protected ArrayOfEdiINetVertex pointArr;
    protected int iScale;
    protected int iDir;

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

    /**
     * Gets the value of the iDir property.
     * 
     */
    public int getIDir() {
        return iDir;
    }

    /**
     * Sets the value of the iDir property.
     * 
     */
    public void setIDir(int value) {
        this.iDir = value;
    }

}
