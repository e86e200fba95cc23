package inet.common.util;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

public class ActiveDirectory {
	
	private String ldapURL;
	
	/**
	 * Dotted domain name, used both as the suffix of the bind principal (user@domain) and as the
	 * source of the dc= components of searchBase.
	 */
	private String domain;
	
	/**
	 * Podstawa wyszukiwania cn=users,dc=example,dc=com
	 */
	private String searchBase = null;
	
	/**
	 * Template zapytanie autentyfikacji
	 * 
	 * (&(objectClass=user)(sAMAccountName=%s))
	 */
	private static String AUTHENTICATE_QUERY = "(&(objectClass=user)(sAMAccountName=%s))";
	
	/**
	 * Template zapytanie wyszukiwania grupy
	 * 
	 * (&(ObjectClass=Group)(CN=%s))
	 */
	private static String GROUP_QUERY = "(&(ObjectClass=Group)(CN=%s))";
	
	/**
	 * (&(ObjectCategory=person)(ObjectClass=User)(!(userAccountControl:1.2.840.113556.1.4.803:=2)))
	 */
	private static String USERS_QUERY = "(&(ObjectCategory=person)(ObjectClass=User)(!(userAccountControl:1.2.840.113556.1.4.803:=2)))";
	
	
	/**
	 * Uses the standard unencrypted LDAP port 389.
	 */
	public ActiveDirectory(String domain, String host) throws MalformedURLException {
		this(domain, host, 389);
	}
	
	public ActiveDirectory(String domain, String host, int port) throws MalformedURLException  {
		this.ldapURL = "ldap://" + host + ":" + String.valueOf(port);
		this.domain = domain;
		// Must run after domain is set, because the search base is derived from it and is not
		// recomputed later.
		resolveSearchBase();
	}
	
	
	/**
	 * Splits the domain on dots and appends one dc= per label, so corp.example gives
	 * cn=users,dc=corp,dc=example; an empty domain leaves just cn=users.
	 */
	private void resolveSearchBase() {
		StringBuilder sb = new StringBuilder("cn=users");
		
		StringTokenizer st = new StringTokenizer(domain, ".");
		while (st.hasMoreTokens()) {
			sb.append(",dc=");
			sb.append(st.nextToken());
		}
		searchBase = sb.toString();
	}
	
	
	/**
	 * Escapes special characters of a value used in an LDAP search filter (RFC 4515).
	 */
	private static String escapeFilterValue(String value) {
		// A null value stays null, and String.format then puts the text null into the filter.
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// Each character is examined once, so the backslashes added by the escapes are never
		// escaped again; for example a*b becomes a\2ab.
		for (char c : value.toCharArray()) {
			switch (c) {
			case '\\': sb.append("\\5c"); break;
			case '*': sb.append("\\2a"); break;
			case '(': sb.append("\\28"); break;
			case ')': sb.append("\\29"); break;
			case '\0': sb.append("\\00"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	
	/**
	 * Binds as the given user, then looks up that account by sAMAccountName and returns its sn,
	 * givenName, mail and memberOf values. Returns null when the bind is rejected.
	 */
	public Map<String, Object> authenticate(String user, String password) throws NamingException {
		Map<String, Object> result = null;
		
		String[] returnedAtts ={ "sn", "givenName", "mail", "memberOf" };
		// Only the filter value is escaped; the bind principal on the SECURITY_PRINCIPAL line uses
		// the raw user name.
		String searchFilter = String.format(AUTHENTICATE_QUERY, escapeFilterValue(user));

		// Create the search controls 		
		SearchControls searchCtls = new SearchControls();
		searchCtls.setReturningAttributes(returnedAtts);

		// Specify the search scope
		searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

		// Initialize the context
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapURL.toString());
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, user + "@" + domain);
		env.put(Context.SECURITY_CREDENTIALS, password);

		LdapContext ldapContext = null;
		try {
			ldapContext = new InitialLdapContext(env, null);
		} catch (AuthenticationException ae) {
			// An AuthenticationException is swallowed here and leaves ldapContext null, so the
			// method skips the search and returns null.
			System.err.println("Błąd logowania");
		} catch(NamingException ne) {
			throw ne;
		}
		
		
		if(ldapContext != null) {
			// Search the subtree for objects using the given filter     	
			NamingEnumeration<SearchResult> answer = null;
			try {
				answer = ldapContext.search(searchBase, searchFilter, searchCtls);
				result = rewriteResultToMap(ldapContext, answer);
			} finally {
				if (answer != null) {
					answer.close();
				}
				ldapContext.close();
			}
		}
		
		
		return result;
	}
	
	
	/**
	 * Merges the attributes of every result into one map keyed by attribute ID, so a later result
	 * overwrites an earlier one with the same ID. An attribute with exactly one value maps to its
	 * string; zero or several values map to a List of strings. An empty answer gives an empty map;
	 * a null answer gives null.
	 */
	private Map<String, Object> rewriteResultToMap(LdapContext ldapContext, NamingEnumeration<SearchResult> answer) throws NamingException{
		Map<String, Object> result = null;
		if(answer != null) {
			result = new HashMap<String, Object>();
			while(answer.hasMoreElements()) {
				SearchResult searchResult = answer.next();
				Attributes attributes = searchResult.getAttributes();
				if( attributes != null ) {
					NamingEnumeration<? extends Attribute> enumerator = attributes.getAll();
					while(enumerator.hasMoreElements()) {
						Attribute attr = enumerator.next();
						NamingEnumeration<?> enumerator2 = attr.getAll();
						List<String> values = new ArrayList<String>();
						while(enumerator2.hasMoreElements()) {
							Object o = enumerator2.next();
							values.add(o.toString());
						}
						if (values.size() == 1) {
							result.put(attr.getID(), values.get(0));
						} else {
							result.put(attr.getID(), values);
						}
					}
					enumerator.close();
				}
			}
		}
		return result;
	}
	
	/**
	 * Flattens every value of every attribute of every result into one list, in enumeration order,
	 * without recording which attribute a value came from.
	 */
	private List<String> rewriteResultToList(LdapContext ldapContext, NamingEnumeration<SearchResult> answer) throws NamingException{
		List<String> result = null;
		if(answer != null) {
			result = new ArrayList<String>();
			while(answer.hasMoreElements()) {
				SearchResult searchResult = answer.next();
				Attributes attributes = searchResult.getAttributes();
				if( attributes != null ) {
					NamingEnumeration<? extends Attribute> enumerator = attributes.getAll();
					while(enumerator.hasMoreElements()) {
						Attribute attr = enumerator.next();
						NamingEnumeration<?> enumerator2 = attr.getAll();
						while(enumerator2.hasMoreElements()) {
							Object o = enumerator2.next();
							result.add(o.toString());
						}
					}
					enumerator.close();
				}
			}
		}
		return result;
	}
	
	
	/**
	 * Returns the member values of the group or groups whose CN matches groupName, using the same
	 * bind-then-search sequence as authenticate.
	 */
	private List<String> getGroupMembers(String user, String password, String groupName) throws NamingException {
		List<String> result = null;
		
		String[] returnedAtts ={ "member" };
		String searchFilter = String.format(GROUP_QUERY, escapeFilterValue(groupName));

		// Create the search controls 		
		SearchControls searchCtls = new SearchControls();
		searchCtls.setReturningAttributes(returnedAtts);

		// Specify the search scope
		searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

		// Initialize the context
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapURL.toString());
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, user + "@" + domain);
		env.put(Context.SECURITY_CREDENTIALS, password);

		LdapContext ldapContext = null;
		try {
			ldapContext = new InitialLdapContext(env, null);
		} catch (AuthenticationException ae) {
			System.err.println("Błąd logowania");
		} catch(NamingException ne) {
			throw ne;
		}
		
		
		if(ldapContext != null) {
			// Search the subtree for objects using the given filter     	
			NamingEnumeration<SearchResult> answer = ldapContext.search(searchBase, searchFilter, searchCtls);
			result = rewriteResultToList(ldapContext, answer);
		}
		
		
		return result;
	}
	
	
	
	/**
     * This method is used to convert Binary SID into String S-SID.
     * 
     * @param SID Binary SID
     * @return String SID of binary array
     */
    public static final String binarySidToStringSid(byte[] SID) {
        String strSID = "";
        // leading S
        strSID = "S";

        // get version
        long version = SID[0];
        strSID = strSID + "-" + Long.toString(version);

        // get authority
        long authority = SID[4];

        for (int i = 0; i < 4; i++) {
            authority <<= 8;
            authority += SID[4 + i] & 0xFF;
        }

        strSID = strSID + "-" + Long.toString(authority);

        // iterate all the sub-authorities
        // 4 elements of the array are allocated to each sub-authority
        long count = SID[2];
        count <<= 8;
        count += SID[1] & 0xFF;

        for (int j = 0; j < count; j++) {
            long rid = (SID[11 + (j * 4)]) & 0xFF;

            for (int k = 1; k < 4; k++) {
                rid = rid << 8;

                rid += SID[11 - k + (j * 4)] & 0xFF;
            }
            strSID = strSID + "-" + Long.toString(rid);
        }

        return strSID;
    }
	
	
	/**
	 * Lists the directory accounts matched by USERS_QUERY as LDAPUser objects, with sAMAccountName
	 * as the name and cn as the description. Returns null when the bind is rejected.
	 */
	public List<LDAPUser> getUsers(String user, String password) throws NamingException {
		List<LDAPUser> result = null;
		
		String[] returnedAtts ={ "cn", "sAMAccountName", "*" };
		String searchFilter = USERS_QUERY; 

		// Create the search controls 		
		SearchControls searchCtls = new SearchControls();
		// Requesting * together with the named attributes returns all user attributes of each
		// entry, even though only two are read.
		searchCtls.setReturningAttributes(returnedAtts);

		// Specify the search scope
		searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

		// Initialize the context
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, ldapURL.toString());
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, user + "@" + domain);
		env.put(Context.SECURITY_CREDENTIALS, password);
		env.put("java.naming.ldap.attributes.binary", "tokenGroups"); // returned as byte[]

		LdapContext ldapContext = null;
		try {
			ldapContext = new InitialLdapContext(env, null);
		} catch (AuthenticationException ae) {
			System.err.println("Błąd logowania");
		} catch(NamingException ne) {
			throw ne;
		}
		
		
		if(ldapContext != null) {
			// Search the subtree for objects using the given filter     	
			NamingEnumeration<SearchResult> answer = ldapContext.search(searchBase, searchFilter, searchCtls);
			
			result = new ArrayList<LDAPUser>();
			while(answer != null && answer.hasMore()) {
				SearchResult sr = answer.next();
				// Attributes.get returns null for a missing attribute, so an entry without
				// sAMAccountName or cn makes this chain throw NullPointerException, and a
				// non-string value fails the cast.
				String name = (String)sr.getAttributes().get("sAMAccountName").get();
				String description = (String)sr.getAttributes().get("cn").get();
				LDAPUser ldapUser = new LDAPUser(name, description);
				result.add(ldapUser);
			}
		}
		
		
		return result;
	}
	
	
	/**
	 * Immutable pair of account name and description, filled by getUsers.
	 */
	public static class LDAPUser {
		private String name;
		private String description;

		public LDAPUser(String name, String description) {
			this.name = name;
			this.description = description;
		}

		public String getName() {
			return name;
		}

		public String getDescription() {
			return description;
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName() + "[name=" + name + ", description=" + description + "]";
		}
		
	}
	
	
	/**
	 * Runs getUsers against a sample domain and host, ignores the returned list, and prints the
	 * stack trace of any exception.
	 */
	public static void main(String[] args) {
		try {
			ActiveDirectory ad = new ActiveDirectory("corp.example", "dc01.example");
			ad.getUsers("Administrator", "<password>");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

}
