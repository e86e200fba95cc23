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
    "izamGetAssortmentResult",
    "asortmentArr"
})
@XmlRootElement(name = "IZAMGetAssortmentResponse")
public class IZAMGetAssortmentResponse {

    @XmlElement(name = "IZAMGetAssortmentResult")
    protected IOSRFullErrorData izamGetAssortmentResult;
    @XmlElement(name = "AsortmentArr")
    protected ArrayOfIZAMAssortmentDefs asortmentArr;

    /**
     * Gets the value of the izamGetAssortmentResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIZAMGetAssortmentResult() {
        return izamGetAssortmentResult;
    }

    /**
     * Sets the value of the izamGetAssortmentResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIZAMGetAssortmentResult(IOSRFullErrorData value) {
        this.izamGetAssortmentResult = value;
    }

    /**
     * Gets the value of the asortmentArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIZAMAssortmentDefs }
     *     
     */
    public ArrayOfIZAMAssortmentDefs getAsortmentArr() {
        return asortmentArr;
    }

    /**
     * Sets the value of the asortmentArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIZAMAssortmentDefs }
     *     
     */
    public void setAsortmentArr(ArrayOfIZAMAssortmentDefs value) {
        this.asortmentArr = value;
    }

}
