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
    "izamCompleteOrderResult",
    "orderNo"
})
@XmlRootElement(name = "IZAMCompleteOrderResponse")
public class IZAMCompleteOrderResponse {

    @XmlElement(name = "IZAMCompleteOrderResult")
    protected IOSRFullErrorData izamCompleteOrderResult;
    @XmlElement(name = "OrderNo")
    protected String orderNo;

    /**
     * Gets the value of the izamCompleteOrderResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIZAMCompleteOrderResult() {
        return izamCompleteOrderResult;
    }

    /**
     * Sets the value of the izamCompleteOrderResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIZAMCompleteOrderResult(IOSRFullErrorData value) {
        this.izamCompleteOrderResult = value;
    }

    /**
     * Gets the value of the orderNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Sets the value of the orderNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderNo(String value) {
        this.orderNo = value;
    }

}
