package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dzeArr"
})
@XmlRootElement(name = "IOSRGetBud4Dze")
public class IOSRGetBud4Dze {

    @XmlElement(name = "DZEArr")
    protected ArrayOfIOSRIdArea dzeArr;

    /**
     * Gets the value of the dzeArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdArea }
     *     
     */
    public ArrayOfIOSRIdArea getDZEArr() {
        return dzeArr;
    }

    /**
     * Sets the value of the dzeArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdArea }
     *     
     */
    public void setDZEArr(ArrayOfIOSRIdArea value) {
        this.dzeArr = value;
    }

}
