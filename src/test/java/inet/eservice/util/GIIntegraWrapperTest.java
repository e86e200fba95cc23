/*
 * Publishes a GeoInfoVIntegraStub once for the class on a free local port, filled with three
 * subjects, two allotments with owners and one clause, and drives GIIntegraWrapper against its
 * WSDL. The tests cover the subject list, WSDL lookup from a system property, owner queries
 * filtered by subject, report exports and data filtering. They also check that a server which
 * never answers makes a call fail within the request timeout. The static endpoint and wsdl fields
 * are set before any test runs and are shared by all of them.
 */
package inet.eservice.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import inet.common.util.CommonException;
import inet.idl.Clause;
import inet.idl.StringStringItem;
import inet.ws.stub.GeoInfoVIntegraStub;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.BooleanHolder;

/** GIIntegraWrapper przeciw zastępnikowi usługi GeoInfoVIntegra na 127.0.0.1 */
class GIIntegraWrapperTest {
	private static Endpoint endpoint;
	private static String wsdl;

	@BeforeAll
	static void publish() throws Exception {
		GeoInfoVIntegraStub stub = new GeoInfoVIntegraStub("admin");
		stub.addSubject(1, "Gmina A", "ul. A 1");
		stub.addSubject(2, "Gmina B", "ul. B 2");
		// This subject's name is only spaces, and the wrapper's subject list leaves it out, so the
		// list has two subjects.
		stub.addSubject(3, "  ", "bez nazwy");
		stub.addAllotment("146518_8.0001.1", 1, 0.5, "RIIIa 0.5000", 20000);
		stub.addOwner("146518_8.0001.1", "W1", "Jan", "Kowalski");
		stub.addAllotment("146518_8.0001.2", 2, 2.0, "ŁIV 2.0000", 30000);
		stub.addOwner("146518_8.0001.2", "W2", "Anna", "Nowak");
		stub.addClause("Wypis do celów urzędowych.", 1);
		// Port 0 lets the system choose a free port; the socket is closed so that the endpoint can
		// bind that port.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		endpoint = stub.publish(port);
		wsdl = "http://127.0.0.1:" + port + "/GeoInfoVIntegra?wsdl";
	}

	@AfterAll
	static void stop() {
		endpoint.stop();
	}

	@Test
	void subjectListComesFromTheServiceWithoutNamelessOnes() throws Exception {
		GIIntegraWrapper wrapper = new GIIntegraWrapper(wsdl);
		assertTrue(wrapper.isConnected());
		List<Subject> subjects = wrapper.getSubjectList();
		assertEquals(2, subjects.size());
		assertEquals(2, subjects.get(1).getExtId());
		assertEquals("Gmina B", subjects.get(1).getName());
		assertEquals("ul. B 2", subjects.get(1).getAddress());
	}

	@Test
	void wsdlFromSystemPropertyAndMissingWsdl() throws Exception {
		// The no-argument constructor reads the WSDL address from this property. The property is
		// cleared in finally, so the wrapper built afterwards finds none and is not connected.
		System.setProperty("inet.ws.givintegra.wsdl", wsdl);
		try {
			GIIntegraWrapper wrapper = new GIIntegraWrapper();
			assertTrue(wrapper.isConnected());
			Holder<Integer> retCode = new Holder<Integer>();
			Holder<String> message = new Holder<String>();
			assertTrue(wrapper.checkHeartBeat(new Holder<String>(), new Holder<String>(), retCode, message,
					new Holder<String>(), new Holder<String>(), new Holder<String>()));
			assertEquals(0, retCode.value);
			assertNull(message.value);
		} finally {
			System.clearProperty("inet.ws.givintegra.wsdl");
		}
		GIIntegraWrapper wrapper = new GIIntegraWrapper();
		assertFalse(wrapper.isConnected());
		// An unconnected wrapper returns false from checkHeartBeat even with null holders, and an
		// unreachable port 1 also leaves the wrapper unconnected.
		assertFalse(wrapper.checkHeartBeat(null, null, null, null, null, null, null));
		assertFalse(new GIIntegraWrapper("http://127.0.0.1:1/GeoInfoVIntegra?wsdl").isConnected());
	}

	@Test
	void ownersOfAllottedSubjectsOnlyWithNoRightsFlag() throws Exception {
		GIIntegraWrapper wrapper = new GIIntegraWrapper(wsdl);
		Holder<Boolean> noRights = new Holder<Boolean>();
		// With only subject 1 allowed, the allotment of subject 2 is dropped and noRights is set
		// to true.
		List<GIIntegraWrapper.AllotmentOwnerInfo> owners =
				wrapper.getOwners(new String[] {"146518_8.0001.1", "146518_8.0001.2"}, new int[] {1}, noRights);
		assertEquals(1, owners.size());
		assertEquals("146518_8.0001.1", owners.get(0).getAllotmentId());
		assertEquals("Kowalski", owners.get(0).getOwners()[0].surname);
		assertTrue(noRights.value);

		// An empty subject array drops nothing, and an unknown allotment id throws
		// CommonException.
		assertEquals(2, wrapper.getOwners(new String[] {"146518_8.0001.1", "146518_8.0001.2"}, new int[0], null).size());
		assertThrows(CommonException.class, () -> wrapper.getOwners(new String[] {"brak"}, new int[0], null));
	}

	@Test
	void reportsAndWrongLogin() throws Exception {
		GIIntegraWrapper wrapper = new GIIntegraWrapper(wsdl);
		Clause[] clauses = wrapper.getClause();
		assertEquals("Wypis do celów urzędowych.", clauses[0].text);

		// The export bytes are read as UTF-8 text; login "admin" is accepted, while "obcy" is
		// refused with that name in the error message.
		String wrg = new String(wrapper.exportWRG(false, new String[] {"146518_8.0001.1"}, new String[0], 0, new int[0],
				clauses, "admin", "1:500", "146518_8"), "UTF-8");
		assertTrue(wrg.contains("Jan Kowalski"));
		assertTrue(wrg.contains("Wypis do celów urzędowych."));
		CommonException wrongLogin = assertThrows(CommonException.class, () -> wrapper.exportWRG(false,
				new String[] {"146518_8.0001.1"}, new String[0], 0, new int[0], new Clause[0], "obcy", "1:500", null));
		assertTrue(wrongLogin.getMessage().contains("obcy"));
		// wypis bez uprawnień do podmiotu: pusty, bez błędu
		assertEquals(0, wrapper.exportWRG(false, new String[] {"146518_8.0001.2"}, new String[0], 0, new int[] {1},
				new Clause[0], "admin", "1:500", null).length);

		// With subject 1 allowed, only the first allotment's class RIIIa appears in the report and
		// partial is set to true.
		BooleanHolder partial = new BooleanHolder();
		String classes = new String(wrapper.integraGroundclassRaport(new String[] {"146518_8.0001.1"}, new String[] {"W2"},
				new int[] {1}, partial), "UTF-8");
		assertTrue(partial.value);
		assertTrue(classes.contains("RIIIa") && !classes.contains("ŁIV"));

		assertTrue(new String(wrapper.rciwnRaport(new String[] {"146518_8.0001.2"}), "UTF-8").contains("15000"));
	}

	@Test
	void dataFilteredByRecordsAndMetadata() throws Exception {
		GIIntegraWrapper wrapper = new GIIntegraWrapper(wsdl);
		// The first array selects records with PODMIOT equal to 2 and the second asks only for ID,
		// so the single row holds the second allotment's id.
		StringStringItem[][] data = wrapper.getData(new StringStringItem[][] {{item("PODMIOT", "2")}},
				new StringStringItem[][] {{item("ID", null)}});
		assertEquals(1, data.length);
		assertEquals("ID", data[0][0].key);
		assertEquals("146518_8.0001.2", data[0][0].value);
	}

	/** usługa, która nie odpowiada: wołanie kończy się błędem po czasie inet.ws.request-timeout, nie wisi */
	@Test
	void silentServiceFailsWithinRequestTimeout() throws Exception {
		// This socket accepts connections into a backlog of 1 but never answers. The WSDL is
		// copied to a temp file with the service address pointed at this socket.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			String text = new String(new URL(wsdl).openStream().readAllBytes(), "UTF-8");
			Path file = Files.createTempFile("givintegra", ".wsdl");
			Files.write(file, text.replace(wsdl.replace("?wsdl", "\""),
					"http://127.0.0.1:" + silent.getLocalPort() + "/GeoInfoVIntegra\"").getBytes("UTF-8"));
			// The property is cleared before the call is made, so the timeout must already be
			// taken when the wrapper is built.
			System.setProperty("inet.ws.request-timeout", "1");
			GIIntegraWrapper wrapper = new GIIntegraWrapper(file.toUri().toString());
			System.clearProperty("inet.ws.request-timeout");
			// The 10-second outer limit fails the test if the call hangs instead of ending with
			// CommonException.
			assertTimeoutPreemptively(Duration.ofSeconds(10),
					() -> assertThrows(CommonException.class, wrapper::getSubjectList));
			Files.delete(file);
		}
	}

	/**
	 * Builds one key/value pair for getData; the value may be null, as for the requested ID
	 * column.
	 */
	private static StringStringItem item(String key, String value) {
		StringStringItem item = new StringStringItem();
		item.key = key;
		item.value = value;
		return item;
	}
}
