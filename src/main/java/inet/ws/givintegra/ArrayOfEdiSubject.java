package inet.ws.givintegra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiSubject complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiSubject", propOrder = {
    "ediSubject"
})
public class ArrayOfEdiSubject {

    @XmlElement(name = "EdiSubject", nillable = true)
    protected List<EdiSubject> ediSubject;

    /**
     * Gets the value of the ediSubject property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediSubject property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiSubject().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiSubject }
     * 
     * 
     */
    public List<EdiSubject> getEdiSubject() {
        if (ediSubject == null) {
            ediSubject = new ArrayList<EdiSubject>();
        }
        return this.ediSubject;
    }

}
