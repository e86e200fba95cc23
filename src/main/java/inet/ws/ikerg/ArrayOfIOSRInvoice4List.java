package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIOSRInvoice4List complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfIOSRInvoice4List">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IOSRInvoice4List" type="IOSRInvoice4List" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOSRInvoice4List", propOrder = {
    "iosrInvoice4List"
})
public class ArrayOfIOSRInvoice4List {

    @XmlElement(name = "IOSRInvoice4List", nillable = true)
    protected List<IOSRInvoice4List> iosrInvoice4List;

    /**
     * Gets the value of the iosrInvoice4List property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iosrInvoice4List property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOSRInvoice4List().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOSRInvoice4List }
     * 
     * 
     */
    public List<IOSRInvoice4List> getIOSRInvoice4List() {
        if (iosrInvoice4List == null) {
            iosrInvoice4List = new ArrayList<IOSRInvoice4List>();
        }
        return this.iosrInvoice4List;
    }

}
