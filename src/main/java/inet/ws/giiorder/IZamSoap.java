/*
 * Declares the JAX-WS service endpoint interface for the iZam SOAP service, which the proxy from
 * IZam.getIZamSoap implements. Each call is sent as the operation named in its @WebMethod, with
 * SOAPAction iZam/ plus that name, and its body is marshalled through the wrapper classes named in
 * @RequestWrapper and @ResponseWrapper. Three operations return an IOSRFullErrorData directly. The
 * six void ones deliver their IOSRFullErrorData status, and any other results, through Holder
 * parameters marked OUT, whose value the runtime sets from the response, so callers create the
 * holders before the call and read them afterwards. The Check holder of
 * izamCheckMapRange4AreaAndAssortment is INOUT: its value is sent and then replaced by the
 * returned one.
 */
package inet.ws.giiorder;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "iZamSoap", targetNamespace = "iZam")
@XmlSeeAlso({
    // Adds ObjectFactory to the JAXB context built for this interface. The marshaller then knows
    // the types it creates even where no method signature names them directly.
    ObjectFactory.class
})
public interface IZamSoap {


    /**
     * 
     * @param csExtData
     * @param csVersion
     * @param csTime
     * @param checkHeartBeatResult
     */
    @WebMethod(operationName = "CheckHeartBeat", action = "iZam/CheckHeartBeat")
    @RequestWrapper(localName = "CheckHeartBeat", targetNamespace = "iZam", className = "inet.ws.giiorder.CheckHeartBeat")
    @ResponseWrapper(localName = "CheckHeartBeatResponse", targetNamespace = "iZam", className = "inet.ws.giiorder.CheckHeartBeatResponse")
    public void checkHeartBeat(
        @WebParam(name = "CheckHeartBeatResult", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> checkHeartBeatResult,
        @WebParam(name = "csTime", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<String> csTime,
        @WebParam(name = "csVersion", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<String> csVersion,
        @WebParam(name = "csExtData", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<String> csExtData);

    /**
     * 
     * @param csPassword
     * @param csLogin
     * @param izamCheckLoginResult
     * @param userData
     */
    @WebMethod(operationName = "IZAMCheckLogin", action = "iZam/IZAMCheckLogin")
    @RequestWrapper(localName = "IZAMCheckLogin", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCheckLogin")
    @ResponseWrapper(localName = "IZAMCheckLoginResponse", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCheckLoginResponse")
    public void izamCheckLogin(
        @WebParam(name = "Login", targetNamespace = "iZam")
        String csLogin,
        @WebParam(name = "Password", targetNamespace = "iZam")
        String csPassword,
        @WebParam(name = "IZAMCheckLoginResult", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> izamCheckLoginResult,
        @WebParam(name = "UserData", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<IZAMUserData> userData);

    /**
     * 
     * @param userData
     * @param csPassword
     * @param csLogin
     * @return
     *     returns inet.ws.giiorder.IOSRFullErrorData
     */
    @WebMethod(operationName = "IZAMCreateUpdateUser", action = "iZam/IZAMCreateUpdateUser")
    @WebResult(name = "IZAMCreateUpdateUserResult", targetNamespace = "iZam")
    @RequestWrapper(localName = "IZAMCreateUpdateUser", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCreateUpdateUser")
    @ResponseWrapper(localName = "IZAMCreateUpdateUserResponse", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCreateUpdateUserResponse")
    public IOSRFullErrorData izamCreateUpdateUser(
        @WebParam(name = "Login", targetNamespace = "iZam")
        String csLogin,
        @WebParam(name = "Password", targetNamespace = "iZam")
        String csPassword,
        @WebParam(name = "UserData", targetNamespace = "iZam")
        IZAMUserData userData);

    /**
     * 
     * @param asortmentArr
     * @param izamGetAssortmentResult
     */
    @WebMethod(operationName = "IZAMGetAssortment", action = "iZam/IZAMGetAssortment")
    @RequestWrapper(localName = "IZAMGetAssortment", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMGetAssortment")
    @ResponseWrapper(localName = "IZAMGetAssortmentResponse", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMGetAssortmentResponse")
    public void izamGetAssortment(
        @WebParam(name = "IZAMGetAssortmentResult", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> izamGetAssortmentResult,
        @WebParam(name = "AsortmentArr", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<ArrayOfIZAMAssortmentDefs> asortmentArr);

    /**
     * 
     * @param calculationPart
     * @param calculationInt
     * @param asortmentArr
     * @param izamGetCostsCalculationResult
     */
    @WebMethod(operationName = "IZAMGetCostsCalculation", action = "iZam/IZAMGetCostsCalculation")
    @RequestWrapper(localName = "IZAMGetCostsCalculation", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMGetCostsCalculation")
    @ResponseWrapper(localName = "IZAMGetCostsCalculationResponse", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMGetCostsCalculationResponse")
    public void izamGetCostsCalculation(
        @WebParam(name = "AsortmentArr", targetNamespace = "iZam")
        ArrayOfIZAMAssortment asortmentArr,
        @WebParam(name = "IZAMGetCostsCalculationResult", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> izamGetCostsCalculationResult,
        @WebParam(name = "CalculationInt", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<Integer> calculationInt,
        @WebParam(name = "CalculationPart", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<Integer> calculationPart);

    /**
     * 
     * @param userData
     * @param orderArr
     * @param csPassword
     * @param csLogin
     * @param orderNo
     * @param izamCompleteOrderResult
     */
    @WebMethod(operationName = "IZAMCompleteOrder", action = "iZam/IZAMCompleteOrder")
    @RequestWrapper(localName = "IZAMCompleteOrder", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCompleteOrder")
    @ResponseWrapper(localName = "IZAMCompleteOrderResponse", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCompleteOrderResponse")
    public void izamCompleteOrder(
        @WebParam(name = "Login", targetNamespace = "iZam")
        String csLogin,
        @WebParam(name = "Password", targetNamespace = "iZam")
        String csPassword,
        @WebParam(name = "OrderArr", targetNamespace = "iZam")
        ArrayOfIZAMOrder orderArr,
        @WebParam(name = "UserData", targetNamespace = "iZam")
        IZAMUserData userData,
        @WebParam(name = "IZAMCompleteOrderResult", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> izamCompleteOrderResult,
        @WebParam(name = "OrderNo", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<String> orderNo);

    /**
     * 
     * @param userData
     * @return
     *     returns inet.ws.giiorder.IOSRFullErrorData
     */
    @WebMethod(operationName = "IZAMCheckUserData", action = "iZam/IZAMCheckUserData")
    @WebResult(name = "IZAMCheckUserDataResult", targetNamespace = "iZam")
    @RequestWrapper(localName = "IZAMCheckUserData", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCheckUserData")
    @ResponseWrapper(localName = "IZAMCheckUserDataResponse", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCheckUserDataResponse")
    public IOSRFullErrorData izamCheckUserData(
        @WebParam(name = "UserData", targetNamespace = "iZam")
        IZAMUserData userData);

    /**
     * 
     * @param check
     * @param izamCheckMapRange4AreaAndAssortmentResult
     */
    @WebMethod(operationName = "IZAMCheckMapRange4AreaAndAssortment", action = "iZam/IZAMCheckMapRange4AreaAndAssortment")
    @RequestWrapper(localName = "IZAMCheckMapRange4AreaAndAssortment", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCheckMapRange4AreaAndAssortment")
    @ResponseWrapper(localName = "IZAMCheckMapRange4AreaAndAssortmentResponse", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMCheckMapRange4AreaAndAssortmentResponse")
    public void izamCheckMapRange4AreaAndAssortment(
        @WebParam(name = "Check", targetNamespace = "iZam", mode = WebParam.Mode.INOUT)
        Holder<IZAMCheckMapRange> check,
        @WebParam(name = "IZAMCheckMapRange4AreaAndAssortmentResult", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> izamCheckMapRange4AreaAndAssortmentResult);

    /**
     * 
     * @param csOrderNumber
     * @return
     *     returns inet.ws.giiorder.IOSRFullErrorData
     */
    @WebMethod(operationName = "IZAMSetOrderPaid", action = "iZam/IZAMSetOrderPaid")
    @WebResult(name = "FullErrInfo", targetNamespace = "iZam")
    @RequestWrapper(localName = "IZAMSetOrderPaid", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMSetOrderPaid")
    @ResponseWrapper(localName = "IZAMSetOrderPaidResponse", targetNamespace = "iZam", className = "inet.ws.giiorder.IZAMSetOrderPaidResponse")
    public IOSRFullErrorData izamSetOrderPaid(
        @WebParam(name = "csOrderNumber", targetNamespace = "iZam")
        String csOrderNumber);

}
