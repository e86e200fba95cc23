package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getPredefinedReportResult",
    "csReportFile",
    "vBuffer"
})
@XmlRootElement(name = "GetPredefinedReportResponse")
public class GetPredefinedReportResponse {

    @XmlElement(name = "GetPredefinedReportResult")
    protected IOSRFullErrorData getPredefinedReportResult;
    protected String csReportFile;
    protected byte[] vBuffer;

    /**
     * Gets the value of the getPredefinedReportResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetPredefinedReportResult() {
        return getPredefinedReportResult;
    }

    /**
     * Sets the value of the getPredefinedReportResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetPredefinedReportResult(IOSRFullErrorData value) {
        this.getPredefinedReportResult = value;
    }

    /**
     * Gets the value of the csReportFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsReportFile() {
        return csReportFile;
    }

    /**
     * Sets the value of the csReportFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsReportFile(String value) {
        this.csReportFile = value;
    }

    /**
     * Gets the value of the vBuffer property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getVBuffer() {
        return vBuffer;
    }

    /**
     * Sets the value of the vBuffer property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setVBuffer(byte[] value) {
        this.vBuffer = value;
    }

}
