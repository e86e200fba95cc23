/*
 * Request root element IOSRSendWorkFile carrying a file name and its contents alongside csKerg,
 * marshalled from the fields in propOrder order.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csKerg",
    "csFileName",
    "vBuffer"
})
@XmlRootElement(name = "IOSRSendWorkFile")
public class IOSRSendWorkFile {

  protected String csKerg;
  
  protected String csFileName;
  
  // Marshalled as base64Binary; getter and setter share the array reference with the caller, so
  // changes to the array after setting it appear in any later marshalling.
  protected byte[] vBuffer;

  public String getCsKerg() {
    return csKerg;
  }

  public void setCsKerg(String csKerg) {
    this.csKerg = csKerg;
  }
  
  public String getCsFileName() {
    return csFileName;
  }

  public void setCsFileName(String csFileName) {
    this.csFileName = csFileName;
  }
  
  public byte[] getVBuffer() {
    return vBuffer;
  }

  public void setVBuffer(byte[] vBuffer) {
    this.vBuffer = vBuffer;
  }
  
}
