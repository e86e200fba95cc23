package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csDocNr",
    "iDocType",
    "iFileType",
    "file",
    "iIndexPart"
})
@XmlRootElement(name = "IOSRGetFilePartial")
public class IOSRGetFilePartial {

    protected String csDocNr;
    protected int iDocType;
    protected int iFileType;
    @XmlElement(name = "File")
    protected IOSRFile file;
    protected int iIndexPart;

    /**
     * Gets the value of the csDocNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsDocNr() {
        return csDocNr;
    }

    /**
     * Sets the value of the csDocNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsDocNr(String value) {
        this.csDocNr = value;
    }

    /**
     * Gets the value of the iDocType property.
     * 
     */
    public int getIDocType() {
        return iDocType;
    }

    /**
     * Sets the value of the iDocType property.
     * 
     */
    public void setIDocType(int value) {
        this.iDocType = value;
    }

    /**
     * Gets the value of the iFileType property.
     * 
     */
    public int getIFileType() {
        return iFileType;
    }

    /**
     * Sets the value of the iFileType property.
     * 
     */
    public void setIFileType(int value) {
        this.iFileType = value;
    }

    /**
     * Gets the value of the file property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFile }
     *     
     */
    public IOSRFile getFile() {
        return file;
    }

    /**
     * Sets the value of the file property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFile }
     *     
     */
    public void setFile(IOSRFile value) {
        this.file = value;
    }

    /**
     * Gets the value of the iIndexPart property.
     * 
     */
    public int getIIndexPart() {
        return iIndexPart;
    }

    /**
     * Sets the value of the iIndexPart property.
     * 
     */
    public void setIIndexPart(int value) {
        this.iIndexPart = value;
    }

}
