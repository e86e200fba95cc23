/**
 * Maps this package's JAXB-bound XML elements into the GeoInfoVIntegra namespace, with local
 * elements namespace-qualified.
 */
@XmlSchema(namespace = "GeoInfoVIntegra", elementFormDefault = XmlNsForm.QUALIFIED)
package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
