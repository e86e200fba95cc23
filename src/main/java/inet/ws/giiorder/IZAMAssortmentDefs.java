package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IZAMAssortmentDefs complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IZAMAssortmentDefs", propOrder = {
    "mCsName",
    "mCsDescription",
    "mUnitsArr"
})
public class IZAMAssortmentDefs {

    @XmlElement(name = "m_csName")
    protected String mCsName;
    @XmlElement(name = "m_csDescription")
    protected String mCsDescription;
    @XmlElement(name = "m_UnitsArr")
    protected ArrayOfIZAMUnitName mUnitsArr;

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
     * Gets the value of the mCsDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsDescription() {
        return mCsDescription;
    }

    /**
     * Sets the value of the mCsDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsDescription(String value) {
        this.mCsDescription = value;
    }

    /**
     * Gets the value of the mUnitsArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIZAMUnitName }
     *     
     */
    public ArrayOfIZAMUnitName getMUnitsArr() {
        return mUnitsArr;
    }

    /**
     * Sets the value of the mUnitsArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIZAMUnitName }
     *     
     */
    public void setMUnitsArr(ArrayOfIZAMUnitName value) {
        this.mUnitsArr = value;
    }

}
