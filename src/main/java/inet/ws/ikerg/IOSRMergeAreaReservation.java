package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRMergeAreaReservation complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRMergeAreaReservation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="csSystematyka" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="iAreaNo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRMergeAreaReservation", propOrder = {
        "csSystematyka",
        "iAreaNo"
})
public class IOSRMergeAreaReservation {

    protected String csSystematyka;
    protected int iAreaNo;

    /**
     * Gets the value of the csSystematyka property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsSystematyka() {
        return csSystematyka;
    }

    /**
     * Sets the value of the csSystematyka property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsSystematyka(String value) {
        this.csSystematyka = value;
    }

    /**
     * Gets the value of the iAreaNo property.
     *
     */
    public int getIAreaNo() {
        return iAreaNo;
    }

    /**
     * Sets the value of the iAreaNo property.
     *
     */
    public void setIAreaNo(int value) {
        this.iAreaNo = value;
    }

}
