/*
 * STAND-IN (zastępnik) usługi SOAP "GeoInfoVMapa" - serwera GEO-INFO producenta, którego tu nie ma.
 * Publikowany przez javax.xml.ws.Endpoint na 127.0.0.1, realizuje interfejs GeoInfoVMapaSoap: CheckHeartBeat,
 * GetFileList4Object i GetFile na dokumentach obiektów z katalogu podanego przy starcie (dokumenty obiektu
 * o identyfikatorze X to pliki katalogu <katalog>/X). Pozostałe operacje odpowiadają, że są niedostępne.
 *
 * Start: java -cp target/AdminApp.jar inet.ws.stub.GeoInfoVMapaStub <port> <katalog dokumentów>
 * WSDL:  http://127.0.0.1:<port>/GeoInfoVMapa?wsdl
 */
package inet.ws.stub;

import static inet.ws.stub.GeoInfoVIntegraStub.notAvailable;

import inet.ws.givmap.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

@WebService(serviceName = "GeoInfoVMapa", portName = "GeoInfoVMapaSoap", targetNamespace = "GeoInfoVMapa",
		endpointInterface = "inet.ws.givmap.GeoInfoVMapaSoap")
public class GeoInfoVMapaStub implements GeoInfoVMapaSoap {
	private static final int WS_OK = 0;
	private static final int WS_NO_DATA = -2;

	/** katalog dokumentów obiektów */
	private final File directory;

	public GeoInfoVMapaStub(File directory) {
		this.directory = directory;
	}

	public void checkHeartBeat(Holder<IOSRFullErrorData> checkHeartBeatResult, Holder<String> csTime, Holder<String> csVersion, Holder<String> csExtData) {
		csTime.value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		csVersion.value = "GeoInfoVMapa stand-in 1.0";
		csExtData.value = directory.getAbsolutePath();
		checkHeartBeatResult.value = result(WS_OK, null);
	}

	public void getFileList4Object(String identifier, Holder<IOSRFullErrorData> getFileList4ObjectResult, Holder<ArrayOfEdiINetDoc> fileList) {
		File[] files = new File(directory, identifier).listFiles();
		if (files == null || files.length == 0) {
			getFileList4ObjectResult.value = result(WS_NO_DATA, "Brak dokumentów obiektu " + identifier);
			return;
		}
		Arrays.sort(files);
		fileList.value = new ArrayOfEdiINetDoc();
		for (File file : files) {
			EdiINetDoc doc = new EdiINetDoc();
			doc.setCsName(file.getName());
			doc.setCsFile(identifier + "/" + file.getName());
			doc.setCsType(file.getName().substring(file.getName().lastIndexOf('.') + 1));
			doc.setCsAlias(identifier);
			doc.setCsDesc(file.length() + " B");
			fileList.value.getEdiINetDoc().add(doc);
		}
		getFileList4ObjectResult.value = result(WS_OK, null);
	}

	public void getFile(EdiINetDoc file, Holder<IOSRFullErrorData> getFileResult, Holder<byte[]> vBuffer) {
		try {
			vBuffer.value = Files.readAllBytes(new File(directory, file.getCsFile()).toPath());
			getFileResult.value = result(WS_OK, null);
		} catch (IOException e) {
			getFileResult.value = result(WS_NO_DATA, "Brak pliku " + file.getCsFile());
		}
	}

	public void getSectionSize(Holder<Double> xSize, Holder<Double> ySize, Holder<IOSRFullErrorData> getSectionSizeResult) { throw notAvailable(); }
	public void getMapName(EdiINetVertex point, int iScale, Holder<IOSRFullErrorData> getMapNameResult, Holder<String> mapName) { throw notAvailable(); }
	public void getVertex(String mapName, Holder<IOSRFullErrorData> getVertexResult, Holder<ArrayOfEdiINetVertex> pointArr) { throw notAvailable(); }
	public void getMapEmblemArrFromArea(ArrayOfEdiINetVertex pointArr, int iScale, Holder<IOSRFullErrorData> getMapEmblemArrFromAreaResult, Holder<ArrayOfString> emblems) { throw notAvailable(); }
	public void getSectionNeighbour(ArrayOfEdiINetVertex pointArr, int iScale, int iDir, Holder<IOSRFullErrorData> getSectionNeighbourResult, Holder<String> emblem) { throw notAvailable(); }
	public void getSystematicsLevel(ArrayOfEdiINetVertex pointArr, int iLevel, Holder<IOSRFullErrorData> getSystematicsLevelResult, Holder<ArrayOfEdiNetAttribute> systematicsArr) { throw notAvailable(); }
	public void describeFreeReportAttrs(String csCodes, int iMode, Holder<IOSRFullErrorData> describeFreeReportAttrsResult, Holder<ArrayOfEdiFreeReportAttr> attrArr) { throw notAvailable(); }
	public void freeReport(ArrayOfEdiObjectCodeIdr identifier, ArrayOfEdiFreeReportAttr attr, int iObjSepLine, int iMode, Holder<IOSRFullErrorData> freeReportResult, Holder<String> csReport) { throw notAvailable(); }
	public void getPredefinedReportList(ArrayOfString codeArr, int iFlags, Holder<IOSRFullErrorData> getPredefinedReportListResult, Holder<ArrayOfString> reportNamesArr) { throw notAvailable(); }
	public void getPredefinedReport(ArrayOfString identifierArr, int iFlags, String csCfgName, Holder<IOSRFullErrorData> getPredefinedReportResult, Holder<String> csReportFile, Holder<byte[]> vBuffer) { throw notAvailable(); }
	public void getTrasformSystemList(String baseName, Holder<IOSRFullErrorData> getTrasformSystemListResult, Holder<ArrayOfString> transformNameArr) { throw notAvailable(); }
	public void getTransformedMapEmblemAndSection(EdiINetVertex point, int iScale, String srcName, String dstName, Holder<IOSRFullErrorData> getTransformedMapEmblemAndSectionResult, Holder<String> sectionName, Holder<ArrayOfEdiINetVertex> sectionArr) { throw notAvailable(); }
	public void getXYTransformedToAllCoordSystems(EdiINetVertex point, String targetCoordName, Holder<IOSRFullErrorData> getXYTransformedToAllCoordSystemsResult, Holder<EdiFullTransformedPointData> targetPoint) { throw notAvailable(); }

	private static IOSRFullErrorData result(int code, String message) {
		IOSRFullErrorData result = new IOSRFullErrorData();
		result.setIRetCode(code);
		result.setCsMessage(message);
		return result;
	}

	/** start: port katalog */
	public static void main(String[] args) {
		GeoInfoVMapaStub stub = new GeoInfoVMapaStub(new File(args[1]));
		Endpoint.publish("http://127.0.0.1:" + args[0] + "/GeoInfoVMapa", stub);
		System.out.println("GeoInfoVMapa (stand-in): http://127.0.0.1:" + args[0] + "/GeoInfoVMapa?wsdl");
	}
}
