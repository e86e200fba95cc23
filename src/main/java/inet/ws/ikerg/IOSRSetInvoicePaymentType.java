/*
 * Request root element IOSRSetInvoicePaymentType pairing an invoice number with an int payment
 * type, in propOrder order.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csInvoiceNumber",
    "iPaymentType"
})
@XmlRootElement(name = "IOSRSetInvoicePaymentType")
public class IOSRSetInvoicePaymentType {

  protected String csInvoiceNumber;

  // Primitive int: always written when marshalling and 0 when missing on input, so a 0 here cannot
  // be told apart from an absent value.
  protected int iPaymentType;

  public String getCsInvoiceNumber() {
    return csInvoiceNumber;
  }

  public void setCsInvoiceNumber(String csInvoiceNumber) {
    this.csInvoiceNumber = csInvoiceNumber;
  }

  public int getIPaymentType() {
    return iPaymentType;
  }

  public void setIPaymentType(int iPaymentType) {
    this.iPaymentType = iPaymentType;
  }
  
}
