package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRFileInMaterial", propOrder = {
    "csFileName",
    "csFileKind",
    "csPathName",
    "csDate",
    "iFileSize",
    "iHasPreview"
})
public class IOSRFileInMaterial {

    protected String csFileName;
    protected String csFileKind;
    protected String csPathName;
    protected String csDate;
    protected long iFileSize;
    protected int iHasPreview;

    /**
     * Gets the value of the csFileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsFileName() {
        return csFileName;
    }

    /**
     * Sets the value of the csFileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsFileName(String value) {
        this.csFileName = value;
    }

    /**
     * Gets the value of the csFileKind property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsFileKind() {
        return csFileKind;
    }

    /**
     * Sets the value of the csFileKind property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsFileKind(String value) {
        this.csFileKind = value;
    }

    /**
     * Gets the value of the csPathName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsPathName() {
        return csPathName;
    }

    /**
     * Sets the value of the csPathName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsPathName(String value) {
        this.csPathName = value;
    }

    /**
     * Gets the value of the csDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsDate() {
        return csDate;
    }

    /**
     * Sets the value of the csDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsDate(String value) {
        this.csDate = value;
    }

    /**
     * Gets the value of the iFileSize property.
     * 
     */
    public long getIFileSize() {
        return iFileSize;
    }

    /**
     * Sets the value of the iFileSize property.
     * 
     */
    public void setIFileSize(long value) {
        this.iFileSize = value;
    }

    /**
     * Gets the value of the iHasPreview property.
     * 
     */
    public int getIHasPreview() {
        return iHasPreview;
    }

    /**
     * Sets the value of the iHasPreview property.
     * 
     */
    public void setIHasPreview(int value) {
        this.iHasPreview = value;
    }

}
