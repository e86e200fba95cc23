/*
 * Binds the complex type IOSRUser, an int rights value, a name and an email address, marshalled
 * from the fields in propOrder order.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRUser", propOrder = {
    "iRights",
    "csName",
    "csEmail"
})
public class IOSRUser {

  // Primitive int, so it is always written and reads as 0 when the element is missing.
  protected int iRights;
  
  protected String csName;
  
  protected String csEmail;

  public int getIRights() {
    return iRights;
  }

  public void setIRights(int iRights) {
    this.iRights = iRights;
  }
  
  public String getCsName() {
    return csName;
  }

  public void setCsName(String csName) {
    this.csName = csName;
  }
  
  public String getCsEmail() {
    return csEmail;
  }

  public void setCsEmail(String csEmail) {
    this.csEmail = csEmail;
  }
  
}
