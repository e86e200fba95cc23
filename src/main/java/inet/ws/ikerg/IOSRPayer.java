package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRPayer complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRPayer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="csExecutor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csCity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csStreet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csPostalCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csPost" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csNIP" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csPESEL" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csEmail" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="iPaymentWay" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="PaymentWays" type="ArrayOfIOSRPaymentMethod" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRPayer", propOrder = {
        "csExecutor",
        "csCity",
        "csStreet",
        "csNumber",
        "csPostalCode",
        "csPost",
        "csNIP",
        "csPESEL",
        "csEmail",
        "iPaymentWay",
        "paymentWays"
})
public class IOSRPayer {

    protected String csExecutor;
    protected String csCity;
    protected String csStreet;
    protected String csNumber;
    protected String csPostalCode;
    protected String csPost;
    protected String csNIP;
    protected String csPESEL;
    protected String csEmail;
    protected int iPaymentWay;
    @XmlElement(name = "PaymentWays")
    protected ArrayOfIOSRPaymentMethod paymentWays;

    /**
     * Gets the value of the csExecutor property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsExecutor() {
        return csExecutor;
    }

    /**
     * Sets the value of the csExecutor property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsExecutor(String value) {
        this.csExecutor = value;
    }

    /**
     * Gets the value of the csCity property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsCity() {
        return csCity;
    }

    /**
     * Sets the value of the csCity property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsCity(String value) {
        this.csCity = value;
    }

    /**
     * Gets the value of the csStreet property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsStreet() {
        return csStreet;
    }

    /**
     * Sets the value of the csStreet property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsStreet(String value) {
        this.csStreet = value;
    }

    /**
     * Gets the value of the csNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsNumber() {
        return csNumber;
    }

    /**
     * Sets the value of the csNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsNumber(String value) {
        this.csNumber = value;
    }

    /**
     * Gets the value of the csPostalCode property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsPostalCode() {
        return csPostalCode;
    }

    /**
     * Sets the value of the csPostalCode property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsPostalCode(String value) {
        this.csPostalCode = value;
    }

    /**
     * Gets the value of the csPost property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsPost() {
        return csPost;
    }

    /**
     * Sets the value of the csPost property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsPost(String value) {
        this.csPost = value;
    }

    /**
     * Gets the value of the csNIP property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsNIP() {
        return csNIP;
    }

    /**
     * Sets the value of the csNIP property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsNIP(String value) {
        this.csNIP = value;
    }

    /**
     * Gets the value of the csPESEL property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsPESEL() {
        return csPESEL;
    }

    /**
     * Sets the value of the csPESEL property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsPESEL(String value) {
        this.csPESEL = value;
    }

    /**
     * Gets the value of the csEmail property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCsEmail() {
        return csEmail;
    }

    /**
     * Sets the value of the csEmail property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCsEmail(String value) {
        this.csEmail = value;
    }

    /**
     * Gets the value of the iPaymentWay property.
     *
     */
    public int getIPaymentWay() {
        return iPaymentWay;
    }

    /**
     * Sets the value of the iPaymentWay property.
     *
     */
    public void setIPaymentWay(int value) {
        this.iPaymentWay = value;
    }

    /**
     * Gets the value of the paymentWays property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRPaymentMethod }
     *
     */
    public ArrayOfIOSRPaymentMethod getPaymentWays() {
        return paymentWays;
    }

    /**
     * Sets the value of the paymentWays property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRPaymentMethod }
     *
     */
    public void setPaymentWays(ArrayOfIOSRPaymentMethod value) {
        this.paymentWays = value;
    }

}
