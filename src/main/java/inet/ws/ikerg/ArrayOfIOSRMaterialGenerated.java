package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIOSRMaterialGenerated complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfIOSRMaterialGenerated">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IOSRMaterialGenerated" type="IOSRMaterialGenerated" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOSRMaterialGenerated", propOrder = {
    "iosrMaterialGenerated"
})
public class ArrayOfIOSRMaterialGenerated {

    @XmlElement(name = "IOSRMaterialGenerated", nillable = true)
    protected List<IOSRMaterialGenerated> iosrMaterialGenerated;

    /**
     * Gets the value of the iosrMaterialGenerated property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iosrMaterialGenerated property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOSRMaterialGenerated().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOSRMaterialGenerated }
     * 
     * 
     */
    public List<IOSRMaterialGenerated> getIOSRMaterialGenerated() {
        if (iosrMaterialGenerated == null) {
            iosrMaterialGenerated = new ArrayList<IOSRMaterialGenerated>();
        }
        return this.iosrMaterialGenerated;
    }

}
