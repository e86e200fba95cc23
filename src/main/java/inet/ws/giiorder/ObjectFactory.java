package inet.ws.giiorder;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the inet.ws.giiorder package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: inet.ws.giiorder
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link IZAMCreateUpdateUserResponse }
     * 
     */
    public IZAMCreateUpdateUserResponse createIZAMCreateUpdateUserResponse() {
        return new IZAMCreateUpdateUserResponse();
    }

    /**
     * Create an instance of {@link IOSRFullErrorData }
     * 
     */
    public IOSRFullErrorData createIOSRFullErrorData() {
        return new IOSRFullErrorData();
    }

    /**
     * Create an instance of {@link IZAMGetAssortmentResponse }
     * 
     */
    public IZAMGetAssortmentResponse createIZAMGetAssortmentResponse() {
        return new IZAMGetAssortmentResponse();
    }

    /**
     * Create an instance of {@link ArrayOfIZAMAssortmentDefs }
     * 
     */
    public ArrayOfIZAMAssortmentDefs createArrayOfIZAMAssortmentDefs() {
        return new ArrayOfIZAMAssortmentDefs();
    }

    /**
     * Create an instance of {@link IZAMGetCostsCalculation }
     * 
     */
    public IZAMGetCostsCalculation createIZAMGetCostsCalculation() {
        return new IZAMGetCostsCalculation();
    }

    /**
     * Create an instance of {@link ArrayOfIZAMAssortment }
     * 
     */
    public ArrayOfIZAMAssortment createArrayOfIZAMAssortment() {
        return new ArrayOfIZAMAssortment();
    }

    /**
     * Create an instance of {@link IZAMCheckMapRange4AreaAndAssortmentResponse }
     * 
     */
    public IZAMCheckMapRange4AreaAndAssortmentResponse createIZAMCheckMapRange4AreaAndAssortmentResponse() {
        return new IZAMCheckMapRange4AreaAndAssortmentResponse();
    }

    /**
     * Create an instance of {@link IZAMCheckMapRange }
     * 
     */
    public IZAMCheckMapRange createIZAMCheckMapRange() {
        return new IZAMCheckMapRange();
    }

    /**
     * Create an instance of {@link IZAMSetOrderPaid }
     * 
     */
    public IZAMSetOrderPaid createIZAMSetOrderPaid() {
        return new IZAMSetOrderPaid();
    }

    /**
     * Create an instance of {@link IZAMGetCostsCalculationResponse }
     * 
     */
    public IZAMGetCostsCalculationResponse createIZAMGetCostsCalculationResponse() {
        return new IZAMGetCostsCalculationResponse();
    }

    /**
     * Create an instance of {@link IZAMCompleteOrder }
     * 
     */
    public IZAMCompleteOrder createIZAMCompleteOrder() {
        return new IZAMCompleteOrder();
    }

    /**
     * Create an instance of {@link ArrayOfIZAMOrder }
     * 
     */
    public ArrayOfIZAMOrder createArrayOfIZAMOrder() {
        return new ArrayOfIZAMOrder();
    }

    /**
     * Create an instance of {@link IZAMUserData }
     * 
     */
    public IZAMUserData createIZAMUserData() {
        return new IZAMUserData();
    }

    /**
     * Create an instance of {@link IZAMCheckMapRange4AreaAndAssortment }
     * 
     */
    public IZAMCheckMapRange4AreaAndAssortment createIZAMCheckMapRange4AreaAndAssortment() {
        return new IZAMCheckMapRange4AreaAndAssortment();
    }

    /**
     * Create an instance of {@link IZAMCheckUserDataResponse }
     * 
     */
    public IZAMCheckUserDataResponse createIZAMCheckUserDataResponse() {
        return new IZAMCheckUserDataResponse();
    }

    /**
     * Create an instance of {@link CheckHeartBeatResponse }
     * 
     */
    public CheckHeartBeatResponse createCheckHeartBeatResponse() {
        return new CheckHeartBeatResponse();
    }

    /**
     * Create an instance of {@link IZAMCheckLoginResponse }
     * 
     */
    public IZAMCheckLoginResponse createIZAMCheckLoginResponse() {
        return new IZAMCheckLoginResponse();
    }

    /**
     * Create an instance of {@link IZAMGetAssortment }
     * 
     */
    public IZAMGetAssortment createIZAMGetAssortment() {
        return new IZAMGetAssortment();
    }

    /**
     * Create an instance of {@link IZAMCreateUpdateUser }
     * 
     */
    public IZAMCreateUpdateUser createIZAMCreateUpdateUser() {
        return new IZAMCreateUpdateUser();
    }

    /**
     * Create an instance of {@link IZAMCompleteOrderResponse }
     * 
     */
    public IZAMCompleteOrderResponse createIZAMCompleteOrderResponse() {
        return new IZAMCompleteOrderResponse();
    }

    /**
     * Create an instance of {@link IZAMCheckUserData }
     * 
     */
    public IZAMCheckUserData createIZAMCheckUserData() {
        return new IZAMCheckUserData();
    }

    /**
     * Create an instance of {@link IZAMSetOrderPaidResponse }
     * 
     */
    public IZAMSetOrderPaidResponse createIZAMSetOrderPaidResponse() {
        return new IZAMSetOrderPaidResponse();
    }

    /**
     * Create an instance of {@link IZAMCheckLogin }
     * 
     */
    public IZAMCheckLogin createIZAMCheckLogin() {
        return new IZAMCheckLogin();
    }

    /**
     * Create an instance of {@link CheckHeartBeat }
     * 
     */
    public CheckHeartBeat createCheckHeartBeat() {
        return new CheckHeartBeat();
    }

    /**
     * Create an instance of {@link IZAMUnitName }
     * 
     */
    public IZAMUnitName createIZAMUnitName() {
        return new IZAMUnitName();
    }

    /**
     * Create an instance of {@link EdiPoint }
     * 
     */
    public EdiPoint createEdiPoint() {
        return new EdiPoint();
    }

    /**
     * Create an instance of {@link IZAMUnit }
     * 
     */
    public IZAMUnit createIZAMUnit() {
        return new IZAMUnit();
    }

    /**
     * Create an instance of {@link ArrayOfEdiPoint }
     * 
     */
    public ArrayOfEdiPoint createArrayOfEdiPoint() {
        return new ArrayOfEdiPoint();
    }

    /**
     * Create an instance of {@link IZAMAssortmentDefs }
     * 
     */
    public IZAMAssortmentDefs createIZAMAssortmentDefs() {
        return new IZAMAssortmentDefs();
    }

    /**
     * Create an instance of {@link IZAMAssortment }
     * 
     */
    public IZAMAssortment createIZAMAssortment() {
        return new IZAMAssortment();
    }

    /**
     * Create an instance of {@link ArrayOfIZAMUnit }
     * 
     */
    public ArrayOfIZAMUnit createArrayOfIZAMUnit() {
        return new ArrayOfIZAMUnit();
    }

    /**
     * Create an instance of {@link ArrayOfIZAMUnitName }
     * 
     */
    public ArrayOfIZAMUnitName createArrayOfIZAMUnitName() {
        return new ArrayOfIZAMUnitName();
    }

    /**
     * Create an instance of {@link IZAMOrder }
     * 
     */
    public IZAMOrder createIZAMOrder() {
        return new IZAMOrder();
    }

}
