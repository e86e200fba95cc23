package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getClauseResult",
    "clause"
})
@XmlRootElement(name = "GetClauseResponse")
public class GetClauseResponse {

    @XmlElement(name = "GetClauseResult")
    protected IOSRFullErrorData getClauseResult;
    @XmlElement(name = "Clause")
    protected GetClauseParam clause;

    /**
     * Gets the value of the getClauseResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getGetClauseResult() {
        return getClauseResult;
    }

    /**
     * Sets the value of the getClauseResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setGetClauseResult(IOSRFullErrorData value) {
        this.getClauseResult = value;
    }

    /**
     * Gets the value of the clause property.
     * 
     * @return
     *     possible object is
     *     {@link GetClauseParam }
     *     
     */
    public GetClauseParam getClause() {
        return clause;
    }

    /**
     * Sets the value of the clause property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetClauseParam }
     *     
     */
    public void setClause(GetClauseParam value) {
        this.clause = value;
    }

}
