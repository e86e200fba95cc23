/*
 * Request root element IOSRSetInvoicePaid with an invoice number and a payment date, both plain
 * strings in propOrder order.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csInvoiceNumber",
    "csPaymentDate"
})
@XmlRootElement(name = "IOSRSetInvoicePaid")
public class IOSRSetInvoicePaid {
  
  protected String csInvoiceNumber;

  // Kept as a String, so no date format is checked here; whatever text is set is marshalled as it
  // is.
  protected String csPaymentDate;

  public String getCsInvoiceNumber() {
    return csInvoiceNumber;
  }

  public void setCsInvoiceNumber(String csInvoiceNumber) {
    this.csInvoiceNumber = csInvoiceNumber;
  }

  public String getCsPaymentDate() {
    return csPaymentDate;
  }

  public void setCsPaymentDate(String csPaymentDate) {
    this.csPaymentDate = csPaymentDate;
  }
}
