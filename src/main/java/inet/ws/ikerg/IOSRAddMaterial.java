package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRAddMaterial complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IOSRAddMaterial">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="iCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="csDescription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="iObligatory" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="iScale" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRAddMaterial", propOrder = {
    "iCode",
    "csDescription",
    "iObligatory",
    "iScale"
})
public class IOSRAddMaterial {

    protected int iCode;
    protected String csDescription;
    protected int iObligatory;
    protected int iScale;

    /**
     * Gets the value of the iCode property.
     * 
     */
    public int getICode() {
        return iCode;
    }

    /**
     * Sets the value of the iCode property.
     * 
     */
    public void setICode(int value) {
        this.iCode = value;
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
     * Gets the value of the iObligatory property.
     * 
     */
    public int getIObligatory() {
        return iObligatory;
    }

    /**
     * Sets the value of the iObligatory property.
     * 
     */
    public void setIObligatory(int value) {
        this.iObligatory = value;
    }

    /**
     * Gets the value of the iScale property.
     * 
     */
    public int getIScale() {
        return iScale;
    }

    /**
     * Sets the value of the iScale property.
     * 
     */
    public void setIScale(int value) {
        this.iScale = value;
    }

}
