/*
 * Request root element IOSRSetReservation that groups a csKERG value with four list wrappers: new
 * area reservations, area merges, new point reservations and EDI points. Each wrapper is its own
 * element, named through @XmlElement and written after csKERG in propOrder order, and any wrapper
 * left null is omitted from the output.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not the XML names such as NewAreaReservationArr, so renaming a
 * field means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csKERG",
    "newAreaReservationArr",
    "mergeAreaReservationArr",
    "newPointReservationArr",
    "pointArr"
})
@XmlRootElement(name = "IOSRSetReservation")
public class IOSRSetReservation {
  // Nr wniosku KERG
  protected String csKERG;
  // Rezerwacja obszarów
  @XmlElement(name = "NewAreaReservationArr")
  protected ArrayOfIOSRNewAreaReservation newAreaReservationArr;
  // Scalenie obszarów
  @XmlElement(name = "MergeAreaReservationArr")
  protected ArrayOfIOSRMergeAreaReservation mergeAreaReservationArr;
  // Rezerwacja numerów punktów
  @XmlElement(name = "NewPointReservationArr")
  protected ArrayOfIOSRNewPointReservation newPointReservationArr;
  // Tablica punktów EDI;
  @XmlElement(name = "PointArr")
  protected ArrayOfEdiPoint pointArr;

  // The getters return the stored wrapper objects themselves rather than copies, so changes made
  // through a returned wrapper alter this request.
  public String getCsKERG() {
    return csKERG;
  }

  public void setCsKERG(String csKERG) {
    this.csKERG = csKERG;
  }

  public ArrayOfIOSRNewAreaReservation getNewAreaReservationArr() {
    return newAreaReservationArr;
  }

  public void setNewAreaReservationArr(ArrayOfIOSRNewAreaReservation value) {
    this.newAreaReservationArr = value;
  }

  public ArrayOfIOSRMergeAreaReservation getMergeAreaReservationArr() {
    return mergeAreaReservationArr;
  }

  public void setMergeAreaReservationArr(ArrayOfIOSRMergeAreaReservation value) {
    this.mergeAreaReservationArr = value;
  }

  public ArrayOfIOSRNewPointReservation getNewPointReservationArr() {
    return newPointReservationArr;
  }

  public void setNewPointReservationArr(ArrayOfIOSRNewPointReservation value) {
    this.newPointReservationArr = value;
  }

  public ArrayOfEdiPoint getPointArr() {
    return pointArr;
  }

  public void setPointArr(ArrayOfEdiPoint value) {
    this.pointArr = value;
  }

}
