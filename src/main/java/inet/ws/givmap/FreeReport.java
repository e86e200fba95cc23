package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "idr",
    "attr",
    "iObjSepLine",
    "iMode"
})
@XmlRootElement(name = "FreeReport")
public class FreeReport {

    @XmlElement(name = "Idr")
    protected ArrayOfEdiObjectCodeIdr idr;
    @XmlElement(name = "Attr")
    protected ArrayOfEdiFreeReportAttr attr;
    protected int iObjSepLine;
    protected int iMode;

    /**
     * Gets the value of the idr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiObjectCodeIdr }
     *     
     */
    public ArrayOfEdiObjectCodeIdr getIdr() {
        return idr;
    }

    /**
     * Sets the value of the idr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiObjectCodeIdr }
     *     
     */
    public void setIdr(ArrayOfEdiObjectCodeIdr value) {
        this.idr = value;
    }

    /**
     * Gets the value of the attr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiFreeReportAttr }
     *     
     */
    public ArrayOfEdiFreeReportAttr getAttr() {
        return attr;
    }

    /**
     * Sets the value of the attr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiFreeReportAttr }
     *     
     */
    public void setAttr(ArrayOfEdiFreeReportAttr value) {
        this.attr = value;
    }

    /**
     * Gets the value of the iObjSepLine property.
     * 
     */
    public int getIObjSepLine() {
        return iObjSepLine;
    }

    /**
     * Sets the value of the iObjSepLine property.
     * 
     */
    public void setIObjSepLine(int value) {
        this.iObjSepLine = value;
    }

    /**
     * Gets the value of the iMode property.
     * 
     */
    public int getIMode() {
        return iMode;
    }

    /**
     * Sets the value of the iMode property.
     * 
     */
    public void setIMode(int value) {
        this.iMode = value;
    }

}
