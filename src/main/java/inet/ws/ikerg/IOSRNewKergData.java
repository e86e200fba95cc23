package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRNewKergData complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRNewKergData">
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
 *         &lt;element name="FmtExpOsnPozioma" type="ArrayOfIOSRAddMaterial" minOccurs="0"/>
 *         &lt;element name="FmtExpOsnPionowa" type="ArrayOfIOSRAddMaterial" minOccurs="0"/>
 *         &lt;element name="FmtExpMapZasadnicza" type="ArrayOfIOSRAddMaterial" minOccurs="0"/>
 *         &lt;element name="FmtExpMapaEwidencyjna" type="ArrayOfIOSRAddMaterial" minOccurs="0"/>
 *         &lt;element name="FmtMapaOsnPozioma" type="ArrayOfIOSRAddMaterial" minOccurs="0"/>
 *         &lt;element name="FmtMapaOsnPionowa" type="ArrayOfIOSRAddMaterial" minOccurs="0"/>
 *         &lt;element name="FmtMapMapaZasadnicza" type="ArrayOfIOSRAddMaterial" minOccurs="0"/>
 *         &lt;element name="FmtMapMapaEwidencyjna" type="ArrayOfIOSRAddMaterial" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRNewKergData", propOrder = {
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
        "fmtExpOsnPozioma",
        "fmtExpOsnPionowa",
        "fmtExpMapZasadnicza",
        "fmtExpMapaEwidencyjna",
        "fmtMapaOsnPozioma",
        "fmtMapaOsnPionowa",
        "fmtMapMapaZasadnicza",
        "fmtMapMapaEwidencyjna"
})
public class IOSRNewKergData {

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
    @XmlElement(name = "FmtExpOsnPozioma")
    protected ArrayOfIOSRAddMaterial fmtExpOsnPozioma;
    @XmlElement(name = "FmtExpOsnPionowa")
    protected ArrayOfIOSRAddMaterial fmtExpOsnPionowa;
    @XmlElement(name = "FmtExpMapZasadnicza")
    protected ArrayOfIOSRAddMaterial fmtExpMapZasadnicza;
    @XmlElement(name = "FmtExpMapaEwidencyjna")
    protected ArrayOfIOSRAddMaterial fmtExpMapaEwidencyjna;
    @XmlElement(name = "FmtMapaOsnPozioma")
    protected ArrayOfIOSRAddMaterial fmtMapaOsnPozioma;
    @XmlElement(name = "FmtMapaOsnPionowa")
    protected ArrayOfIOSRAddMaterial fmtMapaOsnPionowa;
    @XmlElement(name = "FmtMapMapaZasadnicza")
    protected ArrayOfIOSRAddMaterial fmtMapMapaZasadnicza;
    @XmlElement(name = "FmtMapMapaEwidencyjna")
    protected ArrayOfIOSRAddMaterial fmtMapMapaEwidencyjna;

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
     * Gets the value of the fmtExpOsnPozioma property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public ArrayOfIOSRAddMaterial getFmtExpOsnPozioma() {
        return fmtExpOsnPozioma;
    }

    /**
     * Sets the value of the fmtExpOsnPozioma property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public void setFmtExpOsnPozioma(ArrayOfIOSRAddMaterial value) {
        this.fmtExpOsnPozioma = value;
    }

    /**
     * Gets the value of the fmtExpOsnPionowa property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public ArrayOfIOSRAddMaterial getFmtExpOsnPionowa() {
        return fmtExpOsnPionowa;
    }

    /**
     * Sets the value of the fmtExpOsnPionowa property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public void setFmtExpOsnPionowa(ArrayOfIOSRAddMaterial value) {
        this.fmtExpOsnPionowa = value;
    }

    /**
     * Gets the value of the fmtExpMapZasadnicza property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public ArrayOfIOSRAddMaterial getFmtExpMapZasadnicza() {
        return fmtExpMapZasadnicza;
    }

    /**
     * Sets the value of the fmtExpMapZasadnicza property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public void setFmtExpMapZasadnicza(ArrayOfIOSRAddMaterial value) {
        this.fmtExpMapZasadnicza = value;
    }

    /**
     * Gets the value of the fmtExpMapaEwidencyjna property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public ArrayOfIOSRAddMaterial getFmtExpMapaEwidencyjna() {
        return fmtExpMapaEwidencyjna;
    }

    /**
     * Sets the value of the fmtExpMapaEwidencyjna property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public void setFmtExpMapaEwidencyjna(ArrayOfIOSRAddMaterial value) {
        this.fmtExpMapaEwidencyjna = value;
    }

    /**
     * Gets the value of the fmtMapaOsnPozioma property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public ArrayOfIOSRAddMaterial getFmtMapaOsnPozioma() {
        return fmtMapaOsnPozioma;
    }

    /**
     * Sets the value of the fmtMapaOsnPozioma property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public void setFmtMapaOsnPozioma(ArrayOfIOSRAddMaterial value) {
        this.fmtMapaOsnPozioma = value;
    }

    /**
     * Gets the value of the fmtMapaOsnPionowa property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public ArrayOfIOSRAddMaterial getFmtMapaOsnPionowa() {
        return fmtMapaOsnPionowa;
    }

    /**
     * Sets the value of the fmtMapaOsnPionowa property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public void setFmtMapaOsnPionowa(ArrayOfIOSRAddMaterial value) {
        this.fmtMapaOsnPionowa = value;
    }

    /**
     * Gets the value of the fmtMapMapaZasadnicza property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public ArrayOfIOSRAddMaterial getFmtMapMapaZasadnicza() {
        return fmtMapMapaZasadnicza;
    }

    /**
     * Sets the value of the fmtMapMapaZasadnicza property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public void setFmtMapMapaZasadnicza(ArrayOfIOSRAddMaterial value) {
        this.fmtMapMapaZasadnicza = value;
    }

    /**
     * Gets the value of the fmtMapMapaEwidencyjna property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public ArrayOfIOSRAddMaterial getFmtMapMapaEwidencyjna() {
        return fmtMapMapaEwidencyjna;
    }

    /**
     * Sets the value of the fmtMapMapaEwidencyjna property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRAddMaterial }
     *
     */
    public void setFmtMapMapaEwidencyjna(ArrayOfIOSRAddMaterial value) {
        this.fmtMapMapaEwidencyjna = value;
    }

}
