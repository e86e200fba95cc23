package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSROrder complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSROrder">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="csNumer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csConcern" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csLocation" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csAsortment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csEnterDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csDekretStage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csPlanFinishDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csServingPerson" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSROrder", propOrder = {
        "csNumer",
        "csType",
        "csConcern",
        "csLocation",
        "csAsortment",
        "csEnterDate",
        "csDekretStage",
        "csPlanFinishDate",
        "csServingPerson"
})
public class IOSROrder {

    protected String csNumer;
    protected String csType;
    protected String csConcern;
    protected String csLocation;
    protected String csAsortment;
    protected String csEnterDate;
    protected String csDekretStage;
    protected String csPlanFinishDate;
    protected String csServingPerson;

    /**
     * Gets the value of the csNumer property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsNumer() {
        return csNumer;
    }

    /**
     * Sets the value of the csNumer property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsNumer(String value) {
        this.csNumer = value;
    }

    /**
     * Gets the value of the csType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsType() {
        return csType;
    }

    /**
     * Sets the value of the csType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsType(String value) {
        this.csType = value;
    }

    /**
     * Gets the value of the csConcern property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsConcern() {
        return csConcern;
    }

    /**
     * Sets the value of the csConcern property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsConcern(String value) {
        this.csConcern = value;
    }

    /**
     * Gets the value of the csLocation property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsLocation() {
        return csLocation;
    }

    /**
     * Sets the value of the csLocation property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsLocation(String value) {
        this.csLocation = value;
    }

    /**
     * Gets the value of the csAsortment property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsAsortment() {
        return csAsortment;
    }

    /**
     * Sets the value of the csAsortment property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsAsortment(String value) {
        this.csAsortment = value;
    }

    /**
     * Gets the value of the csEnterDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsEnterDate() {
        return csEnterDate;
    }

    /**
     * Sets the value of the csEnterDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsEnterDate(String value) {
        this.csEnterDate = value;
    }

    /**
     * Gets the value of the csDekretStage property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsDekretStage() {
        return csDekretStage;
    }

    /**
     * Sets the value of the csDekretStage property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsDekretStage(String value) {
        this.csDekretStage = value;
    }

    /**
     * Gets the value of the csPlanFinishDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsPlanFinishDate() {
        return csPlanFinishDate;
    }

    /**
     * Sets the value of the csPlanFinishDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsPlanFinishDate(String value) {
        this.csPlanFinishDate = value;
    }

    /**
     * Gets the value of the csServingPerson property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsServingPerson() {
        return csServingPerson;
    }

    /**
     * Sets the value of the csServingPerson property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsServingPerson(String value) {
        this.csServingPerson = value;
    }

}
