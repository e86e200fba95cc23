package inet.ws.givintegra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiData", propOrder = {
    "ediData"
})
public class ArrayOfEdiData {

    @XmlElement(name = "EdiData", nillable = true)
    protected List<EdiData> ediData;

    /**
     * Gets the value of the ediData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiData }
     * 
     * 
     */
    public List<EdiData> getEdiData() {
        if (ediData == null) {
            ediData = new ArrayList<EdiData>();
        }
        return this.ediData;
    }

}
