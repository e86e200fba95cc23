/*
 * STAND-IN (zastępnik) usługi SOAP "GeoInfoVIntegra" - serwera GEO-INFO Integra producenta, którego tu nie ma.
 * Publikowany przez javax.xml.ws.Endpoint na 127.0.0.1, realizuje interfejs GeoInfoVIntegraSoap na danych
 * trzymanych w pamięci (podmioty, działki z właścicielami, klauzule), wybieranych i filtrowanych tak, jak prosi
 * żądanie. Użytkownik wypisu (parametr User operacji exportWRG) jest sprawdzany z użytkownikiem podanym przy starcie.
 * Operacja, której nic tu nie woła (GetDataExt), odpowiada, że jest niedostępna.
 *
 * Start: java -cp target/AdminApp.jar inet.ws.stub.GeoInfoVIntegraStub <port> [użytkownik]
 * WSDL:  http://127.0.0.1:<port>/GeoInfoVIntegra?wsdl
 */
package inet.ws.stub;

import inet.ws.givintegra.AllotmentOwners;
import inet.ws.givintegra.ArrayOfAllotmentOwners;
import inet.ws.givintegra.ArrayOfClause;
import inet.ws.givintegra.ArrayOfEdiData;
import inet.ws.givintegra.ArrayOfEdiDescribeData;
import inet.ws.givintegra.ArrayOfEdiPoint;
import inet.ws.givintegra.ArrayOfEdiSubject;
import inet.ws.givintegra.ArrayOfInt;
import inet.ws.givintegra.ArrayOfIntegraFilterRecord;
import inet.ws.givintegra.ArrayOfIntegraFilterSingleElem;
import inet.ws.givintegra.ArrayOfOwner;
import inet.ws.givintegra.ArrayOfString;
import inet.ws.givintegra.Clause;
import inet.ws.givintegra.EdiSubject;
import inet.ws.givintegra.GeoInfoVIntegraSoap;
import inet.ws.givintegra.GetClauseParam;
import inet.ws.givintegra.IOSRFullErrorData;
import inet.ws.givintegra.IntegraFilterRecord;
import inet.ws.givintegra.IntegraFilterSingleElem;
import inet.ws.givintegra.Owner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;

@WebService(serviceName = "GeoInfoVIntegra", portName = "GeoInfoVIntegraSoap", targetNamespace = "GeoInfoVIntegra",
		endpointInterface = "inet.ws.givintegra.GeoInfoVIntegraSoap")
public class GeoInfoVIntegraStub implements GeoInfoVIntegraSoap {
	// kody powrotu jak w inet.eservice.util.GIIntegraWrapper
	static final int WS_OK = 0;
	static final int WS_NO_DATA = -2;
	static final int WS_NO_RIGHT = 3;
	static final int WS_NO_RAPORT_RIGHTS = 13;
	static final int WS_PARTIAL_RAPORT_RIGHTS = 16;

	/** działka: podmiot, do którego należy, powierzchnia [ha], klasy gruntów, cena [zł] i właściciele */
	private static class Allotment {
		String id;
		int subject;
		double area;
		String classes;
		double price;
		List<Owner> owners = new ArrayList<Owner>();
	}

	/** użytkownik uprawniony do wypisów */
	private final String user;
	private final List<EdiSubject> subjects = new ArrayList<EdiSubject>();
	private final Map<String, Allotment> allotments = new LinkedHashMap<String, Allotment>();
	private final List<Clause> clauses = new ArrayList<Clause>();

	public GeoInfoVIntegraStub(String user) {
		this.user = user;
	}

	public void addSubject(int id, String name, String address) {
		EdiSubject subject = new EdiSubject();
		subject.setMIIdentifier(id);
		subject.setMCsNazwa(name);
		subject.setMCsAddress(address);
		subjects.add(subject);
	}

	public void addAllotment(String id, int subject, double area, String classes, double price) {
		Allotment allotment = new Allotment();
		allotment.id = id;
		allotment.subject = subject;
		allotment.area = area;
		allotment.classes = classes;
		allotment.price = price;
		allotments.put(id, allotment);
	}

	public void addOwner(String allotmentId, String id, String name, String surname) {
		Owner owner = new Owner();
		owner.setIdentifier(id);
		owner.setImie(name);
		owner.setNazwisko(surname);
		allotments.get(allotmentId).owners.add(owner);
	}

	public void addClause(String text, int status) {
		Clause clause = new Clause();
		clause.setCsClause(text);
		clause.setIStatus(status);
		clauses.add(clause);
	}

	/** publikuje usługę na 127.0.0.1:port */
	public Endpoint publish(int port) {
		return Endpoint.publish("http://127.0.0.1:" + port + "/GeoInfoVIntegra", this);
	}

	public void getOwners(ArrayOfString idArr, ArrayOfInt subjects, Holder<IOSRFullErrorData> getOwnersResult,
			Holder<ArrayOfAllotmentOwners> owners) {
		owners.value = new ArrayOfAllotmentOwners();
		boolean noRight = false;
		for (Allotment allotment : select(idArr, null)) {
			if (!allowed(allotment, subjects)) {
				noRight = true;
				continue;
			}
			AllotmentOwners allotmentOwners = new AllotmentOwners();
			allotmentOwners.setId(allotment.id);
			allotmentOwners.setOwnerList(new ArrayOfOwner());
			allotmentOwners.getOwnerList().getOwner().addAll(allotment.owners);
			owners.value.getAllotmentOwners().add(allotmentOwners);
		}
		if (noRight) {
			getOwnersResult.value = result(WS_NO_RIGHT, "Brak uprawnień do części gruntów");
		} else if (owners.value.getAllotmentOwners().isEmpty()) {
			getOwnersResult.value = result(WS_NO_DATA, "Brak danych");
		} else {
			getOwnersResult.value = result(WS_OK, null);
		}
	}

	public void exportWRG(int iType, ArrayOfString idG5, ArrayOfString owners, int eFlags, ArrayOfInt subjects,
			ArrayOfClause clauses, String user, String scale, ArrayOfString jew,
			Holder<IOSRFullErrorData> exportWRGResult, Holder<byte[]> vBuffer) {
		if (user == null || !user.equals(this.user)) {
			exportWRGResult.value = result(WS_NO_RIGHT, "Nieznany użytkownik: " + user);
			return;
		}
		List<Allotment> selected = select(iType == 1 ? null : idG5, iType == 1 ? owners : null);
		List<Allotment> allowed = new ArrayList<Allotment>();
		for (Allotment allotment : selected) {
			if (allowed(allotment, subjects) && inUnit(allotment, jew)) {
				allowed.add(allotment);
			}
		}
		if (selected.isEmpty()) {
			exportWRGResult.value = result(WS_NO_DATA, "Brak danych");
			return;
		}
		if (allowed.isEmpty()) {
			exportWRGResult.value = result(WS_NO_RAPORT_RIGHTS, "Brak uprawnień do wypisu");
			return;
		}
		StringBuilder report = new StringBuilder("WYPIS Z REJESTRU GRUNTÓW\nSkala: " + scale + "\n");
		if (iType == 1) {
			for (String ownerId : strings(owners)) {
				for (Allotment allotment : allowed) {
					for (Owner owner : allotment.owners) {
						if (owner.getIdentifier().equals(ownerId)) {
							report.append("Właściciel ").append(owner.getImie()).append(' ').append(owner.getNazwisko())
									.append(" (").append(ownerId).append("): działka ").append(describe(allotment)).append('\n');
						}
					}
				}
			}
		} else {
			for (Allotment allotment : allowed) {
				report.append("Działka ").append(describe(allotment)).append('\n');
				for (Owner owner : allotment.owners) {
					report.append("  właściciel ").append(owner.getImie()).append(' ').append(owner.getNazwisko())
							.append(" (").append(owner.getIdentifier()).append(")\n");
				}
			}
		}
		for (int index = 0; clauses != null && index < clauses.getClause().size(); index++) {
			report.append(clauses.getClause().get(index).getCsClause()).append('\n');
		}
		exportWRGResult.value = result(WS_OK, null);
		vBuffer.value = bytes(report);
	}

	public void groundClassReport(ArrayOfString idG5, ArrayOfString owners, int eFlags, ArrayOfInt subjects,
			ArrayOfClause clauses, String user, Holder<IOSRFullErrorData> groundClassReportResult, Holder<byte[]> vBuffer) {
		List<Allotment> selected = select(idG5, owners);
		StringBuilder report = new StringBuilder("ZESTAWIENIE KLAS GRUNTÓW\n");
		int count = 0;
		for (Allotment allotment : selected) {
			if (allowed(allotment, subjects)) {
				report.append(allotment.id).append('\t').append(allotment.classes).append('\n');
				count++;
			}
		}
		if (selected.isEmpty()) {
			groundClassReportResult.value = result(WS_NO_DATA, "Brak danych");
		} else if (count == 0) {
			groundClassReportResult.value = result(WS_NO_RAPORT_RIGHTS, "Brak uprawnień do raportu");
		} else {
			groundClassReportResult.value = result(count < selected.size() ? WS_PARTIAL_RAPORT_RIGHTS : WS_OK, null);
			vBuffer.value = bytes(report);
		}
	}

	public void rciwnRaport(ArrayOfString idG5, ArrayOfInt subjects, Holder<IOSRFullErrorData> rciwnRaportResult,
			Holder<byte[]> vBuffer) {
		List<Allotment> selected = select(idG5, null);
		StringBuilder report = new StringBuilder("RAPORT RCiWN\nDziałka\tPow. [ha]\tCena [zł]\tCena za ha [zł]\n");
		for (Allotment allotment : selected) {
			if (!allowed(allotment, subjects)) {
				rciwnRaportResult.value = result(WS_NO_RIGHT, "Brak uprawnień do działki " + allotment.id);
				return;
			}
			report.append(allotment.id).append('\t').append(allotment.area).append('\t').append(allotment.price)
					.append('\t').append(Math.round(allotment.price / allotment.area)).append('\n');
		}
		if (selected.isEmpty()) {
			rciwnRaportResult.value = result(WS_NO_DATA, "Brak danych");
		} else {
			rciwnRaportResult.value = result(WS_OK, null);
			vBuffer.value = bytes(report);
		}
	}

	public void getSubjects(Holder<IOSRFullErrorData> getSubjectsResult, Holder<ArrayOfEdiSubject> subjects) {
		subjects.value = new ArrayOfEdiSubject();
		subjects.value.getEdiSubject().addAll(this.subjects);
		getSubjectsResult.value = result(WS_OK, null);
	}

	public void getClause(Holder<IOSRFullErrorData> getClauseResult, Holder<GetClauseParam> clause) {
		clause.value = new GetClauseParam();
		clause.value.setClause(new ArrayOfClause());
		clause.value.getClause().getClause().addAll(clauses);
		getClauseResult.value = result(WS_OK, null);
	}

	public void checkHeartBeat(Holder<IOSRFullErrorData> checkHeartBeatResult, Holder<String> csTime,
			Holder<String> csVersion, Holder<String> csExtData) {
		csTime.value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		csVersion.value = "GeoInfoVIntegra stand-in 1.0";
		csExtData.value = "podmiotów: " + subjects.size() + ", działek: " + allotments.size();
		checkHeartBeatResult.value = result(WS_OK, null);
	}

	/**
	 * Rekordy działek (klucze ID, PODMIOT, POW, KLASY, CENA) zgodne z którymkolwiek rekordem filtra (wszystkie
	 * pary rekordu filtra muszą się zgadzać); metadane podają klucze zwracane (brak - wszystkie).
	 */
	public void getDataIntegra(ArrayOfIntegraFilterRecord filterInData, ArrayOfIntegraFilterRecord filterMetaData,
			Holder<IOSRFullErrorData> getDataIntegraResult, Holder<ArrayOfIntegraFilterRecord> filterOutData) {
		List<String> keys = new ArrayList<String>();
		for (Map<String, String> meta : records(filterMetaData)) {
			keys.addAll(meta.keySet());
		}
		List<Map<String, String>> filters = records(filterInData);
		filterOutData.value = new ArrayOfIntegraFilterRecord();
		for (Allotment allotment : allotments.values()) {
			Map<String, String> data = new LinkedHashMap<String, String>();
			data.put("ID", allotment.id);
			data.put("PODMIOT", String.valueOf(allotment.subject));
			data.put("POW", String.valueOf(allotment.area));
			data.put("KLASY", allotment.classes);
			data.put("CENA", String.valueOf(allotment.price));
			boolean matches = filters.isEmpty();
			for (Map<String, String> filter : filters) {
				matches |= data.entrySet().containsAll(filter.entrySet());
			}
			if (matches) {
				IntegraFilterRecord record = new IntegraFilterRecord();
				record.setRecordArr(new ArrayOfIntegraFilterSingleElem());
				for (Map.Entry<String, String> entry : data.entrySet()) {
					if (keys.isEmpty() || keys.contains(entry.getKey())) {
						IntegraFilterSingleElem element = new IntegraFilterSingleElem();
						element.setCsKey(entry.getKey());
						element.setCsValue(entry.getValue());
						record.getRecordArr().getIntegraFilterSingleElem().add(element);
					}
				}
				filterOutData.value.getIntegraFilterRecord().add(record);
			}
		}
		getDataIntegraResult.value = result(WS_OK, null);
	}

	public void getDataExt(String csCode, String csIdentifier, ArrayOfEdiDescribeData descArr, ArrayOfEdiData addDataArr,
			Holder<IOSRFullErrorData> getDataExtResult, Holder<Integer> iStatus, Holder<ArrayOfEdiData> dataArr,
			Holder<ArrayOfEdiPoint> pointArr) {
		throw notAvailable();
	}


	/** działki o podanych id, potem działki podanych właścicieli - bez powtórzeń */
	private List<Allotment> select(ArrayOfString ids, ArrayOfString owners) {
		List<Allotment> result = new ArrayList<Allotment>();
		for (String id : strings(ids)) {
			if (allotments.containsKey(id) && !result.contains(allotments.get(id))) {
				result.add(allotments.get(id));
			}
		}
		for (Allotment allotment : allotments.values()) {
			for (Owner owner : allotment.owners) {
				if (strings(owners).contains(owner.getIdentifier()) && !result.contains(allotment)) {
					result.add(allotment);
				}
			}
		}
		return result;
	}

	/** pusta lista podmiotów - bez ograniczeń */
	private static boolean allowed(Allotment allotment, ArrayOfInt subjects) {
		return subjects == null || subjects.getInt().isEmpty() || subjects.getInt().contains(allotment.subject);
	}

	/** działka leży w jednej z podanych jednostek ewidencyjnych (TERYT - początek id działki); brak jednostek - w każdej */
	private static boolean inUnit(Allotment allotment, ArrayOfString units) {
		boolean result = true;
		for (String unit : strings(units)) {
			if (unit != null && !unit.equals("")) {
				result = false;
				if (allotment.id.startsWith(unit)) {
					return true;
				}
			}
		}
		return result;
	}

	private static String describe(Allotment allotment) {
		return allotment.id + ", pow. " + allotment.area + " ha, klasy: " + allotment.classes;
	}

	private static List<String> strings(ArrayOfString array) {
		return array == null ? new ArrayList<String>() : array.getString();
	}

	private static List<Map<String, String>> records(ArrayOfIntegraFilterRecord array) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		for (int index = 0; array != null && index < array.getIntegraFilterRecord().size(); index++) {
			Map<String, String> record = new LinkedHashMap<String, String>();
			IntegraFilterRecord filterRecord = array.getIntegraFilterRecord().get(index);
			for (int element = 0; filterRecord != null && filterRecord.getRecordArr() != null
					&& element < filterRecord.getRecordArr().getIntegraFilterSingleElem().size(); element++) {
				IntegraFilterSingleElem single = filterRecord.getRecordArr().getIntegraFilterSingleElem().get(element);
				record.put(single.getCsKey(), single.getCsValue());
			}
			if (!record.isEmpty()) {
				result.add(record);
			}
		}
		return result;
	}

	private static byte[] bytes(StringBuilder text) {
		try {
			return text.toString().getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new WebServiceException(e);
		}
	}

	private static IOSRFullErrorData result(int code, String message) {
		IOSRFullErrorData result = new IOSRFullErrorData();
		result.setIRetCode(code);
		result.setCsMessage(message);
		return result;
	}

	static WebServiceException notAvailable() {
		return new WebServiceException("Operacja niedostępna w zastępniku (stand-in) usługi");
	}

	/** start: port [użytkownik wypisów, domyślnie "admin"]; przykładowe dane w pamięci */
	public static void main(String[] args) {
		GeoInfoVIntegraStub stub = new GeoInfoVIntegraStub(args.length > 1 ? args[1] : "admin");
		stub.addSubject(1, "Urząd Gminy Przykładowo", "ul. Główna 1, 00-001 Przykładowo");
		stub.addSubject(2, "Starostwo Powiatowe w Powiatowie", "ul. Długa 2, 00-002 Powiatowo");
		stub.addAllotment("146518_8.0001.1", 1, 0.5, "RIIIa 0.3000, ŁIV 0.2000", 25000);
		stub.addOwner("146518_8.0001.1", "W1", "Jan", "Kowalski");
		stub.addOwner("146518_8.0001.1", "W2", "Anna", "Kowalska");
		stub.addAllotment("146518_8.0001.2", 2, 1.2, "RIVb 1.2000", 36000);
		stub.addOwner("146518_8.0001.2", "W1", "Jan", "Kowalski");
		stub.addClause("Wypis wydano na wniosek właściciela.", 1);
		stub.publish(Integer.parseInt(args[0]));
		System.out.println("GeoInfoVIntegra (stand-in): http://127.0.0.1:" + args[0] + "/GeoInfoVIntegra?wsdl");
	}
}
