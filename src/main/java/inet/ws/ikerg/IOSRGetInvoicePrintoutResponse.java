package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetInvoicePrintoutResponse complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "invoiceFile",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetInvoicePrintoutResponse")
public class IOSRGetInvoicePrintoutResponse {

    @XmlElement(name = "InvoiceFile")
    protected IOSRFileMD5 invoiceFile;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Pobiera wartość właściwości invoiceFile.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFileMD5 }
     *     
     */
    public IOSRFileMD5 getInvoiceFile() {
        return invoiceFile;
    }

    /**
     * Ustawia wartość właściwości invoiceFile.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFileMD5 }
     *     
     */
    public void setInvoiceFile(IOSRFileMD5 value) {
        this.invoiceFile = value;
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
