package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "exportWRGResult",
    "vBuffer"
})
@XmlRootElement(name = "exportWRGResponse")
public class ExportWRGResponse {

    protected IOSRFullErrorData exportWRGResult;
    protected byte[] vBuffer;

    /**
     * Gets the value of the exportWRGResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getExportWRGResult() {
        return exportWRGResult;
    }

    /**
     * Sets the value of the exportWRGResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setExportWRGResult(IOSRFullErrorData value) {
        this.exportWRGResult = value;
    }

    /**
     * Gets the value of the vBuffer property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getVBuffer() {
        return vBuffer;
    }

    /**
     * Sets the value of the vBuffer property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setVBuffer(byte[] value) {
        this.vBuffer = ((byte[]) value);
    }

}
