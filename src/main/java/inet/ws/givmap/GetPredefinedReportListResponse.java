package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getPredefinedReportListResult",
    "reportNamesArr"
})
@XmlRootElement(name = "GetPredefinedReportListResponse")
public class GetPredefinedReportListResponse {

    @XmlElement(name = "GetPredefinedReportListResult")
    protected IOSRFullErrorData getPredefinedReportListResult;
    @XmlElement(name = "ReportNamesArr")
    protected ArrayOfString reportNamesArr;

    /**
     * Gets the value of the getPredefinedReportListResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetPredefinedReportListResult() {
        return getPredefinedReportListResult;
    }

    /**
     * Sets the value of the getPredefinedReportListResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetPredefinedReportListResult(IOSRFullErrorData value) {
        this.getPredefinedReportListResult = value;
    }

    /**
     * Gets the value of the reportNamesArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getReportNamesArr() {
        return reportNamesArr;
    }

    /**
     * Sets the value of the reportNamesArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setReportNamesArr(ArrayOfString value) {
        this.reportNamesArr = value;
    }

}
