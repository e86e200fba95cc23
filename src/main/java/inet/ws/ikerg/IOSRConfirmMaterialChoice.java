package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="csKerg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MaterialFileArr" type="{ikerg}ArrayOfIOSRMaterialGenerated" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csKerg",
    "materialFileArr"
})
@XmlRootElement(name = "IOSRConfirmMaterialChoice")
public class IOSRConfirmMaterialChoice {

    protected String csKerg;
    @XmlElement(name = "MaterialFileArr")
    protected ArrayOfIOSRMaterialGenerated materialFileArr;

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
     * Gets the value of the materialFileArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRMaterialGenerated }
     *     
     */
    public ArrayOfIOSRMaterialGenerated getMaterialFileArr() {
        return materialFileArr;
    }

    /**
     * Sets the value of the materialFileArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRMaterialGenerated }
     *     
     */
    public void setMaterialFileArr(ArrayOfIOSRMaterialGenerated value) {
        this.materialFileArr = value;
    }

}
