package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Klasa Java dla IOSRGetKerg complex type.
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "csLogin",
    "csKerg"
})
@XmlRootElement(name = "IOSRGetKerg")
public class IOSRGetKerg {

    protected String csLogin;
    protected String csKerg;

    /**
     * Pobiera wartość właściwości csLogin.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsLogin() {
        return csLogin;
    }

    /**
     * Ustawia wartość właściwości csLogin.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsLogin(String value) {
        this.csLogin = value;
    }

    /**
     * Pobiera wartość właściwości csKerg.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsKerg() {
        return csKerg;
    }

    /**
     * Ustawia wartość właściwości csKerg.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsKerg(String value) {
        this.csKerg = value;
    }

}
