package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRIdArea complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRIdArea", propOrder = {
    "csG5Identifier",
    "csArea"
})
public class IOSRIdArea {

    @XmlElement(name = "csG5_Identifier")
    protected String csG5Identifier;
    protected String csArea;

    /**
     * Gets the value of the csG5Identifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsG5Identifier() {
        return csG5Identifier;
    }

    /**
     * Sets the value of the csG5Identifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsG5Identifier(String value) {
        this.csG5Identifier = value;
    }

    /**
     * Gets the value of the csArea property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsArea() {
        return csArea;
    }

    /**
     * Sets the value of the csArea property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsArea(String value) {
        this.csArea = value;
    }

}
