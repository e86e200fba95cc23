package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRPaymentMethod complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRPaymentMethod">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="iCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="csPaymentWayDesc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRPaymentMethod", propOrder = {
        "iCode",
        "csPaymentWayDesc"
})
public class IOSRPaymentMethod {

    protected int iCode;
    protected String csPaymentWayDesc;

    /**
     * Gets the value of the iCode property.
     *
     */
    public int getICode() {
        return iCode;
    }

    /**
     * Sets the value of the iCode property.
     *
     */
    public void setICode(int value) {
        this.iCode = value;
    }

    /**
     * Gets the value of the csPaymentWayDesc property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsPaymentWayDesc() {
        return csPaymentWayDesc;
    }

    /**
     * Sets the value of the csPaymentWayDesc property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsPaymentWayDesc(String value) {
        this.csPaymentWayDesc = value;
    }

}
