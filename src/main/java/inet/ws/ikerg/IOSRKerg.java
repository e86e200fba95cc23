package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *  KERG basic data
 * 
 * <p>Java class for IOSRKerg complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRKerg", propOrder = {
    "csCondition",
    "csKerg",
    "csNames",
    "csRefers",
    "csRegData",
    "csStage",
    "csFullNo",
    "csFinishDate"
})
public class IOSRKerg {

    protected String csCondition;
    protected String csKerg;
    protected String csNames;
    protected String csRefers;
    protected String csRegData;
    protected String csStage;
    protected String csFullNo;
    protected String csFinishDate;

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
     * Gets the value of the csNames property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsNames() {
        return csNames;
    }

    /**
     * Sets the value of the csNames property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsNames(String value) {
        this.csNames = value;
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
     * Gets the value of the csRegData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsRegData() {
        return csRegData;
    }

    /**
     * Sets the value of the csRegData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsRegData(String value) {
        this.csRegData = value;
    }

    /**
     * Gets the value of the csStage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsStage() {
        return csStage;
    }

    /**
     * Sets the value of the csStage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsStage(String value) {
        this.csStage = value;
    }

    /**
     * Gets the value of the csFullNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsFullNo() {
        return csFullNo;
    }

    /**
     * Sets the value of the csFullNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsFullNo(String value) {
        this.csFullNo = value;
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

}
