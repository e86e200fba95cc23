package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetClauseParam", propOrder = {
    "clause"
})
public class GetClauseParam {

    @XmlElement(name = "Clause")
    protected ArrayOfClause clause;

    /**
     * Gets the value of the clause property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfClause }
     *     
     */
    public ArrayOfClause getClause() {
        return clause;
    }

    /**
     * Sets the value of the clause property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfClause }
     *     
     */
    public void setClause(ArrayOfClause value) {
        this.clause = value;
    }

}
