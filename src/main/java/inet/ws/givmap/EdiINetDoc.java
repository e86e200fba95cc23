package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiINetDoc complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiINetDoc", propOrder = {
    "csName",
    "csDesc",
    "csFile",
    "csType",
    "csAlias"
})
public class EdiINetDoc {

    protected String csName;
    protected String csDesc;
    protected String csFile;
    protected String csType;
    protected String csAlias;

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
     * Gets the value of the csDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsDesc() {
        return csDesc;
    }

    /**
     * Sets the value of the csDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsDesc(String value) {
        this.csDesc = value;
    }

    /**
     * Gets the value of the csFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsFile() {
        return csFile;
    }

    /**
     * Sets the value of the csFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsFile(String value) {
        this.csFile = value;
    }

    /**
     * Gets the value of the csType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsType() {
        return csType;
    }

    /**
     * Sets the value of the csType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsType(String value) {
        this.csType = value;
    }

    /**
     * Gets the value of the csAlias property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsAlias() {
        return csAlias;
    }

    /**
     * Sets the value of the csAlias property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsAlias(String value) {
        this.csAlias = value;
    }

}
