/*
 * Supplies one creation method for each type bound to the ikerg XML namespace. Each method returns
 * a newly constructed instance, with nothing set beyond what that type's own no-argument
 * constructor does. Because the class carries @XmlRegistry, a JAXBContext built from this package
 * or from this class reads the methods' return types to learn which classes it can marshal and
 * unmarshal. The class has no fields, so calls share no state and may come in any order. The
 * namespace and element qualification used by these types come from the package annotation, not
 * from this class.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    
    /**
     * JAXB creates the registry object itself by reflection, so this public no-argument
     * constructor must remain. It does nothing, so any two ObjectFactory instances behave the
     * same.
     */
    public ObjectFactory() {
    }

    
    /**
     * Returns a distinct object on every call; it is never null and never cached. Two calls give
     * two instances, and a change made to one does not affect the other.
     */
    public IOSRExportData4Kerg createIOSRExportData4Kerg() {
        return new IOSRExportData4Kerg();
    }

    
    /**
     * The returned instance has only the defaults its own constructor gives it. No field is filled
     * here, so any content the message must carry has to be set by the caller before marshalling.
     */
    public IOSRExportData4KergResponse createIOSRExportData4KergResponse() {
        return new IOSRExportData4KergResponse();
    }

    
    public IOSRGetIKergVersionResponse createIOSRGetIKergVersionResponse() {
        return new IOSRGetIKergVersionResponse();
    }

    
    /**
     * Like every method in this class, it takes no arguments. It can fail only through an
     * exception thrown inside the constructor it calls.
     */
    public IOSRFullErrorData createIOSRFullErrorData() {
        return new IOSRFullErrorData();
    }

    
    public IOSRGetDze4Area createIOSRGetDze4Area() {
        return new IOSRGetDze4Area();
    }

    
    /**
     * An ArrayOf wrapper comes back in whatever state its constructor leaves it. This factory adds
     * no elements, so the caller must fill the wrapper before it carries any items.
     */
    public ArrayOfEdiPoint createArrayOfEdiPoint() {
        return new ArrayOfEdiPoint();
    }

    
    public IOSRGetFileExt createIOSRGetFileExt() {
        return new IOSRGetFileExt();
    }

    
    public IOSRFile createIOSRFile() {
        return new IOSRFile();
    }

    
    public IOSRKergNotification2 createIOSRKergNotification2() {
        return new IOSRKergNotification2();
    }

    
    public IOSRKerg2Data createIOSRKerg2Data() {
        return new IOSRKerg2Data();
    }

    
    public IOSRGetOsn4AreaResponse createIOSRGetOsn4AreaResponse() {
        return new IOSRGetOsn4AreaResponse();
    }

    
    /**
     * This wrapper is created like the others, and the same rule holds: creating the holder
     * creates none of the IOSRIdentifier objects it may later hold. Each element is made
     * separately and added by the caller.
     */
    public ArrayOfIOSRIdentifier createArrayOfIOSRIdentifier() {
        return new ArrayOfIOSRIdentifier();
    }

    
    public IOSRGetReservationPrintoutResponse createIOSRGetReservationPrintoutResponse() {
        return new IOSRGetReservationPrintoutResponse();
    }

    
    public IOSRSetReservation createIOSRSetReservation() {
        return new IOSRSetReservation();
    }

    
    public ArrayOfIOSRNewAreaReservation createArrayOfIOSRNewAreaReservation() {
        return new ArrayOfIOSRNewAreaReservation();
    }

    
    public ArrayOfIOSRMergeAreaReservation createArrayOfIOSRMergeAreaReservation() {
        return new ArrayOfIOSRMergeAreaReservation();
    }

    
    public ArrayOfIOSRNewPointReservation createArrayOfIOSRNewPointReservation() {
        return new ArrayOfIOSRNewPointReservation();
    }

    
    /**
     * The declared return type is exactly the class that is constructed. The type JAXB registers
     * from this signature is therefore the same class as the object the caller receives.
     */
    public CheckHeartBeatResponse createCheckHeartBeatResponse() {
        return new CheckHeartBeatResponse();
    }

    
    public IOSRGetDze4AreaResponse createIOSRGetDze4AreaResponse() {
        return new IOSRGetDze4AreaResponse();
    }

    
    public ArrayOfIOSRIdArea createArrayOfIOSRIdArea() {
        return new ArrayOfIOSRIdArea();
    }

    
    public IOSRGetFileExtResponse createIOSRGetFileExtResponse() {
        return new IOSRGetFileExtResponse();
    }

    
    public IOSRGetKerg2Response createIOSRGetKerg2Response() {
        return new IOSRGetKerg2Response();
    }

    
    public IOSRNewKerg2Data createIOSRNewKerg2Data() {
        return new IOSRNewKerg2Data();
    }

    
    public IOSRCancelMaterialPayment createIOSRCancelMaterialPayment() {
        return new IOSRCancelMaterialPayment();
    }

    
    public IOSRSetInvoicePaymentTypeResponse createIOSRSetInvoicePaymentTypeResponse() {
        return new IOSRSetInvoicePaymentTypeResponse();
    }

    
    public IOSRSOAPFaultExceptionResponse createIOSRSOAPFaultExceptionResponse() {
        return new IOSRSOAPFaultExceptionResponse();
    }

    
    public IOSRSendRemarkResponse createIOSRSendRemarkResponse() {
        return new IOSRSendRemarkResponse();
    }

    
    public IOSRGetInvoice createIOSRGetInvoice() {
        return new IOSRGetInvoice();
    }

    
    public IOSRGetIKergVersion createIOSRGetIKergVersion() {
        return new IOSRGetIKergVersion();
    }

    
    public IOSRSetReservationResponse createIOSRSetReservationResponse() {
        return new IOSRSetReservationResponse();
    }

    
    public IOSRGetBud4DzeResponse createIOSRGetBud4DzeResponse() {
        return new IOSRGetBud4DzeResponse();
    }

    
    /**
     * Calling new directly gives the same result as this method, since the method body is only
     * that constructor call. The method exists so that JAXB can find the type through the
     * registry.
     */
    public ArrayOfIOSRIdText createArrayOfIOSRIdText() {
        return new ArrayOfIOSRIdText();
    }

    
    public IOSRCancelMaterialPaymentResponse createIOSRCancelMaterialPaymentResponse() {
        return new IOSRCancelMaterialPaymentResponse();
    }

    
    public IOSRSetInvoicePaymentType createIOSRSetInvoicePaymentType() {
        return new IOSRSetInvoicePaymentType();
    }

    
    public IOSRGetInvoiceResponse createIOSRGetInvoiceResponse() {
        return new IOSRGetInvoiceResponse();
    }

    
    /**
     * Code that builds outgoing objects can use these methods. The instance then goes to a
     * Marshaller exactly as an object made with new would.
     */
    public IOSRInvoice createIOSRInvoice() {
        return new IOSRInvoice();
    }

    
    public IOSRCalculateMaterialCharge createIOSRCalculateMaterialCharge() {
        return new IOSRCalculateMaterialCharge();
    }

    
    public ArrayOfIOSRMaterialGenerated createArrayOfIOSRMaterialGenerated() {
        return new ArrayOfIOSRMaterialGenerated();
    }

    
    public IOSRGetInvoicePrintoutResponse createIOSRGetInvoicePrintoutResponse() {
        return new IOSRGetInvoicePrintoutResponse();
    }

    
    public IOSRFileMD5 createIOSRFileMD5() {
        return new IOSRFileMD5();
    }

    
    public IOSRGetFilePreview createIOSRGetFilePreview() {
        return new IOSRGetFilePreview();
    }

    
    public IOSRMaterialGenerated createIOSRMaterialGenerated() {
        return new IOSRMaterialGenerated();
    }

    
    public IOSRFileInMaterial createIOSRFileInMaterial() {
        return new IOSRFileInMaterial();
    }

    
    public IOSRGetResponseToApplicationPrintout createIOSRGetResponseToApplicationPrintout() {
        return new IOSRGetResponseToApplicationPrintout();
    }

    
    public IOSRGetResponseToApplicationPrintoutResponse createIOSRGetResponseToApplicationPrintoutResponse() {
        return new IOSRGetResponseToApplicationPrintoutResponse();
    }

    
    public IOSRGetApplicationPrintoutResponse createIOSRGetApplicationPrintoutResponse() {
        return new IOSRGetApplicationPrintoutResponse();
    }

    
    public IOSRChangeFileStatus createIOSRChangeFileStatus() {
        return new IOSRChangeFileStatus();
    }

    
    /**
     * Each method is named create followed by the simple name of the class it returns. A
     * maintainer can therefore find the factory for any bound type from its class name alone.
     */
    public IOSRKergModification createIOSRKergModification() {
        return new IOSRKergModification();
    }

    
    public IOSRKergModificationData createIOSRKergModificationData() {
        return new IOSRKergModificationData();
    }

    
    public IOSRGetBud4Dze createIOSRGetBud4Dze() {
        return new IOSRGetBud4Dze();
    }

    
    /**
     * Although its name ends in Exception, this type is registered and constructed here as plain
     * bound data, like the rest. Nothing in this method throws it.
     */
    public IOSRSOAPFaultException createIOSRSOAPFaultException() {
        return new IOSRSOAPFaultException();
    }

    
    public IOSRGetFilePartial createIOSRGetFilePartial() {
        return new IOSRGetFilePartial();
    }

    
    public IOSRGetWorkControlProtocolPrintoutResponse createIOSRGetWorkControlProtocolPrintoutResponse() {
        return new IOSRGetWorkControlProtocolPrintoutResponse();
    }

    
    public IOSRSetInvoicePaidResponse createIOSRSetInvoicePaidResponse() {
        return new IOSRSetInvoicePaidResponse();
    }

    
    /**
     * This type is created without arguments, like every other type here. Any content it carries
     * is set afterwards by whoever sends or reads it.
     */
    public CheckHeartBeat createCheckHeartBeat() {
        return new CheckHeartBeat();
    }

    
    public IOSRGetOsn4Area createIOSRGetOsn4Area() {
        return new IOSRGetOsn4Area();
    }

    
    public IOSRSendWorkFile createIOSRSendWorkFile() {
        return new IOSRSendWorkFile();
    }

    
    public IOSRCheckLogin createIOSRCheckLogin() {
        return new IOSRCheckLogin();
    }

    
    /**
     * Calls share nothing through this factory. One ObjectFactory instance can serve many callers,
     * or a new one can be made for each use, with identical results.
     */
    public IOSRLoginData createIOSRLoginData() {
        return new IOSRLoginData();
    }

    
    public IOSRGetFilePreviewResponse createIOSRGetFilePreviewResponse() {
        return new IOSRGetFilePreviewResponse();
    }

    
    public IOSRKergCheckData createIOSRKergCheckData() {
        return new IOSRKergCheckData();
    }

    
    public IOSRKergNotificationResponse createIOSRKergNotificationResponse() {
        return new IOSRKergNotificationResponse();
    }

    
    public IOSRConfirmMaterialPayment createIOSRConfirmMaterialPayment() {
        return new IOSRConfirmMaterialPayment();
    }

    
    public IOSRKergModificationResponse createIOSRKergModificationResponse() {
        return new IOSRKergModificationResponse();
    }

    
    public IOSRGetFilePartialResponse createIOSRGetFilePartialResponse() {
        return new IOSRGetFilePartialResponse();
    }

    
    public IOSRSetInvoicePaid createIOSRSetInvoicePaid() {
        return new IOSRSetInvoicePaid();
    }

    
    public IOSRGetKergResponse createIOSRGetKergResponse() {
        return new IOSRGetKergResponse();
    }

    
    public IOSRNewKergData createIOSRNewKergData() {
        return new IOSRNewKergData();
    }

    
    /**
     * No validation happens on creation, so the object exists even if it is left incomplete.
     * Schema checks apply only if a schema is set on the Marshaller or Unmarshaller that later
     * processes it.
     */
    public IOSRKergData createIOSRKergData() {
        return new IOSRKergData();
    }

    
    public IOSRGetFile createIOSRGetFile() {
        return new IOSRGetFile();
    }

    
    public IOSRConfirmMaterialChoiceResponse createIOSRConfirmMaterialChoiceResponse() {
        return new IOSRConfirmMaterialChoiceResponse();
    }

    
    public IOSRConfirmMaterialChoice createIOSRConfirmMaterialChoice() {
        return new IOSRConfirmMaterialChoice();
    }

    
    public IOSRKergNotification2Response createIOSRKergNotification2Response() {
        return new IOSRKergNotification2Response();
    }

    
    public IOSRGetKerg createIOSRGetKerg() {
        return new IOSRGetKerg();
    }

    
    public IOSRControlProtocolExist createIOSRControlProtocolExist() {
        return new IOSRControlProtocolExist();
    }

    
    public IOSRGetApplicationPrintout createIOSRGetApplicationPrintout() {
        return new IOSRGetApplicationPrintout();
    }

    
    public IOSRCalculateMaterialChargeResponse createIOSRCalculateMaterialChargeResponse() {
        return new IOSRCalculateMaterialChargeResponse();
    }

    
    public IOSRSendRemarkWithAttach createIOSRSendRemarkWithAttach() {
        return new IOSRSendRemarkWithAttach();
    }

    
    public IOSRKergCheckDataResponse createIOSRKergCheckDataResponse() {
        return new IOSRKergCheckDataResponse();
    }

    
    public ArrayOfIOSRKergRangeData createArrayOfIOSRKergRangeData() {
        return new ArrayOfIOSRKergRangeData();
    }

    
    public IOSRSendWorkFileResponse createIOSRSendWorkFileResponse() {
        return new IOSRSendWorkFileResponse();
    }

    
    /**
     * A new bound class added to this package needs a matching create method here. Otherwise a
     * context built from the package knows the class only if some registered type refers to it.
     */
    public IOSRMessage createIOSRMessage() {
        return new IOSRMessage();
    }

    
    public IOSRChangeFileStatusResponse createIOSRChangeFileStatusResponse() {
        return new IOSRChangeFileStatusResponse();
    }

    
    public IOSRCheckLoginResponse createIOSRCheckLoginResponse() {
        return new IOSRCheckLoginResponse();
    }

    
    public ArrayOfIOSRKerg createArrayOfIOSRKerg() {
        return new ArrayOfIOSRKerg();
    }

    
    public ArrayOfIOSRInvoice4List createArrayOfIOSRInvoice4List() {
        return new ArrayOfIOSRInvoice4List();
    }

    
    public IOSRFilterCode createIOSRFilterCode() {
        return new IOSRFilterCode();
    }

    
    public IOSRGetLicensePrintout createIOSRGetLicensePrintout() {
        return new IOSRGetLicensePrintout();
    }

    
    public IOSRConfirmMaterialPaymentResponse createIOSRConfirmMaterialPaymentResponse() {
        return new IOSRConfirmMaterialPaymentResponse();
    }

    
    public IOSRGetKerg2 createIOSRGetKerg2() {
        return new IOSRGetKerg2();
    }

    
    public IOSRChangePasswordResponse createIOSRChangePasswordResponse() {
        return new IOSRChangePasswordResponse();
    }

    
    public IOSRKergNotification createIOSRKergNotification() {
        return new IOSRKergNotification();
    }

    
    public IOSRChangePassword createIOSRChangePassword() {
        return new IOSRChangePassword();
    }

    
    public IOSRGetFileResponse createIOSRGetFileResponse() {
        return new IOSRGetFileResponse();
    }

    
    public IOSRSendRemark createIOSRSendRemark() {
        return new IOSRSendRemark();
    }

    
    public IOSRControlProtocolExistResponse createIOSRControlProtocolExistResponse() {
        return new IOSRControlProtocolExistResponse();
    }

    
    public IOSRSendRemarkWithAttachResponse createIOSRSendRemarkWithAttachResponse() {
        return new IOSRSendRemarkWithAttachResponse();
    }

    
    public IOSRGetLicensePrintoutResponse createIOSRGetLicensePrintoutResponse() {
        return new IOSRGetLicensePrintoutResponse();
    }

    
    public IOSRGetReservationPrintout createIOSRGetReservationPrintout() {
        return new IOSRGetReservationPrintout();
    }

    
    public IOSRGetInvoicePrintout createIOSRGetInvoicePrintout() {
        return new IOSRGetInvoicePrintout();
    }

    
    public IOSRGetWorkControlProtocolPrintout createIOSRGetWorkControlProtocolPrintout() {
        return new IOSRGetWorkControlProtocolPrintout();
    }

    
    /**
     * Return types and constructed classes match one to one throughout this class, and no subtype
     * is ever substituted. Callers therefore never need to cast the result.
     */
    public ArrayOfIOSRSelWorkKind createArrayOfIOSRSelWorkKind() {
        return new ArrayOfIOSRSelWorkKind();
    }

    
    public IOSRPaymentMethod createIOSRPaymentMethod() {
        return new IOSRPaymentMethod();
    }

    
    public ArrayOfIOSRPaymentMethod createArrayOfIOSRPaymentMethod() {
        return new ArrayOfIOSRPaymentMethod();
    }

    
    public IOSRWorkKind createIOSRWorkKind() {
        return new IOSRWorkKind();
    }

    
    public IOSRAddMaterial createIOSRAddMaterial() {
        return new IOSRAddMaterial();
    }

    
    public IOSRKergRangeData createIOSRKergRangeData() {
        return new IOSRKergRangeData();
    }

    
    public EdiPoint createEdiPoint() {
        return new EdiPoint();
    }

    
    public IOSRInvoice4List createIOSRInvoice4List() {
        return new IOSRInvoice4List();
    }

    
    public IOSRIdText createIOSRIdText() {
        return new IOSRIdText();
    }

    
    public IOSRSelWorkKind createIOSRSelWorkKind() {
        return new IOSRSelWorkKind();
    }

    
    public ArrayOfIOSRRodzajPracyData createArrayOfIOSRRodzajPracyData() {
        return new ArrayOfIOSRRodzajPracyData();
    }

    
    public IOSRNewAreaReservation createIOSRNewAreaReservation() {
        return new IOSRNewAreaReservation();
    }

    
    public IOSRUser createIOSRUser() {
        return new IOSRUser();
    }

    
    public ArrayOfIOSRFile createArrayOfIOSRFile() {
        return new ArrayOfIOSRFile();
    }

    
    public ArrayOfIOSRAddMaterial createArrayOfIOSRAddMaterial() {
        return new ArrayOfIOSRAddMaterial();
    }

    
    /**
     * This method builds only the outer object. Any nested bound object that its constructor does
     * not create must come from its own factory method and be attached by the caller.
     */
    public IOSRKerg createIOSRKerg() {
        return new IOSRKerg();
    }

    
    public ArrayOfIOSRFileInMaterial createArrayOfIOSRFileInMaterial() {
        return new ArrayOfIOSRFileInMaterial();
    }

    
    public ArrayOfIOSRInvoicePosition createArrayOfIOSRInvoicePosition() {
        return new ArrayOfIOSRInvoicePosition();
    }

    
    public ArrayOfIOSRRemark createArrayOfIOSRRemark() {
        return new ArrayOfIOSRRemark();
    }

    
    public IOSRNewPointReservation createIOSRNewPointReservation() {
        return new IOSRNewPointReservation();
    }

    
    public ArrayOfIOSRWorkKind createArrayOfIOSRWorkKind() {
        return new ArrayOfIOSRWorkKind();
    }

    
    public ArrayOfIOSRSelUser createArrayOfIOSRSelUser() {
        return new ArrayOfIOSRSelUser();
    }

    
    public IOSRMergeAreaReservation createIOSRMergeAreaReservation() {
        return new IOSRMergeAreaReservation();
    }

    
    public IOSRRodzajPracyData createIOSRRodzajPracyData() {
        return new IOSRRodzajPracyData();
    }

    
    public IOSRRemark createIOSRRemark() {
        return new IOSRRemark();
    }

    
    public IOSRInvoicePosition createIOSRInvoicePosition() {
        return new IOSRInvoicePosition();
    }

    
    public ArrayOfInt createArrayOfInt() {
        return new ArrayOfInt();
    }

    
    public IOSRPointReservation createIOSRPointReservation() {
        return new IOSRPointReservation();
    }

    
    public IOSROrder createIOSROrder() {
        return new IOSROrder();
    }

    
    public ArrayOfIOSRUser createArrayOfIOSRUser() {
        return new ArrayOfIOSRUser();
    }

    
    public IOSRSelUser createIOSRSelUser() {
        return new IOSRSelUser();
    }

    
    /**
     * The Edi types are registered in this same factory as the IOSR types, as are CheckHeartBeat
     * and CheckHeartBeatResponse. They therefore share the namespace set on the package.
     */
    public EdiCodeName createEdiCodeName() {
        return new EdiCodeName();
    }

    
    public ArrayOfIOSRPointReservation createArrayOfIOSRPointReservation() {
        return new ArrayOfIOSRPointReservation();
    }

    
    public ArrayOfEdiCodeName createArrayOfEdiCodeName() {
        return new ArrayOfEdiCodeName();
    }

    
    public IOSRIdArea createIOSRIdArea() {
        return new IOSRIdArea();
    }

    
    public IOSRPayer createIOSRPayer() {
        return new IOSRPayer();
    }

    
    public IOSRIdentifier createIOSRIdentifier() {
        // This is the last factory method. The order of the methods carries no meaning, because
        // JAXB finds them by reflection and not by their position in the file.
        return new IOSRIdentifier();
    }

}
