/*
 * Sets up a JAX-WS client for the iZam SOAP service. A static block resolves a fixed WSDL location
 * and service name once. The constructors pass either those values or the caller's own to Service.
 * getIZamSoap then returns a proxy implementing IZamSoap.
 */
package inet.ws.giiorder;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "iZam", targetNamespace = "iZam", wsdlLocation = "file:/D:/SI/7-32/iNet.devel/src/idl/iZam.wsdl")
public class IZam
    extends Service
{

    private final static URL IZAM_WSDL_LOCATION;
    private final static QName IZAM_QNAME;
    /**
     * Keeps the parse failure instead of throwing it during class initialisation, so only the
     * constructors that rely on the built-in location fail.
     */
    private static final WebServiceException IZAM_EXCEPTION;
    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/D:/SI/7-32/iNet.devel/src/idl/iZam.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        IZAM_WSDL_LOCATION = url;
        IZAM_EXCEPTION = e;
        IZAM_QNAME = new QName("iZam", "iZam");
    }

    /**
     * The stored exception, if any, is thrown while the super arguments are evaluated, before the
     * Service is built.
     */
    public IZam() {
        super(__getWsdlLocation(), IZAM_QNAME);
    }

    public IZam(WebServiceFeature... features) {
        super(__getWsdlLocation(), IZAM_QNAME, features);
    }

    /**
     * Any caller-supplied URL bypasses the built-in location and its stored exception.
     */
    public IZam(URL wsdlLocation) {
        super(wsdlLocation, IZAM_QNAME);
    }

    public IZam(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, IZAM_QNAME, features);
    }

    public IZam(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IZam(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "iZamSoap")
    public IZamSoap getIZamSoap() {
        // Each call builds a new proxy for the port iZamSoap in namespace iZam, so the WSDL in use
        // must define that port.
        return super.getPort(new QName("iZam", "iZamSoap"), IZamSoap.class);
    }

    @WebEndpoint(name = "iZamSoap")
    public IZamSoap getIZamSoap(WebServiceFeature... features) {
        return super.getPort(new QName("iZam", "iZamSoap"), IZamSoap.class, features);
    }

    private static URL __getWsdlLocation() {
        if (IZAM_EXCEPTION!= null) {
            throw IZAM_EXCEPTION;
        }
        return IZAM_WSDL_LOCATION;
    }

}
