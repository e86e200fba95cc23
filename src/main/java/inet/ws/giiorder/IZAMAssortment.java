package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IZAMAssortment complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IZAMAssortment", propOrder = {
    "mCsName",
    "mUnitsArr"
})
public class IZAMAssortment {

    @XmlElement(name = "m_csName")
    protected String mCsName;
    @XmlElement(name = "m_UnitsArr")
    protected ArrayOfIZAMUnit mUnitsArr;

    /**
     * Gets the value of the mCsName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsName() {
        return mCsName;
    }

    /**
     * Sets the value of the mCsName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsName(String value) {
        this.mCsName = value;
    }

    /**
     * Gets the value of the mUnitsArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIZAMUnit }
     *     
     */
    public ArrayOfIZAMUnit getMUnitsArr() {
        return mUnitsArr;
    }

    /**
     * Sets the value of the mUnitsArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIZAMUnit }
     *     
     */
    public void setMUnitsArr(ArrayOfIZAMUnit value) {
        this.mUnitsArr = value;
    }

}
