package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AllotmentOwners complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AllotmentOwners", propOrder = {
    "id",
    "ownerList"
})
public class AllotmentOwners {

    @XmlElement(name = "Id")
    protected String id;
    @XmlElement(name = "OwnerList")
    protected ArrayOfOwner ownerList;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the ownerList property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfOwner }
     *     
     */
    public ArrayOfOwner getOwnerList() {
        return ownerList;
    }

    /**
     * Sets the value of the ownerList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfOwner }
     *     
     */
    public void setOwnerList(ArrayOfOwner value) {
        this.ownerList = value;
    }

}
