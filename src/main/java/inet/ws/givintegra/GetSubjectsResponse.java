package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GetSubjectsResult" type="{GeoInfoVIntegra}IOSRFullErrorData" minOccurs="0"/>
 *         &lt;element name="Subjects" type="{GeoInfoVIntegra}ArrayOfEdiSubject" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getSubjectsResult",
    "subjects"
})
@XmlRootElement(name = "GetSubjectsResponse")
public class GetSubjectsResponse {

    @XmlElement(name = "GetSubjectsResult")
    protected IOSRFullErrorData getSubjectsResult;
    @XmlElement(name = "Subjects")
    protected ArrayOfEdiSubject subjects;

    /**
     * Gets the value of the getSubjectsResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetSubjectsResult() {
        return getSubjectsResult;
    }

    /**
     * Sets the value of the getSubjectsResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetSubjectsResult(IOSRFullErrorData value) {
        this.getSubjectsResult = value;
    }

    /**
     * Gets the value of the subjects property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiSubject }
     *     
     */
    public ArrayOfEdiSubject getSubjects() {
        return subjects;
    }

    /**
     * Sets the value of the subjects property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiSubject }
     *     
     */
    public void setSubjects(ArrayOfEdiSubject value) {
        this.subjects = value;
    }

}
