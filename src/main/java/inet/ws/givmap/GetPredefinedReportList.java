package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "codeArr",
    "iFlags"
})
@XmlRootElement(name = "GetPredefinedReportList")
public class GetPredefinedReportList {

    @XmlElement(name = "CodeArr")
    protected ArrayOfString codeArr;
    protected int iFlags;

    /**
     * Gets the value of the codeArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getCodeArr() {
        return codeArr;
    }

    /**
     * Sets the value of the codeArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setCodeArr(ArrayOfString value) {
        this.codeArr = value;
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

}
