package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "izamGetCostsCalculationResult",
    "calculationInt",
    "calculationPart"
})
@XmlRootElement(name = "IZAMGetCostsCalculationResponse")
public class IZAMGetCostsCalculationResponse {

    @XmlElement(name = "IZAMGetCostsCalculationResult")
    protected IOSRFullErrorData izamGetCostsCalculationResult;
    @XmlElement(name = "CalculationInt")
    protected int calculationInt;
    @XmlElement(name = "CalculationPart")
    protected int calculationPart;

    /**
     * Gets the value of the izamGetCostsCalculationResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIZAMGetCostsCalculationResult() {
        return izamGetCostsCalculationResult;
    }

    /**
     * Sets the value of the izamGetCostsCalculationResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIZAMGetCostsCalculationResult(IOSRFullErrorData value) {
        this.izamGetCostsCalculationResult = value;
    }

    /**
     * Gets the value of the calculationInt property.
     * 
     */
    public int getCalculationInt() {
        return calculationInt;
    }

    /**
     * Sets the value of the calculationInt property.
     * 
     */
    public void setCalculationInt(int value) {
        this.calculationInt = value;
    }

    /**
     * Gets the value of the calculationPart property.
     * 
     */
    public int getCalculationPart() {
        return calculationPart;
    }

    /**
     * Sets the value of the calculationPart property.
     * 
     */
    public void setCalculationPart(int value) {
        this.calculationPart = value;
    }

}
