package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiFreeReportAttr complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiFreeReportAttr", propOrder = {
    "csName",
    "csLabel",
    "csUnit",
    "iType",
    "iUnitType",
    "iDecimals",
    "bIsDictionary",
    "bIsFloat",
    "bIsMultiValue",
    "bIsDictionaryLegend",
    "bIsSum"
})
public class EdiFreeReportAttr {

    protected String csName;
    protected String csLabel;
    protected String csUnit;
    protected int iType;
    protected int iUnitType;
    protected int iDecimals;
    protected boolean bIsDictionary;
    protected boolean bIsFloat;
    protected boolean bIsMultiValue;
    protected boolean bIsDictionaryLegend;
    protected boolean bIsSum;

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
     * Gets the value of the csLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsLabel() {
        return csLabel;
    }

    /**
     * Sets the value of the csLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsLabel(String value) {
        this.csLabel = value;
    }

    /**
     * Gets the value of the csUnit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsUnit() {
        return csUnit;
    }

    /**
     * Sets the value of the csUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsUnit(String value) {
        this.csUnit = value;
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
     * Gets the value of the iUnitType property.
     * 
     */
    public int getIUnitType() {
        return iUnitType;
    }

    /**
     * Sets the value of the iUnitType property.
     * 
     */
    public void setIUnitType(int value) {
        this.iUnitType = value;
    }

    /**
     * Gets the value of the iDecimals property.
     * 
     */
    public int getIDecimals() {
        return iDecimals;
    }

    /**
     * Sets the value of the iDecimals property.
     * 
     */
    public void setIDecimals(int value) {
        this.iDecimals = value;
    }

    /**
     * Gets the value of the bIsDictionary property.
     * 
     */
    public boolean isBIsDictionary() {
        return bIsDictionary;
  }

    /**
     * Sets the value of the bIsDictionary property.
     * 
     */
    public void setBIsDictionary(boolean value) {
        this.bIsDictionary = value;
    }

    /**
     * Gets the value of the bIsFloat property.
     * 
     */
    public boolean isBIsFloat() {
        return bIsFloat;
    }

    /**
     * Sets the value of the bIsFloat property.
     * 
     */
    public void setBIsFloat(boolean value) {
        this.bIsFloat = value;
    }

    /**
     * Gets the value of the bIsMultiValue property.
     * 
     */
    public boolean isBIsMultiValue() {
        return bIsMultiValue;
    }

    /**
     * Sets the value of the bIsMultiValue property.
     * 
     */
    public void setBIsMultiValue(boolean value) {
        this.bIsMultiValue = value;
    }

    /**
     * Gets the value of the bIsDictionaryLegend property.
     * 
     */
    public boolean isBIsDictionaryLegend() {
        return bIsDictionaryLegend;
    }

    /**
     * Sets the value of the bIsDictionaryLegend property.
     * 
     */
    public void setBIsDictionaryLegend(boolean value) {
        this.bIsDictionaryLegend = value;
    }

    /**
     * Gets the value of the bIsSum property.
     * 
     */
    public boolean isBIsSum() {
        return bIsSum;
    }

    /**
     * Sets the value of the bIsSum property.
     * 
     */
    public void setBIsSum(boolean value) {
        this.bIsSum = value;
    }

}
