/*
 * Binds the one-element complex type IOSRSelUser, whose text value is marshalled as element csName
 * straight from the field.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRSelUser", propOrder = {
    "csName"
})
public class IOSRSelUser {
  
  protected String csName;

  public String getCsName() {
    return csName;
  }

  public void setCsName(String csName) {
    this.csName = csName;
  }
  
}
