package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiNetAttribute complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiNetAttribute", propOrder = {
    "ediNetAttribute"
})
public class ArrayOfEdiNetAttribute {

    @XmlElement(name = "EdiNetAttribute", nillable = true)
    protected List<EdiNetAttribute> ediNetAttribute;

    /**
     * Gets the value of the ediNetAttribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediNetAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiNetAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiNetAttribute }
     * 
     * 
     */
    public List<EdiNetAttribute> getEdiNetAttribute() {
        if (ediNetAttribute == null) {
            ediNetAttribute = new ArrayList<EdiNetAttribute>();
        }
        return this.ediNetAttribute;
    }

}
