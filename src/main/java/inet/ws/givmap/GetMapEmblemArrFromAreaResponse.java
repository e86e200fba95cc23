package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GetMapEmblemArrFromAreaResult" type="{GeoInfoVMapa}IOSRFullErrorData" minOccurs="0"/>
 *         &lt;element name="Emblems" type="{GeoInfoVMapa}ArrayOfString" minOccurs="0"/>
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
		"getMapEmblemArrFromAreaResult",
		"emblems"
})
@XmlRootElement(name = "GetMapEmblemArrFromAreaResponse")
public class GetMapEmblemArrFromAreaResponse {

	@XmlElement(name = "GetMapEmblemArrFromAreaResult")
	protected IOSRFullErrorData getMapEmblemArrFromAreaResult;
	@XmlElement(name = "Emblems")
	protected ArrayOfString emblems;

	/**
	 * Gets the value of the getMapEmblemArrFromAreaResult property.
	 * 
	 * @return possible object is {@link IOSRFullErrorData }
	 * 
	 */
	public IOSRFullErrorData getGetMapEmblemArrFromAreaResult() {
		return getMapEmblemArrFromAreaResult;
	}

	/**
	 * Sets the value of the getMapEmblemArrFromAreaResult property.
	 * 
	 * @param value allowed object is {@link IOSRFullErrorData }
	 * 
	 */
	public void setGetMapEmblemArrFromAreaResult(IOSRFullErrorData value) {
		this.getMapEmblemArrFromAreaResult = value;
	}

	/**
	 * Gets the value of the emblems property.
	 * 
	 * @return possible object is {@link ArrayOfString }
	 * 
	 */
	public ArrayOfString getEmblems() {
		return emblems;
	}

	/**
	 * Sets the value of the emblems property.
	 * 
	 * @param value allowed object is {@link ArrayOfString }
	 * 
	 */
	public void setEmblems(ArrayOfString value) {
		this.emblems = value;
	}

}
