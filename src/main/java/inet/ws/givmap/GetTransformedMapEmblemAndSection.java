package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "point",
    "iScale",
    "srcName",
    "dstName"
})
@XmlRootElement(name = "GetTransformedMapEmblemAndSection")
public class GetTransformedMapEmblemAndSection {

    @XmlElement(name = "Point")
    protected EdiINetVertex point;
    protected int iScale;
    protected String srcName;
    protected String dstName;

    /**
     * Gets the value of the point property.
     * 
     * @return
     *     possible object is
     *     {@link EdiINetVertex }
     *     
     */
    public EdiINetVertex getPoint() {
        return point;
    }

    /**
     * Sets the value of the point property.
     * 
     * @param value
     *     allowed object is
     *     {@link EdiINetVertex }
     *     
     */
    public void setPoint(EdiINetVertex value) {
        this.point = value;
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

    /**
     * Gets the value of the srcName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcName() {
        return srcName;
    }

    /**
     * Sets the value of the srcName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcName(String value) {
        this.srcName = value;
    }

    /**
     * Gets the value of the dstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDstName() {
        return dstName;
    }

    /**
     * Sets the value of the dstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDstName(String value) {
        this.dstName = value;
    }

}
