package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetFilePrewiev complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csKerg",
    "materialFile",
    "fileInMat"
})
@XmlRootElement(name = "IOSRGetFilePrewiev")
public class IOSRGetFilePrewiev {

    protected String csKerg;
    @XmlElement(name = "MaterialFile")
    protected IOSRMaterialGenerated materialFile;
    @XmlElement(name = "FileInMat")
    protected IOSRFileInMaterial fileInMat;

    /**
     * Pobiera wartość właściwości csKerg.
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
     * Ustawia wartość właściwości csKerg.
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
     * Pobiera wartość właściwości materialFile.
     * 
     * @return
     *     possible object is
     *     {@link IOSRMaterialGenerated }
     *     
     */
    public IOSRMaterialGenerated getMaterialFile() {
        return materialFile;
    }

    /**
     * Ustawia wartość właściwości materialFile.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRMaterialGenerated }
     *     
     */
    public void setMaterialFile(IOSRMaterialGenerated value) {
        this.materialFile = value;
    }

    /**
     * Pobiera wartość właściwości fileInMat.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFileInMaterial }
     *     
     */
    public IOSRFileInMaterial getFileInMat() {
        return fileInMat;
    }

    /**
     * Ustawia wartość właściwości fileInMat.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFileInMaterial }
     *     
     */
    public void setFileInMat(IOSRFileInMaterial value) {
        this.fileInMat = value;
    }

}
