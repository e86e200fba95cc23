/*
 * Przykład użycia klienta SOAP inet.ws.giiorder (usługa iZam): CheckHeartBeat i IZAMCheckLogin.
 * Przeciw zastępnikowi (IZamStub): java -cp target/AdminApp.jar inet.ws.stub.IZamExample http://127.0.0.1:8082/iZam?wsdl jan tajne
 */
package inet.ws.stub;

import inet.ws.giiorder.IOSRFullErrorData;
import inet.ws.giiorder.IZAMUserData;
import inet.ws.giiorder.IZam;
import inet.ws.giiorder.IZamSoap;

import java.net.URL;

import javax.xml.ws.Holder;

public class IZamExample {
	/** args: wsdl login hasło */
	public static void main(String[] args) throws Exception {
		IZamSoap service = new IZam(new URL(args[0])).getIZamSoap();
		Holder<IOSRFullErrorData> result = new Holder<IOSRFullErrorData>();
		Holder<String> time = new Holder<String>();
		Holder<String> version = new Holder<String>();
		service.checkHeartBeat(result, time, version, new Holder<String>());
		System.out.println("CheckHeartBeat: kod " + result.value.getIRetCode() + ", " + time.value + ", " + version.value);

		Holder<IZAMUserData> user = new Holder<IZAMUserData>();
		service.izamCheckLogin(args[1], args[2], result, user);
		System.out.println("IZAMCheckLogin: kod " + result.value.getIRetCode() + ", "
				+ (user.value != null ? user.value.getMCsFirstName() + " " + user.value.getMCsName() : result.value.getCsMessage()));
	}
}
