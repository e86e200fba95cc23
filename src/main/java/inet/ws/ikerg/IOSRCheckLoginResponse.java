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
 *         &lt;element name="KERGArr" type="{ikerg}ArrayOfIOSRKERG" minOccurs="0"/>
 *         &lt;element name="InvoiceArr" type="{ikerg}ArrayOfIOSRInvoice4List" minOccurs="0"/>
 *         &lt;element name="FilterCode" type="{ikerg}IOSRFilterCode" minOccurs="0"/>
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
    "kergArr",
    "invoiceArr",
    "filterCode",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRCheckLoginResponse")
public class IOSRCheckLoginResponse {

    @XmlElement(name = "KERGArr")
    protected ArrayOfIOSRKerg kergArr;
    @XmlElement(name = "InvoiceArr")
    protected ArrayOfIOSRInvoice4List invoiceArr;
    @XmlElement(name = "FilterCode")
    protected IOSRFilterCode filterCode;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Gets the value of the kergArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRKerg }
     *     
     */
    public ArrayOfIOSRKerg getKERGArr() {
        return kergArr;
    }

    /**
     * Sets the value of the kergArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRKerg }
     *     
     */
    public void setKERGArr(ArrayOfIOSRKerg value) {
        this.kergArr = value;
    }

    /**
     * Gets the value of the invoiceArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRInvoice4List }
     *     
     */
    public ArrayOfIOSRInvoice4List getInvoiceArr() {
        return invoiceArr;
    }

    /**
     * Sets the value of the invoiceArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRInvoice4List }
     *     
     */
    public void setInvoiceArr(ArrayOfIOSRInvoice4List value) {
        this.invoiceArr = value;
    }

    /**
     * Gets the value of the filterCode property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFilterCode }
     *     
     */
    public IOSRFilterCode getFilterCode() {
        return filterCode;
    }

    /**
     * Sets the value of the filterCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFilterCode }
     *     
     */
    public void setFilterCode(IOSRFilterCode value) {
        this.filterCode = value;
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
