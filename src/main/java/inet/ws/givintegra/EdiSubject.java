package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiSubject complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiSubject", propOrder = {
    "mCsNazwa",
    "mCsAddress",
    "miIdentifier"
})
public class EdiSubject {

    @XmlElement(name = "m_csNazwa")
    protected String mCsNazwa;
    @XmlElement(name = "m_csAddress")
    protected String mCsAddress;
    @XmlElement(name = "m_iIdentifier")
    protected int miIdentifier;

    /**
     * Gets the value of the mCsNazwa property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsNazwa() {
        return mCsNazwa;
    }

    /**
     * Sets the value of the mCsNazwa property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsNazwa(String value) {
        this.mCsNazwa = value;
    }

    /**
     * Gets the value of the mCsAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsAddress() {
        return mCsAddress;
    }

    /**
     * Sets the value of the mCsAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsAddress(String value) {
        this.mCsAddress = value;
    }

    /**
     * Gets the value of the miIdentifier property.
     * 
     */
    public int getMIIdentifier() {
        return miIdentifier;
    }

    /**
     * Sets the value of the miIdentifier property.
     * 
     */
    public void setMIIdentifier(int value) {
        this.miIdentifier = value;
    }

}
