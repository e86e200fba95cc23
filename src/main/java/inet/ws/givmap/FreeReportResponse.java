package inet.ws.givmap;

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
    "freeReportResult",
    "csReport"
})
@XmlRootElement(name = "FreeReportResponse")
public class FreeReportResponse {

    @XmlElement(name = "FreeReportResult")
    protected IOSRFullErrorData freeReportResult;
    protected String csReport;

    /**
     * Gets the value of the freeReportResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getFreeReportResult() {
        return freeReportResult;
    }

    /**
     * Sets the value of the freeReportResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setFreeReportResult(IOSRFullErrorData value) {
        this.freeReportResult = value;
    }

    /**
     * Gets the value of the csReport property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsReport() {
        return csReport;
    }

    /**
     * Sets the value of the csReport property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsReport(String value) {
        this.csReport = value;
    }

}
