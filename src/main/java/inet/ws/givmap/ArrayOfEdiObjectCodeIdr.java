package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiObjectCodeIdr complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiObjectCodeIdr", propOrder = {
    "ediObjectCodeIdr"
})
public class ArrayOfEdiObjectCodeIdr {

    @XmlElement(name = "EdiObjectCodeIdr", nillable = true)
    protected List<EdiObjectCodeIdr> ediObjectCodeIdr;

    /**
     * Gets the value of the ediObjectCodeIdr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediObjectCodeIdr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiObjectCodeIdr().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiObjectCodeIdr }
     * 
     * 
     */
    public List<EdiObjectCodeIdr> getEdiObjectCodeIdr() {
        if (ediObjectCodeIdr == null) {
            ediObjectCodeIdr = new ArrayList<EdiObjectCodeIdr>();
        }
        return this.ediObjectCodeIdr;
    }

}
