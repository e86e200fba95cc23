package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIZAMAssortment complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIZAMAssortment", propOrder = {
    "izamAssortment"
})
public class ArrayOfIZAMAssortment {

    @XmlElement(name = "IZAMAssortment", nillable = true)
    protected List<IZAMAssortment> izamAssortment;

    /**
     * Gets the value of the izamAssortment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the izamAssortment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIZAMAssortment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IZAMAssortment }
     * 
     * 
     */
    public List<IZAMAssortment> getIZAMAssortment() {
        if (izamAssortment == null) {
            izamAssortment = new ArrayList<IZAMAssortment>();
        }
        return this.izamAssortment;
    }

}
