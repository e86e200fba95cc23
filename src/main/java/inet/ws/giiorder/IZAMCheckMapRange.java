package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IZAMCheckMapRange complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IZAMCheckMapRange", propOrder = {
    "csCode",
    "fCoverage",
    "iScale",
    "pointArr"
})
public class IZAMCheckMapRange {

    protected String csCode;
    protected float fCoverage;
    protected int iScale;
    @XmlElement(name = "PointArr")
    protected ArrayOfEdiPoint pointArr;

    /**
     * Gets the value of the csCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsCode() {
        return csCode;
    }

    /**
     * Sets the value of the csCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsCode(String value) {
        this.csCode = value;
    }

    /**
     * Gets the value of the fCoverage property.
     * 
     */
    public float getFCoverage() {
        return fCoverage;
    }

    /**
     * Sets the value of the fCoverage property.
     * 
     */
    public void setFCoverage(float value) {
        this.fCoverage = value;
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
