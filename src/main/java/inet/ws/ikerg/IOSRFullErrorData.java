package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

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
