package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csOrderNumber"
})
@XmlRootElement(name = "IZAMSetOrderPaid")
public class IZAMSetOrderPaid {

    protected String csOrderNumber;

    /**
     * Gets the value of the csOrderNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsOrderNumber() {
        return csOrderNumber;
    }

    /**
     * Sets the value of the csOrderNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsOrderNumber(String value) {
        this.csOrderNumber = value;
    }

}
