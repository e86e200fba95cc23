/*
 * Wraps a SOAP web service port behind Java methods that turn local arrays and IDL types into the
 * generated JAXB list wrappers, call the port, check the return code in the IOSRFullErrorData
 * out-holder and map the out-holder payload back. Both constructors call connectToWebService,
 * which builds the port once from a WSDL URL (given, or read from a system property) and sets
 * connect and request timeouts on it. The port field is then shared by every call method. Each
 * call method rethrows CommonException as it is and wraps any other exception into a
 * CommonException, including the NullPointerException raised when the port was never built. Return
 * codes other than WS_OK either become exceptions or, for the rights codes a method tolerates, are
 * only logged or flagged in a caller-supplied holder.
 */
package inet.eservice.util;

import inet.common.util.CommonException;
import inet.idl.Clause;
import inet.idl.IntegraOwner;
import inet.idl.StringStringItem;
import inet.ws.givintegra.AllotmentOwners;
import inet.ws.givintegra.ArrayOfAllotmentOwners;
import inet.ws.givintegra.ArrayOfClause;
import inet.ws.givintegra.ArrayOfEdiSubject;
import inet.ws.givintegra.ArrayOfInt;
import inet.ws.givintegra.ArrayOfIntegraFilterRecord;
import inet.ws.givintegra.ArrayOfIntegraFilterSingleElem;
import inet.ws.givintegra.ArrayOfString;
import inet.ws.givintegra.EdiSubject;
import inet.ws.givintegra.GeoInfoVIntegra;
import inet.ws.givintegra.GeoInfoVIntegraSoap;
import inet.ws.givintegra.GetClauseParam;
import inet.ws.givintegra.IOSRFullErrorData;
import inet.ws.givintegra.IntegraFilterRecord;
import inet.ws.givintegra.IntegraFilterSingleElem;
import inet.ws.givintegra.Owner;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Holder;

import org.omg.CORBA.BooleanHolder;

/**
 * JAVA wrapper dla web-serwisu "GeoInfoVIntegra"
 */
public class GIIntegraWrapper {
	/**
	 * Used as the local part of the QName passed to the generated service constructor;
	 * SERVICE_NAMESPACE supplies the namespace part.
	 */
	private static final String SERVICE_NAME = "GeoInfoVIntegra";
	private static final String SERVICE_NAMESPACE = "GeoInfoVIntegra";

	/**
	 * The logger is named after the package rather than the class, so the logging level set for
	 * that package controls all messages written here.
	 */
	private static final Logger log = Logger.getLogger(GIIntegraWrapper.class.getPackage().getName());

//	** kody powrotu web-serwisu "GeoInfoVIntegraSoap" */
	private static final int WS_OK = 0;
	/**
	 * Call methods compare these constants with getIRetCode() of the error out-holder after each
	 * call; which codes are tolerated rather than thrown differs per method.
	 */
	private static final int WS_NO_DATA = -2;
//	** brak uprawnien do dostepu do danych */
	private static final int WS_NO_RIGHT = 3;
//	** brak uprawnien do raportow */
	private static final int WS_NO_RAPORT_RIGHTS = 13;
//	** niepelne uprawnienia do raportow */
	private static final int WS_PARTIAL_RAPORT_RIGHTS = 16;
//	** nieznany parametr rozszerzenia */
	private static final int WS_UNKNOWN_EXT_PARAM = 5;

	/**
	 * Null until connectToWebService builds it, and still null when no WSDL was found or creation
	 * threw; in that state every call method fails with a CommonException wrapping a
	 * NullPointerException.
	 */
	private GeoInfoVIntegraSoap geoInfoVIntegraService;
	/** podany wsdl serwisu */
	private String serviceWSDL = null;

	/**
	 * Set only when neither the constructor nor the system property supplied a WSDL, and never
	 * reset; it makes isConnected return false and checkHeartBeat return false without calling the
	 * service.
	 */
	private boolean wsNotDefinded = false;
//	** timeout'y dla polaczenia i wolan WS [sekundy] */
	private int DEFAULT_CONNECT_TIMEOUT = 60;
	/**
	 * Both defaults are in seconds and are passed to Toolkit.getInt as the fallback for the
	 * timeout system properties.
	 */
	private int DEFAULT_REQUEST_TIMEOUT = 120;
	/**
	 * Keys read from the port's request context; the values stored under them are milliseconds.
	 */
	public static final String CONNECT_TIMEOUT = "com.sun.xml.ws.connect.timeout";
	public static final String REQUEST_TIMEOUT = "com.sun.xml.ws.request.timeout";


	/**
	 * Do komunikacji z web-serwisem uzywany jest parametr systemowy: "inet.ws.givintegra.wsdl"
	 */
	public GIIntegraWrapper() {
		// serviceWSDL is still null here, so the WSDL address comes from the system property.
		connectToWebService();
	}

	/**
	 * @param serviceWSDL adres w "http://host:porta/adres".
	 */
	public GIIntegraWrapper(String serviceWSDL) {
		// A non-null address takes precedence over the system property; passing null behaves like
		// the no-argument constructor.
		this.serviceWSDL = serviceWSDL;
		connectToWebService();
	}

	/**
	 * Returns true when the port already exists, when it was just built, and also when no WSDL was
	 * found (then only wsNotDefinded is set); it returns false only when an exception was thrown.
	 * Because it does work only while the port is null, isConnected can call it repeatedly to
	 * retry a failed connection.
	 */
	private boolean connectToWebService() {
		boolean result = true;
		if (geoInfoVIntegraService == null) {
			log.config("Łączenie z web-serwisem ('GeoInfoVIntegra')...");
			try {
				if (serviceWSDL == null) {
					// The property value is stored in the field, so later retries reuse it instead
					// of reading the property again.
					serviceWSDL = System.getProperty("inet.ws.givintegra.wsdl");
				}
				GeoInfoVIntegra geoInfoVIntegra = null;

				log.config("inet.ws.givintegra.wsdl=" + serviceWSDL);
				if (serviceWSDL != null) {
					QName servicePortName = new QName(SERVICE_NAMESPACE, SERVICE_NAME);
					// A malformed address throws MalformedURLException here, which the catch below
					// turns into a false result.
					URL url = new URL(serviceWSDL);
					geoInfoVIntegra = new GeoInfoVIntegra(url, servicePortName);
				} else {
					log.config("Nie podano wszystkich parametrów web-service'u GIVIntegra.");
					wsNotDefinded = true;
				}

				if (geoInfoVIntegra != null) {
					geoInfoVIntegraService = geoInfoVIntegra.getGeoInfoVIntegraSoap();

					int connectTimeout = 
						inet.common.util.Toolkit.getInt(
											System.getProperty("inet.ws.connect-timeout"), 
										  DEFAULT_CONNECT_TIMEOUT);
					int requestTimeout = 
						inet.common.util.Toolkit.getInt(
											System.getProperty("inet.ws.request-timeout"), 
										  DEFAULT_REQUEST_TIMEOUT);
			
					// ustawienie timeout'ow [ms]
					java.util.Map<String, Object> requestContext = ((BindingProvider) geoInfoVIntegraService).getRequestContext();
					// Seconds are converted to milliseconds; with no property set, the request
					// timeout is 120 s, stored as 120000 ms. The product is an int, so values
					// above about 2.1 million seconds would overflow.
					requestContext.put(REQUEST_TIMEOUT, 1000 * requestTimeout);
					requestContext.put(CONNECT_TIMEOUT, 1000 * connectTimeout);
					log.config("Czas oczekiwania na połączenie: " + connectTimeout + "[s]; Czas oczekiwania na wołanie: " + requestTimeout + "[s]");
									
					log.config("Jest połączenie z web-serwisem");
				}
			} catch (Throwable t) {
				// Throwable is caught, so Errors from the JAX-WS runtime also end here; resetting
				// the port to null lets a later connectToWebService call try again.
				geoInfoVIntegraService = null;
				result = false;

				log.log(Level.FINE, "", t);
				log.config("Brak połączenia z web-serwisem");
			}
		} // if (geoInfoVIntegraService == null)
		return result;
	}

	public boolean isConnected() {
		// Connecting runs first so it can retry; with no WSDL configured it returns true but
		// wsNotDefinded makes the result false.
		boolean connected = connectToWebService() && !wsNotDefinded;
		return connected;
	}


	/**
	 * Zwraca listę właścicieli dla przekazanej listy gruntów
	 * 
	 * @param allotments - id-wszech gruntów, dla których mają być zwrócone listy
	 *                     właścicieli
	 * @return lista właścicieli
	 * 
	 */
	public List<AllotmentOwnerInfo> getOwners(String[] allotments, int[] subjects, Holder<Boolean> noRights) throws CommonException {
		// Accepts WS_OK and WS_NO_RIGHT; for WS_NO_RIGHT it sets noRights.value to true when a
		// holder is given and still builds the result from whatever the service returned. Null
		// allotments or subjects arrays raise a NullPointerException in the converters, which is
		// wrapped into a CommonException.
		try {
			List<AllotmentOwnerInfo> result = null;

			ArrayOfString allotmentsArray = toArrayOfString(allotments);
			ArrayOfInt subjectsArray = toArrayOfInt(subjects);

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfAllotmentOwners> tmpResult = new Holder<ArrayOfAllotmentOwners>();

			geoInfoVIntegraService.getOwners(allotmentsArray, subjectsArray, wsResultHolder, tmpResult);
			// Any code other than 0 and WS_NO_RIGHT throws with the service's message, explanation
			// and stack; WS_NO_DATA (-2) is one such code, so it is thrown here.
			if (wsResultHolder.value.getIRetCode() != WS_OK && wsResultHolder.value.getIRetCode() != WS_NO_RIGHT) {
				throw new CommonException(wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), wsResultHolder.value.getCsStack(), 0);
			}
			if (wsResultHolder.value.getIRetCode() == WS_NO_DATA) {
				throw new CommonException("Brak danych", wsResultHolder.value.getCsExplanation(), wsResultHolder.value.getCsStack(), 0);
			}
			if (wsResultHolder.value.getIRetCode() == WS_NO_RIGHT && noRights != null) {
				noRights.value = true;
				log.warning("Brak uprawnień do czytania listy włascicieli");
			}

			result = new ArrayList<AllotmentOwnerInfo>();
			// The null checks sit in the loop condition, so a missing holder value or allotment
			// list ends the loop at once and an empty list, not null, is returned.
			for (int allotmentIndex=0; 
						tmpResult != null && tmpResult.value != null && tmpResult.value.getAllotmentOwners() != null
                        && allotmentIndex < tmpResult.value.getAllotmentOwners().size(); 
                   allotmentIndex++) {
				AllotmentOwners allotmentOwner = tmpResult.value.getAllotmentOwners().get(allotmentIndex);

				AllotmentOwnerInfo allotmentOwnerInfo = new AllotmentOwnerInfo(allotmentOwner.getId());

				// An allotment whose owner list object is null is left out of the result, while
				// one whose inner Owner list is null or empty still yields an entry with zero
				// owners.
				if (allotmentOwner.getOwnerList() != null) {
					List<Owner> ownersList = allotmentOwner.getOwnerList().getOwner();
					for (int ownerIndex=0;
							ownersList != null && ownerIndex<ownersList.size();
							ownerIndex++) {
						IntegraOwner owner = new IntegraOwner();

						// Identifier, getImie and getNazwisko are copied into id, name and surname
						// in that order for each owner.
						owner.id = ownersList.get(ownerIndex).getIdentifier();
						owner.name = ownersList.get(ownerIndex).getImie();
						owner.surname = ownersList.get(ownerIndex).getNazwisko();
						allotmentOwnerInfo.addOwner(owner);
					}

					result.add(allotmentOwnerInfo);
				}
			}

			return result;
		} catch (CommonException ce) {
			// Rethrown as it is so the generic handler below does not wrap a CommonException a
			// second time.
			throw ce;
		} catch (Exception e) {
			String message = "Błąd wywołania funkcji 'getOwners' w web-serwisie";
			log.log(Level.CONFIG, message, e);
			throw new CommonException(e, message);
		}
	}

	/**
	 * ownerOriented is sent as 1 or 0 and teryt as a one-element list, so a null teryt becomes a
	 * list holding one null. WS_OK and WS_NO_RAPORT_RIGHTS are accepted; the latter only logs a
	 * warning and still returns the data, or an empty array.
	 */
	public byte[] exportWRG(boolean ownerOriented, String[] allotments, String[] owners, int flags, int[] subjects, Clause[] clauses, 
															String userName, String scale, String teryt) throws CommonException {
		try {
			// Logged at FINEST only; clauses, scale and teryt are not included in the message.
			log.finest("exportWRG(allotments=" + Arrays.toString(allotments) + ", owners=" + Arrays.toString(owners) + 
			          ", flags=" + flags + ", subjects=" + Arrays.toString(subjects) + ", userName=" + userName + ")");
			ArrayOfString allotmentsArrays = toArrayOfString(allotments);
			ArrayOfString ownersArrays = toArrayOfString(owners);
			ArrayOfInt subjectsArray = toArrayOfInt(subjects);
			ArrayOfClause clausesArray = toArrayOfClause(clauses);
			ArrayOfString terytArray = new ArrayOfString();
			terytArray.getString().add(teryt);

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<byte[]> resultData = new Holder<byte[]>();

			geoInfoVIntegraService.exportWRG(ownerOriented?1:0, allotmentsArrays, ownersArrays, flags, subjectsArray, 
                                       	clausesArray, userName, scale, terytArray, wsResultHolder, resultData);
		
			if (wsResultHolder.value.getIRetCode() != WS_OK && wsResultHolder.value.getIRetCode() != WS_NO_RAPORT_RIGHTS) {
				throw new CommonException(wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), wsResultHolder.value.getCsStack(), 0);
			}

			log.finest("resultInfo.value=" + wsResultHolder.value.getIRetCode());
			if (wsResultHolder.value.getIRetCode() == WS_NO_RAPORT_RIGHTS) {
				log.warning("Użytkownik nie ma uprawnień do wykonania tego wypisu");
			}
			// A missing payload becomes a zero-length array, so callers never receive null from
			// this method.
			if (resultData.value == null) {
				resultData.value = new byte[0];
			}
			log.finest("exportWRG().length->" + resultData.value.length);

			return resultData.value;
		} catch (CommonException ce) {
			throw ce;
		} catch (Exception e) {
			String message = "Bład wywołania funkcji 'exportWRG' w web-serwisie";
			log.log(Level.CONFIG, message, e);
			throw new CommonException(e, message);
		}
	}


	/**
	 * Zwraca raport RCiWN dla przekazanej listy gruntów
	 * 
	 * @param allotments id gruntów
	 * @return raport RCiWN
	 */
	public byte[] rciwnRaport(String[] allotments) throws CommonException {
		// Only WS_OK is accepted; any other code throws. The service always receives an empty
		// subject list.
		try {
			log.finest("rciwnRaport(allotments=" + Arrays.toString(allotments) + ")");

			ArrayOfString allotmentsArray = toArrayOfString(allotments);
			// An empty int array gives an empty ArrayOfInt rather than null.
			ArrayOfInt subjectsArray = toArrayOfInt(new int[0]);

			Holder<byte[]> resultData = new Holder<byte[]>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();

			geoInfoVIntegraService.rciwnRaport(
									allotmentsArray, subjectsArray, wsResultHolder, resultData);

			log.finest("resultInfo.value=" + wsResultHolder.value.getIRetCode());
			if (wsResultHolder.value.getIRetCode() != WS_OK) {
				throw new CommonException(wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), wsResultHolder.value.getCsStack(), 0);
			}
			if (resultData.value == null) {
				resultData.value = new byte[0];
			}

			log.finest("rciwnRaport().length->" + resultData.value.length);
			return resultData.value;
		} catch (CommonException ce) {
			throw ce;
		} catch (Exception e) {
			throw new CommonException(e, "Bład wywołania funkcji 'rciwnRaport' w web-serwisie");
		}
	}


	/**
	 * Builds a Subject from each EdiSubject's identifier, name and address; a subject is added
	 * only when getName() is not empty after trimming. A null name raises a NullPointerException,
	 * which the catch below turns into a CommonException for the whole call.
	 */
	public List<Subject> getSubjectList() throws CommonException {
		try {
			List<Subject> result = new ArrayList<Subject>();

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<ArrayOfEdiSubject> resultData = new Holder<ArrayOfEdiSubject>();

			geoInfoVIntegraService.getSubjects(wsResultHolder, resultData);

			if (wsResultHolder.value.getIRetCode() != WS_OK) {
				throw new CommonException(wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), wsResultHolder.value.getCsStack(), 0);
			}

			for (int index=0; 
						resultData.value != null && resultData.value.getEdiSubject() != null 
												&& index < resultData.value.getEdiSubject().size();
					index++) {
			  EdiSubject ediSubject = resultData.value.getEdiSubject().get(index);

			  Subject subject = new Subject();
			  subject.setExtId(ediSubject.getMIIdentifier());
			  subject.setName(ediSubject.getMCsNazwa());
			  subject.setAddress(ediSubject.getMCsAddress());
				if (!subject.getName().trim().equals("")) {
					result.add(subject);
				}
			}

			return result;
		} catch (CommonException ce) {
			throw ce;
		} catch (Exception e) {
			throw new CommonException(e, "Błąd wywołania funkcji 'getSubjectList' w web-serwisie");
		}
	}

	/**
	 * Only WS_OK is accepted; the clause list in the payload is converted by the List overload of
	 * toArrayOfClause.
	 */
	public Clause[] getClause() throws CommonException {
		try {
			Clause[] result = null;

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<GetClauseParam> resultData = new Holder<GetClauseParam>();

			geoInfoVIntegraService.getClause(wsResultHolder, resultData);

			if (wsResultHolder.value.getIRetCode() != WS_OK) {
				throw new CommonException(wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), wsResultHolder.value.getCsStack(), 0);
			}
			
			// A missing payload or clause wrapper gives a zero-length array rather than null.
			if (resultData == null || resultData.value == null || resultData.value.getClause() == null) {
					result = new Clause[0];
			} else {
				result = toArrayOfClause(resultData.value.getClause().getClause());
			}
			return result;
		} catch (CommonException ce) {
			throw ce;
		} catch (Exception e) {
			throw new CommonException(e, "Błąd wywołania funkcji 'getClause' w web-serwisie");
		}
	}

	/**
	 * Zwraca raport klas gruntów dla przekazanej listy gruntów
	 * 
	 * @param allotmentsIG5s - id gruntów
	 * @return raport
	 * 
	 */
	public byte[] integraGroundclassRaport(String[] allotmentsIG5s, String[] ownersSWDEIds, int[] subjects, BooleanHolder noRights) throws CommonException {
		// The service receives the value 0 and two nulls for the parameters this method does not
		// expose. WS_NO_RAPORT_RIGHTS and WS_PARTIAL_RAPORT_RIGHTS are tolerated, every other
		// non-OK code throws, and a missing payload becomes an empty array.
		try {
			byte[] result = null;

			ArrayOfString allotmentsArrays = toArrayOfString(allotmentsIG5s);
			ArrayOfString ownersArrays = toArrayOfString(ownersSWDEIds);
			ArrayOfInt wsSubjects = toArrayOfInt(subjects);

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();
			Holder<byte[]> wsResult = new Holder<byte[]>();

			geoInfoVIntegraService.groundClassReport(allotmentsArrays, ownersArrays, 
                                        0, wsSubjects, null, null, wsResultHolder, wsResult);

			log.finest("resultInfo.value=" + wsResultHolder.value.getIRetCode());
			// With code 13 only a warning is logged and noRights is left untouched; with code 16 a
			// warning is logged and noRights.value is set to true when a holder is given.
			if (wsResultHolder.value.getIRetCode() == WS_NO_RAPORT_RIGHTS) {
				log.warning("Brak uprawnień do przeglądania danych");
			} else if (wsResultHolder.value.getIRetCode() == WS_PARTIAL_RAPORT_RIGHTS) {
				log.warning("Brak uprawnień do przeglądania części danych");
				if (noRights != null) {
					noRights.value = true;
				}
			} else if (wsResultHolder.value.getIRetCode() != WS_OK) {
				throw new CommonException(wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), wsResultHolder.value.getCsStack(), 0);
			}

			if (wsResult == null || wsResult.value == null) {
				result = new byte[0];
			} else {
				result = wsResult.value;
			}
			
			return result;
		} catch (CommonException ce) {
			throw ce;
		} catch (Exception e) {
			throw new CommonException(e, "Błąd wywołania funkcji 'integraGroundclassRaport' w web-serwisie");
		}
	}


	/**
	 * Each inner array of inFilter and metadata becomes one filter record; a null inner array
	 * gives a record with no elements, while a null outer array raises a NullPointerException that
	 * is wrapped. WS_OK and WS_NO_RAPORT_RIGHTS are accepted before the output records are mapped
	 * back.
	 */
	public StringStringItem[][] getData(StringStringItem[][] inFilter, StringStringItem[][] metadata) throws CommonException {
		try {
			StringStringItem[][] result = null;

			ArrayOfIntegraFilterRecord filterInData = toArrayOfIntegraFilterRecord(inFilter);
			ArrayOfIntegraFilterRecord filterMetaData = toArrayOfIntegraFilterRecord(metadata);

			Holder<ArrayOfIntegraFilterRecord> filterOutDataHolder = new Holder<ArrayOfIntegraFilterRecord>();
			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();

			geoInfoVIntegraService.getDataIntegra(filterInData, filterMetaData, wsResultHolder, filterOutDataHolder); 

			if (wsResultHolder.value.getIRetCode() != WS_OK && wsResultHolder.value.getIRetCode() != WS_NO_RAPORT_RIGHTS) {
				throw new CommonException(wsResultHolder.value.getCsMessage(), wsResultHolder.value.getCsExplanation(), wsResultHolder.value.getCsStack(), 0);
			}
			result = (StringStringItem[][]) toStringString2Array(filterOutDataHolder);
			return result;
		} catch (CommonException ce) {
			throw ce;
		} catch (Exception e) {
			throw new CommonException(e, "Błąd wywołania funkcji 'getData' w web-serwisie");
		}
	}

	/**
	 * metoda do testowania polaczenia
	 * 
	 * @param timeHolder        dane zwrotne czasu
	 * @param versionHolder     dane zwrotne wersji web-serwisu
	 * @param retCodeHolder     kod powrotu
	 * @param messageHolder     tekstowa czesc informacji
	 * @param explanationHolder wyjasnienie bledu
	 * @param stackHolder       stos bledu
	 * @param extDataHolder     dane rozszerzone
	 * @return false - web-serwis nie jest zdefiniowany; true - w pozostalych przypadkach
	 */
	public boolean checkHeartBeat(Holder<String> timeHolder, Holder<String> versionHolder, Holder<Integer> retCodeHolder,
														Holder<String> messageHolder, Holder<String> explanationHolder, 
														Holder<String> stackHolder, Holder<String> extDataHolder) throws CommonException {
		// brak def. web-service'u
		if (wsNotDefinded) {
 		    // Returns before using the port when no WSDL was configured, leaving every holder
 		    // unchanged.
 		    return false;
 		}
		// From here the method returns true whether the service answered OK, answered with an
		// error code, or threw; callers must read retCodeHolder and messageHolder to tell these
		// cases apart.
		try {
			Holder<String> timeWSHolder = new Holder<String>();
			Holder<String> versionWSHolder = new Holder<String>();

			Holder<IOSRFullErrorData> wsResultHolder = new Holder<IOSRFullErrorData>();

		    // extDataHolder is passed straight to the port, so the service writes into the
		    // caller's holder, and a null holder is passed on as null.
		    geoInfoVIntegraService.checkHeartBeat(wsResultHolder, timeWSHolder, versionWSHolder, extDataHolder);

			if (retCodeHolder != null) {
				// Set before branching, so the code is reported in both outcomes; for example,
				// code 5 gives retCodeHolder 5 plus filled time, version, message, explanation and
				// stack.
				retCodeHolder.value = wsResultHolder.value.getIRetCode();
		  	}
			// On a non-OK code all five holders are filled; on WS_OK only time and version are
			// written and the message holders keep their previous values.
			if (wsResultHolder.value.getIRetCode() != WS_OK) {
				if (timeHolder != null) {
					timeHolder.value = timeWSHolder.value;
				}
				if (versionHolder != null) {
					versionHolder.value = versionWSHolder.value;
				}

				if (messageHolder != null) {
					messageHolder.value = wsResultHolder.value.getCsMessage();
				}
				if (explanationHolder != null) {
					explanationHolder.value = wsResultHolder.value.getCsExplanation();
				}
				if (stackHolder != null) {
					stackHolder.value = wsResultHolder.value.getCsStack();
				}
			} else {
				if (timeHolder != null) {
					timeHolder.value = timeWSHolder.value;
				}
				if (versionHolder != null) {
					versionHolder.value = versionWSHolder.value;
				}
			}
		} catch (Exception e) {
			// On an exception only the message and stack holders are filled; if the port is null,
			// for instance, the message is the NullPointerException's toString and retCodeHolder
			// is not written.
			if (messageHolder != null) {
				messageHolder.value = e.toString();
			}
			if (stackHolder != null) {
				stackHolder.value = Arrays.toString(e.getStackTrace());
			}
		}

		return true;
	}


	/*
	** metody pomocnicze
	*/

	/** odczyt calej zawartosci pliku; null gdy plik nie istnieje */
	public static byte[] readFileData(File file) throws Exception {
		byte[] result = null;
		// A directory also gives null, because the path must be an existing regular file.
		if (file.exists() && file.isFile()) {
			FileInputStream is = new FileInputStream(file);

			result = new byte[(int) file.length()];
			is.read(result);
			is.close();
		}

		return result;
	}


	/**
	 * Elements are added in order, with null elements kept as they are; a null array throws
	 * NullPointerException.
	 */
	private ArrayOfString toArrayOfString(String[] strings) {
		ArrayOfString result = new ArrayOfString();

		for(int index=0; index<strings.length; index++) {
			result.getString().add(strings[index]);
		}

		return result;
	}
	/**
	 * Each int is autoboxed into the generated list in array order.
	 */
	private ArrayOfInt toArrayOfInt(int[] data) {
		ArrayOfInt result = new ArrayOfInt();

		for(int index=0; index<data.length; index++) {
			result.getInt().add(data[index]);
		}

		return result;
	}

	/**
	 * Copies text into CsClause and status into IStatus; this is the reverse of the List overload
	 * below. A null element throws NullPointerException.
	 */
	private ArrayOfClause toArrayOfClause(Clause[] clauses) {
		ArrayOfClause result = new ArrayOfClause();

		for(int index=0; index<clauses.length; index++) {
			inet.ws.givintegra.Clause clause = new inet.ws.givintegra.Clause();

			clause.setCsClause(clauses[index].text);
			clause.setIStatus(clauses[index].status);
			result.getClause().add(clause);
		}

		return result;
	}

	private Clause[] toArrayOfClause(List<inet.ws.givintegra.Clause> clauses) {
		// A null list gives a zero-length array; each entry is a new Clause built from CsClause
		// and IStatus.
		Clause[] result = new Clause[clauses != null ? clauses.size() : 0];

		for(int index=0; clauses != null && index<clauses.size(); index++) {
			result[index] = new Clause();

			result[index].text = clauses.get(index).getCsClause();
			result[index].status = clauses.get(index).getIStatus();
		}

		return result;
	}

	
	/**
	 * Rows may differ in length: records [one with 2 elements, null] become a 2-row array whose
	 * rows hold 2 and 0 items. A null holder, value or record list gives a 0-row array.
	 */
	private StringStringItem[][] toStringString2Array(Holder<ArrayOfIntegraFilterRecord> filterOutDataHolder) {
		StringStringItem[][] result;

		if (filterOutDataHolder == null || filterOutDataHolder.value == null 
                                   || filterOutDataHolder.value.getIntegraFilterRecord() == null) {
			result = new StringStringItem[0][0];
		} else {
			List<IntegraFilterRecord> records = filterOutDataHolder.value.getIntegraFilterRecord();
			result = new StringStringItem[records.size()][];
			for(int recordIndex=0; recordIndex<records.size(); recordIndex++) {
				IntegraFilterRecord record = records.get(recordIndex);
				if (record == null) {
					result[recordIndex] = new StringStringItem[0];
				} else {
					result[recordIndex] = toStringStringArray(record.getRecordArr());
				}
			}
		}

		return result;
	}
	/**
	 * Each element's CsKey and CsValue become the key and value of a new StringStringItem, in list
	 * order; missing data gives an empty array.
	 */
	private StringStringItem[] toStringStringArray(ArrayOfIntegraFilterSingleElem recordData) {
		StringStringItem[] result;

		if (recordData == null || recordData.getIntegraFilterSingleElem() == null) {
			result = new StringStringItem[0];
		} else {
			List<IntegraFilterSingleElem> recordElementsList = recordData.getIntegraFilterSingleElem();
			result = new StringStringItem[recordElementsList.size()];
			for(int elementIndex=0; elementIndex<recordElementsList.size(); elementIndex++) {
				result[elementIndex] = new StringStringItem();
				result[elementIndex].key = recordElementsList.get(elementIndex).getCsKey();
				result[elementIndex].value = recordElementsList.get(elementIndex).getCsValue();
			}
		}

		return result;
	}

	/**
	 * Wraps one row as a list holding exactly one record; a null row still yields that one record,
	 * with no elements.
	 */
	private ArrayOfIntegraFilterRecord toArrayOfIntegraFilterRecord(StringStringItem[] data) {
		ArrayOfIntegraFilterRecord result = new ArrayOfIntegraFilterRecord();

		result.getIntegraFilterRecord().add(toIntegraFilterRecord(data));

		return result;
	}
	/**
	 * One record per row, in row order, so the service receives as many records as data has rows.
	 */
	private ArrayOfIntegraFilterRecord toArrayOfIntegraFilterRecord(StringStringItem[][] data) {
		ArrayOfIntegraFilterRecord result = new ArrayOfIntegraFilterRecord();

		for(int index=0; index<data.length; index++) {
			result.getIntegraFilterRecord().add(toIntegraFilterRecord(data[index]));
		}

		return result;
	}
	/**
	 * A null row gives a record with an empty element list rather than a null one.
	 */
	private IntegraFilterRecord toIntegraFilterRecord(StringStringItem[] data) {
		ArrayOfIntegraFilterSingleElem recordElementsArray = new ArrayOfIntegraFilterSingleElem();
		List<IntegraFilterSingleElem> recordElementsList = recordElementsArray.getIntegraFilterSingleElem();
		for(int index=0; data != null && index<data.length; index++) {
			IntegraFilterSingleElem element = new IntegraFilterSingleElem();
			element.setCsKey(data[index].key);
			element.setCsValue(data[index].value);
			recordElementsList.add(element);
		}

		IntegraFilterRecord result = new IntegraFilterRecord();
		result.setRecordArr(recordElementsArray);

		return result;
	}


	/**
	 * Pairs one allotment id with the owners appended to it, in the order getOwners reads them
	 * from the service response.
	 */
	public static class AllotmentOwnerInfo {
		private String allotmentId;
		private List<IntegraOwner> owners;


		public AllotmentOwnerInfo(String allotmentId) {
			this.allotmentId = allotmentId;
			this.owners = new ArrayList<IntegraOwner>();
		}

		public void addOwner(IntegraOwner owner) {
			this.owners.add(owner);
		}


		public String getAllotmentId() {
			return this.allotmentId;
		}

		/**
		 * toArray with a zero-length array allocates a new array on each call, so changing the
		 * returned array does not alter the stored owner list.
		 */
		public IntegraOwner[] getOwners() {
			return this.owners.toArray(new IntegraOwner[0]);
		}

	}

}
