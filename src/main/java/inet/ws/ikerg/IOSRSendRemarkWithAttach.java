/*
 * Request root element IOSRSendRemarkWithAttach with an anonymous type, carrying a document number
 * and type, remark text, a File element and a raw byte buffer, written in propOrder order.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csDocNr",
    "iDocType",
    "csRemark",
    "file",
    "vBuffer"
})
@XmlRootElement(name = "IOSRSendRemarkWithAttach")
public class IOSRSendRemarkWithAttach {

  protected String csDocNr;

  // Primitive int, so it is always marshalled and defaults to 0 when missing on input.
  protected int iDocType;

  protected String csRemark;

  @XmlElement(name = "File")
  protected IOSRFile file;

  // JAXB maps byte[] to base64Binary, so the bytes travel Base64-encoded; the setter stores the
  // caller's array reference, so later edits to that array show up when this object is marshalled.
  protected byte[] vBuffer;

  public String getCsDocNr() {
    return csDocNr;
  }

  public void setCsDocNr(String csDocNr) {
    this.csDocNr = csDocNr;
  }
  
  public int getIDocType() {
    return iDocType;
  }

  public void setIDocType(int iDocType) {
    this.iDocType = iDocType;
  }

  public String getCsRemark() {
    return csRemark;
  }

  public void setCsRemark(String csRemark) {
    this.csRemark = csRemark;
  }

  public IOSRFile getFile() {
    return file;
  }

  public void setFile(IOSRFile value) {
    this.file = value;
  }

  public byte[] getVBuffer() {
    return vBuffer;
  }

  public void setVBuffer(byte[] value) {
    this.vBuffer = value;
  }

}
