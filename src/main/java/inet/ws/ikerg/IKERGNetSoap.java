/*
 * Declares the SOAP contract of a service in namespace ikerg, for use by JAX-WS: each method maps
 * one operation whose request and reply are wrapped in the classes named by @RequestWrapper and
 * @ResponseWrapper, and whose SOAPAction is ikerg/ followed by the operation name. Operations
 * whose only result is an IOSRFullErrorData return it as the FullErrInfo element. The others
 * return void and deliver their outputs by filling javax.xml.ws.Holder arguments, which the caller
 * creates and reads after the call. INOUT holders send their current value and are overwritten
 * with the reply's. The interface keeps no state, and nothing in it enforces an order between
 * operations.
 */
package inet.ws.ikerg;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "ikerg", name = "iKERGNetSoap")
@XmlSeeAlso({ObjectFactory.class})
public interface IKERGNetSoap {

    // Sends csKerg and csRemark as children of the IOSRSendRemark element and returns the
    // FullErrInfo child of the reply as the method result. Without @WebResult, JAX-WS would look
    // for a result element named return, so changing this name attribute changes which reply
    // element is read. The action value goes into the SOAPAction header of the request.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRSendRemark", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSendRemark")
    @WebMethod(operationName = "IOSRSendRemark", action = "ikerg/IOSRSendRemark")
    @ResponseWrapper(localName = "IOSRSendRemarkResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSendRemarkResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrSendRemark(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "csRemark", targetNamespace = "ikerg")
        java.lang.String csRemark
    );

    // Sends only csKerg. The method returns void and has no OUT holders, so unlike the other
    // operations here the caller gets no FullErrInfo and no data back. A failure can reach the
    // caller only as an exception, such as SOAPFaultException when the reply is a SOAP fault.
    @RequestWrapper(localName = "IOSRExportData4Kerg", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRExportData4Kerg")
    @WebMethod(operationName = "IOSRExportData4Kerg", action = "ikerg/IOSRExportData4Kerg")
    @ResponseWrapper(localName = "IOSRExportData4KergResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRExportData4KergResponse")
    public void iosrExportData4Kerg(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg
    );

    // Sends an ArrayOfEdiPoint and receives two OUT values, IdArr and FullErrInfo. For OUT mode
    // the runtime does not send the holder's starting value; it assigns value once the reply is
    // unmarshalled. IdArr has type ArrayOfIOSRIdArea, the same type iosrGetBud4Dze takes as
    // DZEArr, so this result can be passed to that call without conversion.
    @RequestWrapper(localName = "IOSRGetDze4Area", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetDze4Area")
    @WebMethod(operationName = "IOSRGetDze4Area", action = "ikerg/IOSRGetDze4Area")
    @ResponseWrapper(localName = "IOSRGetDze4AreaResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetDze4AreaResponse")
    public void iosrGetDze4Area(
        @WebParam(name = "PointArr", targetNamespace = "ikerg")
        inet.ws.ikerg.ArrayOfEdiPoint pointArr,
        @WebParam(name = "IdArr", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.ArrayOfIOSRIdArea> idArr,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // A single IOSRLoginData goes out, and one reply fills four holders: KERGArr, InvoiceArr,
    // FilterCode and FullErrInfo. If the reply omits an element, the matching holder's value stays
    // null, so each holder needs its own null check. The same IOSRLoginData type is the first
    // input of iosrChangePassword.
    @RequestWrapper(localName = "IOSRCheckLogin", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRCheckLogin")
    @WebMethod(operationName = "IOSRCheckLogin", action = "ikerg/IOSRCheckLogin")
    @ResponseWrapper(localName = "IOSRCheckLoginResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRCheckLoginResponse")
    public void iosrCheckLogin(
        @WebParam(name = "LoginData", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRLoginData loginData,
        @WebParam(name = "KERGArr", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.ArrayOfIOSRKerg> kergArr,
        @WebParam(name = "InvoiceArr", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.ArrayOfIOSRInvoice4List> invoiceArr,
        @WebParam(name = "FilterCode", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFilterCode> filterCode,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Takes csLogin and an IOSRKergData, and returns csKERG, csDescription and FullErrInfo through
    // holders. The output element is spelled csKERG, while the Java parameter and other
    // operations' inputs use csKerg. XML names are case-sensitive and only the name attribute is
    // matched on the wire, so the Java name can change freely but this attribute cannot.
    @RequestWrapper(localName = "IOSRKergNotification", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRKergNotification")
    @WebMethod(operationName = "IOSRKergNotification", action = "ikerg/IOSRKergNotification")
    @ResponseWrapper(localName = "IOSRKergNotificationResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRKergNotificationResponse")
    public void iosrKergNotification(
        @WebParam(name = "csLogin", targetNamespace = "ikerg")
        java.lang.String csLogin,
        @WebParam(name = "KergData", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRKergData kergData,
        @WebParam(name = "csKERG", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> csKerg,
        @WebParam(name = "csDescription", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> csDescription,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Sends csLogin and csKerg and receives two record holders of different types, NewKergData as
    // IOSRNewKergData and KergData as IOSRKergData, together with FullErrInfo. Both come from the
    // same reply, and any one of them may be left null if its element is absent. iosrGetKerg2 has
    // the same inputs but returns the 2-typed records instead.
    @RequestWrapper(localName = "IOSRGetKerg", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetKerg")
    @WebMethod(operationName = "IOSRGetKerg", action = "ikerg/IOSRGetKerg")
    @ResponseWrapper(localName = "IOSRGetKergResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetKergResponse")
    public void iosrGetKerg(
        @WebParam(name = "csLogin", targetNamespace = "ikerg")
        java.lang.String csLogin,
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "NewKergData", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRNewKergData> newKergData,
        @WebParam(name = "KergData", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRKergData> kergData,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Sends csKerg and an IOSRFile descriptor and returns FullErrInfo directly. IOSRFile is the
    // same type passed to iosrGetFile, iosrGetFileExt, iosrSendRemarkWithAttach and
    // iosrGetFilePartial, so one descriptor object can be reused across these calls.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRChangeFileStatus", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRChangeFileStatus")
    @WebMethod(operationName = "IOSRChangeFileStatus", action = "ikerg/IOSRChangeFileStatus")
    @ResponseWrapper(localName = "IOSRChangeFileStatusResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRChangeFileStatusResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrChangeFileStatus(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "File", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRFile file
    );

    // Sends csKerg and an IOSRFile, and gets the content back in one byte[] holder. JAXB carries
    // byte[] as base64Binary text, which takes four characters for every three bytes. For example,
    // a 3000000-byte array travels as 4000000 characters, and the holder receives the whole array
    // at once.
    @RequestWrapper(localName = "IOSRGetFile", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetFile")
    @WebMethod(operationName = "IOSRGetFile", action = "ikerg/IOSRGetFile")
    @ResponseWrapper(localName = "IOSRGetFileResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetFileResponse")
    public void iosrGetFile(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "File", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRFile file,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<byte[]> vBuffer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Like iosrGetFile, but adds iIndexPart in INOUT mode. The Integer the caller places in the
    // holder is sent in the request and then replaced by the reply's value, so the caller's value
    // is lost unless copied first. Unboxing the returned value into an int throws
    // NullPointerException if the reply left it null.
    @RequestWrapper(localName = "IOSRGetFileExt", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetFileExt")
    @WebMethod(operationName = "IOSRGetFileExt", action = "ikerg/IOSRGetFileExt")
    @ResponseWrapper(localName = "IOSRGetFileExtResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetFileExtResponse")
    public void iosrGetFileExt(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "File", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRFile file,
        @WebParam(name = "iIndexPart", targetNamespace = "ikerg", mode = WebParam.Mode.INOUT)
        javax.xml.ws.Holder<java.lang.Integer> iIndexPart,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<byte[]> vBuffer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // The request wrapper carries no parameters. The reply fills iVer as a boxed Integer and
    // FullErrInfo. Compare checkHeartBeat, which reports csVersion as a String instead.
    @RequestWrapper(localName = "IOSRGetIKergVersion", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetIKergVersion")
    @WebMethod(operationName = "IOSRGetIKergVersion", action = "ikerg/IOSRGetIKergVersion")
    @ResponseWrapper(localName = "IOSRGetIKergVersionResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetIKergVersionResponse")
    public void iosrGetIKergVersion(
        @WebParam(name = "iVer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.Integer> iVer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Same inputs as iosrGetKerg, but the holders receive IOSRNewKerg2Data and IOSRKerg2Data.
    // IOSRKerg2Data is also the input type of iosrKergNotification2 and iosrKergCheckData, so a
    // record read here can be sent to them without conversion.
    @RequestWrapper(localName = "IOSRGetKerg2", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetKerg2")
    @WebMethod(operationName = "IOSRGetKerg2", action = "ikerg/IOSRGetKerg2")
    @ResponseWrapper(localName = "IOSRGetKerg2Response", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetKerg2Response")
    public void iosrGetKerg2(
        @WebParam(name = "csLogin", targetNamespace = "ikerg")
        java.lang.String csLogin,
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "NewKergData", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRNewKerg2Data> newKergData,
        @WebParam(name = "KergData", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRKerg2Data> kergData,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Sends DZEArr, an ArrayOfIOSRIdArea such as the one iosrGetDze4Area returns, and receives
    // BUDArr as ArrayOfIOSRIdText plus FullErrInfo. The wire names are upper-case DZEArr and
    // BUDArr, while the Java parameters are dzeArr and budArr.
    @RequestWrapper(localName = "IOSRGetBud4Dze", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetBud4Dze")
    @WebMethod(operationName = "IOSRGetBud4Dze", action = "ikerg/IOSRGetBud4Dze")
    @ResponseWrapper(localName = "IOSRGetBud4DzeResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetBud4DzeResponse")
    public void iosrGetBud4Dze(
        @WebParam(name = "DZEArr", targetNamespace = "ikerg")
        inet.ws.ikerg.ArrayOfIOSRIdArea dzeArr,
        @WebParam(name = "BUDArr", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.ArrayOfIOSRIdText> budArr,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // iCode is a primitive int, so it is always sent and cannot be omitted; an unset variable
    // sends 0. PointArr and WorkPointArr share the type ArrayOfEdiPoint, so swapping them still
    // compiles, and only their element names tell them apart. OsnInArr and the OSNArr output are
    // both ArrayOfIOSRIdentifier.
    @RequestWrapper(localName = "IOSRGetOsn4Area", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetOsn4Area")
    @WebMethod(operationName = "IOSRGetOsn4Area", action = "ikerg/IOSRGetOsn4Area")
    @ResponseWrapper(localName = "IOSRGetOsn4AreaResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetOsn4AreaResponse")
    public void iosrGetOsn4Area(
        @WebParam(name = "iCode", targetNamespace = "ikerg")
        int iCode,
        @WebParam(name = "PointArr", targetNamespace = "ikerg")
        inet.ws.ikerg.ArrayOfEdiPoint pointArr,
        @WebParam(name = "WorkPointArr", targetNamespace = "ikerg")
        inet.ws.ikerg.ArrayOfEdiPoint workPointArr,
        @WebParam(name = "OsnInArr", targetNamespace = "ikerg")
        inet.ws.ikerg.ArrayOfIOSRIdentifier osnInArr,
        @WebParam(name = "OSNArr", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.ArrayOfIOSRIdentifier> osnArr,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Same request and reply shape as iosrKergNotification, except that KergData is an
    // IOSRKerg2Data. The outputs are again csKERG, csDescription and FullErrInfo, and the same
    // case difference applies between the csKERG element and the Java name csKerg.
    @RequestWrapper(localName = "IOSRKergNotification2", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRKergNotification2")
    @WebMethod(operationName = "IOSRKergNotification2", action = "ikerg/IOSRKergNotification2")
    @ResponseWrapper(localName = "IOSRKergNotification2Response", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRKergNotification2Response")
    public void iosrKergNotification2(
        @WebParam(name = "csLogin", targetNamespace = "ikerg")
        java.lang.String csLogin,
        @WebParam(name = "KergData", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRKerg2Data kergData,
        @WebParam(name = "csKERG", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> csKerg,
        @WebParam(name = "csDescription", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> csDescription,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Sends csKerg and receives a byte[] vBuffer and FullErrInfo. Four other operations below have
    // exactly this Java signature. A call to the wrong one still compiles and returns a different
    // document, because the operation is chosen only by the method, its wrappers and its action.
    @RequestWrapper(localName = "IOSRGetApplicationPrintout", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetApplicationPrintout")
    @WebMethod(operationName = "IOSRGetApplicationPrintout", action = "ikerg/IOSRGetApplicationPrintout")
    @ResponseWrapper(localName = "IOSRGetApplicationPrintoutResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetApplicationPrintoutResponse")
    public void iosrGetApplicationPrintout(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<byte[]> vBuffer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Same signature as iosrGetApplicationPrintout. Only the operation name, the action and the
    // wrapper classes differ, so the three @...Wrapper and @WebMethod values must stay consistent
    // with one another.
    @RequestWrapper(localName = "IOSRGetResponseToApplicationPrintout", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetResponseToApplicationPrintout")
    @WebMethod(operationName = "IOSRGetResponseToApplicationPrintout", action = "ikerg/IOSRGetResponseToApplicationPrintout")
    @ResponseWrapper(localName = "IOSRGetResponseToApplicationPrintoutResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetResponseToApplicationPrintoutResponse")
    public void iosrGetResponseToApplicationPrintout(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<byte[]> vBuffer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Another csKerg to vBuffer operation. As with the other byte[] replies, the content arrives
    // base64-encoded and is decoded into the holder by JAXB.
    @RequestWrapper(localName = "IOSRGetReservationPrintout", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetReservationPrintout")
    @WebMethod(operationName = "IOSRGetReservationPrintout", action = "ikerg/IOSRGetReservationPrintout")
    @ResponseWrapper(localName = "IOSRGetReservationPrintoutResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetReservationPrintoutResponse")
    public void iosrGetReservationPrintout(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<byte[]> vBuffer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // The first input's element name is csKERG, unlike most operations, which use csKerg. Three
    // reservation arrays of different types and a PointArr of ArrayOfEdiPoint go in one request.
    // The single result, FullErrInfo, is the method's return value rather than a holder.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRSetReservation", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSetReservation")
    @WebMethod(operationName = "IOSRSetReservation", action = "ikerg/IOSRSetReservation")
    @ResponseWrapper(localName = "IOSRSetReservationResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSetReservationResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrSetReservation(
        @WebParam(name = "csKERG", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "NewAreaReservationArr", targetNamespace = "ikerg")
        inet.ws.ikerg.ArrayOfIOSRNewAreaReservation newAreaReservationArr,
        @WebParam(name = "MergeAreaReservationArr", targetNamespace = "ikerg")
        inet.ws.ikerg.ArrayOfIOSRMergeAreaReservation mergeAreaReservationArr,
        @WebParam(name = "NewPointReservationArr", targetNamespace = "ikerg")
        inet.ws.ikerg.ArrayOfIOSRNewPointReservation newPointReservationArr,
        @WebParam(name = "PointArr", targetNamespace = "ikerg")
        inet.ws.ikerg.ArrayOfEdiPoint pointArr
    );

    // The request wrapper has no children, and the reply's FullErrInfo element is returned as the
    // method result.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRSOAPFaultException", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSOAPFaultException")
    @WebMethod(operationName = "IOSRSOAPFaultException", action = "ikerg/IOSRSOAPFaultException")
    @ResponseWrapper(localName = "IOSRSOAPFaultExceptionResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSOAPFaultExceptionResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrsoapFaultException(
    );

    // Addresses its target by csDocNr and the int iDocType rather than csKerg. Here the byte[]
    // vBuffer travels in the request, so the base64 growth of three bytes to four characters
    // applies to what the caller sends. iDocType, being primitive, is always sent, with 0 when
    // left unset.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRSendRemarkWithAttach", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSendRemarkWithAttach")
    @WebMethod(operationName = "IOSRSendRemarkWithAttach", action = "ikerg/IOSRSendRemarkWithAttach")
    @ResponseWrapper(localName = "IOSRSendRemarkWithAttachResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSendRemarkWithAttachResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrSendRemarkWithAttach(
        @WebParam(name = "csDocNr", targetNamespace = "ikerg")
        java.lang.String csDocNr,
        @WebParam(name = "iDocType", targetNamespace = "ikerg")
        int iDocType,
        @WebParam(name = "csRemark", targetNamespace = "ikerg")
        java.lang.String csRemark,
        @WebParam(name = "File", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRFile file,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg")
        byte[] vBuffer
    );

    // Combines the document-number addressing of iosrSendRemarkWithAttach with the INOUT
    // iIndexPart of iosrGetFileExt. iDocType and iFileType are adjacent int parameters, so
    // swapping them compiles without error. The Integer sent in iIndexPart is overwritten by the
    // reply's value.
    @RequestWrapper(localName = "IOSRGetFilePartial", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetFilePartial")
    @WebMethod(operationName = "IOSRGetFilePartial", action = "ikerg/IOSRGetFilePartial")
    @ResponseWrapper(localName = "IOSRGetFilePartialResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetFilePartialResponse")
    public void iosrGetFilePartial(
        @WebParam(name = "csDocNr", targetNamespace = "ikerg")
        java.lang.String csDocNr,
        @WebParam(name = "iDocType", targetNamespace = "ikerg")
        int iDocType,
        @WebParam(name = "iFileType", targetNamespace = "ikerg")
        int iFileType,
        @WebParam(name = "File", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRFile file,
        @WebParam(name = "iIndexPart", targetNamespace = "ikerg", mode = WebParam.Mode.INOUT)
        javax.xml.ws.Holder<java.lang.Integer> iIndexPart,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<byte[]> vBuffer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Same csKerg to vBuffer shape as the other printout operations, and it also returns
    // FullErrInfo through a holder.
    @RequestWrapper(localName = "IOSRGetWorkControlProtocolPrintout", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetWorkControlProtocolPrintout")
    @WebMethod(operationName = "IOSRGetWorkControlProtocolPrintout", action = "ikerg/IOSRGetWorkControlProtocolPrintout")
    @ResponseWrapper(localName = "IOSRGetWorkControlProtocolPrintoutResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetWorkControlProtocolPrintoutResponse")
    public void iosrGetWorkControlProtocolPrintout(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<byte[]> vBuffer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Same csKerg to vBuffer shape again; it differs from the printout operations above only in
    // operation name, action and wrapper classes.
    @RequestWrapper(localName = "IOSRGetLicensePrintout", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetLicensePrintout")
    @WebMethod(operationName = "IOSRGetLicensePrintout", action = "ikerg/IOSRGetLicensePrintout")
    @ResponseWrapper(localName = "IOSRGetLicensePrintoutResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetLicensePrintoutResponse")
    public void iosrGetLicensePrintout(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<byte[]> vBuffer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Returns iExist as a boxed Integer rather than a boolean, so its meaning comes from the
    // service's integer values. The Integer can be null if the reply omits the element.
    @RequestWrapper(localName = "IOSRControlProtocolExist", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRControlProtocolExist")
    @WebMethod(operationName = "IOSRControlProtocolExist", action = "ikerg/IOSRControlProtocolExist")
    @ResponseWrapper(localName = "IOSRControlProtocolExistResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRControlProtocolExistResponse")
    public void iosrControlProtocolExist(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "iExist", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.Integer> iExist,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Uploads a byte[] together with csKerg and csFileName. The reply fills Message as an
    // IOSRMessage and FullErrInfo, so unlike the remark operations the caller gets a message
    // object back beside the error data.
    @RequestWrapper(localName = "IOSRSendWorkFile", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSendWorkFile")
    @WebMethod(operationName = "IOSRSendWorkFile", action = "ikerg/IOSRSendWorkFile")
    @ResponseWrapper(localName = "IOSRSendWorkFileResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSendWorkFileResponse")
    public void iosrSendWorkFile(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "csFileName", targetNamespace = "ikerg")
        java.lang.String csFileName,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg")
        byte[] vBuffer,
        @WebParam(name = "Message", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRMessage> message,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Sends the whole IOSRLoginData along with csNewPassword as a String element in the request
    // body. FullErrInfo is the return value; this operation has no holders.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRChangePassword", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRChangePassword")
    @WebMethod(operationName = "IOSRChangePassword", action = "ikerg/IOSRChangePassword")
    @ResponseWrapper(localName = "IOSRChangePasswordResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRChangePasswordResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrChangePassword(
        @WebParam(name = "LoginData", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRLoginData loginData,
        @WebParam(name = "csNewPassword", targetNamespace = "ikerg")
        java.lang.String csNewPassword
    );

    // Sends only an IOSRKerg2Data, without csLogin or csKerg. Three outputs come back: iIsOK as a
    // boxed Integer, CollisionWorkArr as ArrayOfIOSRKergRangeData and FullErrInfo.
    @RequestWrapper(localName = "IOSRKergCheckData", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRKergCheckData")
    @WebMethod(operationName = "IOSRKergCheckData", action = "ikerg/IOSRKergCheckData")
    @ResponseWrapper(localName = "IOSRKergCheckDataResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRKergCheckDataResponse")
    public void iosrKergCheckData(
        @WebParam(name = "Kerg", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRKerg2Data kerg,
        @WebParam(name = "iIsOK", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.Integer> iIsOK,
        @WebParam(name = "CollisionWorkArr", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.ArrayOfIOSRKergRangeData> collisionWorkArr,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Looks up by the String csInvoiceNumber and fills an IOSRInvoice holder and FullErrInfo. The
    // same input element is used by the printout, paid and payment-type invoice operations that
    // follow.
    @RequestWrapper(localName = "IOSRGetInvoice", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetInvoice")
    @WebMethod(operationName = "IOSRGetInvoice", action = "ikerg/IOSRGetInvoice")
    @ResponseWrapper(localName = "IOSRGetInvoiceResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetInvoiceResponse")
    public void iosrGetInvoice(
        @WebParam(name = "csInvoiceNumber", targetNamespace = "ikerg")
        java.lang.String csInvoiceNumber,
        @WebParam(name = "Invoice", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRInvoice> invoice,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Unlike the csKerg printout operations, this returns the result as an IOSRFileMD5 object in
    // InvoiceFile, not as a bare byte[] vBuffer.
    @RequestWrapper(localName = "IOSRGetInvoicePrintout", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetInvoicePrintout")
    @WebMethod(operationName = "IOSRGetInvoicePrintout", action = "ikerg/IOSRGetInvoicePrintout")
    @ResponseWrapper(localName = "IOSRGetInvoicePrintoutResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetInvoicePrintoutResponse")
    public void iosrGetInvoicePrintout(
        @WebParam(name = "csInvoiceNumber", targetNamespace = "ikerg")
        java.lang.String csInvoiceNumber,
        @WebParam(name = "InvoiceFile", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFileMD5> invoiceFile,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // csPaymentDate is a plain String, so no date format is checked by the type system or by JAXB.
    // Whatever the caller passes is sent as written.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRSetInvoicePaid", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSetInvoicePaid")
    @WebMethod(operationName = "IOSRSetInvoicePaid", action = "ikerg/IOSRSetInvoicePaid")
    @ResponseWrapper(localName = "IOSRSetInvoicePaidResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSetInvoicePaidResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrSetInvoicePaid(
        @WebParam(name = "csInvoiceNumber", targetNamespace = "ikerg")
        java.lang.String csInvoiceNumber,
        @WebParam(name = "csPaymentDate", targetNamespace = "ikerg")
        java.lang.String csPaymentDate
    );

    // iPaymentType is a primitive int and always sent, with 0 when the caller sets nothing.
    // FullErrInfo is the return value.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRSetInvoicePaymentType", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSetInvoicePaymentType")
    @WebMethod(operationName = "IOSRSetInvoicePaymentType", action = "ikerg/IOSRSetInvoicePaymentType")
    @ResponseWrapper(localName = "IOSRSetInvoicePaymentTypeResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRSetInvoicePaymentTypeResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrSetInvoicePaymentType(
        @WebParam(name = "csInvoiceNumber", targetNamespace = "ikerg")
        java.lang.String csInvoiceNumber,
        @WebParam(name = "iPaymentType", targetNamespace = "ikerg")
        int iPaymentType
    );

    // The whole request is one IOSRKergModificationData element. Any identifying data must
    // therefore travel inside that object, because there is no separate csLogin or csKerg
    // parameter.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRKergModification", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRKergModification")
    @WebMethod(operationName = "IOSRKergModification", action = "ikerg/IOSRKergModification")
    @ResponseWrapper(localName = "IOSRKergModificationResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRKergModificationResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrKergModification(
        @WebParam(name = "KergData", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRKergModificationData kergData
    );

    // MaterialFileArr is INOUT: the caller's ArrayOfIOSRMaterialGenerated is sent and then
    // replaced by the reply's. iCalculationInt and iCalculationPart come back as two separate
    // boxed Integers, and each must be checked for null before unboxing.
    @RequestWrapper(localName = "IOSRCalculateMaterialCharge", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRCalculateMaterialCharge")
    @WebMethod(operationName = "IOSRCalculateMaterialCharge", action = "ikerg/IOSRCalculateMaterialCharge")
    @ResponseWrapper(localName = "IOSRCalculateMaterialChargeResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRCalculateMaterialChargeResponse")
    public void iosrCalculateMaterialCharge(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "MaterialFileArr", targetNamespace = "ikerg", mode = WebParam.Mode.INOUT)
        javax.xml.ws.Holder<inet.ws.ikerg.ArrayOfIOSRMaterialGenerated> materialFileArr,
        @WebParam(name = "iCalculationInt", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.Integer> iCalculationInt,
        @WebParam(name = "iCalculationPart", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.Integer> iCalculationPart,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Has the same inputs and first three outputs as iosrCalculateMaterialCharge, plus a
    // csInvoiceNo String output. That output has the same element name and type as the single
    // input of iosrConfirmMaterialPayment and iosrCancelMaterialPayment.
    @RequestWrapper(localName = "IOSRConfirmMaterialChoice", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRConfirmMaterialChoice")
    @WebMethod(operationName = "IOSRConfirmMaterialChoice", action = "ikerg/IOSRConfirmMaterialChoice")
    @ResponseWrapper(localName = "IOSRConfirmMaterialChoiceResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRConfirmMaterialChoiceResponse")
    public void iosrConfirmMaterialChoice(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "MaterialFileArr", targetNamespace = "ikerg", mode = WebParam.Mode.INOUT)
        javax.xml.ws.Holder<inet.ws.ikerg.ArrayOfIOSRMaterialGenerated> materialFileArr,
        @WebParam(name = "iCalculationInt", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.Integer> iCalculationInt,
        @WebParam(name = "iCalculationPart", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.Integer> iCalculationPart,
        @WebParam(name = "csInvoiceNo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> csInvoiceNo,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Takes only csInvoiceNo and returns FullErrInfo, with no holders.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRConfirmMaterialPayment", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRConfirmMaterialPayment")
    @WebMethod(operationName = "IOSRConfirmMaterialPayment", action = "ikerg/IOSRConfirmMaterialPayment")
    @ResponseWrapper(localName = "IOSRConfirmMaterialPaymentResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRConfirmMaterialPaymentResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrConfirmMaterialPayment(
        @WebParam(name = "csInvoiceNo", targetNamespace = "ikerg")
        java.lang.String csInvoiceNo
    );

    // Same signature as iosrConfirmMaterialPayment, so the two can be confused without a compile
    // error. Only the operation name, action and wrappers differ.
    @WebResult(name = "FullErrInfo", targetNamespace = "ikerg")
    @RequestWrapper(localName = "IOSRCancelMaterialPayment", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRCancelMaterialPayment")
    @WebMethod(operationName = "IOSRCancelMaterialPayment", action = "ikerg/IOSRCancelMaterialPayment")
    @ResponseWrapper(localName = "IOSRCancelMaterialPaymentResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRCancelMaterialPaymentResponse")
    public inet.ws.ikerg.IOSRFullErrorData iosrCancelMaterialPayment(
        @WebParam(name = "csInvoiceNo", targetNamespace = "ikerg")
        java.lang.String csInvoiceNo
    );

    // Sends csKerg, an IOSRMaterialGenerated and an IOSRFileInMaterial, and receives the content
    // as a byte[] vBuffer plus FullErrInfo.
    @RequestWrapper(localName = "IOSRGetFilePreview", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetFilePreview")
    @WebMethod(operationName = "IOSRGetFilePreview", action = "ikerg/IOSRGetFilePreview")
    @ResponseWrapper(localName = "IOSRGetFilePreviewResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.IOSRGetFilePreviewResponse")
    public void iosrGetFilePreview(
        @WebParam(name = "csKerg", targetNamespace = "ikerg")
        java.lang.String csKerg,
        @WebParam(name = "MaterialFile", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRMaterialGenerated materialFile,
        @WebParam(name = "FileInMat", targetNamespace = "ikerg")
        inet.ws.ikerg.IOSRFileInMaterial fileInMat,
        @WebParam(name = "vBuffer", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<byte[]> vBuffer,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );

    // Unlike the other operations, the name has no IOSR prefix. The request carries no data, and
    // the reply fills three String holders, csTime, csVersion and csExtData, plus FullErrInfo.
    // Because csTime is a String, parsing it is left to the caller.
    @RequestWrapper(localName = "CheckHeartBeat", targetNamespace = "ikerg", className = "inet.ws.ikerg.CheckHeartBeat")
    @WebMethod(operationName = "CheckHeartBeat", action = "ikerg/CheckHeartBeat")
    @ResponseWrapper(localName = "CheckHeartBeatResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.CheckHeartBeatResponse")
    public void checkHeartBeat(
        @WebParam(name = "csTime", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> csTime,
        @WebParam(name = "csVersion", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> csVersion,
        @WebParam(name = "csExtData", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> csExtData,
        @WebParam(name = "FullErrInfo", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<inet.ws.ikerg.IOSRFullErrorData> fullErrInfo
    );
}
