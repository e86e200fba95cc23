package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRMaterialGenerated complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRMaterialGenerated">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="iStatus" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="csName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csDescription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="iFileSize" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="csDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="aFileInMat" type="ArrayOfIOSRFileInMaterial" minOccurs="0"/>
 *         &lt;element name="iCalculationInt" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="iCalculationPart" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRMaterialGenerated", propOrder = {
        "iStatus",
        "csName",
        "csDescription",
        "iFileSize",
        "csDate",
        "aFileInMat",
        "iCalculationInt",
        "iCalculationPart"
})
public class IOSRMaterialGenerated {

    protected int iStatus;
    protected String csName;
    protected String csDescription;
    protected long iFileSize;
    protected String csDate;
    protected ArrayOfIOSRFileInMaterial aFileInMat;
    protected int iCalculationInt;
    protected int iCalculationPart;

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
     * Gets the value of the aFileInMat property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRFileInMaterial }
     *
     */
    public ArrayOfIOSRFileInMaterial getAFileInMat() {
        return aFileInMat;
    }

    /**
     * Sets the value of the aFileInMat property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRFileInMaterial }
     *
     */
    public void setAFileInMat(ArrayOfIOSRFileInMaterial value) {
        this.aFileInMat = value;
    }

    /**
     * Gets the value of the iCalculationInt property.
     *
     */
    public int getICalculationInt() {
        return iCalculationInt;
    }

    /**
     * Sets the value of the iCalculationInt property.
     *
     */
    public void setICalculationInt(int value) {
        this.iCalculationInt = value;
    }

    /**
     * Gets the value of the iCalculationPart property.
     *
     */
    public int getICalculationPart() {
        return iCalculationPart;
    }

    /**
     * Sets the value of the iCalculationPart property.
     *
     */
    public void setICalculationPart(int value) {
        this.iCalculationPart = value;
    }

}
