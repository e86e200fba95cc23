/*
 * Binds the complex type IOSRSelWorkKind, pairing a numeric amount with a text value, marshalled
 * from the fields in propOrder order.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRSelWorkKind", propOrder = {
    "dfAmount",
    "csKind"
})
public class IOSRSelWorkKind {
  // A primitive double, so it reads as 0.0 when the element is absent.
  protected double dfAmount;

  protected String csKind;

  public double getDfAmount() {
    return dfAmount;
  }

  public void setDfAmount(double dfAmount) {
    this.dfAmount = dfAmount;
  }
  
  public String getCsKind() {
    return csKind;
  }

  public void setCsKind(String csKind) {
    this.csKind = csKind;
  }
  
}
