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
    "checkHeartBeatResult",
    "csTime",
    "csVersion",
    "csExtData"
})
@XmlRootElement(name = "CheckHeartBeatResponse")
public class CheckHeartBeatResponse {

    @XmlElement(name = "CheckHeartBeatResult")
    protected IOSRFullErrorData checkHeartBeatResult;
    protected String csTime;
    protected String csVersion;
    protected String csExtData;

    /**
     * Gets the value of the checkHeartBeatResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getCheckHeartBeatResult() {
        return checkHeartBeatResult;
    }

    /**
     * Sets the value of the checkHeartBeatResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setCheckHeartBeatResult(IOSRFullErrorData value) {
        this.checkHeartBeatResult = value;
    }

    /**
     * Gets the value of the csTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsTime() {
        return csTime;
    }

    /**
     * Sets the value of the csTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsTime(String value) {
        this.csTime = value;
    }

    /**
     * Gets the value of the csVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsVersion() {
        return csVersion;
    }

    /**
     * Sets the value of the csVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsVersion(String value) {
        this.csVersion = value;
    }

    /**
     * Gets the value of the csExtData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsExtData() {
        return csExtData;
    }

    /**
     * Sets the value of the csExtData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsExtData(String value) {
        this.csExtData = value;
    }

}
