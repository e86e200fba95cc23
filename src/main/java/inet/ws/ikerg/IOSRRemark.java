/*
 * Binds the complex type IOSRRemark, whose three text values and File element JAXB reads and
 * writes straight from the fields in propOrder order; the getters and setters serve only Java
 * callers.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRRemark", propOrder = {
    "csRemark",
    "csOwner",
    "csDate",
    "file"
})
public class IOSRRemark {
  
  protected String csRemark;

  protected String csOwner;

  protected String csDate;
  
  // Only this element is renamed, to File; the others use their field names as element names, and
  // a null file is left out when marshalling.
  @XmlElement(name = "File")
  protected IOSRFile file;

  public String getCsRemark() {
    return csRemark;
  }
  
  public void setCsRemark(String csRemark) {
    this.csRemark = csRemark;
  }

  public String getCsOwner() {
    return csOwner;
  }
  
  public void setCsOwner(String csOwner) {
    this.csOwner = csOwner;
  }
  
  public String getCsDate() {
    return csDate;
  }
 
  public void setCsDate(String csDate) {
    this.csDate = csDate;
  }
  
  public IOSRFile getFile() {
    return file;
  }
  
  public void setFile(IOSRFile file) {
    this.file = file;
  }
  
}
