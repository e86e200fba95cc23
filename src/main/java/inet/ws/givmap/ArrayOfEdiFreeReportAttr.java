package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiFreeReportAttr complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiFreeReportAttr", propOrder = {
    "ediFreeReportAttr"
})
public class ArrayOfEdiFreeReportAttr {

    @XmlElement(name = "EdiFreeReportAttr", nillable = true)
    protected List<EdiFreeReportAttr> ediFreeReportAttr;

    /**
     * Gets the value of the ediFreeReportAttr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediFreeReportAttr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiFreeReportAttr().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiFreeReportAttr }
     * 
     * 
     */
    public List<EdiFreeReportAttr> getEdiFreeReportAttr() {
        if (ediFreeReportAttr == null) {
            ediFreeReportAttr = new ArrayList<EdiFreeReportAttr>();
        }
        return this.ediFreeReportAttr;
    }

}
