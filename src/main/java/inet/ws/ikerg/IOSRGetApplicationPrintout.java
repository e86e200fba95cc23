package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csKerg"
})
@XmlRootElement(name = "IOSRGetApplicationPrintout")
public class IOSRGetApplicationPrintout {

    protected String csKerg;

    /**
     * Gets the value of the csKerg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsKerg() {
        return csKerg;
    }

    /**
     * Sets the value of the csKerg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsKerg(String value) {
        this.csKerg = value;
    }

}
