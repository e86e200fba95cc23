/*
 * Holds the two values of a DescribeFreeReportAttrs XML element so JAXB can convert it to and from
 * XML, writing csCodes before iMode.
 */
package inet.ws.givmap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the fields directly instead of going through the
 * getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csCodes",
    "iMode"
})
@XmlRootElement(name = "DescribeFreeReportAttrs")
public class DescribeFreeReportAttrs {

    protected String csCodes;
    // Being a primitive int, an unset value reads and marshals as 0 rather than being left out.
    protected int iMode;

    public String getCsCodes() {
        return csCodes;
    }

    public void setCsCodes(String value) {
        this.csCodes = value;
    }

    public int getIMode() {
        return iMode;
    }

    public void setIMode(int value) {
        this.iMode = value;
    }

}
