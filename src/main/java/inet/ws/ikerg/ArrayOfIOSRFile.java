package inet.ws.ikerg;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfIOSRFile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfIOSRFile">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IOSRFile" type="IOSRFile" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOSRFile", propOrder = {
    "iosrFile"
})
public class ArrayOfIOSRFile {

    @XmlElement(name = "IOSRFile", nillable = true)
    protected List<IOSRFile> iosrFile;

    /**
     * Gets the value of the iosrFile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the iosrFile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOSRFile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOSRFile }
     * 
     * 
     */
    public List<IOSRFile> getIOSRFile() {
        if (iosrFile == null) {
            iosrFile = new ArrayList<IOSRFile>();
        }
        return this.iosrFile;
    }

}
