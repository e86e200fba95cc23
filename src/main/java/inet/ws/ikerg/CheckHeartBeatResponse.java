package inet.ws.ikerg;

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
 *         &lt;element name="csTime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csExtData" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FullErrInfo" type="{ikerg}IOSRFullErrorData" minOccurs="0"/>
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
    "csTime",
    "csVersion",
    "csExtData",
    "fullErrInfo"
})
@XmlRootElement(name = "CheckHeartBeatResponse")
public class CheckHeartBeatResponse {

    protected String csTime;
    protected String csVersion;
    protected String csExtData;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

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

    /**
     * Gets the value of the fullErrInfo property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getFullErrInfo() {
        return fullErrInfo;
    }

    /**
     * Sets the value of the fullErrInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setFullErrInfo(IOSRFullErrorData value) {
        this.fullErrInfo = value;
    }

}
