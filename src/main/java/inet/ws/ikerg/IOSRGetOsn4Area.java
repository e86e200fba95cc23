package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetOsn4Area complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "iCode",
    "pointArr",
    "workPointArr",
    "osnInArr"
})
@XmlRootElement(name = "IOSRGetOsn4Area")
public class IOSRGetOsn4Area {

    protected int iCode;
    @XmlElement(name = "PointArr")
    protected ArrayOfEdiPoint pointArr;
    @XmlElement(name = "WorkPointArr")
    protected ArrayOfEdiPoint workPointArr;
    @XmlElement(name = "OsnInArr")
    protected ArrayOfIOSRIdentifier osnInArr;

    /**
     * Pobiera wartość właściwości iCode.
     * 
     */
    public int getICode() {
        return iCode;
    }

    /**
     * Ustawia wartość właściwości iCode.
     * 
     */
    public void setICode(int value) {
        this.iCode = value;
    }

    /**
     * Pobiera wartość właściwości pointArr.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public ArrayOfEdiPoint getPointArr() {
        return pointArr;
    }

    /**
     * Ustawia wartość właściwości pointArr.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public void setPointArr(ArrayOfEdiPoint value) {
        this.pointArr = value;
    }

    /**
     * Pobiera wartość właściwości workPointArr.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public ArrayOfEdiPoint getWorkPointArr() {
        return workPointArr;
    }

    /**
     * Ustawia wartość właściwości workPointArr.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public void setWorkPointArr(ArrayOfEdiPoint value) {
        this.workPointArr = value;
    }

    /**
     * Pobiera wartość właściwości osnInArr.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public ArrayOfIOSRIdentifier getOsnInArr() {
        return osnInArr;
    }

    /**
     * Ustawia wartość właściwości osnInArr.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public void setOsnInArr(ArrayOfIOSRIdentifier value) {
        this.osnInArr = value;
    }

}
