/*
 * STAND-IN (zastępnik) usługi SOAP "iZam" (zamówienia map) - serwera GEO-INFO producenta, którego tu nie ma.
 * Publikowany przez javax.xml.ws.Endpoint na 127.0.0.1, realizuje interfejs IZamSoap: CheckHeartBeat i IZAMCheckLogin,
 * sprawdzający login i hasło z użytkownikami trzymanymi w pamięci (użytkownik podany przy starcie).
 * Pozostałe operacje odpowiadają, że są niedostępne.
 *
 * Start: java -cp target/AdminApp.jar inet.ws.stub.IZamStub <port> [login] [hasło]
 * WSDL:  http://127.0.0.1:<port>/iZam?wsdl
 */
package inet.ws.stub;

import static inet.ws.stub.GeoInfoVIntegraStub.notAvailable;

import inet.ws.giiorder.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

@WebService(serviceName = "iZam", portName = "iZamSoap", targetNamespace = "iZam",
		endpointInterface = "inet.ws.giiorder.IZamSoap")
public class IZamStub implements IZamSoap {
	private static final int WS_OK = 0;
	private static final int WS_NO_RIGHT = 3;

	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, IZAMUserData> users = new HashMap<String, IZAMUserData>();

	public void addUser(String login, String password, String firstName, String name, String eMail) {
		IZAMUserData user = new IZAMUserData();
		user.setMCsFirstName(firstName);
		user.setMCsName(name);
		user.setMCsEMail(eMail);
		passwords.put(login, password);
		users.put(login, user);
	}

	public void checkHeartBeat(Holder<IOSRFullErrorData> checkHeartBeatResult, Holder<String> csTime, Holder<String> csVersion, Holder<String> csExtData) {
		csTime.value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		csVersion.value = "iZam stand-in 1.0";
		csExtData.value = "użytkowników: " + users.size();
		checkHeartBeatResult.value = result(WS_OK, null);
	}

	public void izamCheckLogin(String csLogin, String csPassword, Holder<IOSRFullErrorData> izamCheckLoginResult, Holder<IZAMUserData> userData) {
		if (csPassword == null || !csPassword.equals(passwords.get(csLogin))) {
			izamCheckLoginResult.value = result(WS_NO_RIGHT, "Błędny login lub hasło");
			return;
		}
		userData.value = users.get(csLogin);
		izamCheckLoginResult.value = result(WS_OK, null);
	}

	public IOSRFullErrorData izamCreateUpdateUser(String csLogin, String csPassword, IZAMUserData userData) { throw notAvailable(); }
	public void izamGetAssortment(Holder<IOSRFullErrorData> izamGetAssortmentResult, Holder<ArrayOfIZAMAssortmentDefs> asortmentArr) { throw notAvailable(); }
	public void izamGetCostsCalculation(ArrayOfIZAMAssortment asortmentArr, Holder<IOSRFullErrorData> izamGetCostsCalculationResult, Holder<Integer> calculationInt, Holder<Integer> calculationPart) { throw notAvailable(); }
	public void izamCompleteOrder(String csLogin, String csPassword, ArrayOfIZAMOrder orderArr, IZAMUserData userData, Holder<IOSRFullErrorData> izamCompleteOrderResult, Holder<String> orderNo) { throw notAvailable(); }
	public IOSRFullErrorData izamCheckUserData(IZAMUserData userData) { throw notAvailable(); }
	public void izamCheckMapRange4AreaAndAssortment(Holder<IZAMCheckMapRange> check, Holder<IOSRFullErrorData> izamCheckMapRange4AreaAndAssortmentResult) { throw notAvailable(); }
	public IOSRFullErrorData izamSetOrderPaid(String csOrderNumber) { throw notAvailable(); }

	private static IOSRFullErrorData result(int code, String message) {
		IOSRFullErrorData result = new IOSRFullErrorData();
		result.setIRetCode(code);
		result.setCsMessage(message);
		return result;
	}

	/** start: port [login, domyślnie "jan"] [hasło, domyślnie "tajne"] */
	public static void main(String[] args) {
		IZamStub stub = new IZamStub();
		stub.addUser(args.length > 1 ? args[1] : "jan", args.length > 2 ? args[2] : "tajne", "Jan", "Kowalski", "jan.kowalski@example.com");
		Endpoint.publish("http://127.0.0.1:" + args[0] + "/iZam", stub);
		System.out.println("iZam (stand-in): http://127.0.0.1:" + args[0] + "/iZam?wsdl");
	}
}
