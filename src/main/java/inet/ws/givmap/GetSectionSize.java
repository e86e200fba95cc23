package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xSize",
    "ySize"
})
@XmlRootElement(name = "GetSectionSize")
public class GetSectionSize {

    @XmlElement(name = "XSize")
    protected double xSize;
    @XmlElement(name = "YSize")
    protected double ySize;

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
