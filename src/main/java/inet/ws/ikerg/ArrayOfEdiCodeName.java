package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEdiCodeName complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfEdiCodeName">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EdiCodeName" type="EdiCodeName" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEdiCodeName", propOrder = {
    "ediCodeName"
})
public class ArrayOfEdiCodeName {

    @XmlElement(name = "EdiCodeName", nillable = true)
    protected List<EdiCodeName> ediCodeName;

    /**
     * Gets the value of the ediCodeName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ediCodeName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEdiCodeName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EdiCodeName }
     * 
     * 
     */
    public List<EdiCodeName> getEdiCodeName() {
        if (ediCodeName == null) {
            ediCodeName = new ArrayList<EdiCodeName>();
        }
        return this.ediCodeName;
    }

}
