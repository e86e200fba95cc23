/*
 * Request root element IOSRSendRemark with an anonymous type, so JAXB can marshal or unmarshal it
 * on its own; it carries two text values in the fixed order csKerg then csRemark.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csKerg",
    "csRemark"
})
@XmlRootElement(name = "IOSRSendRemark")
public class IOSRSendRemark {
  
  protected String csKerg;

  protected String csRemark;

  public String getCsKerg() {
    return csKerg;
  }

  public void setCsKerg(String csKerg) {
    this.csKerg = csKerg;
  }

  public String getCsRemark() {
    return csRemark;
  }

  public void setCsRemark(String csRemark) {
    this.csRemark = csRemark;
  }
  
}
