/**
 * Binds every JAXB-mapped element in this package to the GeoInfoVMapa namespace, including local
 * elements.
 */
@XmlSchema(namespace = "GeoInfoVMapa", elementFormDefault = XmlNsForm.QUALIFIED)
package inet.ws.givmap;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
