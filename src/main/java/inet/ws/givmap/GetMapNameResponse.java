package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getMapNameResult",
    "mapName"
})
@XmlRootElement(name = "GetMapNameResponse")
public class GetMapNameResponse {

    @XmlElement(name = "GetMapNameResult")
    protected IOSRFullErrorData getMapNameResult;
    @XmlElement(name = "MapName")
    protected String mapName;

    /**
     * Gets the value of the getMapNameResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetMapNameResult() {
        return getMapNameResult;
    }

    /**
     * Sets the value of the getMapNameResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetMapNameResult(IOSRFullErrorData value) {
        this.getMapNameResult = value;
    }

    /**
     * Gets the value of the mapName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMapName() {
        return mapName;
    }

    /**
     * Sets the value of the mapName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMapName(String value) {
        this.mapName = value;
    }

}
