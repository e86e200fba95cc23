package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IntegraFilterSingleElem complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IntegraFilterSingleElem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="csKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntegraFilterSingleElem", propOrder = {
    "csKey",
    "csValue"
})
public class IntegraFilterSingleElem {

    protected String csKey;
    protected String csValue;

    /**
     * Gets the value of the csKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsKey() {
        return csKey;
    }

    /**
     * Sets the value of the csKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsKey(String value) {
        this.csKey = value;
    }

    /**
     * Gets the value of the csValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsValue() {
        return csValue;
    }

    /**
     * Sets the value of the csValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsValue(String value) {
        this.csValue = value;
    }

}
