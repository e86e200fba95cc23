/*
 * Przykład użycia klienta SOAP inet.ws.givmap (usługa GeoInfoVMapa): CheckHeartBeat, GetFileList4Object i GetFile.
 * Przeciw zastępnikowi (GeoInfoVMapaStub):
 * java -cp target/AdminApp.jar inet.ws.stub.GeoInfoVMapaExample http://127.0.0.1:8083/GeoInfoVMapa?wsdl 146518_8.0001.1
 */
package inet.ws.stub;

import inet.ws.givmap.ArrayOfEdiINetDoc;
import inet.ws.givmap.EdiINetDoc;
import inet.ws.givmap.GeoInfoVMapa;
import inet.ws.givmap.GeoInfoVMapaSoap;
import inet.ws.givmap.IOSRFullErrorData;

import java.net.URL;

import javax.xml.ws.Holder;

public class GeoInfoVMapaExample {
	/** args: wsdl identyfikator-obiektu */
	public static void main(String[] args) throws Exception {
		GeoInfoVMapaSoap service = new GeoInfoVMapa(new URL(args[0])).getGeoInfoVMapaSoap();
		Holder<IOSRFullErrorData> result = new Holder<IOSRFullErrorData>();
		Holder<String> time = new Holder<String>();
		Holder<String> version = new Holder<String>();
		service.checkHeartBeat(result, time, version, new Holder<String>());
		System.out.println("CheckHeartBeat: kod " + result.value.getIRetCode() + ", " + time.value + ", " + version.value);

		Holder<ArrayOfEdiINetDoc> docs = new Holder<ArrayOfEdiINetDoc>();
		service.getFileList4Object(args[1], result, docs);
		System.out.println("GetFileList4Object: kod " + result.value.getIRetCode()
				+ (docs.value == null ? ", " + result.value.getCsMessage() : ", dokumentów: " + docs.value.getEdiINetDoc().size()));
		for (int index = 0; docs.value != null && index < docs.value.getEdiINetDoc().size(); index++) {
			EdiINetDoc doc = docs.value.getEdiINetDoc().get(index);
			Holder<byte[]> data = new Holder<byte[]>();
			service.getFile(doc, new Holder<IOSRFullErrorData>(), data);
			System.out.println("  " + doc.getCsFile() + ": GetFile -> " + data.value.length + " B");
		}
	}
}
