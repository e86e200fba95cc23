/**
 * Makes JAXB place this package's XML elements in the iZam namespace by default, with
 * namespace-qualified names.
 */
@XmlSchema(namespace = "iZam", elementFormDefault = XmlNsForm.QUALIFIED)
package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
