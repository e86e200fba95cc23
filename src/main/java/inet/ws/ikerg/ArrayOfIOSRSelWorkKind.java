package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIOSRSelWorkKind complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfIOSRSelWorkKind">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IOSRSelWorkKind" type="{ikerg}IOSRSelWorkKind" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOSRSelWorkKind", propOrder = {
    "iosrSelWorkKind"
})
public class ArrayOfIOSRSelWorkKind {

    @XmlElement(name = "IOSRSelWorkKind", nillable = true)
    protected List<IOSRSelWorkKind> iosrSelWorkKind;

    /**
     * Gets the value of the iosrSelWorkKind property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iosrSelWorkKind property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOSRSelWorkKind().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOSRSelWorkKind }
     * 
     * 
     */
    public List<IOSRSelWorkKind> getIOSRSelWorkKind() {
        if (iosrSelWorkKind == null) {
            iosrSelWorkKind = new ArrayList<IOSRSelWorkKind>();
        }
        return this.iosrSelWorkKind;
    }

}
