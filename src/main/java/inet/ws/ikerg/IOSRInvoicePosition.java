package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRInvoicePosition complex type.</p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRInvoicePosition", propOrder = {
    "csDescription",
    "csUnitName",
    "csFactor",
    "csVat",
    "dfQuantity",
    "iAmountNettoInt",
    "iAmountNettoPart",
    "iAmountBruttoInt",
    "iAmountBruttoPart"
})
public class IOSRInvoicePosition {

    protected String csDescription;
    protected String csUnitName;
    protected String csFactor;
    protected String csVat;
    protected double dfQuantity;
    protected int iAmountNettoInt;
    protected int iAmountNettoPart;
    protected int iAmountBruttoInt;
    protected int iAmountBruttoPart;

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

    /**
     * Gets the value of the csUnitName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsUnitName() {
        return csUnitName;
    }

    /**
     * Sets the value of the csUnitName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsUnitName(String value) {
        this.csUnitName = value;
    }

    /**
     * Gets the value of the csFactor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsFactor() {
        return csFactor;
    }

    /**
     * Sets the value of the csFactor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsFactor(String value) {
        this.csFactor = value;
    }

    /**
     * Gets the value of the csVat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsVat() {
        return csVat;
    }

    /**
     * Sets the value of the csVat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsVat(String value) {
        this.csVat = value;
    }

    /**
     * Gets the value of the dfQuantity property.
     * 
     */
    public double getDfQuantity() {
        return dfQuantity;
    }

    /**
     * Sets the value of the dfQuantity property.
     * 
     */
    public void setDfQuantity(double value) {
        this.dfQuantity = value;
    }

    /**
     * Gets the value of the iAmountNettoInt property.
     * 
     */
    public int getIAmountNettoInt() {
        return iAmountNettoInt;
    }

    /**
     * Sets the value of the iAmountNettoInt property.
     * 
     */
    public void setIAmountNettoInt(int value) {
        this.iAmountNettoInt = value;
    }

    /**
     * Gets the value of the iAmountNettoPart property.
     * 
     */
    public int getIAmountNettoPart() {
        return iAmountNettoPart;
    }

    /**
     * Sets the value of the iAmountNettoPart property.
     * 
     */
    public void setIAmountNettoPart(int value) {
        this.iAmountNettoPart = value;
    }

    /**
     * Gets the value of the iAmountBruttoInt property.
     * 
     */
    public int getIAmountBruttoInt() {
        return iAmountBruttoInt;
    }

    /**
     * Sets the value of the iAmountBruttoInt property.
     * 
     */
    public void setIAmountBruttoInt(int value) {
        this.iAmountBruttoInt = value;
    }

    /**
     * Gets the value of the iAmountBruttoPart property.
     * 
     */
    public int getIAmountBruttoPart() {
        return iAmountBruttoPart;
    }

    /**
     * Sets the value of the iAmountBruttoPart property.
     * 
     */
    public void setIAmountBruttoPart(int value) {
        this.iAmountBruttoPart = value;
    }

}
