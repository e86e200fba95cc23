package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRInvoice complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRInvoice", propOrder = {
    "csNumer",
    "csType",
    "csIssueDate",
    "csIssuingPerson",
    "csReceiveDate",
    "csPaymentDate",
    "csNumberID",
    "iAmountInt",
    "iAmountPart",
    "iInterestInt",
    "iInterestPart",
    "payer",
    "order",
    "invoicePositions"
})
public class IOSRInvoice {

    protected String csNumer;
    protected String csType;
    protected String csIssueDate;
    protected String csIssuingPerson;
    protected String csReceiveDate;
    protected String csPaymentDate;
    protected String csNumberID;
    protected int iAmountInt;
    protected int iAmountPart;
    protected int iInterestInt;
    protected int iInterestPart;
    @XmlElement(name = "Payer")
    protected IOSRPayer payer;
    @XmlElement(name = "Order")
    protected IOSROrder order;
    @XmlElement(name = "InvoicePositions")
    protected ArrayOfIOSRInvoicePosition invoicePositions;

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
     * Gets the value of the csIssuingPerson property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsIssuingPerson() {
        return csIssuingPerson;
    }

    /**
     * Sets the value of the csIssuingPerson property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsIssuingPerson(String value) {
        this.csIssuingPerson = value;
    }

    /**
     * Gets the value of the csReceiveDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsReceiveDate() {
        return csReceiveDate;
    }

    /**
     * Sets the value of the csReceiveDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsReceiveDate(String value) {
        this.csReceiveDate = value;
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

    /**
     * Gets the value of the payer property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRPayer }
     *     
     */
    public IOSRPayer getPayer() {
        return payer;
    }

    /**
     * Sets the value of the payer property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRPayer }
     *     
     */
    public void setPayer(IOSRPayer value) {
        this.payer = value;
    }

    /**
     * Gets the value of the order property.
     * 
     * @return
     *     possible object is
     *     {@link IOSROrder }
     *     
     */
    public IOSROrder getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSROrder }
     *     
     */
    public void setOrder(IOSROrder value) {
        this.order = value;
    }

    /**
     * Gets the value of the invoicePositions property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRInvoicePosition }
     *     
     */
    public ArrayOfIOSRInvoicePosition getInvoicePositions() {
        return invoicePositions;
    }

    /**
     * Sets the value of the invoicePositions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRInvoicePosition }
     *     
     */
    public void setInvoicePositions(ArrayOfIOSRInvoicePosition value) {
        this.invoicePositions = value;
    }

}
