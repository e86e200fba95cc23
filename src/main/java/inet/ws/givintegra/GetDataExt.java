package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csCode",
    "csIdentifier",
    "descArr",
    "addDataArr"
})
@XmlRootElement(name = "GetDataExt")
public class GetDataExt {

    protected String csCode;
    protected String csIdentifier;
    @XmlElement(name = "DescArr")
    protected ArrayOfEdiDescribeData descArr;
    @XmlElement(name = "AddDataArr")
    protected ArrayOfEdiData addDataArr;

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
     * Gets the value of the descArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiDescribeData }
     *     
     */
    public ArrayOfEdiDescribeData getDescArr() {
        return descArr;
    }

    /**
     * Sets the value of the descArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiDescribeData }
     *     
     */
    public void setDescArr(ArrayOfEdiDescribeData value) {
        this.descArr = value;
    }

    /**
     * Gets the value of the addDataArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiData }
     *     
     */
    public ArrayOfEdiData getAddDataArr() {
        return addDataArr;
    }

    /**
     * Sets the value of the addDataArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiData }
     *     
     */
    public void setAddDataArr(ArrayOfEdiData value) {
        this.addDataArr = value;
    }

}
