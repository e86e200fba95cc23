package inet.ws.giiorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIZAMOrder complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIZAMOrder", propOrder = {
    "izamOrder"
})
public class ArrayOfIZAMOrder {

    @XmlElement(name = "IZAMOrder", nillable = true)
    protected List<IZAMOrder> izamOrder;

    /**
     * Gets the value of the izamOrder property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the izamOrder property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIZAMOrder().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IZAMOrder }
     * 
     * 
     */
    public List<IZAMOrder> getIZAMOrder() {
        if (izamOrder == null) {
            izamOrder = new ArrayList<IZAMOrder>();
        }
        return this.izamOrder;
    }

}
