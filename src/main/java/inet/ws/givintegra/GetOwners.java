package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "idArr",
    "subjects"
})
@XmlRootElement(name = "GetOwners")
public class GetOwners {

    protected ArrayOfString idArr;
    @XmlElement(name = "Subjects")
    protected ArrayOfInt subjects;

    /**
     * Gets the value of the idArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getIdArr() {
        return idArr;
    }

    /**
     * Sets the value of the idArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setIdArr(ArrayOfString value) {
        this.idArr = value;
    }

    /**
     * Gets the value of the subjects property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInt }
     *     
     */
    public ArrayOfInt getSubjects() {
        return subjects;
    }

    /**
     * Sets the value of the subjects property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInt }
     *     
     */
    public void setSubjects(ArrayOfInt value) {
        this.subjects = value;
    }

}
