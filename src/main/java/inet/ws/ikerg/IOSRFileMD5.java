package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRFileMD5", propOrder = {
    "mCsFileName",
    "mCsMD5",
    "mvFile"
})
public class IOSRFileMD5 {

    @XmlElement(name = "m_csFileName")
    protected String mCsFileName;
    @XmlElement(name = "m_csMD5")
    protected String mCsMD5;
    @XmlElement(name = "m_vFile")
    protected byte[] mvFile;

    /**
     * Gets the value of the mCsFileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsFileName() {
        return mCsFileName;
    }

    /**
     * Sets the value of the mCsFileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsFileName(String value) {
        this.mCsFileName = value;
    }

    /**
     * Gets the value of the mCsMD5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMCsMD5() {
        return mCsMD5;
    }

    /**
     * Sets the value of the mCsMD5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMCsMD5(String value) {
        this.mCsMD5 = value;
    }

    /**
     * Gets the value of the mvFile property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getMVFile() {
        return mvFile;
    }

    /**
     * Sets the value of the mvFile property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setMVFile(byte[] value) {
        this.mvFile = value;
    }

}
