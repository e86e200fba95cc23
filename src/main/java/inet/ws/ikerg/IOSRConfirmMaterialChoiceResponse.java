package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "materialFileArr",
    "iCalculationInt",
    "iCalculationPart",
    "csInvoiceNo",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRConfirmMaterialChoiceResponse")
public class IOSRConfirmMaterialChoiceResponse {

    @XmlElement(name = "MaterialFileArr")
    protected ArrayOfIOSRMaterialGenerated materialFileArr;
    protected int iCalculationInt;
    protected int iCalculationPart;
    protected String csInvoiceNo;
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
     * Gets the value of the csInvoiceNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsInvoiceNo() {
        return csInvoiceNo;
    }

    /**
     * Sets the value of the csInvoiceNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsInvoiceNo(String value) {
        this.csInvoiceNo = value;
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
