package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIZAMUnitName complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIZAMUnitName", propOrder = {
    "izamUnitName"
})
public class ArrayOfIZAMUnitName {

    @XmlElement(name = "IZAMUnitName", nillable = true)
    protected List<IZAMUnitName> izamUnitName;

    /**
     * Gets the value of the izamUnitName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the izamUnitName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIZAMUnitName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IZAMUnitName }
     * 
     * 
     */
    public List<IZAMUnitName> getIZAMUnitName() {
        if (izamUnitName == null) {
            izamUnitName = new ArrayList<IZAMUnitName>();
        }
        return this.izamUnitName;
    }

}
