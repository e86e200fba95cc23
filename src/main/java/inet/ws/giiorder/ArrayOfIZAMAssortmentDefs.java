package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIZAMAssortmentDefs complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIZAMAssortmentDefs", propOrder = {
    "izamAssortmentDefs"
})
public class ArrayOfIZAMAssortmentDefs {

    @XmlElement(name = "IZAMAssortmentDefs", nillable = true)
    protected List<IZAMAssortmentDefs> izamAssortmentDefs;

    /**
     * Gets the value of the izamAssortmentDefs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the izamAssortmentDefs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIZAMAssortmentDefs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IZAMAssortmentDefs }
     * 
     * 
     */
    public List<IZAMAssortmentDefs> getIZAMAssortmentDefs() {
        if (izamAssortmentDefs == null) {
            izamAssortmentDefs = new ArrayList<IZAMAssortmentDefs>();
        }
        return this.izamAssortmentDefs;
    }

}
