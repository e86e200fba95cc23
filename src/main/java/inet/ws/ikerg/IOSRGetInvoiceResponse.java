package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetInvoiceResponse complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "invoice",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetInvoiceResponse")
public class IOSRGetInvoiceResponse {

    @XmlElement(name = "Invoice")
    protected IOSRInvoice invoice;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Pobiera wartość właściwości invoice.
     * 
     * @return
     *     possible object is
     *     {@link IOSRInvoice }
     *     
     */
    public IOSRInvoice getInvoice() {
        return invoice;
    }

    /**
     * Ustawia wartość właściwości invoice.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRInvoice }
     *     
     */
    public void setInvoice(IOSRInvoice value) {
        this.invoice = value;
    }

    /**
     * Pobiera wartość właściwości fullErrInfo.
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
     * Ustawia wartość właściwości fullErrInfo.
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
