package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "filterInData",
    "filterMetaData"
})
@XmlRootElement(name = "GetDataIntegra")
public class GetDataIntegra {

    protected ArrayOfIntegraFilterRecord filterInData;
    protected ArrayOfIntegraFilterRecord filterMetaData;

    /**
     * Gets the value of the filterInData property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIntegraFilterRecord }
     *     
     */
    public ArrayOfIntegraFilterRecord getFilterInData() {
        return filterInData;
    }

    /**
     * Sets the value of the filterInData property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIntegraFilterRecord }
     *     
     */
    public void setFilterInData(ArrayOfIntegraFilterRecord value) {
        this.filterInData = value;
    }

    /**
     * Gets the value of the filterMetaData property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIntegraFilterRecord }
     *     
     */
    public ArrayOfIntegraFilterRecord getFilterMetaData() {
        return filterMetaData;
    }

    /**
     * Sets the value of the filterMetaData property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIntegraFilterRecord }
     *     
     */
    public void setFilterMetaData(ArrayOfIntegraFilterRecord value) {
        this.filterMetaData = value;
    }

}
