/*
 * Response root element IOSRSendWorkFileResponse with two child elements, Message and FullErrInfo;
 * @XmlElement sets those names while propOrder still lists the Java field names.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "message",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRSendWorkFileResponse")
public class IOSRSendWorkFileResponse {
  
  // Either element may be missing on input, leaving its field null, so callers must check both
  // getters for null before use.
  @XmlElement(name = "Message")
  protected IOSRMessage message;
  
  @XmlElement(name = "FullErrInfo")
  protected IOSRFullErrorData fullErrInfo;

  public IOSRMessage getMessage() {
    return message;
  }

  public void setMessage(IOSRMessage message) {
    this.message = message;
  }

  public IOSRFullErrorData getFullErrInfo() {
    return fullErrInfo;
  }

  public void setFullErrInfo(IOSRFullErrorData fullErrInfo) {
    this.fullErrInfo = fullErrInfo;
  }
  
}
