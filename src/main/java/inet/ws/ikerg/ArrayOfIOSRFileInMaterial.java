package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIOSRFileInMaterial complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfIOSRFileInMaterial">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IOSRFileInMaterial" type="IOSRFileInMaterial" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOSRFileInMaterial", propOrder = {
    "iosrFileInMaterial"
})
public class ArrayOfIOSRFileInMaterial {

    @XmlElement(name = "IOSRFileInMaterial", nillable = true)
    protected List<IOSRFileInMaterial> iosrFileInMaterial;

    /**
     * Gets the value of the iosrFileInMaterial property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iosrFileInMaterial property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOSRFileInMaterial().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOSRFileInMaterial }
     * 
     * 
     */
    public List<IOSRFileInMaterial> getIOSRFileInMaterial() {
        if (iosrFileInMaterial == null) {
            iosrFileInMaterial = new ArrayList<IOSRFileInMaterial>();
        }
        return this.iosrFileInMaterial;
    }

}
