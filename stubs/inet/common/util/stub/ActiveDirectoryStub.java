package inet.common.util.stub;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSearchRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SearchRequest;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.SimpleBindRequest;
import com.unboundid.ldif.LDIFReader;

/**
 * STAND-IN for an Active Directory server, as inet.common.util.ActiveDirectory sees it (ConnectDialog's LDAP
 * login, LDAPUserPanel): an LDAP directory on 127.0.0.1 holding domain example.com from ActiveDirectoryStub.ldif
 * (cn=users with a few users, one disabled, and a group), served by UnboundID's in-memory directory server.
 * What that server does not do as AD does is rewritten on the way in: a bind as user@domain becomes a bind
 * as the entry whose userPrincipalName (or sAMAccountName, in domain example.com) it names, refused for an
 * account disabled in userAccountControl (bit 2) as AD refuses it; in a search
 * filter objectCategory=person becomes the category's DN, and the bitwise-AND rule
 * (attr:1.2.840.113556.1.4.803:=N) the attribute's values in the directory that have all the bits of N.
 * Start: java -cp target/AdminApp.jar inet.common.util.stub.ActiveDirectoryStub [port, default 389]
 */
public class ActiveDirectoryStub extends InMemoryOperationInterceptor {

	private static final String DOMAIN = "example.com";
	private static final String BASE = "dc=example,dc=com";
	private static final String BIT_AND = "1.2.840.113556.1.4.803";

	private InMemoryDirectoryServer server;

	public static InMemoryDirectoryServer start(int port) throws Exception {
		ActiveDirectoryStub stub = new ActiveDirectoryStub();
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
		config.setSchema(null); // klasy i atrybuty AD (user, sAMAccountName, ...) bez sprawdzania schematu
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), port, null));
		config.addInMemoryOperationInterceptor(stub);
		stub.server = new InMemoryDirectoryServer(config);
		stub.server.importFromLDIF(true, new LDIFReader(ActiveDirectoryStub.class.getResourceAsStream("ActiveDirectoryStub.ldif")));
		stub.server.startListening();
		return stub.server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 389;
		start(port);
		System.out.println("Active Directory (zastępnik): ldap://127.0.0.1:" + port + ", domena " + DOMAIN);
	}

	@Override
	public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) throws LDAPException {
		SimpleBindRequest bind = request.getRequest();
		String name = bind.getBindDN();
		int at = name.indexOf('@');
		if (at > 0) {
			Filter filter = Filter.createEqualityFilter("userPrincipalName", name);
			if (name.substring(at + 1).equalsIgnoreCase(DOMAIN)) {
				filter = Filter.createORFilter(filter, Filter.createEqualityFilter("sAMAccountName", name.substring(0, at)));
			}
			SearchResultEntry entry = server.searchForEntry(BASE, SearchScope.SUB, Filter.createANDFilter(Filter.createEqualityFilter("objectClass", "user"), filter));
			if (entry == null || (entry.getAttributeValueAsLong("userAccountControl") & 2) != 0) {
				throw new LDAPException(ResultCode.INVALID_CREDENTIALS, "Nieznany lub wyłączony użytkownik " + name);
			}
			request.setRequest(new SimpleBindRequest(entry.getDN(), bind.getPassword().getValue(), bind.getControls()));
		}
	}

	@Override
	public void processSearchRequest(InMemoryInterceptedSearchRequest request) throws LDAPException {
		SearchRequest search = request.getRequest().duplicate();
		search.setFilter(rewrite(search.getFilter()));
		request.setRequest(search);
	}

	private Filter rewrite(Filter filter) throws LDAPException {
		switch (filter.getFilterType()) {
		case Filter.FILTER_TYPE_AND:
		case Filter.FILTER_TYPE_OR:
			List<Filter> parts = new ArrayList<Filter>();
			for (Filter part : filter.getComponents()) {
				parts.add(rewrite(part));
			}
			return filter.getFilterType() == Filter.FILTER_TYPE_AND ? Filter.createANDFilter(parts) : Filter.createORFilter(parts);
		case Filter.FILTER_TYPE_NOT:
			return Filter.createNOTFilter(rewrite(filter.getNOTComponent()));
		case Filter.FILTER_TYPE_EQUALITY:
			if (filter.getAttributeName().equalsIgnoreCase("objectCategory") && filter.getAssertionValue().indexOf('=') < 0) {
				return Filter.createEqualityFilter("objectCategory", "CN=" + filter.getAssertionValue() + ",CN=Schema,CN=Configuration," + BASE);
			}
			return filter;
		case Filter.FILTER_TYPE_EXTENSIBLE_MATCH:
			if (BIT_AND.equals(filter.getMatchingRuleID())) {
				String attribute = filter.getAttributeName();
				long bits = Long.parseLong(filter.getAssertionValue());
				Set<String> values = new LinkedHashSet<String>();
				for (SearchResultEntry entry : server.search(BASE, SearchScope.SUB, Filter.createPresenceFilter(attribute)).getSearchEntries()) {
					for (String value : entry.getAttributeValues(attribute)) {
						if ((Long.parseLong(value) & bits) == bits) {
							values.add(value);
						}
					}
				}
				List<Filter> equal = new ArrayList<Filter>();
				for (String value : values) {
					equal.add(Filter.createEqualityFilter(attribute, value));
				}
				return Filter.createORFilter(equal); // pusta alternatywa: żaden wpis
			}
			return filter;
		default:
			return filter;
		}
	}
}
