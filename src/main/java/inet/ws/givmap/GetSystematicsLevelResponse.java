package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getSystematicsLevelResult",
    "systematicsArr"
})
@XmlRootElement(name = "GetSystematicsLevelResponse")
public class GetSystematicsLevelResponse {

    @XmlElement(name = "GetSystematicsLevelResult")
    protected IOSRFullErrorData getSystematicsLevelResult;
    @XmlElement(name = "SystematicsArr")
    protected ArrayOfEdiNetAttribute systematicsArr;

    /**
     * Gets the value of the getSystematicsLevelResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetSystematicsLevelResult() {
        return getSystematicsLevelResult;
    }

    /**
     * Sets the value of the getSystematicsLevelResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetSystematicsLevelResult(IOSRFullErrorData value) {
        this.getSystematicsLevelResult = value;
    }

    /**
     * Gets the value of the systematicsArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiNetAttribute }
     *     
     */
    public ArrayOfEdiNetAttribute getSystematicsArr() {
        return systematicsArr;
    }

    /**
     * Sets the value of the systematicsArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiNetAttribute }
     *     
     */
    public void setSystematicsArr(ArrayOfEdiNetAttribute value) {
        this.systematicsArr = value;
    }

}
