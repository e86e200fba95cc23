package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRKergData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRKergData", propOrder = {
    "csSupervisorName",
    "csContactName",
    "csRefers",
    "csCondition",
    "csOrderNumber",
    "csAcceptorName",
    "csFinishDate",
    "iSendElectronic",
    "csRemark",
    "pointArr",
    "areaArr",
    "workArr",
    "extMaterialArr",
    "fileArr",
    "remarkArr"
})
public class IOSRKergData {

    protected String csSupervisorName;
    protected String csContactName;
    protected String csRefers;
    protected String csCondition;
    protected String csOrderNumber;
    protected String csAcceptorName;
    protected String csFinishDate;
    protected int iSendElectronic;
    protected String csRemark;
    @XmlElement(name = "PointArr")
    protected ArrayOfEdiPoint pointArr;
    @XmlElement(name = "AreaArr")
    protected ArrayOfIOSRIdArea areaArr;
    @XmlElement(name = "WorkArr")
    protected ArrayOfIOSRSelWorkKind workArr;
    @XmlElement(name = "ExtMaterialArr")
    protected ArrayOfInt extMaterialArr;
    @XmlElement(name = "FileArr")
    protected ArrayOfIOSRFile fileArr;
    @XmlElement(name = "RemarkArr")
    protected ArrayOfIOSRRemark remarkArr;

    /**
     * Gets the value of the csSupervisorName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsSupervisorName() {
        return csSupervisorName;
    }

    /**
     * Sets the value of the csSupervisorName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsSupervisorName(String value) {
        this.csSupervisorName = value;
    }

    /**
     * Gets the value of the csContactName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsContactName() {
        return csContactName;
    }

    /**
     * Sets the value of the csContactName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsContactName(String value) {
        this.csContactName = value;
    }

    /**
     * Gets the value of the csRefers property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsRefers() {
        return csRefers;
    }

    /**
     * Sets the value of the csRefers property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsRefers(String value) {
        this.csRefers = value;
    }

    /**
     * Gets the value of the csCondition property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsCondition() {
        return csCondition;
    }

    /**
     * Sets the value of the csCondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsCondition(String value) {
        this.csCondition = value;
    }

    /**
     * Gets the value of the csOrderNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsOrderNumber() {
        return csOrderNumber;
    }

    /**
     * Sets the value of the csOrderNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsOrderNumber(String value) {
        this.csOrderNumber = value;
    }

    /**
     * Gets the value of the csAcceptorName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsAcceptorName() {
        return csAcceptorName;
    }

    /**
     * Sets the value of the csAcceptorName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsAcceptorName(String value) {
        this.csAcceptorName = value;
    }

    /**
     * Gets the value of the csFinishDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsFinishDate() {
        return csFinishDate;
    }

    /**
     * Sets the value of the csFinishDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsFinishDate(String value) {
        this.csFinishDate = value;
    }

    /**
     * Gets the value of the iSendElectronic property.
     * 
     */
    public int getISendElectronic() {
        return iSendElectronic;
    }

    /**
     * Sets the value of the iSendElectronic property.
     * 
     */
    public void setISendElectronic(int value) {
        this.iSendElectronic = value;
    }

    /**
     * Gets the value of the csRemark property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsRemark() {
        return csRemark;
    }

    /**
     * Sets the value of the csRemark property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsRemark(String value) {
        this.csRemark = value;
    }

    /**
     * Gets the value of the pointArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public ArrayOfEdiPoint getPointArr() {
        return pointArr;
    }

    /**
     * Sets the value of the pointArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public void setPointArr(ArrayOfEdiPoint value) {
        this.pointArr = value;
    }

    /**
     * Gets the value of the areaArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdArea }
     *     
     */
    public ArrayOfIOSRIdArea getAreaArr() {
        return areaArr;
    }

    /**
     * Sets the value of the areaArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdArea }
     *     
     */
    public void setAreaArr(ArrayOfIOSRIdArea value) {
        this.areaArr = value;
    }

    /**
     * Gets the value of the workArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRSelWorkKind }
     *     
     */
    public ArrayOfIOSRSelWorkKind getWorkArr() {
        return workArr;
    }

    /**
     * Sets the value of the workArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRSelWorkKind }
     *     
     */
    public void setWorkArr(ArrayOfIOSRSelWorkKind value) {
        this.workArr = value;
    }

    /**
     * Gets the value of the extMaterialArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInt }
     *     
     */
    public ArrayOfInt getExtMaterialArr() {
        return extMaterialArr;
    }

    /**
     * Sets the value of the extMaterialArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInt }
     *     
     */
    public void setExtMaterialArr(ArrayOfInt value) {
        this.extMaterialArr = value;
    }

    /**
     * Gets the value of the fileArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRFile }
     *     
     */
    public ArrayOfIOSRFile getFileArr() {
        return fileArr;
    }

    /**
     * Sets the value of the fileArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRFile }
     *     
     */
    public void setFileArr(ArrayOfIOSRFile value) {
        this.fileArr = value;
    }

    /**
     * Gets the value of the remarkArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRRemark }
     *     
     */
    public ArrayOfIOSRRemark getRemarkArr() {
        return remarkArr;
    }

    /**
     * Sets the value of the remarkArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRRemark }
     *     
     */
    public void setRemarkArr(ArrayOfIOSRRemark value) {
        this.remarkArr = value;
    }

}
