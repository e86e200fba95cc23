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
    "izamCheckMapRange4AreaAndAssortmentResult",
    "check"
})
@XmlRootElement(name = "IZAMCheckMapRange4AreaAndAssortmentResponse")
public class IZAMCheckMapRange4AreaAndAssortmentResponse {

    @XmlElement(name = "IZAMCheckMapRange4AreaAndAssortmentResult")
    protected IOSRFullErrorData izamCheckMapRange4AreaAndAssortmentResult;
    @XmlElement(name = "Check")
    protected IZAMCheckMapRange check;

    /**
     * Gets the value of the izamCheckMapRange4AreaAndAssortmentResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIZAMCheckMapRange4AreaAndAssortmentResult() {
        return izamCheckMapRange4AreaAndAssortmentResult;
    }

    /**
     * Sets the value of the izamCheckMapRange4AreaAndAssortmentResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIZAMCheckMapRange4AreaAndAssortmentResult(IOSRFullErrorData value) {
        this.izamCheckMapRange4AreaAndAssortmentResult = value;
    }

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
