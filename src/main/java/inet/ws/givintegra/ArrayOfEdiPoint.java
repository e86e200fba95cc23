package inet.ws.givintegra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiPoint complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiPoint", propOrder = {
    "ediPoint"
})
public class ArrayOfEdiPoint {

    @XmlElement(name = "EdiPoint", nillable = true)
    protected List<EdiPoint> ediPoint;

    /**
     * Gets the value of the ediPoint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediPoint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiPoint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiPoint }
     * 
     * 
     */
    public List<EdiPoint> getEdiPoint() {
        if (ediPoint == null) {
            ediPoint = new ArrayList<EdiPoint>();
        }
        return this.ediPoint;
    }

}
