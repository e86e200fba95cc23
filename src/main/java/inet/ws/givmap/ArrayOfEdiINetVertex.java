package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiINetVertex complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiINetVertex", propOrder = {
    "ediINetVertex"
})
public class ArrayOfEdiINetVertex {

    @XmlElement(name = "EdiINetVertex", nillable = true)
    protected List<EdiINetVertex> ediINetVertex;

    /**
     * Gets the value of the ediINetVertex property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediINetVertex property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiINetVertex().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiINetVertex }
     * 
     * 
     */
    public List<EdiINetVertex> getEdiINetVertex() {
        if (ediINetVertex == null) {
            ediINetVertex = new ArrayList<EdiINetVertex>();
        }
        return this.ediINetVertex;
    }

}
