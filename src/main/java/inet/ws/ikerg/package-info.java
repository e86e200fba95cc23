/**
 * Puts every type in this package into the ikerg namespace, with namespace-qualified local
 * elements.
 */
@XmlSchema(namespace = "ikerg", elementFormDefault = XmlNsForm.QUALIFIED)
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
