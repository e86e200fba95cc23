package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetOsn4AreaResponse complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "osnArr",
    "fullErrInfo"
})
@XmlRootElement(name = "IOSRGetOsn4AreaResponse")
public class IOSRGetOsn4AreaResponse {

    @XmlElement(name = "OSNArr")
    protected ArrayOfIOSRIdentifier osnArr;
    @XmlElement(name = "FullErrInfo")
    protected IOSRFullErrorData fullErrInfo;

    /**
     * Pobiera wartość właściwości osnArr.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public ArrayOfIOSRIdentifier getOSNArr() {
        return osnArr;
    }

    /**
     * Ustawia wartość właściwości osnArr.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public void setOSNArr(ArrayOfIOSRIdentifier value) {
        this.osnArr = value;
    }

    /**
     * Pobiera wartość właściwości fullErrInfo.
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
     * Ustawia wartość właściwości fullErrInfo.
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
