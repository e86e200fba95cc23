package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "describeFreeReportAttrsResult",
    "attrArr"
})
@XmlRootElement(name = "DescribeFreeReportAttrsResponse")
public class DescribeFreeReportAttrsResponse {

    @XmlElement(name = "DescribeFreeReportAttrsResult")
    protected IOSRFullErrorData describeFreeReportAttrsResult;
    @XmlElement(name = "AttrArr")
    protected ArrayOfEdiFreeReportAttr attrArr;

    /**
     * Gets the value of the describeFreeReportAttrsResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getDescribeFreeReportAttrsResult() {
        return describeFreeReportAttrsResult;
    }

    /**
     * Sets the value of the describeFreeReportAttrsResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setDescribeFreeReportAttrsResult(IOSRFullErrorData value) {
        this.describeFreeReportAttrsResult = value;
    }

    /**
     * Gets the value of the attrArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiFreeReportAttr }
     *     
     */
    public ArrayOfEdiFreeReportAttr getAttrArr() {
        return attrArr;
    }

    /**
     * Sets the value of the attrArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiFreeReportAttr }
     *     
     */
    public void setAttrArr(ArrayOfEdiFreeReportAttr value) {
        this.attrArr = value;
    }

}
