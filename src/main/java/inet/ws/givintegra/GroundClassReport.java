package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="idG5" type="{}ArrayOfString" minOccurs="0"/>
 *         &lt;element name="owners" type="{}ArrayOfString" minOccurs="0"/>
 *         &lt;element name="eFlags" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Subjects" type="{GeoInfoVIntegra}ArrayOfInt" minOccurs="0"/>
 *         &lt;element name="Clauses" type="{GeoInfoVIntegra}ArrayOfClause" minOccurs="0"/>
 *         &lt;element name="User" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "idG5",
    "owners",
    "eFlags",
    "subjects",
    "clauses",
    "user"
})
@XmlRootElement(name = "GroundClassReport")
public class GroundClassReport {

    protected ArrayOfString idG5;
    protected ArrayOfString owners;
    protected int eFlags;
    @XmlElement(name = "Subjects")
    protected ArrayOfInt subjects;
    @XmlElement(name = "Clauses")
    protected ArrayOfClause clauses;
    @XmlElement(name = "User")
    protected String user;

    /**
     * Gets the value of the idG5 property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getIdG5() {
        return idG5;
    }

    /**
     * Sets the value of the idG5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setIdG5(ArrayOfString value) {
        this.idG5 = value;
    }

    /**
     * Gets the value of the owners property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getOwners() {
        return owners;
    }

    /**
     * Sets the value of the owners property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setOwners(ArrayOfString value) {
        this.owners = value;
    }

    /**
     * Gets the value of the eFlags property.
     * 
     */
    public int getEFlags() {
        return eFlags;
    }

    /**
     * Sets the value of the eFlags property.
     * 
     */
    public void setEFlags(int value) {
        this.eFlags = value;
    }

    /**
     * Gets the value of the subjects property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInt }
     *     
     */
    public ArrayOfInt getSubjects() {
        return subjects;
    }

    /**
     * Sets the value of the subjects property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInt }
     *     
     */
    public void setSubjects(ArrayOfInt value) {
        this.subjects = value;
    }

    /**
     * Gets the value of the clauses property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfClause }
     *     
     */
    public ArrayOfClause getClauses() {
        return clauses;
    }

    /**
     * Sets the value of the clauses property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfClause }
     *     
     */
    public void setClauses(ArrayOfClause value) {
        this.clauses = value;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser(String value) {
        this.user = value;
    }

}
