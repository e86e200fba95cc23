/*
 * Builds JAX-WS client proxies for the GeoInfoVMapa SOAP service. A static block parses a fixed
 * WSDL location into a URL once, at class load, and keeps any parse failure instead of throwing
 * it. The constructors that take no URL go through __getWsdlLocation, which rethrows that stored
 * failure. The other constructors take the caller's WSDL URL, and optionally a service name.
 * getGeoInfoVMapaSoap then asks the base Service for a port typed as GeoInfoVMapaSoap.
 */
package inet.ws.givmap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "GeoInfoVMapa", 
                  targetNamespace = "GeoInfoVMapa", 
                  wsdlLocation = "file:/D:/SI/7-32/iNet.devel/src/idl/GeoInfoVMapa.wsdl")
public class GeoInfoVMapa extends Service {

    private final static URL GEOINFOVMAPA_WSDL_LOCATION;
    /**
     * Non-null only when the URL could not be parsed, in which case GEOINFOVMAPA_WSDL_LOCATION
     * stays null.
     */
    private final static WebServiceException GEOINFOVMAPA_EXCEPTION;
    private final static QName GEOINFOVMAPA_QNAME = new QName("GeoInfoVMapa", "GeoInfoVMapa");
    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/D:/SI/7-32/iNet.devel/src/idl/GeoInfoVMapa.wsdl");
        } catch (MalformedURLException ex) {
            // The exception is stored rather than thrown, so class loading succeeds and the error
            // surfaces only when a constructor needs the default location.
            e = new WebServiceException(ex);
        }
        GEOINFOVMAPA_WSDL_LOCATION = url;
        GEOINFOVMAPA_EXCEPTION = e;
    }

    public GeoInfoVMapa() {
        super(__getWsdlLocation(), GEOINFOVMAPA_QNAME);
    }
    
    public GeoInfoVMapa(WebServiceFeature ... features) {
        super(__getWsdlLocation(), GEOINFOVMAPA_QNAME, features);
    }

    public GeoInfoVMapa(URL wsdlLocation) {
        super(wsdlLocation, GEOINFOVMAPA_QNAME);
    }

    public GeoInfoVMapa(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, GEOINFOVMAPA_QNAME, features);
    }

    /**
     * Lets the caller override the service name, which the other constructors fix to
     * GEOINFOVMAPA_QNAME.
     */
    public GeoInfoVMapa(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public GeoInfoVMapa(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns GeoInfoVMapaSoap
     */
    @WebEndpoint(name = "GeoInfoVMapaSoap")
    public GeoInfoVMapaSoap getGeoInfoVMapaSoap() {
        // The port name must match an endpoint of the same namespace in the WSDL, otherwise
        // getPort fails with a WebServiceException.
        return super.getPort(new QName("GeoInfoVMapa", "GeoInfoVMapaSoap"), GeoInfoVMapaSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GeoInfoVMapaSoap
     */
    @WebEndpoint(name = "GeoInfoVMapaSoap")
    public GeoInfoVMapaSoap getGeoInfoVMapaSoap(WebServiceFeature... features) {
        // The features configure only this proxy, and any supported feature left out keeps its
        // default.
        return super.getPort(new QName("GeoInfoVMapa", "GeoInfoVMapaSoap"), GeoInfoVMapaSoap.class, features);
    }

    private static URL __getWsdlLocation() {
        if (GEOINFOVMAPA_EXCEPTION != null) {
            throw GEOINFOVMAPA_EXCEPTION;
        }
        return GEOINFOVMAPA_WSDL_LOCATION;
    }

}
