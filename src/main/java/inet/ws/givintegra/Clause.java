package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Clause complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Clause", propOrder = {
    "iStatus",
    "csClause"
})
public class Clause {

    protected int iStatus;
    protected String csClause;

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

    /**
     * Gets the value of the csClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsClause() {
        return csClause;
    }

    /**
     * Sets the value of the csClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsClause(String value) {
        this.csClause = value;
    }

}
