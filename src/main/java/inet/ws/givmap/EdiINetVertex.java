package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EdiINetVertex complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdiINetVertex", propOrder = {
    "dfX",
    "dfY",
    "dfH",
    "iStatus"
})
public class EdiINetVertex {

    protected double dfX;
    protected double dfY;
    protected double dfH;
    protected int iStatus;

    /**
     * Gets the value of the dfX property.
     * 
     */
    public double getDfX() {
        return dfX;
    }

    /**
     * Sets the value of the dfX property.
     * 
     */
    public void setDfX(double value) {
        this.dfX = value;
    }

    /**
     * Gets the value of the dfY property.
     * 
     */
    public double getDfY() {
        return dfY;
    }

    /**
     * Sets the value of the dfY property.
     * 
     */
    public void setDfY(double value) {
        this.dfY = value;
    }

    /**
     * Gets the value of the dfH property.
     * 
     */
    public double getDfH() {
        return dfH;
    }

    /**
     * Sets the value of the dfH property.
     * 
     */
    public void setDfH(double value) {
        this.dfH = value;
    }

    /**
     * Gets the value of the iStatus property.
     * 
     */
    public int getIStatus() {
        return iStatus;
    }

    /**
     * Sets the value of the iStatus property.
     * 
     */
    public void setIStatus(int value) {
        this.iStatus = value;
    }

}
