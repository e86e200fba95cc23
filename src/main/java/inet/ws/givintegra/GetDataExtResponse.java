package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getDataExtResult",
    "iStatus",
    "dataArr",
    "pointArr"
})
@XmlRootElement(name = "GetDataExtResponse")
public class GetDataExtResponse {

    @XmlElement(name = "GetDataExtResult")
    protected IOSRFullErrorData getDataExtResult;
    protected int iStatus;
    @XmlElement(name = "DataArr")
    protected ArrayOfEdiData dataArr;
    @XmlElement(name = "PointArr")
    protected ArrayOfEdiPoint pointArr;

    /**
     * Gets the value of the getDataExtResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetDataExtResult() {
        return getDataExtResult;
    }

    /**
     * Sets the value of the getDataExtResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetDataExtResult(IOSRFullErrorData value) {
        this.getDataExtResult = value;
    }

    /**
     * Gets the value of the iStatus property.
     * 
     */
    public int getIStatus() {
        return iStatus;
    }

    /**
     * Sets the value of the iStatus property.
     * 
     */
    public void setIStatus(int value) {
        this.iStatus = value;
    }

    /**
     * Gets the value of the dataArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiData }
     *     
     */
    public ArrayOfEdiData getDataArr() {
        return dataArr;
    }

    /**
     * Sets the value of the dataArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiData }
     *     
     */
    public void setDataArr(ArrayOfEdiData value) {
        this.dataArr = value;
    }

    /**
     * Gets the value of the pointArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public ArrayOfEdiPoint getPointArr() {
        return pointArr;
    }

    /**
     * Sets the value of the pointArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public void setPointArr(ArrayOfEdiPoint value) {
        this.pointArr = value;
    }

}
