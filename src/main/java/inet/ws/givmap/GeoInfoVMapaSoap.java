/*
 * Declares the client-side contract for a SOAP service whose operations exchange map points,
 * vertex arrays, names, documents, report texts and byte buffers. Each method is a void JAX-WS
 * operation in document/literal wrapped style. The runtime packs the plain parameters into the
 * named request wrapper class and sends it with the listed SOAPAction. It then unpacks the
 * response wrapper into the Holder arguments. All sixteen operations deliver an IOSRFullErrorData
 * status through a Holder alongside their payload, so callers pass Holder objects and read their
 * value fields after the call. Several outputs have the same types as inputs of other operations,
 * so a map name, vertex array, document descriptor or attribute list from one call can be passed
 * to the next.
 */
package inet.ws.givmap;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * JAX-WS service endpoint interface for the GeoInfoVMapa SOAP service.
 */
@WebService(name = "GeoInfoVMapaSoap", targetNamespace = "GeoInfoVMapa")
@XmlSeeAlso({
	// Listing ObjectFactory makes JAXB build its context with the factory's classes. That way the
	// wrapper and data types named below can be marshalled even where no method signature mentions
	// them directly.
	ObjectFactory.class
})
public interface GeoInfoVMapaSoap {


	// XSize and YSize are INOUT: whatever Double each holder carries goes into the GetSectionSize
	// request, and after the call the holder carries the value from GetSectionSizeResponse. The
	// status holder is OUT only, so its prior content is not sent.
	@WebMethod(operationName = "GetSectionSize", action = "GeoInfoVMapa/GetSectionSize")
	@RequestWrapper(localName = "GetSectionSize", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetSectionSize")
	@ResponseWrapper(localName = "GetSectionSizeResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetSectionSizeResponse")
	public void getSectionSize(
			@WebParam(name = "XSize", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.INOUT)
			Holder<Double> xSize,
			@WebParam(name = "YSize", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.INOUT)
			Holder<Double> ySize,
			@WebParam(name = "GetSectionSizeResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getSectionSizeResult);

	// Takes one vertex and a scale and returns a name in MapName; that String has the type
	// getVertex expects as its MapName input. iScale is a primitive int, so a value is always sent
	// and cannot be left out of the request.
	@WebMethod(operationName = "GetMapName", action = "GeoInfoVMapa/GetMapName")
	@RequestWrapper(localName = "GetMapName", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetMapName")
	@ResponseWrapper(localName = "GetMapNameResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetMapNameResponse")
	public void getMapName(
			@WebParam(name = "point", targetNamespace = "GeoInfoVMapa")
			EdiINetVertex point,
			@WebParam(name = "iScale", targetNamespace = "GeoInfoVMapa")
			int iScale,
			@WebParam(name = "GetMapNameResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getMapNameResult,
			@WebParam(name = "MapName", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<String> mapName);

	// Given a map name, fills pointArr with an ArrayOfEdiINetVertex. getMapEmblemArrFromArea,
	// getSectionNeighbour and getSystematicsLevel take this same wrapper type as input, so the
	// result can be handed straight to them.
	@WebMethod(operationName = "GetVertex", action = "GeoInfoVMapa/GetVertex")
	@RequestWrapper(localName = "GetVertex", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetVertex")
	@ResponseWrapper(localName = "GetVertexResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetVertexResponse")
	public void getVertex(
			@WebParam(name = "MapName", targetNamespace = "GeoInfoVMapa")
			String mapName,
			@WebParam(name = "GetVertexResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getVertexResult,
			@WebParam(name = "pointArr", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<ArrayOfEdiINetVertex> pointArr);

	// Sends a vertex array plus a scale and gets back strings wrapped in ArrayOfString. JAXB
	// marshals that wrapper class rather than a Java list, so callers build and unwrap the strings
	// through that type.
	@WebMethod(operationName = "GetMapEmblemArrFromArea", action = "GeoInfoVMapa/GetMapEmblemArrFromArea")
	@RequestWrapper(localName = "GetMapEmblemArrFromArea", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetMapEmblemArrFromArea")
	@ResponseWrapper(localName = "GetMapEmblemArrFromAreaResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetMapEmblemArrFromAreaResponse")
	public void getMapEmblemArrFromArea(
			@WebParam(name = "pointArr", targetNamespace = "GeoInfoVMapa")
			ArrayOfEdiINetVertex pointArr,
			@WebParam(name = "iScale", targetNamespace = "GeoInfoVMapa")
			int iScale,
			@WebParam(name = "GetMapEmblemArrFromAreaResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getMapEmblemArrFromAreaResult,
			@WebParam(name = "Emblems", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<ArrayOfString> emblems);

	// Takes the same vertex array and scale as getMapEmblemArrFromArea, plus an int iDir, and
	// returns a single String in Emblem instead of an array. Both ints are sent exactly as given,
	// and this interface checks the range of neither.
	@WebMethod(operationName = "GetSectionNeighbour", action = "GeoInfoVMapa/GetSectionNeighbour")
	@RequestWrapper(localName = "GetSectionNeighbour", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetSectionNeighbour")
	@ResponseWrapper(localName = "GetSectionNeighbourResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetSectionNeighbourResponse")
	public void getSectionNeighbour(
			@WebParam(name = "pointArr", targetNamespace = "GeoInfoVMapa")
			ArrayOfEdiINetVertex pointArr,
			@WebParam(name = "iScale", targetNamespace = "GeoInfoVMapa")
			int iScale,
			@WebParam(name = "iDir", targetNamespace = "GeoInfoVMapa")
			int iDir,
			@WebParam(name = "GetSectionNeighbourResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getSectionNeighbourResult,
			@WebParam(name = "Emblem", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<String> emblem);

	@WebMethod(operationName = "GetSystematicsLevel", action = "GeoInfoVMapa/GetSystematicsLevel")
	@RequestWrapper(localName = "GetSystematicsLevel", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetSystematicsLevel")
	@ResponseWrapper(localName = "GetSystematicsLevelResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetSystematicsLevelResponse")
	public void getSystematicsLevel(
			@WebParam(name = "pointArr", targetNamespace = "GeoInfoVMapa")
			ArrayOfEdiINetVertex pointArr,
			@WebParam(name = "iLevel", targetNamespace = "GeoInfoVMapa")
			int iLevel,
			@WebParam(name = "GetSystematicsLevelResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getSystematicsLevelResult,
			@WebParam(name = "SystematicsArr", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<ArrayOfEdiNetAttribute> systematicsArr);

	// Sends a String Identifier and receives FileList, an ArrayOfEdiINetDoc. Each entry has the
	// type getFile accepts, so an element from this list can be passed on to fetch its content.
	@WebMethod(operationName = "GetFileList4Object", action = "GeoInfoVMapa/GetFileList4Object")
	@RequestWrapper(localName = "GetFileList4Object", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetFileList4Object")
	@ResponseWrapper(localName = "GetFileList4ObjectResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetFileList4ObjectResponse")
	public void getFileList4Object(
			@WebParam(name = "Identifier", targetNamespace = "GeoInfoVMapa")
			String identifier,
			@WebParam(name = "GetFileList4ObjectResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getFileList4ObjectResult,
			@WebParam(name = "FileList", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<ArrayOfEdiINetDoc> fileList);

	// Sends an EdiINetDoc and receives the content in vBuffer. JAXB maps byte[] to base64Binary,
	// so the whole buffer travels inline in the SOAP body and is decoded into one array on the
	// client.
	@WebMethod(operationName = "GetFile", action = "GeoInfoVMapa/GetFile")
	@RequestWrapper(localName = "GetFile", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetFile")
	@ResponseWrapper(localName = "GetFileResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetFileResponse")
	public void getFile(
			@WebParam(name = "File", targetNamespace = "GeoInfoVMapa")
			EdiINetDoc file,
			@WebParam(name = "GetFileResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getFileResult,
			@WebParam(name = "vBuffer", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<byte[]> vBuffer);

	// Takes a String csCodes and an int iMode and returns ArrayOfEdiFreeReportAttr in AttrArr.
	// That is the type freeReport takes as its Attr input.
	@WebMethod(operationName = "DescribeFreeReportAttrs", action = "GeoInfoVMapa/DescribeFreeReportAttrs")
	@RequestWrapper(localName = "DescribeFreeReportAttrs", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.DescribeFreeReportAttrs")
	@ResponseWrapper(localName = "DescribeFreeReportAttrsResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.DescribeFreeReportAttrsResponse")
	public void describeFreeReportAttrs(
			@WebParam(name = "csCodes", targetNamespace = "GeoInfoVMapa")
			String csCodes,
			@WebParam(name = "iMode", targetNamespace = "GeoInfoVMapa")
			int iMode,
			@WebParam(name = "DescribeFreeReportAttrsResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> describeFreeReportAttrsResult,
			@WebParam(name = "AttrArr", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<ArrayOfEdiFreeReportAttr> attrArr);

	// The Java parameter identifier is sent as the element Idr, because the @WebParam name sets
	// the XML name. Renaming the Java parameter leaves the message unchanged, but changing the
	// name attribute alters it. The report comes back as one String in csReport.
	@WebMethod(operationName = "FreeReport", action = "GeoInfoVMapa/FreeReport")
	@RequestWrapper(localName = "FreeReport", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.FreeReport")
	@ResponseWrapper(localName = "FreeReportResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.FreeReportResponse")
	public void freeReport(
			@WebParam(name = "Idr", targetNamespace = "GeoInfoVMapa")
			ArrayOfEdiObjectCodeIdr identifier,
			@WebParam(name = "Attr", targetNamespace = "GeoInfoVMapa")
			ArrayOfEdiFreeReportAttr attr,
			@WebParam(name = "iObjSepLine", targetNamespace = "GeoInfoVMapa")
			int iObjSepLine,
			@WebParam(name = "iMode", targetNamespace = "GeoInfoVMapa")
			int iMode,
			@WebParam(name = "FreeReportResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> freeReportResult,
			@WebParam(name = "csReport", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<String> csReport);

	// Sends codes as an ArrayOfString plus an iFlags int. The report names come back as another
	// ArrayOfString in ReportNamesArr.
	@WebMethod(operationName = "GetPredefinedReportList", action = "GeoInfoVMapa/GetPredefinedReportList")
	@RequestWrapper(localName = "GetPredefinedReportList", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetPredefinedReportList")
	@ResponseWrapper(localName = "GetPredefinedReportListResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetPredefinedReportListResponse")
	public void getPredefinedReportList(
			@WebParam(name = "CodeArr", targetNamespace = "GeoInfoVMapa")
			ArrayOfString codeArr,
			@WebParam(name = "iFlags", targetNamespace = "GeoInfoVMapa")
			int iFlags,
			@WebParam(name = "GetPredefinedReportListResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getPredefinedReportListResult,
			@WebParam(name = "ReportNamesArr", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<ArrayOfString> reportNamesArr);

	// Inputs are an ArrayOfString of identifiers, an iFlags int and a String csCfgName. One
	// response carries two payloads besides the status: a String in csReportFile and bytes in
	// vBuffer, each in its own holder.
	@WebMethod(operationName = "GetPredefinedReport", action = "GeoInfoVMapa/GetPredefinedReport")
	@RequestWrapper(localName = "GetPredefinedReport", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetPredefinedReport")
	@ResponseWrapper(localName = "GetPredefinedReportResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetPredefinedReportResponse")
	public void getPredefinedReport(
			@WebParam(name = "IdentifierArr", targetNamespace = "GeoInfoVMapa")
			ArrayOfString identifierArr,
			@WebParam(name = "iFlags", targetNamespace = "GeoInfoVMapa")
			int iFlags,
			@WebParam(name = "csCfgName", targetNamespace = "GeoInfoVMapa")
			String csCfgName,
			@WebParam(name = "GetPredefinedReportResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getPredefinedReportResult,
			@WebParam(name = "csReportFile", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<String> csReportFile,
			@WebParam(name = "vBuffer", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<byte[]> vBuffer);

	// The operation name, SOAPAction and wrapper class names are all spelled
	// GetTrasformSystemList. They must match the names the service uses, so edit them only
	// together with the service. Results come as an ArrayOfString in TransformNameArr.
	@WebMethod(operationName = "GetTrasformSystemList", action = "GeoInfoVMapa/GetTrasformSystemList")
	@RequestWrapper(localName = "GetTrasformSystemList", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetTrasformSystemList")
	@ResponseWrapper(localName = "GetTrasformSystemListResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetTrasformSystemListResponse")
	public void getTrasformSystemList(
			@WebParam(name = "BaseName", targetNamespace = "GeoInfoVMapa")
			String baseName,
			@WebParam(name = "GetTrasformSystemListResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getTrasformSystemListResult,
			@WebParam(name = "TransformNameArr", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<ArrayOfString> transformNameArr);

	// Takes a single vertex, an iScale and two Strings, srcName and dstName. It fills two payload
	// holders: SectionName with a String and SectionArr with an ArrayOfEdiINetVertex, the vertex
	// array type that other operations here take as input.
	@WebMethod(operationName = "GetTransformedMapEmblemAndSection", action = "GeoInfoVMapa/GetTransformedMapEmblemAndSection")
	@RequestWrapper(localName = "GetTransformedMapEmblemAndSection", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetTransformedMapEmblemAndSection")
	@ResponseWrapper(localName = "GetTransformedMapEmblemAndSectionResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetTransformedMapEmblemAndSectionResponse")
	public void getTransformedMapEmblemAndSection(
			@WebParam(name = "Point", targetNamespace = "GeoInfoVMapa")
			EdiINetVertex point,
			@WebParam(name = "iScale", targetNamespace = "GeoInfoVMapa")
			int iScale,
			@WebParam(name = "srcName", targetNamespace = "GeoInfoVMapa")
			String srcName,
			@WebParam(name = "dstName", targetNamespace = "GeoInfoVMapa")
			String dstName,
			@WebParam(name = "GetTransformedMapEmblemAndSectionResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getTransformedMapEmblemAndSectionResult,
			@WebParam(name = "SectionName", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<String> sectionName,
			@WebParam(name = "SectionArr", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<ArrayOfEdiINetVertex> sectionArr);

	// Sends one vertex and a String targetCoordName. It receives a single
	// EdiFullTransformedPointData object in targetPoint rather than an array.
	@WebMethod(operationName = "GetXYTransformedToAllCoordSystems", action = "GeoInfoVMapa/GetXYTransformedToAllCoordSystems")
	@RequestWrapper(localName = "GetXYTransformedToAllCoordSystems", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetXYTransformedToAllCoordSystems")
	@ResponseWrapper(localName = "GetXYTransformedToAllCoordSystemsResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.GetXYTransformedToAllCoordSystemsResponse")
	public void getXYTransformedToAllCoordSystems(
			@WebParam(name = "Point", targetNamespace = "GeoInfoVMapa")
			EdiINetVertex point,
			@WebParam(name = "targetCoordName", targetNamespace = "GeoInfoVMapa")
			String targetCoordName,
			@WebParam(name = "GetXYTransformedToAllCoordSystemsResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> getXYTransformedToAllCoordSystemsResult,
			@WebParam(name = "targetPoint", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<EdiFullTransformedPointData> targetPoint);

	// Has no inputs, so the CheckHeartBeat request wrapper carries no parameters. The response
	// fills four OUT holders: the status plus the Strings csTime, csVersion and csExtData. The
	// signature has a slot for each, so a caller interested only in the status still supplies
	// holders for the three Strings.
	@WebMethod(operationName = "CheckHeartBeat", action = "GeoInfoVMapa/CheckHeartBeat")
	@RequestWrapper(localName = "CheckHeartBeat", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.CheckHeartBeat")
	@ResponseWrapper(localName = "CheckHeartBeatResponse", targetNamespace = "GeoInfoVMapa", className = "inet.ws.givmap.CheckHeartBeatResponse")
	public void checkHeartBeat(
			@WebParam(name = "CheckHeartBeatResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<IOSRFullErrorData> checkHeartBeatResult,
			@WebParam(name = "csTime", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<String> csTime,
			@WebParam(name = "csVersion", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<String> csVersion,
			@WebParam(name = "csExtData", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
			Holder<String> csExtData);

}
