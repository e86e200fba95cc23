package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIOSRRodzajPracyData complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfIOSRRodzajPracyData">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IOSRRodzajPracyData" type="{ikerg}IOSRRodzajPracyData" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOSRRodzajPracyData", propOrder = {
    "iosrRodzajPracyData"
})
public class ArrayOfIOSRRodzajPracyData {

    @XmlElement(name = "IOSRRodzajPracyData", nillable = true)
    protected List<IOSRRodzajPracyData> iosrRodzajPracyData;

    /**
     * Gets the value of the iosrRodzajPracyData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iosrRodzajPracyData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOSRRodzajPracyData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOSRRodzajPracyData }
     * 
     * 
     */
    public List<IOSRRodzajPracyData> getIOSRRodzajPracyData() {
        if (iosrRodzajPracyData == null) {
            iosrRodzajPracyData = new ArrayList<IOSRRodzajPracyData>();
        }
        return this.iosrRodzajPracyData;
    }

}
