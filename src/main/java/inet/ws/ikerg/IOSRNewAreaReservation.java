package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRNewAreaReservation complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRNewAreaReservation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="csIdentifier" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="iNewAreaNo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="iNewBudNo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRNewAreaReservation", propOrder = {
        "csIdentifier",
        "iNewAreaNo",
        "iNewBudNo"
})
public class IOSRNewAreaReservation {

    protected String csIdentifier;
    protected int iNewAreaNo;
    protected int iNewBudNo;

    /**
     * Gets the value of the csIdentifier property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsIdentifier() {
        return csIdentifier;
    }

    /**
     * Sets the value of the csIdentifier property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsIdentifier(String value) {
        this.csIdentifier = value;
    }

    /**
     * Gets the value of the iNewAreaNo property.
     *
     */
    public int getINewAreaNo() {
        return iNewAreaNo;
    }

    /**
     * Sets the value of the iNewAreaNo property.
     *
     */
    public void setINewAreaNo(int value) {
        this.iNewAreaNo = value;
    }

    /**
     * Gets the value of the iNewBudNo property.
     *
     */
    public int getINewBudNo() {
        return iNewBudNo;
    }

    /**
     * Sets the value of the iNewBudNo property.
     *
     */
    public void setINewBudNo(int value) {
        this.iNewBudNo = value;
    }

}
