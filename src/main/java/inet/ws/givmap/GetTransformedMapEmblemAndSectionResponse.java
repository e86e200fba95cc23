package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getTransformedMapEmblemAndSectionResult",
    "sectionName",
    "sectionArr"
})
@XmlRootElement(name = "GetTransformedMapEmblemAndSectionResponse")
public class GetTransformedMapEmblemAndSectionResponse {

    @XmlElement(name = "GetTransformedMapEmblemAndSectionResult")
    protected IOSRFullErrorData getTransformedMapEmblemAndSectionResult;
    @XmlElement(name = "SectionName")
    protected String sectionName;
    @XmlElement(name = "SectionArr")
    protected ArrayOfEdiINetVertex sectionArr;

    /**
     * Gets the value of the getTransformedMapEmblemAndSectionResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetTransformedMapEmblemAndSectionResult() {
        return getTransformedMapEmblemAndSectionResult;
    }

    /**
     * Sets the value of the getTransformedMapEmblemAndSectionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetTransformedMapEmblemAndSectionResult(IOSRFullErrorData value) {
        this.getTransformedMapEmblemAndSectionResult = value;
    }

    /**
     * Gets the value of the sectionName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSectionName() {
        return sectionName;
    }

    /**
     * Sets the value of the sectionName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSectionName(String value) {
        this.sectionName = value;
    }

    /**
     * Gets the value of the sectionArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiINetVertex }
     *     
     */
    public ArrayOfEdiINetVertex getSectionArr() {
        return sectionArr;
    }

    /**
     * Sets the value of the sectionArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiINetVertex }
     *     
     */
    public void setSectionArr(ArrayOfEdiINetVertex value) {
        this.sectionArr = value;
    }

}
