package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getSectionNeighbourResult",
    "emblem"
})
@XmlRootElement(name = "GetSectionNeighbourResponse")
public class GetSectionNeighbourResponse {

    @XmlElement(name = "GetSectionNeighbourResult")
    protected IOSRFullErrorData getSectionNeighbourResult;
    @XmlElement(name = "Emblem")
    protected String emblem;

    /**
     * Gets the value of the getSectionNeighbourResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetSectionNeighbourResult() {
        return getSectionNeighbourResult;
    }

    /**
     * Sets the value of the getSectionNeighbourResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetSectionNeighbourResult(IOSRFullErrorData value) {
        this.getSectionNeighbourResult = value;
    }

    /**
     * Gets the value of the emblem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmblem() {
        return emblem;
    }

    /**
     * Sets the value of the emblem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmblem(String value) {
        this.emblem = value;
    }

}
