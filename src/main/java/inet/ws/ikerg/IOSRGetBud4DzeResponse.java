package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "budArr",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetBud4DzeResponse")
public class IOSRGetBud4DzeResponse {

    @XmlElement(name = "BUDArr")
    protected ArrayOfIOSRIdText budArr;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Gets the value of the budArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdText }
     *     
     */
    public ArrayOfIOSRIdText getBUDArr() {
        return budArr;
    }

    /**
     * Sets the value of the budArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdText }
     *     
     */
    public void setBUDArr(ArrayOfIOSRIdText value) {
        this.budArr = value;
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
