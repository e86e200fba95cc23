package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getOwnersResult",
    "owners"
})
@XmlRootElement(name = "GetOwnersResponse")
public class GetOwnersResponse {

    @XmlElement(name = "GetOwnersResult")
    protected IOSRFullErrorData getOwnersResult;
    @XmlElement(name = "Owners")
    protected ArrayOfAllotmentOwners owners;

    /**
     * Gets the value of the getOwnersResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetOwnersResult() {
        return getOwnersResult;
    }

    /**
     * Sets the value of the getOwnersResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetOwnersResult(IOSRFullErrorData value) {
        this.getOwnersResult = value;
    }

    /**
     * Gets the value of the owners property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfAllotmentOwners }
     *     
     */
    public ArrayOfAllotmentOwners getOwners() {
        return owners;
    }

    /**
     * Sets the value of the owners property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfAllotmentOwners }
     *     
     */
    public void setOwners(ArrayOfAllotmentOwners value) {
        this.owners = value;
    }

}
