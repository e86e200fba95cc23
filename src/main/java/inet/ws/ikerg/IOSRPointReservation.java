package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRPointReservation complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRPointReservation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="iPntKind" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="csSystematic" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csFirstReservedNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csLastReservedNumbe" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRPointReservation", propOrder = {
        "iPntKind",
        "csSystematic",
        "csFirstReservedNumber",
        "csLastReservedNumbe"
})
public class IOSRPointReservation {

    protected int iPntKind;
    protected String csSystematic;
    protected String csFirstReservedNumber;
    protected String csLastReservedNumbe;

    /**
     * Gets the value of the iPntKind property.
     *
     */
    public int getIPntKind() {
        return iPntKind;
    }

    /**
     * Sets the value of the iPntKind property.
     *
     */
    public void setIPntKind(int value) {
        this.iPntKind = value;
    }

    /**
     * Gets the value of the csSystematic property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsSystematic() {
        return csSystematic;
    }

    /**
     * Sets the value of the csSystematic property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsSystematic(String value) {
        this.csSystematic = value;
    }

    /**
     * Gets the value of the csFirstReservedNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsFirstReservedNumber() {
        return csFirstReservedNumber;
    }

    /**
     * Sets the value of the csFirstReservedNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsFirstReservedNumber(String value) {
        this.csFirstReservedNumber = value;
    }

    /**
     * Gets the value of the csLastReservedNumbe property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsLastReservedNumbe() {
        return csLastReservedNumbe;
    }

    /**
     * Sets the value of the csLastReservedNumbe property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsLastReservedNumbe(String value) {
        this.csLastReservedNumbe = value;
    }

}
