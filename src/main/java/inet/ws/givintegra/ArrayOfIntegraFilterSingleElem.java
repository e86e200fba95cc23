package inet.ws.givintegra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIntegraFilterSingleElem complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIntegraFilterSingleElem", propOrder = {
    "integraFilterSingleElem"
})
public class ArrayOfIntegraFilterSingleElem {

    @XmlElement(name = "IntegraFilterSingleElem", nillable = true)
    protected List<IntegraFilterSingleElem> integraFilterSingleElem;

    /**
     * Gets the value of the integraFilterSingleElem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the integraFilterSingleElem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIntegraFilterSingleElem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IntegraFilterSingleElem }
     * 
     * 
     */
    public List<IntegraFilterSingleElem> getIntegraFilterSingleElem() {
        if (integraFilterSingleElem == null) {
            integraFilterSingleElem = new ArrayList<IntegraFilterSingleElem>();
        }
        return this.integraFilterSingleElem;
    }

}
