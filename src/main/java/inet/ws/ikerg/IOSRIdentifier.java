package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRIdentifier complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRIdentifier", propOrder = {
    "csIdentifier"
})
public class IOSRIdentifier {

    protected String csIdentifier;

    /**
     * Gets the value of the csIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsIdentifier() {
        return csIdentifier;
    }

    /**
     * Sets the value of the csIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsIdentifier(String value) {
        this.csIdentifier = value;
    }

}
