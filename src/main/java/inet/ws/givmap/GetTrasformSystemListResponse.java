package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getTrasformSystemListResult",
    "transformNameArr"
})
@XmlRootElement(name = "GetTrasformSystemListResponse")
public class GetTrasformSystemListResponse {

    @XmlElement(name = "GetTrasformSystemListResult")
    protected IOSRFullErrorData getTrasformSystemListResult;
    @XmlElement(name = "TransformNameArr")
    protected ArrayOfString transformNameArr;

    /**
     * Gets the value of the getTrasformSystemListResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetTrasformSystemListResult() {
        return getTrasformSystemListResult;
    }

    /**
     * Sets the value of the getTrasformSystemListResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetTrasformSystemListResult(IOSRFullErrorData value) {
        this.getTrasformSystemListResult = value;
    }

    /**
     * Gets the value of the transformNameArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getTransformNameArr() {
        return transformNameArr;
    }

    /**
     * Sets the value of the transformNameArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setTransformNameArr(ArrayOfString value) {
        this.transformNameArr = value;
    }

}
