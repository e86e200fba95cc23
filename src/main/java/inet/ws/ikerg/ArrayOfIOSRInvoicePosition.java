package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIOSRInvoicePosition complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfIOSRInvoicePosition">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IOSRInvoicePosition" type="IOSRInvoicePosition" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOSRInvoicePosition", propOrder = {
    "iosrInvoicePosition"
})
public class ArrayOfIOSRInvoicePosition {

    @XmlElement(name = "IOSRInvoicePosition", nillable = true)
    protected List<IOSRInvoicePosition> iosrInvoicePosition;

    /**
     * Gets the value of the iosrInvoicePosition property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iosrInvoicePosition property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOSRInvoicePosition().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOSRInvoicePosition }
     * 
     * 
     */
    public List<IOSRInvoicePosition> getIOSRInvoicePosition() {
        if (iosrInvoicePosition == null) {
            iosrInvoicePosition = new ArrayList<IOSRInvoicePosition>();
        }
        return this.iosrInvoicePosition;
    }

}
