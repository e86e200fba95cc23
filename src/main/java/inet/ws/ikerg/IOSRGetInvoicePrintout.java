package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetInvoicePrintout complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csInvoiceNumber"
})
@XmlRootElement(name = "IOSRGetInvoicePrintout")
public class IOSRGetInvoicePrintout {

    protected String csInvoiceNumber;

    /**
     * Pobiera wartość właściwości csInvoiceNumber.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsInvoiceNumber() {
        return csInvoiceNumber;
    }

    /**
     * Ustawia wartość właściwości csInvoiceNumber.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsInvoiceNumber(String value) {
        this.csInvoiceNumber = value;
    }

}
