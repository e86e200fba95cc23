package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GroundClassReportResult" type="{GeoInfoVIntegra}IOSRFullErrorData" minOccurs="0"/>
 *         &lt;element name="vBuffer" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "groundClassReportResult",
    "vBuffer"
})
@XmlRootElement(name = "GroundClassReportResponse")
public class GroundClassReportResponse {

    @XmlElement(name = "GroundClassReportResult")
    protected IOSRFullErrorData groundClassReportResult;
    protected byte[] vBuffer;

    /**
     * Gets the value of the groundClassReportResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGroundClassReportResult() {
        return groundClassReportResult;
    }

    /**
     * Sets the value of the groundClassReportResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGroundClassReportResult(IOSRFullErrorData value) {
        this.groundClassReportResult = value;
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
