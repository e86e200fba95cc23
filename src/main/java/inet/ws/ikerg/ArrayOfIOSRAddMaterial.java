package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIOSRAddMaterial complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfIOSRAddMaterial">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IOSRAddMaterial" type="IOSRAddMaterial" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOSRAddMaterial", propOrder = {
    "iosrAddMaterial"
})
public class ArrayOfIOSRAddMaterial {

    @XmlElement(name = "IOSRAddMaterial", nillable = true)
    protected List<IOSRAddMaterial> iosrAddMaterial;

    /**
     * Gets the value of the iosrAddMaterial property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iosrAddMaterial property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOSRAddMaterial().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOSRAddMaterial }
     * 
     * 
     */
    public List<IOSRAddMaterial> getIOSRAddMaterial() {
        if (iosrAddMaterial == null) {
            iosrAddMaterial = new ArrayList<IOSRAddMaterial>();
        }
        return this.iosrAddMaterial;
    }

}
