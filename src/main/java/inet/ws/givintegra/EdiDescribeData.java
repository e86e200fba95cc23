package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiDescribeData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiDescribeData", propOrder = {
    "csCode",
    "iType",
    "csName",
    "csGroupName"
})
public class EdiDescribeData {

    protected String csCode;
    protected int iType;
    protected String csName;
    protected String csGroupName;

    /**
     * Gets the value of the csCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsCode() {
        return csCode;
    }

    /**
     * Sets the value of the csCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsCode(String value) {
        this.csCode = value;
    }

    /**
     * Gets the value of the iType property.
     * 
     */
    public int getIType() {
        return iType;
    }

    /**
     * Sets the value of the iType property.
     * 
     */
    public void setIType(int value) {
        this.iType = value;
    }

    /**
     * Gets the value of the csName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsName() {
        return csName;
    }

    /**
     * Sets the value of the csName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsName(String value) {
        this.csName = value;
    }

    /**
     * Gets the value of the csGroupName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsGroupName() {
        return csGroupName;
    }

    /**
     * Sets the value of the csGroupName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsGroupName(String value) {
        this.csGroupName = value;
    }

}
