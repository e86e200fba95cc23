package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csInvoiceNo"
})
@XmlRootElement(name = "IOSRConfirmMaterialPayment")
public class IOSRConfirmMaterialPayment {

    protected String csInvoiceNo;

    /**
     * Gets the value of the csInvoiceNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsInvoiceNo() {
        return csInvoiceNo;
    }

    /**
     * Sets the value of the csInvoiceNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsInvoiceNo(String value) {
        this.csInvoiceNo = value;
    }

}
