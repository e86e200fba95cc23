package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getSectionSizeResult",
    "xSize",
    "ySize"
})
@XmlRootElement(name = "GetSectionSizeResponse")
public class GetSectionSizeResponse {

    @XmlElement(name = "GetSectionSizeResult")
    protected IOSRFullErrorData getSectionSizeResult;
    @XmlElement(name = "XSize")
    protected double xSize;
    @XmlElement(name = "YSize")
    protected double ySize;

    /**
     * Gets the value of the getSectionSizeResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetSectionSizeResult() {
        return getSectionSizeResult;
    }

    /**
     * Sets the value of the getSectionSizeResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetSectionSizeResult(IOSRFullErrorData value) {
        this.getSectionSizeResult = value;
    }

    /**
     * Gets the value of the xSize property.
     * 
     */
    public double getXSize() {
        return xSize;
    }

    /**
     * Sets the value of the xSize property.
     * 
     */
    public void setXSize(double value) {
        this.xSize = value;
    }

    /**
     * Gets the value of the ySize property.
     * 
     */
    public double getYSize() {
        return ySize;
    }

    /**
     * Sets the value of the ySize property.
     * 
     */
    public void setYSize(double value) {
        this.ySize = value;
    }

}
