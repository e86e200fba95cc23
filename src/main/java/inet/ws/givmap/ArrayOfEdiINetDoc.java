package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiINetDoc complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiINetDoc", propOrder = {
    "ediINetDoc"
})
public class ArrayOfEdiINetDoc {

    @XmlElement(name = "EdiINetDoc", nillable = true)
    protected List<EdiINetDoc> ediINetDoc;

    /**
     * Gets the value of the ediINetDoc property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediINetDoc property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiINetDoc().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiINetDoc }
     * 
     * 
     */
    public List<EdiINetDoc> getEdiINetDoc() {
        if (ediINetDoc == null) {
            ediINetDoc = new ArrayList<EdiINetDoc>();
        }
        return this.ediINetDoc;
    }

}
