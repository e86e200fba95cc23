/*
 * Declares the SOAP port type that client proxies implement, with one method per remote operation.
 * Every method is void: request values travel as ordinary parameters packed into the request
 * wrapper class, while results come back through Holder parameters marked OUT, which the proxy
 * fills from the response wrapper once the call returns. Each operation also returns an
 * IOSRFullErrorData result next to its data, so callers should inspect that holder as well as the
 * payload holders. Proxies come from GeoInfoVIntegra.getGeoInfoVIntegraSoap.
 */
package inet.ws.givintegra;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and namespace must match the port type in the WSDL, because the service class looks the
 * port up under this same namespace.
 */
@WebService(name = "GeoInfoVIntegraSoap", targetNamespace = "GeoInfoVIntegra")
@XmlSeeAlso({
    // Listing ObjectFactory brings its element factories into the JAXB context, so the wrapper and
    // array classes named only in className strings can be marshalled.
    ObjectFactory.class
})
public interface GeoInfoVIntegraSoap {


    // The action string is sent as the SOAPAction of the request. The runtime copies each
    // parameter into or out of the wrapper field with the matching WebParam name and namespace, so
    // these names must stay in step with the wrapper classes. Callers pass non-null Holder
    // instances, and the proxy overwrites their values with the response fields.
    @WebMethod(operationName = "GetOwners", action = "GeoInfoVIntegra/GetOwners")
    @RequestWrapper(localName = "GetOwners", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetOwners")
    @ResponseWrapper(localName = "GetOwnersResponse", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetOwnersResponse")
    public void getOwners(
        @WebParam(name = "idArr", targetNamespace = "GeoInfoVIntegra")
        ArrayOfString idArr,
        @WebParam(name = "Subjects", targetNamespace = "GeoInfoVIntegra")
        ArrayOfInt subjects,
        @WebParam(name = "GetOwnersResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> getOwnersResult,
        @WebParam(name = "Owners", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<ArrayOfAllotmentOwners> owners);

    // No operationName is given, so the operation name defaults to the method name exportWRG,
    // which matches the request wrapper localName. Nine inputs are sent; iType and eFlags are
    // primitives, so they are always present in the request. The byte[] in vBuffer is bound by
    // JAXB as base64Binary and arrives already decoded.
    @WebMethod(action = "GeoInfoVIntegra/exportWRG")
    @RequestWrapper(localName = "exportWRG", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.ExportWRG")
    @ResponseWrapper(localName = "exportWRGResponse", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.ExportWRGResponse")
    public void exportWRG(
        @WebParam(name = "iType", targetNamespace = "GeoInfoVIntegra")
        int iType,
        @WebParam(name = "idG5", targetNamespace = "GeoInfoVIntegra")
        ArrayOfString idG5,
        @WebParam(name = "owners", targetNamespace = "GeoInfoVIntegra")
        ArrayOfString owners,
        @WebParam(name = "eFlags", targetNamespace = "GeoInfoVIntegra")
        int eFlags,
        @WebParam(name = "Subjects", targetNamespace = "GeoInfoVIntegra")
        ArrayOfInt subjects,
        @WebParam(name = "Clauses", targetNamespace = "GeoInfoVIntegra")
        ArrayOfClause clauses,
        @WebParam(name = "User", targetNamespace = "GeoInfoVIntegra")
        String user,
        @WebParam(name = "Scale", targetNamespace = "GeoInfoVIntegra")
        String scale,
        @WebParam(name = "JEW", targetNamespace = "GeoInfoVIntegra")
        ArrayOfString jew,
        @WebParam(name = "exportWRGResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> exportWRGResult,
        @WebParam(name = "vBuffer", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<byte[]> vBuffer);

    // Takes the same inputs as exportWRG except iType, Scale and JEW, and returns its output as
    // raw bytes in vBuffer next to the error result.
    @WebMethod(operationName = "GroundClassReport", action = "GeoInfoVIntegra/GroundClassReport")
    @RequestWrapper(localName = "GroundClassReport", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GroundClassReport")
    @ResponseWrapper(localName = "GroundClassReportResponse", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GroundClassReportResponse")
    public void groundClassReport(
        @WebParam(name = "idG5", targetNamespace = "GeoInfoVIntegra")
        ArrayOfString idG5,
        @WebParam(name = "owners", targetNamespace = "GeoInfoVIntegra")
        ArrayOfString owners,
        @WebParam(name = "eFlags", targetNamespace = "GeoInfoVIntegra")
        int eFlags,
        @WebParam(name = "Subjects", targetNamespace = "GeoInfoVIntegra")
        ArrayOfInt subjects,
        @WebParam(name = "Clauses", targetNamespace = "GeoInfoVIntegra")
        ArrayOfClause clauses,
        @WebParam(name = "User", targetNamespace = "GeoInfoVIntegra")
        String user,
        @WebParam(name = "GroundClassReportResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> groundClassReportResult,
        @WebParam(name = "vBuffer", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<byte[]> vBuffer);

    // As with exportWRG, the operation name is taken from the method name; only idG5 and Subjects
    // are sent.
    @WebMethod(action = "GeoInfoVIntegra/rciwnRaport")
    @RequestWrapper(localName = "rciwnRaport", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.RciwnRaport")
    @ResponseWrapper(localName = "rciwnRaportResponse", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.RciwnRaportResponse")
    public void rciwnRaport(
        @WebParam(name = "idG5", targetNamespace = "GeoInfoVIntegra")
        ArrayOfString idG5,
        @WebParam(name = "Subjects", targetNamespace = "GeoInfoVIntegra")
        ArrayOfInt subjects,
        @WebParam(name = "rciwnRaportResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> rciwnRaportResult,
        @WebParam(name = "vBuffer", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<byte[]> vBuffer);

    // Has no inputs, so the request wrapper carries no fields; both results arrive through the
    // holders.
    @WebMethod(operationName = "GetSubjects", action = "GeoInfoVIntegra/GetSubjects")
    @RequestWrapper(localName = "GetSubjects", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetSubjects")
    @ResponseWrapper(localName = "GetSubjectsResponse", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetSubjectsResponse")
    public void getSubjects(
        @WebParam(name = "GetSubjectsResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> getSubjectsResult,
        @WebParam(name = "Subjects", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<ArrayOfEdiSubject> subjects);

    // Has no inputs; the Clause holder receives a single GetClauseParam.
    @WebMethod(operationName = "GetClause", action = "GeoInfoVIntegra/GetClause")
    @RequestWrapper(localName = "GetClause", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetClause")
    @ResponseWrapper(localName = "GetClauseResponse", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetClauseResponse")
    public void getClause(
        @WebParam(name = "GetClauseResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> getClauseResult,
        @WebParam(name = "Clause", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<GetClauseParam> clause);

    // Sends an empty request and fills four holders: the error result and three strings.
    @WebMethod(operationName = "CheckHeartBeat", action = "GeoInfoVIntegra/CheckHeartBeat")
    @RequestWrapper(localName = "CheckHeartBeat", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.CheckHeartBeat")
    @ResponseWrapper(localName = "CheckHeartBeatResponse", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.CheckHeartBeatResponse")
    public void checkHeartBeat(
        @WebParam(name = "CheckHeartBeatResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> checkHeartBeatResult,
        @WebParam(name = "csTime", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<String> csTime,
        @WebParam(name = "csVersion", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<String> csVersion,
        @WebParam(name = "csExtData", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<String> csExtData);

    // Both inputs and the filterOutData output use the same record array type,
    // IntegraFilterRecord.
    @WebMethod(operationName = "GetDataIntegra", action = "GeoInfoVIntegra/GetDataIntegra")
    @RequestWrapper(localName = "GetDataIntegra", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetDataIntegra")
    @ResponseWrapper(localName = "GetDataIntegraResponse", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetDataIntegraResponse")
    public void getDataIntegra(
        @WebParam(name = "filterInData", targetNamespace = "GeoInfoVIntegra")
        ArrayOfIntegraFilterRecord filterInData,
        @WebParam(name = "filterMetaData", targetNamespace = "GeoInfoVIntegra")
        ArrayOfIntegraFilterRecord filterMetaData,
        @WebParam(name = "GetDataIntegraResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> getDataIntegraResult,
        @WebParam(name = "filterOutData", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<ArrayOfIntegraFilterRecord> filterOutData);

    // Sends two strings and two arrays and fills four holders. A Holder type parameter cannot be
    // primitive, so iStatus arrives as a boxed Integer that the caller must unbox.
    @WebMethod(operationName = "GetDataExt", action = "GeoInfoVIntegra/GetDataExt")
    @RequestWrapper(localName = "GetDataExt", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetDataExt")
    @ResponseWrapper(localName = "GetDataExtResponse", targetNamespace = "GeoInfoVIntegra", className = "inet.ws.givintegra.GetDataExtResponse")
    public void getDataExt(
        @WebParam(name = "csCode", targetNamespace = "GeoInfoVIntegra")
        String csCode,
        @WebParam(name = "csIdentifier", targetNamespace = "GeoInfoVIntegra")
        String csIdentifier,
        @WebParam(name = "DescArr", targetNamespace = "GeoInfoVIntegra")
        ArrayOfEdiDescribeData descArr,
        @WebParam(name = "AddDataArr", targetNamespace = "GeoInfoVIntegra")
        ArrayOfEdiData addDataArr,
        @WebParam(name = "GetDataExtResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> getDataExtResult,
        @WebParam(name = "iStatus", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<Integer> iStatus,
        @WebParam(name = "DataArr", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<ArrayOfEdiData> dataArr,
        @WebParam(name = "PointArr", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<ArrayOfEdiPoint> pointArr);

}
