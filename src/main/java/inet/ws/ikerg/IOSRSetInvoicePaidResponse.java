/*
 * Response root element IOSRSetInvoicePaidResponse whose only content is an optional FullErrInfo
 * element; when that element is absent the field, and so getFullErrInfo, stays null.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRSetInvoicePaidResponse")
public class IOSRSetInvoicePaidResponse {

  @XmlElement(name = "FullErrInfo")
  protected IOSRFullErrorData fullErrInfo;

  public IOSRFullErrorData getFullErrInfo() {
    return fullErrInfo;
  }

  public void setFullErrInfo(IOSRFullErrorData value) {
    this.fullErrInfo = value;
  }
  
}
