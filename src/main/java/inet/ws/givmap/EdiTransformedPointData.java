package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiTransformedPointData complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiTransformedPointData", propOrder = {
    "dfX",
    "dfY",
    "csName",
    "csDescription"
})
public class EdiTransformedPointData {

    protected double dfX;
    protected double dfY;
    protected String csName;
    protected String csDescription;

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
     * Gets the value of the csDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsDescription() {
        return csDescription;
    }

    /**
     * Sets the value of the csDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsDescription(String value) {
        this.csDescription = value;
    }

}
