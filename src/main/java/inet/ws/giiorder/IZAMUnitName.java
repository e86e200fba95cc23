package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IZAMUnitName", propOrder = {
    "mCsName"
})
public class IZAMUnitName {

    @XmlElement(name = "m_csName")
    protected String mCsName;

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

}
