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
 *         &lt;element name="File" type="{GeoInfoVMapa}EdiINetDoc" minOccurs="0"/>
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
		"file"
})
@XmlRootElement(name = "GetFile")
public class GetFile {

	@XmlElement(name = "File")
	protected EdiINetDoc file;

	/**
	 * Gets the value of the file property.
	 * 
	 * @return possible object is {@link EdiINetDoc }
	 * 
	 */
	public EdiINetDoc getFile() {
		return file;
	}

	/**
	 * Sets the value of the file property.
	 * 
	 * @param value allowed object is {@link EdiINetDoc }
	 * 
	 */
	public void setFile(EdiINetDoc value) {
		this.file = value;
	}

}
