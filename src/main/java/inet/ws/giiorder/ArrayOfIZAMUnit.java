package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIZAMUnit complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIZAMUnit", propOrder = {
    "izamUnit"
})
public class ArrayOfIZAMUnit {

    @XmlElement(name = "IZAMUnit", nillable = true)
    protected List<IZAMUnit> izamUnit;

    /**
     * Gets the value of the izamUnit property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the izamUnit property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIZAMUnit().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IZAMUnit }
     * 
     * 
     */
    public List<IZAMUnit> getIZAMUnit() {
        if (izamUnit == null) {
            izamUnit = new ArrayList<IZAMUnit>();
        }
        return this.izamUnit;
    }

}
