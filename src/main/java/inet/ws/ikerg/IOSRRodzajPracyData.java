/*
 * Binds the complex type IOSRRodzajPracyData, two text values and two int values, marshalled from
 * the fields in propOrder order.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRRodzajPracyData", propOrder = {
    "csName",
    "csFullName",
    "iIsActive",
    "iIdx"
})
public class IOSRRodzajPracyData {
  
  protected String csName;

  protected String csFullName;

  // As a primitive int this is always written on output and stays 0 when the element is missing on
  // input, so 0 and absent look alike; iIdx behaves the same.
  protected int iIsActive;

  protected int iIdx;

  public String getCsName() {
    return csName;
  }

  public void setCsName(String csName) {
    this.csName = csName;
  }

  public String getCsFullName() {
    return csFullName;
  }

  public void setCsFullName(String csFullName) {
    this.csFullName = csFullName;
  }

  public int getIIsActive() {
    return iIsActive;
  }

  public void setIIsActive(int iIsActive) {
    this.iIsActive = iIsActive;
  }

  public int getIIdx() {
    return iIdx;
  }

  public void setIIdx(int iIdx) {
    this.iIdx = iIdx;
  }
  
}
