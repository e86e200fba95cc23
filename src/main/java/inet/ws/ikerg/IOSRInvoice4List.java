package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRInvoice4List complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRInvoice4List", propOrder = {
    "csNumer",
    "csType",
    "csIssueDate",
    "csOrderNumber",
    "csOrderType",
    "csPayerName",
    "csNumberID",
    "csPaymentDate",
    "iAmountInt",
    "iAmountPart",
    "iInterestInt",
    "iInterestPart"
})
public class IOSRInvoice4List {

    protected String csNumer;
    protected String csType;
    protected String csIssueDate;
    protected String csOrderNumber;
    protected String csOrderType;
    protected String csPayerName;
    protected String csNumberID;
    protected String csPaymentDate;
    protected int iAmountInt;
    protected int iAmountPart;
    protected int iInterestInt;
    protected int iInterestPart;

    /**
     * Gets the value of the csNumer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsNumer() {
        return csNumer;
    }

    /**
     * Sets the value of the csNumer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsNumer(String value) {
        this.csNumer = value;
    }

    /**
     * Gets the value of the csType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsType() {
        return csType;
    }

    /**
     * Sets the value of the csType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsType(String value) {
        this.csType = value;
    }

    /**
     * Gets the value of the csIssueDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsIssueDate() {
        return csIssueDate;
    }

    /**
     * Sets the value of the csIssueDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsIssueDate(String value) {
        this.csIssueDate = value;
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
     * Gets the value of the csOrderType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsOrderType() {
        return csOrderType;
    }

    /**
     * Sets the value of the csOrderType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsOrderType(String value) {
        this.csOrderType = value;
    }

    /**
     * Gets the value of the csPayerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsPayerName() {
        return csPayerName;
    }

    /**
     * Sets the value of the csPayerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsPayerName(String value) {
        this.csPayerName = value;
    }

    /**
     * Gets the value of the csNumberID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsNumberID() {
        return csNumberID;
    }

    /**
     * Sets the value of the csNumberID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsNumberID(String value) {
        this.csNumberID = value;
    }

    /**
     * Gets the value of the csPaymentDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsPaymentDate() {
        return csPaymentDate;
    }

    /**
     * Sets the value of the csPaymentDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsPaymentDate(String value) {
        this.csPaymentDate = value;
    }

    /**
     * Gets the value of the iAmountInt property.
     * 
     */
    public int getIAmountInt() {
        return iAmountInt;
    }

    /**
     * Sets the value of the iAmountInt property.
     * 
     */
    public void setIAmountInt(int value) {
        this.iAmountInt = value;
    }

    /**
     * Gets the value of the iAmountPart property.
     * 
     */
    public int getIAmountPart() {
        return iAmountPart;
    }

    /**
     * Sets the value of the iAmountPart property.
     * 
     */
    public void setIAmountPart(int value) {
        this.iAmountPart = value;
    }

    /**
     * Gets the value of the iInterestInt property.
     * 
     */
    public int getIInterestInt() {
        return iInterestInt;
    }

    /**
     * Sets the value of the iInterestInt property.
     * 
     */
    public void setIInterestInt(int value) {
        this.iInterestInt = value;
    }

    /**
     * Gets the value of the iInterestPart property.
     * 
     */
    public int getIInterestPart() {
        return iInterestPart;
    }

    /**
     * Sets the value of the iInterestPart property.
     * 
     */
    public void setIInterestPart(int value) {
        this.iInterestPart = value;
    }

}
