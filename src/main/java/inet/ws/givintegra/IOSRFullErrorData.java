package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRFullErrorData complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IOSRFullErrorData">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="iRetCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="csMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csExplanation" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="csStack" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRFullErrorData", propOrder = {
    "iRetCode",
    "csMessage",
    "csExplanation",
    "csStack"
})
public class IOSRFullErrorData {

    protected int iRetCode;
    protected String csMessage;
    protected String csExplanation;
    protected String csStack;

    /**
     * Gets the value of the iRetCode property.
     * 
     */
    public int getIRetCode() {
        return iRetCode;
    }

    /**
     * Sets the value of the iRetCode property.
     * 
     */
    public void setIRetCode(int value) {
        this.iRetCode = value;
    }

    /**
     * Gets the value of the csMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsMessage() {
        return csMessage;
    }

    /**
     * Sets the value of the csMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsMessage(String value) {
        this.csMessage = value;
    }

    /**
     * Gets the value of the csExplanation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsExplanation() {
        return csExplanation;
    }

    /**
     * Sets the value of the csExplanation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsExplanation(String value) {
        this.csExplanation = value;
    }

    /**
     * Gets the value of the csStack property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsStack() {
        return csStack;
    }

    /**
     * Sets the value of the csStack property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsStack(String value) {
        this.csStack = value;
    }

}
