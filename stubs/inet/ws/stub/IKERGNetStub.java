/*
 * STAND-IN (zastępnik) usługi SOAP "iKERGNet" (zgłoszenia prac geodezyjnych) - serwera GEO-INFO producenta, którego
 * tu nie ma. Publikowany przez javax.xml.ws.Endpoint na 127.0.0.1, realizuje interfejs IKERGNetSoap: CheckHeartBeat
 * i IOSRCheckLogin, który sprawdza login i hasło i zwraca zgłoszenia (KERG) tego użytkownika, trzymane w pamięci.
 * Pozostałe operacje odpowiadają, że są niedostępne.
 *
 * Start: java -cp target/AdminApp.jar inet.ws.stub.IKERGNetStub <port> [login] [hasło]
 * WSDL:  http://127.0.0.1:<port>/iKERGNet?wsdl
 */
package inet.ws.stub;

import static inet.ws.stub.GeoInfoVIntegraStub.notAvailable;

import inet.ws.ikerg.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

@WebService(serviceName = "iKERGNet", portName = "iKERGNetSoap", targetNamespace = "ikerg",
		endpointInterface = "inet.ws.ikerg.IKERGNetSoap")
public class IKERGNetStub implements IKERGNetSoap {
	private static final int WS_OK = 0;
	private static final int WS_NO_RIGHT = 3;

	private final Map<String, String> passwords = new HashMap<String, String>();
	/** zgłoszenia prac wg loginu wykonawcy */
	private final Map<String, List<IOSRKerg>> works = new HashMap<String, List<IOSRKerg>>();

	public void addUser(String login, String password) {
		passwords.put(login, password);
		works.put(login, new ArrayList<IOSRKerg>());
	}

	public void addKerg(String login, String kerg, String fullNo, String names, String stage, String regData) {
		IOSRKerg work = new IOSRKerg();
		work.setCsKerg(kerg);
		work.setCsFullNo(fullNo);
		work.setCsNames(names);
		work.setCsStage(stage);
		work.setCsRegData(regData);
		works.get(login).add(work);
	}

	public void checkHeartBeat(Holder<String> csTime, Holder<String> csVersion, Holder<String> csExtData, Holder<IOSRFullErrorData> fullErrInfo) {
		csTime.value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		csVersion.value = "iKERGNet stand-in 1.0";
		csExtData.value = "użytkowników: " + passwords.size();
		fullErrInfo.value = result(WS_OK, null);
	}

	public void iosrCheckLogin(IOSRLoginData loginData, Holder<ArrayOfIOSRKerg> kergArr, Holder<ArrayOfIOSRInvoice4List> invoiceArr, Holder<IOSRFilterCode> filterCode, Holder<IOSRFullErrorData> fullErrInfo) {
		if (loginData == null || loginData.getCsPassword() == null || !loginData.getCsPassword().equals(passwords.get(loginData.getCsLogin()))) {
			fullErrInfo.value = result(WS_NO_RIGHT, "Błędny login lub hasło");
			return;
		}
		kergArr.value = new ArrayOfIOSRKerg();
		kergArr.value.getIOSRKerg().addAll(works.get(loginData.getCsLogin()));
		invoiceArr.value = new ArrayOfIOSRInvoice4List();
		fullErrInfo.value = result(WS_OK, null);
	}

	public IOSRFullErrorData iosrSendRemark(String csKerg, String csRemark) { throw notAvailable(); }
	public void iosrExportData4Kerg(String csKerg) { throw notAvailable(); }
	public void iosrGetDze4Area(ArrayOfEdiPoint pointArr, Holder<ArrayOfIOSRIdArea> idArr, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrKergNotification(String csLogin, IOSRKergData kergData, Holder<String> csKerg, Holder<String> csDescription, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetKerg(String csLogin, String csKerg, Holder<IOSRNewKergData> newKergData, Holder<IOSRKergData> kergData, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public IOSRFullErrorData iosrChangeFileStatus(String csKerg, IOSRFile file) { throw notAvailable(); }
	public void iosrGetFile(String csKerg, IOSRFile file, Holder<byte[]> vBuffer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetFileExt(String csKerg, IOSRFile file, Holder<Integer> iIndexPart, Holder<byte[]> vBuffer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetIKergVersion(Holder<Integer> iVer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetKerg2(String csLogin, String csKerg, Holder<IOSRNewKerg2Data> newKergData, Holder<IOSRKerg2Data> kergData, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetBud4Dze(ArrayOfIOSRIdArea dzeArr, Holder<ArrayOfIOSRIdText> budArr, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetOsn4Area(int iCode, ArrayOfEdiPoint pointArr, ArrayOfEdiPoint workPointArr, ArrayOfIOSRIdentifier osnInArr, Holder<ArrayOfIOSRIdentifier> osnArr, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrKergNotification2(String csLogin, IOSRKerg2Data kergData, Holder<String> csKerg, Holder<String> csDescription, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetApplicationPrintout(String csKerg, Holder<byte[]> vBuffer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetResponseToApplicationPrintout(String csKerg, Holder<byte[]> vBuffer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetReservationPrintout(String csKerg, Holder<byte[]> vBuffer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public IOSRFullErrorData iosrSetReservation(String csKerg, ArrayOfIOSRNewAreaReservation newAreaReservationArr, ArrayOfIOSRMergeAreaReservation mergeAreaReservationArr, ArrayOfIOSRNewPointReservation newPointReservationArr, ArrayOfEdiPoint pointArr) { throw notAvailable(); }
	public IOSRFullErrorData iosrsoapFaultException() { throw notAvailable(); }
	public IOSRFullErrorData iosrSendRemarkWithAttach(String csDocNr, int iDocType, String csRemark, IOSRFile file, byte[] vBuffer) { throw notAvailable(); }
	public void iosrGetFilePartial(String csDocNr, int iDocType, int iFileType, IOSRFile file, Holder<Integer> iIndexPart, Holder<byte[]> vBuffer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetWorkControlProtocolPrintout(String csKerg, Holder<byte[]> vBuffer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetLicensePrintout(String csKerg, Holder<byte[]> vBuffer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrControlProtocolExist(String csKerg, Holder<Integer> iExist, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrSendWorkFile(String csKerg, String csFileName, byte[] vBuffer, Holder<IOSRMessage> message, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public IOSRFullErrorData iosrChangePassword(IOSRLoginData loginData, String csNewPassword) { throw notAvailable(); }
	public void iosrKergCheckData(IOSRKerg2Data kerg, Holder<Integer> iIsOK, Holder<ArrayOfIOSRKergRangeData> collisionWorkArr, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetInvoice(String csInvoiceNumber, Holder<IOSRInvoice> invoice, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrGetInvoicePrintout(String csInvoiceNumber, Holder<IOSRFileMD5> invoiceFile, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public IOSRFullErrorData iosrSetInvoicePaid(String csInvoiceNumber, String csPaymentDate) { throw notAvailable(); }
	public IOSRFullErrorData iosrSetInvoicePaymentType(String csInvoiceNumber, int iPaymentType) { throw notAvailable(); }
	public IOSRFullErrorData iosrKergModification(IOSRKergModificationData kergData) { throw notAvailable(); }
	public void iosrCalculateMaterialCharge(String csKerg, Holder<ArrayOfIOSRMaterialGenerated> materialFileArr, Holder<Integer> iCalculationInt, Holder<Integer> iCalculationPart, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public void iosrConfirmMaterialChoice(String csKerg, Holder<ArrayOfIOSRMaterialGenerated> materialFileArr, Holder<Integer> iCalculationInt, Holder<Integer> iCalculationPart, Holder<String> csInvoiceNo, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }
	public IOSRFullErrorData iosrConfirmMaterialPayment(String csInvoiceNo) { throw notAvailable(); }
	public IOSRFullErrorData iosrCancelMaterialPayment(String csInvoiceNo) { throw notAvailable(); }
	public void iosrGetFilePreview(String csKerg, IOSRMaterialGenerated materialFile, IOSRFileInMaterial fileInMat, Holder<byte[]> vBuffer, Holder<IOSRFullErrorData> fullErrInfo) { throw notAvailable(); }

	private static IOSRFullErrorData result(int code, String message) {
		IOSRFullErrorData result = new IOSRFullErrorData();
		result.setIRetCode(code);
		result.setCsMessage(message);
		return result;
	}

	/** start: port [login, domyślnie "geodeta"] [hasło, domyślnie "tajne"]; przykładowe zgłoszenia w pamięci */
	public static void main(String[] args) {
		String login = args.length > 1 ? args[1] : "geodeta";
		IKERGNetStub stub = new IKERGNetStub();
		stub.addUser(login, args.length > 2 ? args[2] : "tajne");
		stub.addKerg(login, "1", "GKN.6640.1.2024", "Mapa do celów projektowych", "zgłoszona", "2024-03-01");
		stub.addKerg(login, "2", "GKN.6640.2.2024", "Podział działki 146518_8.0001.1", "w realizacji", "2024-03-05");
		Endpoint.publish("http://127.0.0.1:" + args[0] + "/iKERGNet", stub);
		System.out.println("iKERGNet (stand-in): http://127.0.0.1:" + args[0] + "/iKERGNet?wsdl");
	}
}
