/*
 * A JAX-WS client for the SOAP service named iKERGNet in namespace "ikerg", which hands out typed
 * proxies for its iKERGNetSoap port. A static initializer builds the default WSDL URL once. If
 * that fails, the error is kept and only thrown later, by constructors that rely on the default.
 * Other constructors take the caller's URL and skip the default entirely. Proxies come from
 * Service.getPort.
 */
package inet.ws.ikerg;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "iKERGNet", 
                  wsdlLocation = "file:/D:/SI/7-32/iNet.devel/src/idl/iKERG.wsdl",
                  targetNamespace = "ikerg") 
public class IKERGNet extends Service {

    private final static URL IKERGNET_WSDL_LOCATION;
    private final static WebServiceException IKERGNET_EXCEPTION;
    private final static QName IKERGNET_QNAME = new QName("ikerg", "iKERGNet");

    static {
        URL url = null;
        WebServiceException e = null;
        // The parse error is caught and saved so that loading the class never fails, and callers
        // who pass their own URL are unaffected.
        try {
            url = new URL("file:/D:/SI/7-32/iNet.devel/src/idl/iKERG.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        // Exactly one of the two fields ends up non-null: the URL on success, the exception on
        // failure.
        IKERGNET_WSDL_LOCATION = url;
        IKERGNET_EXCEPTION = e;
    }

    public IKERGNet(URL wsdlLocation) {
        super(wsdlLocation, IKERGNET_QNAME);
    }

    public IKERGNet(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * This constructor and the features-only one take the default URL, so a bad default URL
     * surfaces here as a WebServiceException.
     */
    public IKERGNet() {
        super(__getWsdlLocation(), IKERGNET_QNAME);
    }
    
    public IKERGNet(WebServiceFeature ... features) {
        super(__getWsdlLocation(), IKERGNET_QNAME, features);
    }

    public IKERGNet(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, IKERGNET_QNAME, features);
    }

    public IKERGNet(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    

    /**
     *
     * @return
     *     returns IKERGNetSoap
     */
    @WebEndpoint(name = "iKERGNetSoap")
    public IKERGNetSoap getIKERGNetSoap() {
        // The port QName must match the port name in the WSDL, or getPort cannot bind the proxy.
        return super.getPort(new QName("ikerg", "iKERGNetSoap"), IKERGNetSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IKERGNetSoap
     */
    @WebEndpoint(name = "iKERGNetSoap")
    public IKERGNetSoap getIKERGNetSoap(WebServiceFeature... features) {
        return super.getPort(new QName("ikerg", "iKERGNetSoap"), IKERGNetSoap.class, features);
    }

    // Rethrows the error from building the default WSDL URL, if there was one.
    private static URL __getWsdlLocation() {
        if (IKERGNET_EXCEPTION != null) {
            throw IKERGNET_EXCEPTION;
        }
        return IKERGNET_WSDL_LOCATION;
    }

}
