package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IZAMUnit", propOrder = {
    "mCsUnit",
    "mDfAmount"
})
public class IZAMUnit {

    @XmlElement(name = "m_csUnit")
    protected String mCsUnit;
    @XmlElement(name = "m_dfAmount")
    protected double mDfAmount;

    /**
     * Gets the value of the mCsUnit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsUnit() {
        return mCsUnit;
    }

    /**
     * Sets the value of the mCsUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsUnit(String value) {
        this.mCsUnit = value;
    }

    /**
     * Gets the value of the mDfAmount property.
     * 
     */
    public double getMDfAmount() {
        return mDfAmount;
    }

    /**
     * Sets the value of the mDfAmount property.
     * 
     */
    public void setMDfAmount(double value) {
        this.mDfAmount = value;
    }

}
