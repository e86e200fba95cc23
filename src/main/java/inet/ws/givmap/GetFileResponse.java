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
 *         &lt;element name="GetFileResult" type="{GeoInfoVMapa}IOSRFullErrorData" minOccurs="0"/>
 *         &lt;element name="vBuffer" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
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
		"getFileResult",
		"vBuffer"
})
@XmlRootElement(name = "GetFileResponse")
public class GetFileResponse {

	@XmlElement(name = "GetFileResult")
	protected IOSRFullErrorData getFileResult;
	protected byte[] vBuffer;

	/**
	 * Gets the value of the getFileResult property.
	 * 
	 * @return possible object is {@link IOSRFullErrorData }
	 * 
	 */
	public IOSRFullErrorData getGetFileResult() {
		return getFileResult;
	}

	/**
	 * Sets the value of the getFileResult property.
	 * 
	 * @param value allowed object is {@link IOSRFullErrorData }
	 * 
	 */
	public void setGetFileResult(IOSRFullErrorData value) {
		this.getFileResult = value;
	}

	/**
	 * Gets the value of the vBuffer property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getVBuffer() {
		return vBuffer;
	}

	/**
	 * Sets the value of the vBuffer property.
	 * 
	 * @param value allowed object is byte[]
	 */
	public void setVBuffer(byte[] value) {
		this.vBuffer = value;
	}

}
