package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRNewPointReservation complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="IOSRNewPointReservation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="iPntKind" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="iNoPnts" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRNewPointReservation", propOrder = {
        "iPntKind",
        "iNoPnts"
})
public class IOSRNewPointReservation {

    protected int iPntKind;
    protected int iNoPnts;

    /**
     * Gets the value of the iPntKind property.
     *
     */
    public int getIPntKind() {
        return iPntKind;
    }

    /**
     * Sets the value of the iPntKind property.
     *
     */
    public void setIPntKind(int value) {
        this.iPntKind = value;
    }

    /**
     * Gets the value of the iNoPnts property.
     *
     */
    public int getINoPnts() {
        return iNoPnts;
    }

    /**
     * Sets the value of the iNoPnts property.
     *
     */
    public void setINoPnts(int value) {
        this.iNoPnts = value;
    }

}
