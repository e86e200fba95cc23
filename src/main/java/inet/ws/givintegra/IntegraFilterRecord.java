package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IntegraFilterRecord complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IntegraFilterRecord">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RecordArr" type="{GeoInfoVIntegra}ArrayOfIntegraFilterSingleElem" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntegraFilterRecord", propOrder = {
    "recordArr"
})
public class IntegraFilterRecord {

    @XmlElement(name = "RecordArr")
    protected ArrayOfIntegraFilterSingleElem recordArr;

    /**
     * Gets the value of the recordArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIntegraFilterSingleElem }
     *     
     */
    public ArrayOfIntegraFilterSingleElem getRecordArr() {
        return recordArr;
    }

    /**
     * Sets the value of the recordArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIntegraFilterSingleElem }
     *     
     */
    public void setRecordArr(ArrayOfIntegraFilterSingleElem value) {
        this.recordArr = value;
    }

}
