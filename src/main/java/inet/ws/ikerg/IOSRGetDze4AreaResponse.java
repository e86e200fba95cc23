package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "idArr",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetDze4AreaResponse")
public class IOSRGetDze4AreaResponse {

    @XmlElement(name = "IdArr")
    protected ArrayOfIOSRIdArea idArr;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Gets the value of the idArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdArea }
     *     
     */
    public ArrayOfIOSRIdArea getIdArr() {
        return idArr;
    }

    /**
     * Sets the value of the idArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdArea }
     *     
     */
    public void setIdArr(ArrayOfIOSRIdArea value) {
        this.idArr = value;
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
