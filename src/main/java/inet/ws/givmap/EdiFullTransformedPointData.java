package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiFullTransformedPointData complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiFullTransformedPointData", propOrder = {
    "dfB",
    "dfL",
    "csSpheroidName",
    "transformedArr"
})
public class EdiFullTransformedPointData {

    protected double dfB;
    protected double dfL;
    protected String csSpheroidName;
    @XmlElement(name = "TransformedArr")
    protected ArrayOfEdiTransformedPointData transformedArr;

    /**
     * Gets the value of the dfB property.
     * 
     */
    public double getDfB() {
        return dfB;
    }

    /**
     * Sets the value of the dfB property.
     * 
     */
    public void setDfB(double value) {
        this.dfB = value;
    }

    /**
     * Gets the value of the dfL property.
     * 
     */
    public double getDfL() {
        return dfL;
    }

    /**
     * Sets the value of the dfL property.
     * 
     */
    public void setDfL(double value) {
        this.dfL = value;
    }

    /**
     * Gets the value of the csSpheroidName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsSpheroidName() {
        return csSpheroidName;
    }

    /**
     * Sets the value of the csSpheroidName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsSpheroidName(String value) {
        this.csSpheroidName = value;
    }

    /**
     * Gets the value of the transformedArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiTransformedPointData }
     *     
     */
    public ArrayOfEdiTransformedPointData getTransformedArr() {
        return transformedArr;
    }

    /**
     * Sets the value of the transformedArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiTransformedPointData }
     *     
     */
    public void setTransformedArr(ArrayOfEdiTransformedPointData value) {
        this.transformedArr = value;
    }

}
