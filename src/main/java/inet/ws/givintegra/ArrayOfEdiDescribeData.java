package inet.ws.givintegra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiDescribeData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiDescribeData", propOrder = {
    "ediDescribeData"
})
public class ArrayOfEdiDescribeData {

    @XmlElement(name = "EdiDescribeData", nillable = true)
    protected List<EdiDescribeData> ediDescribeData;

    /**
     * Gets the value of the ediDescribeData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediDescribeData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiDescribeData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiDescribeData }
     * 
     * 
     */
    public List<EdiDescribeData> getEdiDescribeData() {
        if (ediDescribeData == null) {
            ediDescribeData = new ArrayList<EdiDescribeData>();
        }
        return this.ediDescribeData;
    }

}
