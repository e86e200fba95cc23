package inet.ws.givintegra;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the inet.ws.givintegra package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: inet.ws.givintegra
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ExportWRG }
     * 
     */
    public ExportWRG createExportWRG() {
        return new ExportWRG();
    }

    /**
     * Create an instance of {@link ArrayOfString }
     * 
     */
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    /**
     * Create an instance of {@link ArrayOfInt }
     * 
     */
    public ArrayOfInt createArrayOfInt() {
        return new ArrayOfInt();
    }

    /**
     * Create an instance of {@link ArrayOfClause }
     * 
     */
    public ArrayOfClause createArrayOfClause() {
        return new ArrayOfClause();
    }

    /**
     * Create an instance of {@link GroundClassReportResponse }
     * 
     */
    public GroundClassReportResponse createGroundClassReportResponse() {
        return new GroundClassReportResponse();
    }

    /**
     * Create an instance of {@link IOSRFullErrorData }
     * 
     */
    public IOSRFullErrorData createIOSRFullErrorData() {
        return new IOSRFullErrorData();
    }

    /**
     * Create an instance of {@link GetClause }
     * 
     */
    public GetClause createGetClause() {
        return new GetClause();
    }

    /**
     * Create an instance of {@link RciwnRaport }
     * 
     */
    public RciwnRaport createRciwnRaport() {
        return new RciwnRaport();
    }

    /**
     * Create an instance of {@link RciwnRaportResponse }
     * 
     */
    public RciwnRaportResponse createRciwnRaportResponse() {
        return new RciwnRaportResponse();
    }

    /**
     * Create an instance of {@link GetDataIntegraResponse }
     * 
     */
    public GetDataIntegraResponse createGetDataIntegraResponse() {
        return new GetDataIntegraResponse();
    }

    /**
     * Create an instance of {@link ArrayOfIntegraFilterRecord }
     * 
     */
    public ArrayOfIntegraFilterRecord createArrayOfIntegraFilterRecord() {
        return new ArrayOfIntegraFilterRecord();
    }

    /**
     * Create an instance of {@link GroundClassReport }
     * 
     */
    public GroundClassReport createGroundClassReport() {
        return new GroundClassReport();
    }

    /**
     * Create an instance of {@link GetDataIntegra }
     * 
     */
    public GetDataIntegra createGetDataIntegra() {
        return new GetDataIntegra();
    }

    /**
     * Create an instance of {@link GetDataExtResponse }
     * 
     */
    public GetDataExtResponse createGetDataExtResponse() {
        return new GetDataExtResponse();
    }

    /**
     * Create an instance of {@link ArrayOfEdiData }
     * 
     */
    public ArrayOfEdiData createArrayOfEdiData() {
        return new ArrayOfEdiData();
    }

    /**
     * Create an instance of {@link ArrayOfEdiPoint }
     * 
     */
    public ArrayOfEdiPoint createArrayOfEdiPoint() {
        return new ArrayOfEdiPoint();
    }

    /**
     * Create an instance of {@link GetOwners }
     * 
     */
    public GetOwners createGetOwners() {
        return new GetOwners();
    }

    /**
     * Create an instance of {@link GetDataExt }
     * 
     */
    public GetDataExt createGetDataExt() {
        return new GetDataExt();
    }

    /**
     * Create an instance of {@link ArrayOfEdiDescribeData }
     * 
     */
    public ArrayOfEdiDescribeData createArrayOfEdiDescribeData() {
        return new ArrayOfEdiDescribeData();
    }

    /**
     * Create an instance of {@link GetSubjectsResponse }
     * 
     */
    public GetSubjectsResponse createGetSubjectsResponse() {
        return new GetSubjectsResponse();
    }

    /**
     * Create an instance of {@link ArrayOfEdiSubject }
     * 
     */
    public ArrayOfEdiSubject createArrayOfEdiSubject() {
        return new ArrayOfEdiSubject();
    }

    /**
     * Create an instance of {@link CheckHeartBeatResponse }
     * 
     */
    public CheckHeartBeatResponse createCheckHeartBeatResponse() {
        return new CheckHeartBeatResponse();
    }

    /**
     * Create an instance of {@link GetOwnersResponse }
     * 
     */
    public GetOwnersResponse createGetOwnersResponse() {
        return new GetOwnersResponse();
    }

    /**
     * Create an instance of {@link ArrayOfAllotmentOwners }
     * 
     */
    public ArrayOfAllotmentOwners createArrayOfAllotmentOwners() {
        return new ArrayOfAllotmentOwners();
    }

    /**
     * Create an instance of {@link GetSubjects }
     * 
     */
    public GetSubjects createGetSubjects() {
        return new GetSubjects();
    }

    /**
     * Create an instance of {@link GetClauseResponse }
     * 
     */
    public GetClauseResponse createGetClauseResponse() {
        return new GetClauseResponse();
    }

    /**
     * Create an instance of {@link GetClauseParam }
     * 
     */
    public GetClauseParam createGetClauseParam() {
        return new GetClauseParam();
    }

    /**
     * Create an instance of {@link CheckHeartBeat }
     * 
     */
    public CheckHeartBeat createCheckHeartBeat() {
        return new CheckHeartBeat();
    }

    /**
     * Create an instance of {@link ExportWRGResponse }
     * 
     */
    public ExportWRGResponse createExportWRGResponse() {
        return new ExportWRGResponse();
    }

    /**
     * Create an instance of {@link Owner }
     * 
     */
    public Owner createOwner() {
        return new Owner();
    }

    /**
     * Create an instance of {@link IntegraFilterSingleElem }
     * 
     */
    public IntegraFilterSingleElem createIntegraFilterSingleElem() {
        return new IntegraFilterSingleElem();
    }

    /**
     * Create an instance of {@link EdiPoint }
     * 
     */
    public EdiPoint createEdiPoint() {
        return new EdiPoint();
    }

    /**
     * Create an instance of {@link EdiData }
     * 
     */
    public EdiData createEdiData() {
        return new EdiData();
    }

    /**
     * Create an instance of {@link Clause }
     * 
     */
    public Clause createClause() {
        return new Clause();
    }

    /**
     * Create an instance of {@link EdiDescribeData }
     * 
     */
    public EdiDescribeData createEdiDescribeData() {
        return new EdiDescribeData();
    }

    /**
     * Create an instance of {@link ArrayOfIntegraFilterSingleElem }
     * 
     */
    public ArrayOfIntegraFilterSingleElem createArrayOfIntegraFilterSingleElem() {
        return new ArrayOfIntegraFilterSingleElem();
    }

    /**
     * Create an instance of {@link IntegraFilterRecord }
     * 
     */
    public IntegraFilterRecord createIntegraFilterRecord() {
        return new IntegraFilterRecord();
    }

    /**
     * Create an instance of {@link EdiSubject }
     * 
     */
    public EdiSubject createEdiSubject() {
        return new EdiSubject();
    }

    /**
     * Create an instance of {@link ArrayOfOwner }
     * 
     */
    public ArrayOfOwner createArrayOfOwner() {
        return new ArrayOfOwner();
    }

    /**
     * Create an instance of {@link AllotmentOwners }
     * 
     */
    public AllotmentOwners createAllotmentOwners() {
        return new AllotmentOwners();
    }

}
