package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getDataIntegraResult",
    "filterOutData"
})
@XmlRootElement(name = "GetDataIntegraResponse")
public class GetDataIntegraResponse {

    @XmlElement(name = "GetDataIntegraResult")
    protected IOSRFullErrorData getDataIntegraResult;
    protected ArrayOfIntegraFilterRecord filterOutData;

    /**
     * Gets the value of the getDataIntegraResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetDataIntegraResult() {
        return getDataIntegraResult;
    }

    /**
     * Sets the value of the getDataIntegraResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetDataIntegraResult(IOSRFullErrorData value) {
        this.getDataIntegraResult = value;
    }

    /**
     * Gets the value of the filterOutData property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIntegraFilterRecord }
     *     
     */
    public ArrayOfIntegraFilterRecord getFilterOutData() {
        return filterOutData;
    }

    /**
     * Sets the value of the filterOutData property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIntegraFilterRecord }
     *     
     */
    public void setFilterOutData(ArrayOfIntegraFilterRecord value) {
        this.filterOutData = value;
    }

}
