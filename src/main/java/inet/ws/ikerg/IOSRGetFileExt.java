package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csKerg",
    "file",
    "iIndexPart"
})
@XmlRootElement(name = "IOSRGetFileExt")
public class IOSRGetFileExt {

    protected String csKerg;
    @XmlElement(name = "File")
    protected IOSRFile file;
    protected int iIndexPart;

    /**
     * Gets the value of the csKerg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsKerg() {
        return csKerg;
    }

    /**
     * Sets the value of the csKerg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsKerg(String value) {
        this.csKerg = value;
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
