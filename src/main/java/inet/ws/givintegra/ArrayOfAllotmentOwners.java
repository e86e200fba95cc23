package inet.ws.givintegra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfAllotmentOwners complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAllotmentOwners", propOrder = {
    "allotmentOwners"
})
public class ArrayOfAllotmentOwners {

    @XmlElement(name = "AllotmentOwners", nillable = true)
    protected List<AllotmentOwners> allotmentOwners;

    /**
     * Gets the value of the allotmentOwners property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the allotmentOwners property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAllotmentOwners().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AllotmentOwners }
     * 
     * 
     */
    public List<AllotmentOwners> getAllotmentOwners() {
        if (allotmentOwners == null) {
            allotmentOwners = new ArrayList<AllotmentOwners>();
        }
        return this.allotmentOwners;
    }

}
