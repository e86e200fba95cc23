package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "asortmentArr"
})
@XmlRootElement(name = "IZAMGetCostsCalculation")
public class IZAMGetCostsCalculation {

    @XmlElement(name = "AsortmentArr")
    protected ArrayOfIZAMAssortment asortmentArr;

    /**
     * Gets the value of the asortmentArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIZAMAssortment }
     *     
     */
    public ArrayOfIZAMAssortment getAsortmentArr() {
        return asortmentArr;
    }

    /**
     * Sets the value of the asortmentArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIZAMAssortment }
     *     
     */
    public void setAsortmentArr(ArrayOfIZAMAssortment value) {
        this.asortmentArr = value;
    }

}
