package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IZAMUserData", propOrder = {
    "mCsName",
    "mCsFirstName",
    "mCsNIP",
    "mCsEMail",
    "mCsPhone",
    "mCsPostalCode",
    "mCsCity",
    "mCsPostOffice",
    "mCsStreet",
    "mCsNumber",
    "mCsPassword",
    "miPersonKind"
})
public class IZAMUserData {

    @XmlElement(name = "m_csName")
    protected String mCsName;
    @XmlElement(name = "m_csFirstName")
    protected String mCsFirstName;
    @XmlElement(name = "m_csNIP")
    protected String mCsNIP;
    @XmlElement(name = "m_csEMail")
    protected String mCsEMail;
    @XmlElement(name = "m_csPhone")
    protected String mCsPhone;
    @XmlElement(name = "m_csPostalCode")
    protected String mCsPostalCode;
    @XmlElement(name = "m_csCity")
    protected String mCsCity;
    @XmlElement(name = "m_csPostOffice")
    protected String mCsPostOffice;
    @XmlElement(name = "m_csStreet")
    protected String mCsStreet;
    @XmlElement(name = "m_csNumber")
    protected String mCsNumber;
    @XmlElement(name = "m_csPassword")
    protected String mCsPassword;
    @XmlElement(name = "m_iPersonKind")
    protected int miPersonKind;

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
     * Gets the value of the mCsFirstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsFirstName() {
        return mCsFirstName;
    }

    /**
     * Sets the value of the mCsFirstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsFirstName(String value) {
        this.mCsFirstName = value;
    }

    /**
     * Gets the value of the mCsNIP property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsNIP() {
        return mCsNIP;
    }

    /**
     * Sets the value of the mCsNIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsNIP(String value) {
        this.mCsNIP = value;
    }

    /**
     * Gets the value of the mCsEMail property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsEMail() {
        return mCsEMail;
    }

    /**
     * Sets the value of the mCsEMail property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsEMail(String value) {
        this.mCsEMail = value;
    }

    /**
     * Gets the value of the mCsPhone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsPhone() {
        return mCsPhone;
    }

    /**
     * Sets the value of the mCsPhone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsPhone(String value) {
        this.mCsPhone = value;
    }

    /**
     * Gets the value of the mCsPostalCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsPostalCode() {
        return mCsPostalCode;
    }

    /**
     * Sets the value of the mCsPostalCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsPostalCode(String value) {
        this.mCsPostalCode = value;
    }

    /**
     * Gets the value of the mCsCity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsCity() {
        return mCsCity;
    }

    /**
     * Sets the value of the mCsCity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsCity(String value) {
        this.mCsCity = value;
    }

    /**
     * Gets the value of the mCsPostOffice property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsPostOffice() {
        return mCsPostOffice;
    }

    /**
     * Sets the value of the mCsPostOffice property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsPostOffice(String value) {
        this.mCsPostOffice = value;
    }

    /**
     * Gets the value of the mCsStreet property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsStreet() {
        return mCsStreet;
    }

    /**
     * Sets the value of the mCsStreet property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsStreet(String value) {
        this.mCsStreet = value;
    }

    /**
     * Gets the value of the mCsNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsNumber() {
        return mCsNumber;
    }

    /**
     * Sets the value of the mCsNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsNumber(String value) {
        this.mCsNumber = value;
    }

    /**
     * Gets the value of the mCsPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsPassword() {
        return mCsPassword;
    }

    /**
     * Sets the value of the mCsPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsPassword(String value) {
        this.mCsPassword = value;
    }

    /**
     * Gets the value of the miPersonKind property.
     * 
     */
    public int getMIPersonKind() {
        return miPersonKind;
    }

    /**
     * Sets the value of the miPersonKind property.
     * 
     */
    public void setMIPersonKind(int value) {
        this.miPersonKind = value;
    }

}
