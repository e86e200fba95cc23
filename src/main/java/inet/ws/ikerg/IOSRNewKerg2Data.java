package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRNewKerg2Data complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="IOSRNewKerg2Data">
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
 *         &lt;element name="UserArr" type="ArrayOfIOSRUser" minOccurs="0"/>
 *         &lt;element name="WorkArr" type="ArrayOfIOSRWorkKind" minOccurs="0"/>
 *         &lt;element name="iAutomaticNr" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="PaymentWayArr" type="ArrayOfIOSRPaymentMethod" minOccurs="0"/>
 *         &lt;element name="RodzajPracyDataArr" type="ArrayOfIOSRRodzajPracyData" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRNewKerg2Data", propOrder = {
        "csExecutor",
        "csCity",
        "csStreet",
        "csNumber",
        "csPostalCode",
        "csPost",
        "csNIP",
        "csPESEL",
        "csEmail",
        "userArr",
        "workArr",
        "iAutomaticNr",
        "paymentWayArr",
        "rodzajPracyDataArr"
})
public class IOSRNewKerg2Data {

    protected String csExecutor;
    protected String csCity;
    protected String csStreet;
    protected String csNumber;
    protected String csPostalCode;
    protected String csPost;
    protected String csNIP;
    protected String csPESEL;
    protected String csEmail;
    @XmlElement(name = "UserArr")
    protected ArrayOfIOSRUser userArr;
    @XmlElement(name = "WorkArr")
    protected ArrayOfIOSRWorkKind workArr;
    protected int iAutomaticNr;
    @XmlElement(name = "PaymentWayArr")
    protected ArrayOfIOSRPaymentMethod paymentWayArr;
    @XmlElement(name = "RodzajPracyDataArr")
    protected ArrayOfIOSRRodzajPracyData rodzajPracyDataArr;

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
     * Gets the value of the userArr property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRUser }
     *
     */
    public ArrayOfIOSRUser getUserArr() {
        return userArr;
    }

    /**
     * Sets the value of the userArr property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRUser }
     *
     */
    public void setUserArr(ArrayOfIOSRUser value) {
        this.userArr = value;
    }

    /**
     * Gets the value of the workArr property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRWorkKind }
     *
     */
    public ArrayOfIOSRWorkKind getWorkArr() {
        return workArr;
    }

    /**
     * Sets the value of the workArr property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRWorkKind }
     *
     */
    public void setWorkArr(ArrayOfIOSRWorkKind value) {
        this.workArr = value;
    }

    /**
     * Gets the value of the iAutomaticNr property.
     *
     */
    public int getIAutomaticNr() {
        return iAutomaticNr;
    }

    /**
     * Sets the value of the iAutomaticNr property.
     *
     */
    public void setIAutomaticNr(int value) {
        this.iAutomaticNr = value;
    }

    /**
     * Gets the value of the paymentWayArr property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRPaymentMethod }
     *
     */
    public ArrayOfIOSRPaymentMethod getPaymentWayArr() {
        return paymentWayArr;
    }

    /**
     * Sets the value of the paymentWayArr property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRPaymentMethod }
     *
     */
    public void setPaymentWayArr(ArrayOfIOSRPaymentMethod value) {
        this.paymentWayArr = value;
    }

    /**
     * Gets the value of the rodzajPracyDataArr property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRRodzajPracyData }
     *
     */
    public ArrayOfIOSRRodzajPracyData getRodzajPracyDataArr() {
        return rodzajPracyDataArr;
    }

    /**
     * Sets the value of the rodzajPracyDataArr property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRRodzajPracyData }
     *
     */
    public void setRodzajPracyDataArr(ArrayOfIOSRRodzajPracyData value) {
        this.rodzajPracyDataArr = value;
    }

}
