package inet.ws.givmap;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the inet.ws.givmap package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: inet.ws.givmap
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetMapNameResponse }
     * 
     */
    public GetMapNameResponse createGetMapNameResponse() {
        return new GetMapNameResponse();
    }

    /**
     * Create an instance of {@link IOSRFullErrorData }
     * 
     */
    public IOSRFullErrorData createIOSRFullErrorData() {
        return new IOSRFullErrorData();
    }

    /**
     * Create an instance of {@link GetFileList4ObjectResponse }
     * 
     */
    public GetFileList4ObjectResponse createGetFileList4ObjectResponse() {
        return new GetFileList4ObjectResponse();
    }

    /**
     * Create an instance of {@link ArrayOfEdiINetDoc }
     * 
     */
    public ArrayOfEdiINetDoc createArrayOfEdiINetDoc() {
        return new ArrayOfEdiINetDoc();
    }

    /**
     * Create an instance of {@link GetPredefinedReportList }
     * 
     */
    public GetPredefinedReportList createGetPredefinedReportList() {
        return new GetPredefinedReportList();
    }

    /**
     * Create an instance of {@link ArrayOfString }
     * 
     */
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    /**
     * Create an instance of {@link GetTrasformSystemList }
     * 
     */
    public GetTrasformSystemList createGetTrasformSystemList() {
        return new GetTrasformSystemList();
    }

    /**
     * Create an instance of {@link GetTrasformSystemListResponse }
     * 
     */
    public GetTrasformSystemListResponse createGetTrasformSystemListResponse() {
        return new GetTrasformSystemListResponse();
    }

    /**
     * Create an instance of {@link GetFile }
     * 
     */
    public GetFile createGetFile() {
        return new GetFile();
    }

    /**
     * Create an instance of {@link EdiINetDoc }
     * 
     */
    public EdiINetDoc createEdiINetDoc() {
        return new EdiINetDoc();
    }

    /**
     * Create an instance of {@link GetXYTransformedToAllCoordSystems }
     * 
     */
    public GetXYTransformedToAllCoordSystems createGetXYTransformedToAllCoordSystems() {
        return new GetXYTransformedToAllCoordSystems();
    }

    /**
     * Create an instance of {@link EdiINetVertex }
     * 
     */
    public EdiINetVertex createEdiINetVertex() {
        return new EdiINetVertex();
    }

    /**
     * Create an instance of {@link GetMapName }
     * 
     */
    public GetMapName createGetMapName() {
        return new GetMapName();
    }

    /**
     * Create an instance of {@link GetXYTransformedToAllCoordSystemsResponse }
     * 
     */
    public GetXYTransformedToAllCoordSystemsResponse createGetXYTransformedToAllCoordSystemsResponse() {
        return new GetXYTransformedToAllCoordSystemsResponse();
    }

    /**
     * Create an instance of {@link EdiFullTransformedPointData }
     * 
     */
    public EdiFullTransformedPointData createEdiFullTransformedPointData() {
        return new EdiFullTransformedPointData();
    }

    /**
     * Create an instance of {@link GetMapEmblemArrFromAreaResponse }
     * 
     */
    public GetMapEmblemArrFromAreaResponse createGetMapEmblemArrFromAreaResponse() {
        return new GetMapEmblemArrFromAreaResponse();
    }

    /**
     * Create an instance of {@link GetVertex }
     * 
     */
    public GetVertex createGetVertex() {
        return new GetVertex();
    }

    /**
     * Create an instance of {@link CheckHeartBeatResponse }
     * 
     */
    public CheckHeartBeatResponse createCheckHeartBeatResponse() {
        return new CheckHeartBeatResponse();
    }

    /**
     * Create an instance of {@link FreeReportResponse }
     * 
     */
    public FreeReportResponse createFreeReportResponse() {
        return new FreeReportResponse();
    }

    /**
     * Create an instance of {@link GetPredefinedReportListResponse }
     * 
     */
    public GetPredefinedReportListResponse createGetPredefinedReportListResponse() {
        return new GetPredefinedReportListResponse();
    }

    /**
     * Create an instance of {@link DescribeFreeReportAttrsResponse }
     * 
     */
    public DescribeFreeReportAttrsResponse createDescribeFreeReportAttrsResponse() {
        return new DescribeFreeReportAttrsResponse();
    }

    /**
     * Create an instance of {@link ArrayOfEdiFreeReportAttr }
     * 
     */
    public ArrayOfEdiFreeReportAttr createArrayOfEdiFreeReportAttr() {
        return new ArrayOfEdiFreeReportAttr();
    }

    /**
     * Create an instance of {@link GetTransformedMapEmblemAndSectionResponse }
     * 
     */
    public GetTransformedMapEmblemAndSectionResponse createGetTransformedMapEmblemAndSectionResponse() {
        return new GetTransformedMapEmblemAndSectionResponse();
    }

    /**
     * Create an instance of {@link ArrayOfEdiINetVertex }
     * 
     */
    public ArrayOfEdiINetVertex createArrayOfEdiINetVertex() {
        return new ArrayOfEdiINetVertex();
    }

    /**
     * Create an instance of {@link GetPredefinedReport }
     * 
     */
    public GetPredefinedReport createGetPredefinedReport() {
        return new GetPredefinedReport();
    }

    /**
     * Create an instance of {@link GetSectionSize }
     * 
     */
    public GetSectionSize createGetSectionSize() {
        return new GetSectionSize();
    }

    /**
     * Create an instance of {@link GetFileResponse }
     * 
     */
    public GetFileResponse createGetFileResponse() {
        return new GetFileResponse();
    }

    /**
     * Create an instance of {@link GetTransformedMapEmblemAndSection }
     * 
     */
    public GetTransformedMapEmblemAndSection createGetTransformedMapEmblemAndSection() {
        return new GetTransformedMapEmblemAndSection();
    }

    /**
     * Create an instance of {@link GetSectionNeighbour }
     * 
     */
    public GetSectionNeighbour createGetSectionNeighbour() {
        return new GetSectionNeighbour();
    }

    /**
     * Create an instance of {@link GetSystematicsLevel }
     * 
     */
    public GetSystematicsLevel createGetSystematicsLevel() {
        return new GetSystematicsLevel();
    }

    /**
     * Create an instance of {@link GetVertexResponse }
     * 
     */
    public GetVertexResponse createGetVertexResponse() {
        return new GetVertexResponse();
    }

    /**
     * Create an instance of {@link FreeReport }
     * 
     */
    public FreeReport createFreeReport() {
        return new FreeReport();
    }

    /**
     * Create an instance of {@link ArrayOfEdiObjectCodeIdr }
     * 
     */
    public ArrayOfEdiObjectCodeIdr createArrayOfEdiObjectCodeIdr() {
        return new ArrayOfEdiObjectCodeIdr();
    }

    /**
     * Create an instance of {@link GetSectionSizeResponse }
     * 
     */
    public GetSectionSizeResponse createGetSectionSizeResponse() {
        return new GetSectionSizeResponse();
    }

    /**
     * Create an instance of {@link GetFileList4Object }
     * 
     */
    public GetFileList4Object createGetFileList4Object() {
        return new GetFileList4Object();
    }

    /**
     * Create an instance of {@link GetSectionNeighbourResponse }
     * 
     */
    public GetSectionNeighbourResponse createGetSectionNeighbourResponse() {
        return new GetSectionNeighbourResponse();
    }

    /**
     * Create an instance of {@link DescribeFreeReportAttrs }
     * 
     */
    public DescribeFreeReportAttrs createDescribeFreeReportAttrs() {
        return new DescribeFreeReportAttrs();
    }

    /**
     * Create an instance of {@link GetPredefinedReportResponse }
     * 
     */
    public GetPredefinedReportResponse createGetPredefinedReportResponse() {
        return new GetPredefinedReportResponse();
    }

    /**
     * Create an instance of {@link GetSystematicsLevelResponse }
     * 
     */
    public GetSystematicsLevelResponse createGetSystematicsLevelResponse() {
        return new GetSystematicsLevelResponse();
    }

    /**
     * Create an instance of {@link ArrayOfEdiNetAttribute }
     * 
     */
    public ArrayOfEdiNetAttribute createArrayOfEdiNetAttribute() {
        return new ArrayOfEdiNetAttribute();
    }

    /**
     * Create an instance of {@link CheckHeartBeat }
     * 
     */
    public CheckHeartBeat createCheckHeartBeat() {
        return new CheckHeartBeat();
    }

    /**
     * Create an instance of {@link GetMapEmblemArrFromArea }
     * 
     */
    public GetMapEmblemArrFromArea createGetMapEmblemArrFromArea() {
        return new GetMapEmblemArrFromArea();
    }

    /**
     * Create an instance of {@link ArrayOfEdiTransformedPointData }
     * 
     */
    public ArrayOfEdiTransformedPointData createArrayOfEdiTransformedPointData() {
        return new ArrayOfEdiTransformedPointData();
    }

    /**
     * Create an instance of {@link EdiTransformedPointData }
     * 
     */
    public EdiTransformedPointData createEdiTransformedPointData() {
        return new EdiTransformedPointData();
    }

    /**
     * Create an instance of {@link EdiObjectCodeIdr }
     * 
     */
    public EdiObjectCodeIdr createEdiObjectCodeIdr() {
        return new EdiObjectCodeIdr();
    }

    /**
     * Create an instance of {@link EdiNetAttribute }
     * 
     */
    public EdiNetAttribute createEdiNetAttribute() {
        return new EdiNetAttribute();
    }

    /**
     * Create an instance of {@link EdiFreeReportAttr }
     * 
     */
    public EdiFreeReportAttr createEdiFreeReportAttr() {
        return new EdiFreeReportAttr();
    }

}
