package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "identifierArr",
    "iFlags",
    "csCfgName"
})
@XmlRootElement(name = "GetPredefinedReport")
public class GetPredefinedReport {

    @XmlElement(name = "IdentifierArr")
    protected ArrayOfString identifierArr;
    protected int iFlags;
    protected String csCfgName;

    /**
     * Gets the value of the identifierArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getIdentifierArr() {
        return identifierArr;
    }

    /**
     * Sets the value of the identifierArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setIdentifierArr(ArrayOfString value) {
        this.identifierArr = value;
    }

    /**
     * Gets the value of the iFlags property.
     * 
     */
    public int getIFlags() {
        return iFlags;
    }

    /**
     * Sets the value of the iFlags property.
     * 
     */
    public void setIFlags(int value) {
        this.iFlags = value;
    }

    /**
     * Gets the value of the csCfgName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsCfgName() {
        return csCfgName;
    }

    /**
     * Sets the value of the csCfgName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsCfgName(String value) {
        this.csCfgName = value;
    }

}
