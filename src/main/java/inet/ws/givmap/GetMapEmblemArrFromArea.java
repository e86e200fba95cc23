package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="pointArr" type="{GeoInfoVMapa}ArrayOfEdiINetVertex" minOccurs="0"/>
 *         &lt;element name="iScale" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
		"pointArr",
		"iScale"
})
@XmlRootElement(name = "GetMapEmblemArrFromArea")
public class GetMapEmblemArrFromArea {

	protected ArrayOfEdiINetVertex pointArr;
	protected int iScale;

	/**
	 * Gets the value of the pointArr property.
	 * 
	 * @return possible object is {@link ArrayOfEdiINetVertex }
	 * 
	 */
	public ArrayOfEdiINetVertex getPointArr() {
		return pointArr;
	}

	/**
	 * Sets the value of the pointArr property.
	 * 
	 * @param value allowed object is {@link ArrayOfEdiINetVertex }
	 * 
	 */
	public void setPointArr(ArrayOfEdiINetVertex value) {
		this.pointArr = value;
	}

	/**
	 * Gets the value of the iScale property.
	 * 
	 */
	public int getIScale() {
		return iScale;
	}

	/**
	 * Sets the value of the iScale property.
	 * 
	 */
	public void setIScale(int value) {
		this.iScale = value;
	}

}
