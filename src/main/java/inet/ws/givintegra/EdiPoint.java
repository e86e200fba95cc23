package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiPoint complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiPoint", propOrder = {
    "csIdentifier",
    "csStatus",
    "dfX",
    "dfY",
    "dfH"
})
public class EdiPoint {

    protected String csIdentifier;
    protected String csStatus;
    protected double dfX;
    protected double dfY;
    protected double dfH;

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
     * Gets the value of the csStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsStatus() {
        return csStatus;
    }

    /**
     * Sets the value of the csStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsStatus(String value) {
        this.csStatus = value;
    }

    /**
     * Gets the value of the dfX property.
     * 
     */
    public double getDfX() {
        return dfX;
    }

    /**
     * Sets the value of the dfX property.
     * 
     */
    public void setDfX(double value) {
        this.dfX = value;
    }

    /**
     * Gets the value of the dfY property.
     * 
     */
    public double getDfY() {
        return dfY;
    }

    /**
     * Sets the value of the dfY property.
     * 
     */
    public void setDfY(double value) {
        this.dfY = value;
    }

    /**
     * Gets the value of the dfH property.
     * 
     */
    public double getDfH() {
        return dfH;
    }

    /**
     * Sets the value of the dfH property.
     * 
     */
    public void setDfH(double value) {
        this.dfH = value;
    }

}
