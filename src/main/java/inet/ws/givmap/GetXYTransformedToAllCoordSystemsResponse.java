package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getXYTransformedToAllCoordSystemsResult",
    "targetPoint"
})
@XmlRootElement(name = "GetXYTransformedToAllCoordSystemsResponse")
public class GetXYTransformedToAllCoordSystemsResponse {

    @XmlElement(name = "GetXYTransformedToAllCoordSystemsResult")
    protected IOSRFullErrorData getXYTransformedToAllCoordSystemsResult;
    protected EdiFullTransformedPointData targetPoint;

    /**
     * Gets the value of the getXYTransformedToAllCoordSystemsResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetXYTransformedToAllCoordSystemsResult() {
        return getXYTransformedToAllCoordSystemsResult;
    }

    /**
     * Sets the value of the getXYTransformedToAllCoordSystemsResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetXYTransformedToAllCoordSystemsResult(IOSRFullErrorData value) {
        this.getXYTransformedToAllCoordSystemsResult = value;
    }

    /**
     * Gets the value of the targetPoint property.
     * 
     * @return
     *     possible object is
     *     {@link EdiFullTransformedPointData }
     *     
     */
    public EdiFullTransformedPointData getTargetPoint() {
        return targetPoint;
    }

    /**
     * Sets the value of the targetPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link EdiFullTransformedPointData }
     *     
     */
    public void setTargetPoint(EdiFullTransformedPointData value) {
        this.targetPoint = value;
    }

}
