/*
 * Builds JAX-WS client proxies for the SOAP port declared by GeoInfoVIntegraSoap. The static
 * initializer parses the fixed WSDL location once; a malformed URL is stored as a
 * WebServiceException instead of failing class loading, and only the constructors without a URL
 * argument rethrow it, through __getWsdlLocation. Callers construct the service and then call
 * getGeoInfoVIntegraSoap to get a proxy.
 */
package inet.ws.givintegra;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "GeoInfoVIntegra", targetNamespace = "GeoInfoVIntegra", wsdlLocation = "file:/D:/SI/7-32/iNet.devel/src/idl/GeoInfoVIntegra.wsdl")
public class GeoInfoVIntegra extends Service {

    /**
     * After static initialization exactly one of these two fields is non-null: the parsed URL on
     * success, the wrapped parse error on failure.
     */
    private final static URL GEOINFOVINTEGRA_WSDL_LOCATION;
    private final static WebServiceException GEOINFOVINTEGRA_EXCEPTION;
    private final static QName GEOINFOVINTEGRA_QNAME = new QName("GeoInfoVIntegra", "GeoInfoVIntegra");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/D:/SI/7-32/iNet.devel/src/idl/GeoInfoVIntegra.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        GEOINFOVINTEGRA_WSDL_LOCATION = url;
        GEOINFOVINTEGRA_EXCEPTION = e;
    }

    public GeoInfoVIntegra() {
        // __getWsdlLocation runs before the superclass constructor, so a stored URL error surfaces
        // here as a WebServiceException.
        super(__getWsdlLocation(), GEOINFOVINTEGRA_QNAME);
    }

    public GeoInfoVIntegra(WebServiceFeature... features) {
        super(__getWsdlLocation(), GEOINFOVINTEGRA_QNAME, features);
    }

    /**
     * A caller-supplied URL bypasses the stored location and its error entirely.
     */
    public GeoInfoVIntegra(URL wsdlLocation) {
        super(wsdlLocation, GEOINFOVINTEGRA_QNAME);
    }

    public GeoInfoVIntegra(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, GEOINFOVINTEGRA_QNAME, features);
    }

    public GeoInfoVIntegra(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public GeoInfoVIntegra(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns GeoInfoVIntegraSoap
     */
    @WebEndpoint(name = "GeoInfoVIntegraSoap")
    public GeoInfoVIntegraSoap getGeoInfoVIntegraSoap() {
        // The port QName must use the same namespace and local name as the port type in the WSDL,
        // or the Service cannot find the port.
        return super.getPort(new QName("GeoInfoVIntegra", "GeoInfoVIntegraSoap"), GeoInfoVIntegraSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GeoInfoVIntegraSoap
     */
    @WebEndpoint(name = "GeoInfoVIntegraSoap")
    public GeoInfoVIntegraSoap getGeoInfoVIntegraSoap(WebServiceFeature... features) {
        return super.getPort(new QName("GeoInfoVIntegra", "GeoInfoVIntegraSoap"), GeoInfoVIntegraSoap.class, features);
    }

    private static URL __getWsdlLocation() {
        // Rethrows the same stored exception instance on every call.
        if (GEOINFOVINTEGRA_EXCEPTION!= null) {
            throw GEOINFOVINTEGRA_EXCEPTION;
        }
        return GEOINFOVINTEGRA_WSDL_LOCATION;
    }

}
