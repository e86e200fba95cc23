package inet.ws.givmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiTransformedPointData complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiTransformedPointData", propOrder = {
    "ediTransformedPointData"
})
public class ArrayOfEdiTransformedPointData {

    @XmlElement(name = "EdiTransformedPointData", nillable = true)
    protected List<EdiTransformedPointData> ediTransformedPointData;

    /**
     * Gets the value of the ediTransformedPointData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediTransformedPointData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiTransformedPointData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiTransformedPointData }
     * 
     * 
     */
    public List<EdiTransformedPointData> getEdiTransformedPointData() {
        if (ediTransformedPointData == null) {
            ediTransformedPointData = new ArrayList<EdiTransformedPointData>();
        }
        return this.ediTransformedPointData;
    }

}
