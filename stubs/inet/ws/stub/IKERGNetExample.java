/*
 * Przykład użycia klienta SOAP inet.ws.ikerg (usługa iKERGNet): CheckHeartBeat i IOSRCheckLogin (zgłoszenia prac).
 * Przeciw zastępnikowi (IKERGNetStub):
 * java -cp target/AdminApp.jar inet.ws.stub.IKERGNetExample http://127.0.0.1:8084/iKERGNet?wsdl geodeta tajne
 */
package inet.ws.stub;

import inet.ws.ikerg.ArrayOfIOSRInvoice4List;
import inet.ws.ikerg.ArrayOfIOSRKerg;
import inet.ws.ikerg.IKERGNet;
import inet.ws.ikerg.IKERGNetSoap;
import inet.ws.ikerg.IOSRFilterCode;
import inet.ws.ikerg.IOSRFullErrorData;
import inet.ws.ikerg.IOSRKerg;
import inet.ws.ikerg.IOSRLoginData;

import java.net.URL;

import javax.xml.ws.Holder;

public class IKERGNetExample {
	/** args: wsdl login hasło */
	public static void main(String[] args) throws Exception {
		IKERGNetSoap service = new IKERGNet(new URL(args[0])).getIKERGNetSoap();
		Holder<IOSRFullErrorData> result = new Holder<IOSRFullErrorData>();
		Holder<String> time = new Holder<String>();
		Holder<String> version = new Holder<String>();
		service.checkHeartBeat(time, version, new Holder<String>(), result);
		System.out.println("CheckHeartBeat: kod " + result.value.getIRetCode() + ", " + time.value + ", " + version.value);

		IOSRLoginData login = new IOSRLoginData();
		login.setCsLogin(args[1]);
		login.setCsPassword(args[2]);
		Holder<ArrayOfIOSRKerg> works = new Holder<ArrayOfIOSRKerg>();
		service.iosrCheckLogin(login, works, new Holder<ArrayOfIOSRInvoice4List>(), new Holder<IOSRFilterCode>(), result);
		System.out.println("IOSRCheckLogin: kod " + result.value.getIRetCode()
				+ (works.value == null ? ", " + result.value.getCsMessage() : ", zgłoszeń: " + works.value.getIOSRKerg().size()));
		for (int index = 0; works.value != null && index < works.value.getIOSRKerg().size(); index++) {
			IOSRKerg work = works.value.getIOSRKerg().get(index);
			System.out.println("  " + work.getCsFullNo() + " " + work.getCsNames() + " (" + work.getCsStage() + ")");
		}
	}
}
