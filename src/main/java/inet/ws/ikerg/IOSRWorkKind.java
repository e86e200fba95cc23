/*
 * Binds the complex type IOSRWorkKind: three text values, four int settings and a MaterialArr
 * wrapper. JAXB reads and writes the fields directly in propOrder order, so the getters and
 * setters are only for Java code; the four ints are always written and default to 0 on input,
 * while null text fields and a null MaterialArr are left out.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRWorkKind", propOrder = {
  "csUnit",
  "csKind",
  "csDescription",
  "iRights",
  "iMinIlosc",
  "iReservFlags",
  "iIsActive",
  "materialArr"
})
public class IOSRWorkKind {
    
  // jednostka rejestracyjna
  protected String csUnit;
  
  // oznaczenie rodzaju pracy
  protected String csKind;
  
  // opis rodzaju pracy
  protected String csDescription;
  
  // uprawnienie
  protected int iRights;
  
  // min. wymagana ilość
  protected int iMinIlosc;
  
  // sposób rezerwacji
  protected int iReservFlags;
  
  // czy aktywna
  protected int iIsActive;
    
  // lista materiałów auto--.
  @XmlElement(name = "MaterialArr")
  protected ArrayOfIOSRAddMaterial materialArr;

  public String getCsUnit() {
    return csUnit;
  }

  public void setCsUnit(String csUnit) {
    this.csUnit = csUnit;
  }

  public String getCsKind() {
    return csKind;
  }

  public void setCsKind(String csKind) {
    this.csKind = csKind;
  }

  public String getCsDescription() {
    return csDescription;
  }

  public void setCsDescription(String csDescription) {
    this.csDescription = csDescription;
  }

  public int getIRights() {
    return iRights;
  }

  public void setIRights(int iRights) {
    this.iRights = iRights;
  }

  public int getIMinIlosc() {
    return iMinIlosc;
  }

  public void setIMinIlosc(int iMinIlosc) {
    this.iMinIlosc = iMinIlosc;
  }

  public int getIReservFlags() {
    return iReservFlags;
  }

  public void setIReservFlags(int iReservFlags) {
    this.iReservFlags = iReservFlags;
  }

  public int getIIsActive() {
    return iIsActive;
  }

  public void setIIsActive(int iIsActive) {
    this.iIsActive = iIsActive;
  }

  // Returns the stored wrapper itself, so changes made through it alter this object.
  public ArrayOfIOSRAddMaterial getMaterialArr() {
    return materialArr;
  }

  public void setMaterialArr(ArrayOfIOSRAddMaterial materialArr) {
    this.materialArr = materialArr;
  }
  
}
