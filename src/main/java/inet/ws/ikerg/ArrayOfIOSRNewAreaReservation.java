package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIOSRNewAreaReservation complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfIOSRNewAreaReservation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IOSRNewAreaReservation" type="IOSRNewAreaReservation" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOSRNewAreaReservation", propOrder = {
    "iosrNewAreaReservation"
})
public class ArrayOfIOSRNewAreaReservation {

    @XmlElement(name = "IOSRNewAreaReservation", nillable = true)
    protected List<IOSRNewAreaReservation> iosrNewAreaReservation;

    /**
     * Gets the value of the iosrNewAreaReservation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iosrNewAreaReservation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOSRNewAreaReservation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOSRNewAreaReservation }
     * 
     * 
     */
    public List<IOSRNewAreaReservation> getIOSRNewAreaReservation() {
        if (iosrNewAreaReservation == null) {
            iosrNewAreaReservation = new ArrayList<IOSRNewAreaReservation>();
        }
        return this.iosrNewAreaReservation;
    }

}
