package inet.ws.givintegra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIntegraFilterRecord complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIntegraFilterRecord", propOrder = {
    "integraFilterRecord"
})
public class ArrayOfIntegraFilterRecord {

    @XmlElement(name = "IntegraFilterRecord", nillable = true)
    protected List<IntegraFilterRecord> integraFilterRecord;

    /**
     * Gets the value of the integraFilterRecord property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the integraFilterRecord property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIntegraFilterRecord().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IntegraFilterRecord }
     * 
     * 
     */
    public List<IntegraFilterRecord> getIntegraFilterRecord() {
        if (integraFilterRecord == null) {
            integraFilterRecord = new ArrayList<IntegraFilterRecord>();
        }
        return this.integraFilterRecord;
    }

}
