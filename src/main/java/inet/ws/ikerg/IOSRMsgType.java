package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRMsgType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="IOSRMsgType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Iosr_OK"/>
 *     &lt;enumeration value="Iosr_YesNo"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "IOSRMsgType")
@XmlEnum
public enum IOSRMsgType {

    @XmlEnumValue("Iosr_OK")
    IOSR_OK("Iosr_OK"),
    @XmlEnumValue("Iosr_YesNo")
    IOSR_YES_NO("Iosr_YesNo");
    private final String value;

    IOSRMsgType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static IOSRMsgType fromValue(String v) {
        for (IOSRMsgType c : IOSRMsgType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
