package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "check"
})
@XmlRootElement(name = "IZAMCheckMapRange4AreaAndAssortment")
public class IZAMCheckMapRange4AreaAndAssortment {

    @XmlElement(name = "Check")
    protected IZAMCheckMapRange check;

    /**
     * Gets the value of the check property.
     * 
     * @return
     *     possible object is
     *     {@link IZAMCheckMapRange }
     *     
     */
    public IZAMCheckMapRange getCheck() {
        return check;
    }

    /**
     * Sets the value of the check property.
     * 
     * @param value
     *     allowed object is
     *     {@link IZAMCheckMapRange }
     *     
     */
    public void setCheck(IZAMCheckMapRange value) {
        this.check = value;
    }

}
