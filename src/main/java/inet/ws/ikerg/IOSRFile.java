package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRFile", propOrder = {
    "iStatus",
    "iFileSize",
    "iCount",
    "csName",
    "csDescription",
    "csDate",
    "iFlags"
})
public class IOSRFile {

    protected int iStatus;
    protected int iFileSize;
    protected int iCount;
    protected String csName;
    protected String csDescription;
    protected String csDate;
    protected int iFlags;

    /**
     * Gets the value of the iStatus property.
     * 
     */
    public int getIStatus() {
        return iStatus;
    }

    /**
     * Sets the value of the iStatus property.
     * 
     */
    public void setIStatus(int value) {
        this.iStatus = value;
    }

    /**
     * Gets the value of the iFileSize property.
     * 
     */
    public int getIFileSize() {
        return iFileSize;
    }

    /**
     * Sets the value of the iFileSize property.
     * 
     */
    public void setIFileSize(int value) {
        this.iFileSize = value;
    }

    /**
     * Gets the value of the iCount property.
     * 
     */
    public int getICount() {
        return iCount;
    }

    /**
     * Sets the value of the iCount property.
     * 
     */
    public void setICount(int value) {
        this.iCount = value;
    }

    /**
     * Gets the value of the csName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsName() {
        return csName;
    }

    /**
     * Sets the value of the csName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsName(String value) {
        this.csName = value;
    }

    /**
     * Gets the value of the csDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsDescription() {
        return csDescription;
    }

    /**
     * Sets the value of the csDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsDescription(String value) {
        this.csDescription = value;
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
     * Gets the value of the iFlags property.
     * 
     */
    public int getIFlags() {
        return iFlags;
    }

    /**
     * Sets the value of the iFlags property.
     * 
     */
    public void setIFlags(int value) {
        this.iFlags = value;
    }

}
