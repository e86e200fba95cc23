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
 *         &lt;element name="GetFileList4ObjectResult" type="{GeoInfoVMapa}IOSRFullErrorData" minOccurs="0"/>
 *         &lt;element name="FileList" type="{GeoInfoVMapa}ArrayOfEdiINetDoc" minOccurs="0"/>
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
		"getFileList4ObjectResult",
		"fileList"
})
@XmlRootElement(name = "GetFileList4ObjectResponse")
public class GetFileList4ObjectResponse {

	@XmlElement(name = "GetFileList4ObjectResult")
	protected IOSRFullErrorData getFileList4ObjectResult;
	@XmlElement(name = "FileList")
	protected ArrayOfEdiINetDoc fileList;

	/**
	 * Gets the value of the getFileList4ObjectResult property.
	 * 
	 * @return possible object is {@link IOSRFullErrorData }
	 * 
	 */
	public IOSRFullErrorData getGetFileList4ObjectResult() {
		return getFileList4ObjectResult;
	}

	/**
	 * Sets the value of the getFileList4ObjectResult property.
	 * 
	 * @param value allowed object is {@link IOSRFullErrorData }
	 * 
	 */
	public void setGetFileList4ObjectResult(IOSRFullErrorData value) {
		this.getFileList4ObjectResult = value;
	}

	/**
	 * Gets the value of the fileList property.
	 * 
	 * @return possible object is {@link ArrayOfEdiINetDoc }
	 * 
	 */
	public ArrayOfEdiINetDoc getFileList() {
		return fileList;
	}

	/**
	 * Sets the value of the fileList property.
	 * 
	 * @param value allowed object is {@link ArrayOfEdiINetDoc }
	 * 
	 */
	public void setFileList(ArrayOfEdiINetDoc value) {
		this.fileList = value;
	}

}
