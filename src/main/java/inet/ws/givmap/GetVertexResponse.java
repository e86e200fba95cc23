package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getVertexResult",
    "pointArr"
})
@XmlRootElement(name = "GetVertexResponse")
public class GetVertexResponse {

    @XmlElement(name = "GetVertexResult")
    protected IOSRFullErrorData getVertexResult;
    protected ArrayOfEdiINetVertex pointArr;

    /**
     * Gets the value of the getVertexResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetVertexResult() {
        return getVertexResult;
    }

    /**
     * Sets the value of the getVertexResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetVertexResult(IOSRFullErrorData value) {
        this.getVertexResult = value;
    }

    /**
     * Gets the value of the pointArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiINetVertex }
     *     
     */
    public ArrayOfEdiINetVertex getPointArr() {
        return pointArr;
    }

    /**
     * Sets the value of the pointArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiINetVertex }
     *     
     */
    public void setPointArr(ArrayOfEdiINetVertex value) {
        this.pointArr = value;
    }

}
