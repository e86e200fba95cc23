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
 *         &lt;element name="MaterialFileArr" type="{ikerg}ArrayOfIOSRMaterialGenerated" minOccurs="0"/>
 *         &lt;element name="iCalculationInt" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="iCalculationPart" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="FullErrInfo" type="{ikerg}IOSRFullErrorData" minOccurs="0"/>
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
    "materialFileArr",
    "iCalculationInt",
    "iCalculationPart",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRCalculateMaterialChargeResponse")
public class IOSRCalculateMaterialChargeResponse {

    @XmlElement(name = "MaterialFileArr")
    protected ArrayOfIOSRMaterialGenerated materialFileArr;
    protected int iCalculationInt;
    protected int iCalculationPart;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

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

    /**
     * Gets the value of the fullErrInfo property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getFullErrInfo() {
        return fullErrInfo;
    }

    /**
     * Sets the value of the fullErrInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setFullErrInfo(IOSRFullErrorData value) {
        this.fullErrInfo = value;
    }

}
