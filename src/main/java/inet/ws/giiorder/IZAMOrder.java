package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IZAMOrder", propOrder = {
    "miScale",
    "mAssortment",
    "mArea"
})
public class IZAMOrder {

    @XmlElement(name = "m_iScale")
    protected int miScale;
    @XmlElement(name = "m_Assortment")
    protected IZAMAssortment mAssortment;
    @XmlElement(name = "m_Area")
    protected ArrayOfEdiPoint mArea;

    /**
     * Gets the value of the miScale property.
     * 
     */
    public int getMIScale() {
        return miScale;
    }

    /**
     * Sets the value of the miScale property.
     * 
     */
    public void setMIScale(int value) {
        this.miScale = value;
    }

    /**
     * Gets the value of the mAssortment property.
     * 
     * @return
     *     possible object is
     *     {@link IZAMAssortment }
     *     
     */
    public IZAMAssortment getMAssortment() {
        return mAssortment;
    }

    /**
     * Sets the value of the mAssortment property.
     * 
     * @param value
     *     allowed object is
     *     {@link IZAMAssortment }
     *     
     */
    public void setMAssortment(IZAMAssortment value) {
        this.mAssortment = value;
    }

    /**
     * Gets the value of the mArea property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public ArrayOfEdiPoint getMArea() {
        return mArea;
    }

    /**
     * Sets the value of the mArea property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public void setMArea(ArrayOfEdiPoint value) {
        this.mArea = value;
    }

}
