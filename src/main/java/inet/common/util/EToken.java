/*
 * Wraps a PKCS#11 hardware token behind the JDK's SunPKCS11 provider as one process-wide instance
 * held in a static field. getInstance creates it, and initialize probes slot configurations,
 * installing a provider for each until one reports services, then records that slot. login passes
 * the PIN to the provider through a CallbackHandler and then loads the PKCS11 KeyStore, which is
 * cached together with the last looked-up certificate and alias; getPublicKey, getPrivateKey and
 * decrypt build on that cache. Key pairs are generated by running the external keytool process
 * against a temporary provider config file, after which the key store is reloaded. The expected
 * order is getInstance, then login, then key operations; logout discards the instance, so the next
 * getInstance searches the slots again.
 */
package inet.common.util;

import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;

/**
 * DLL_PKCS11_PKI is static and is overwritten by the constructor and by initialize, so a library
 * path resolved for one instance is reused by every later instance and by createConfigFile.
 */
public class EToken {

    ///==========================================================================
    /// Zmienne i metody constansowe
    ///==========================================================================
    // nazwa karty
    protected static final String PKCS11_CARD_NAME = "eToken";
    // sciezka do biblioteki
    protected static       String DLL_PKCS11_PKI = "eTPKCS11.dll";
    // Maksymalny numer slotu poszukiwanego przy poszukiwaniach
    protected static int MAX_SLOTS_CHECK = 8;
    // liczba wskazujaca na to, ze slot jest nieprawidlowy
    protected static int SLOT_INVALID = -2;
    // liczba wskazujaca na to, ze slot jest automatycznie wykrywany
    protected static int SLOT_AUTO = -1;
    // nazwa dostawcy
    protected static final String PKCS11_PROVIDER = "SunPKCS11-" + PKCS11_CARD_NAME;
    /**
     * The logger is named after the package, so logging settings for inet.common.util control
     * every message written here.
     */
    private static final Logger log = Logger.getLogger(EToken.class.getPackage().getName());
    //--------------------------------------------------------------------------
    // pole statyczne bedace jedyna i statyczna kopia obiektu EToken
    private static EToken eToken;
    //==========================================================================
    // Obiekt X509Certificate wykorzystywany przez obiekt
    private X509Certificate certificate = null;
    // Alias aktualnie pobranego certyfikatu/klucza
    private String alias = null;
    // Okreslenie magazynu kluczy (eToken)
    private KeyStore keyStore = null;
    // numer slotu, na ktorym znajduje sie ETOKEN
    private int slot = SLOT_INVALID;

    //==========================================================================
    /// Konstruktor.
    //==========================================================================
    /**
     * Prywatny konstruktor wykorzystywany przez metode 'getInstance()'
     */
    private EToken() {
        // Passing null keeps whatever library name DLL_PKCS11_PKI already holds.
        this(null);
    }

    private EToken(File ddlETokenDriver) {
        // The driver path is stored before initialize runs, because initialize resolves
        // DLL_PKCS11_PKI to a full path and uses it to configure the provider; every construction
        // therefore performs a full slot search.
        if (ddlETokenDriver != null) {
            DLL_PKCS11_PKI = ddlETokenDriver.getAbsolutePath();
        }
        // Globalne wyszukanie eToken'a
        initialize();
    }

    //--------------------------------------------------------------------------
	/**-------------------------------------------------------------------
     * Zwraca istniejacy lub tworzy nowy obiekt pracy z eTokenem. Sprawdza
     * obecnosc eTokena pytajac dostawce o uslugi. Jesli dostawca nie zwroci
     * zadnej uslugi, znaczy to ze nie ma aktywnego eTokena w slocie i w takim
     * przypadku wykona metode 'initialize()' sprawdzajaca obecnosc eTokena w <i>kolejnych</i>
     * slotach. Metoda 'initialize()' ustawia slot, na ktorym znaleziono eToken
     * lub jesli nie znaleziono ustawi 'SLOT_INVALID'
     * @return Obiekt EToken
     *-------------------------------------------------------------------**/
	public static EToken getInstance()
	{
        // The cast selects the File overload, so the default library name is used.
        return EToken.getInstance((File)null);
	}

    /**
     * The driver file is only used when no instance exists yet; once the singleton is built, later
     * arguments are ignored until logout clears it.
     */
    public static EToken getInstance(File ddlETokenDriver) {

        // jesli eToken jeszcze nie byl pobierany
        if (eToken == null) {
            eToken = new EToken(ddlETokenDriver);
        }

        // sprawdzamy obecnosc eTokena
        boolean phrase = false;
        // getProvider returns null when no provider named PKCS11_PROVIDER is registered, and
        // calling getServices on it then throws. The catch turns that case into the same outcome
        // as an empty service set: the slot search is run again.
        try {
            // sprawdzamy skladowe objektu eToken, jesli jeden z nich jest nullem
            // metoda rzuci wyjatek
            Set<Provider.Service> services = eToken.getProvider().getServices();
            // A provider that reports at least one service is taken as proof that a token is
            // present, which is the same test initialize uses.
            if (services.size() > 0) {
                phrase = true;
            }
        } catch (Exception e) {
            phrase = false;
            log.log(Level.CONFIG, "Nie można znaleźć ETokena");
        }
        // jesli nie ma eTokena
        if (phrase == false) {
            // szukamy od nowa
            eToken.initialize();
        }
		// The instance is returned even when no token was found, so callers must check isFound
		// before using it.
		return eToken;
	}

    /**
     * Metoda przeszukujaca kolejne sloty: dla kazdego instaluje dostawce PKCS#11 i sprawdza, czy udostepnia on uslugi.
     * Zatrzymuje sie na pierwszym slocie z eTokenem; jesli zaden nie zostanie znaleziony, ustawia slot na 'SLOT_INVALID'.
     */
    private void initialize() {
        log.info("ET.initialize()");
        // The resolved path replaces the static field. If Toolkit.lookForFullPath returns null,
        // the method returns before touching slot, keyStore or certificate, so a fresh instance
        // keeps SLOT_INVALID and isFound reports false.
        DLL_PKCS11_PKI = Toolkit.lookForFullPath(DLL_PKCS11_PKI);
        log.warning("Biblioteka PKCS#11: '" + DLL_PKCS11_PKI + "'");
        boolean tokenFound = false;

        if (DLL_PKCS11_PKI == null) {
            log.warning("Brak biblioteki PKCS#11!");
            return;
        }

        // Any provider left from an earlier search is removed first. Security.addProvider does not
        // register a second provider with a name that is already installed, so the new one would
        // otherwise not become visible under PKCS11_PROVIDER.
        Security.removeProvider(PKCS11_PROVIDER);

        // na poczatek ustawiamy na automatyczne
        slot = SLOT_AUTO;
        // The cached key store and certificate belong to the provider being replaced, so they are
        // dropped.
        keyStore = null;
        certificate = null;
        // The first attempt uses SLOT_AUTO (-1), for which no slot line is written, and later
        // attempts use slots 0, 1 and so on. Example: if no configuration reports services, slot
        // goes -1, 0 … 8, then 9 exceeds MAX_SLOTS_CHECK and becomes SLOT_INVALID, after ten
        // attempts in all.
        do {
            AuthProvider provider = addETokenProvider(PKCS11_CARD_NAME, DLL_PKCS11_PKI, slot);

            // A null provider means the configuration could not be installed, so the search stops
            // at once instead of trying the remaining slots.
            if (provider == null) {
                log.info("Nie można zainstalować/odnaleźć dostawcy usługi eToken");
                slot = SLOT_INVALID;
                return;
            }

            Set<Provider.Service> services = provider.getServices();
            // On success the provider stays registered and slot keeps its value; this may be
            // SLOT_AUTO, which isFound still treats as found.
            if (services.size() > 0) {
                tokenFound = true;
                break;
            } else {
                // Each empty provider is unregistered so the next configuration can be added under
                // the same name.
                Security.removeProvider(PKCS11_PROVIDER);
                slot++;
                if (slot > MAX_SLOTS_CHECK) {
                    slot = SLOT_INVALID;
                    break;
                }
            }
        } while (tokenFound == false);
    }

    /**
     * A null handler makes login use a handler that sets no password.
     */
    public boolean login() throws GeneralSecurityException, IOException {
        return login((CallbackHandler)null);
    }

    public boolean login(char[] password) throws GeneralSecurityException, IOException {
        // The char array is passed to the handler without being copied, so the caller's array is
        // what the provider receives.
        ETokenCallbackHandler callbackHandler = new ETokenCallbackHandler(password);
        return login(callbackHandler);
    }


    /**
     * Obiekt przekazujacy haslo do eTokena podczas logowania
     */
	private class ETokenCallbackHandler implements CallbackHandler
	{
		private char[] password;

		public ETokenCallbackHandler(char[] password)
		{
			this.password = password;
		}

		/**
		 * Only callbacks[0] is handled, and it is cast straight to PasswordCallback; any further
		 * callbacks are left untouched.
		 */
		@Override
		public void handle(Callback[] callbacks)
		throws IOException, UnsupportedCallbackException
		{
			// Only the first callback is expected and it must be a password callback.
			PasswordCallback pc = (PasswordCallback)callbacks[0];
            pc.setPassword(password);
			return;
	    }

    }

    /**-------------------------------------------------------------------
     * Przeprowadza logowanie do eTokena przy uzyciu podanego obiektu
     * 'CallbackHandler'. Jesli przekazano null, uzywany jest obiekt,
     * ktory nie wprowadza zadnych danych. Gdy token zostal usuniety,
     * logowanie jest ponawiane jeden raz.
     * @return 'true' jesli udalo sie zalogowac do eTokena, 'false' gdy nie.
     *-------------------------------------------------------------------**/
	public boolean login(CallbackHandler callbackHandler) throws GeneralSecurityException, IOException {
        // result becomes true only after both the provider login and the forced key store reload
        // succeed.
        boolean result = false;
		boolean tryAgain = false;
		int tryCounter = 0;
        /** Obiekt callback handlera */
        if (callbackHandler == null) {
            // This handler leaves every callback unanswered, so no PIN is supplied by this code.
            callbackHandler = new CallbackHandler() {
                @Override
                public void handle(Callback[] callbacks)
                        throws IOException, UnsupportedCallbackException {
                }
            };
        }
		// The loop runs at most twice, because tryCounter < 2. It repeats only when the first pass
		// hit the "Token has been removed" ProviderException.
		do {
			tryCounter ++;
			Subject subject = new Subject();
			// The provider is looked up by name on every pass, so a provider installed by
			// initialize in the previous pass is picked up.
			AuthProvider authProvider = (AuthProvider)Security.getProvider(PKCS11_PROVIDER);
			if (authProvider == null) {
				return false;
			}
			try {
				// The key store is reloaded with force=true after login so that it reflects the
				// authenticated session; the reload also clears the cached certificate.
				authProvider.login(subject, callbackHandler);
				loadKeyStore(true);
				result = true;
				tryAgain = false;
			} catch (ProviderException pe) {
				// The message is compared exactly. Only the first removal triggers a retry, and a
				// second one is logged and ends the loop.
				if ((tryAgain == false) && (pe.getMessage().equals("Token has been removed"))) {
					tryAgain = true;
				} else {
					log.log(Level.CONFIG, "Błąd logowania do eTokena", pe);
					tryAgain = false;
				}
			} catch (FailedLoginException fle) {
                // FailedLoginException is caught before LoginException because it is a subclass;
                // in the other order the Java compiler rejects this catch as unreachable. A failed
                // PIN leaves result false.
                log.log(Level.CONFIG, "Błąd logowania do eTokena", fle);
			} catch (LoginException le) {
                log.log(Level.CONFIG, "Błąd logowania do eTokena", le);
				// "No token present" starts a fresh slot search so that a later login call can
				// reach the token; this call still returns false.
				if (le.getMessage().equals("No token present")) {
					initialize();
					tryAgain = false;
				}
			}	// try Login...
		} while ((tryAgain == true) && (tryCounter < 2));   // do { ... } while()
		
		return result;
	}
	
	/**-------------------------------------------------------------------
     * Wylogowuje eToken
     * @return 'true' jesli udalo sie prawidlowo wylogowac, 'false' jesli nie
     *-------------------------------------------------------------------**/
	public boolean logout()
	{
		boolean result = false;
		// The slot is marked invalid first, so isFound on this object reports false whether or not
		// the provider logout succeeds.
		slot = SLOT_INVALID;
		AuthProvider authProvider = (AuthProvider)Security.getProvider(PKCS11_PROVIDER);

		// eToken here is the static singleton, not this object.
		if ((eToken != null) && (authProvider != null)) {
			try {
				// The singleton is cleared before the provider logout, so even if logout throws,
				// the next getInstance builds a new object and searches the slots again.
				eToken = null;
				authProvider.logout();
				result = true;
            } catch (ProviderException pe) {
                log.log(Level.CONFIG, "Błąd wylogowania eTokena", pe);
            } catch (LoginException le) {
                log.log(Level.CONFIG, "Błąd wylogowania eTokena", le);
            }	// try Logout...
		}
		
		return result;
	}
	
    /**
     * Builds the configuration text for one slot and asks the JDK's SunPKCS11 provider to
     * configure a new instance from it. Any failure yields null.
     */
    protected AuthProvider addETokenProvider(String cardName, String pkcs11DllPath,
            int slotNumber) {
        AuthProvider result = null;

        String configContents = getProviderConfigContents(cardName, pkcs11DllPath, slotNumber);

        try {
            // Loading the class checks that SunPKCS11 is available to the system class loader; if
            // it is not, the Throwable handler below leaves result null.
            Class<?> pkcs11Class = ClassLoader.getSystemClassLoader().loadClass(
                    "sun.security.pkcs11.SunPKCS11");
            if (pkcs11Class != null) {
                // configure returns a new provider named "SunPKCS11-" plus the configured name,
                // which is why it can later be found under PKCS11_PROVIDER.
                try {
                    // od Javy 9 dostawca konfigurowany przez configure() ("--" = tresc konfiguracji, nie plik)
                    result = (AuthProvider) Security.getProvider("SunPKCS11").configure("--" + configContents);
                } catch (Exception e) {
                    log.log(Level.CONFIG, "Błąd tworzenia obiektu 'AuthProvider'", e);
                }   // try ...
            }   // if (SunPKCS11 class ...
            if (result != null) {
                // Registration makes the provider visible to Security.getProvider, which login,
                // logout and getProvider depend on.
                Security.addProvider(result);
            }
        } catch (Throwable t) {
            // The failure is only printed to stderr, and the null result makes initialize abandon
            // the search.
            t.printStackTrace();
        }   // try SunPKCS11 loadclass
        
        return result;
	}

    /**
     * Produces SunPKCS11 configuration lines. Example: cardName "eToken", path "/x/lib.so" and
     * slot 2 give "name=eToken\nlibrary=/x/lib.so\nslot=2\n".
     */
    private String getProviderConfigContents(String cardName, String pkcs11DllPath, int slotNumber) {
        StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("name=");
        stringBuilder.append(cardName);
		stringBuilder.append('\n');
		stringBuilder.append("library=");
		stringBuilder.append(pkcs11DllPath);
		stringBuilder.append('\n');
		
		// Negative values (SLOT_AUTO and SLOT_INVALID) write no slot line and leave the choice of
		// slot to the provider.
		if (slotNumber > -1) {
			stringBuilder.append("slot=");
			stringBuilder.append(slotNumber);
		}
		// The closing newline is appended whether or not a slot line was written.
		stringBuilder.append('\n');
		
		return stringBuilder.toString();
	}
	
	public int getSlot()
	{
		// -1 means a token was found with an automatically chosen slot, and -2 means none was
		// found.
		return slot;
	}
	
    public boolean isFound() {
        // SLOT_AUTO counts as found; only SLOT_INVALID reports false.
        return (slot!=SLOT_INVALID);
    }
	
    /**
     * Metoda pobiera dostawce Providera eToken.
     *
     * @return Provider eToken lub null w przypadku nieznalezienia.
     */
    public Provider getProvider() {
		// Looked up by name on each call, so this follows whichever provider initialize last
		// registered, or returns null when none is registered.
		return Security.getProvider(PKCS11_PROVIDER);
    }
		
		
    public X509Certificate getCertificate(String alias) throws GeneralSecurityException, IOException {
        log.finest("getCertificate(alias=" + alias + ")");
        // The certificate is reused only when the requested alias equals the alias of the last
        // successful lookup. Because loadCertificate changes this.alias only on a match, a failed
        // lookup leaves the previous alias in place and clears the cached certificate.
        if (certificate == null || this.alias == null || !this.alias.equals(alias)) {
            log.finest("Próbuję załadować certyfikat...");
            certificate = loadCertificate(alias);
        }
        log.finest("getCertificate()->" + certificate);
        return certificate;
    }
	
	/*------------------------------------------------------------------------*/
    protected X509Certificate loadCertificate(String alias) throws GeneralSecurityException, IOException
    {
        log.finest("loadCertificate(alias=" + alias + ")");
        X509Certificate result = null;
		// Uses the cached key store, or creates one if none is cached yet.
		loadKeyStore();

		// Aliases are compared with exact equals, so a null or unknown alias finds nothing and the
		// method returns null.
		Enumeration<String> aliasesEnum = keyStore.aliases();
		
		while (aliasesEnum.hasMoreElements()){
			String currentAlias = aliasesEnum.nextElement();
			if (currentAlias.equals(alias)) {
				this.alias = currentAlias;
				result = (X509Certificate)keyStore.getCertificate(alias);
				break;
			}
        }   // while (aliasEnum.hasMoreElements()
        log.finest("loadCertificate()->" + result);
        
        return result;
	}

    /**
     * Lazy variant: reuses the cached store if there is one.
     */
    private KeyStore loadKeyStore() throws GeneralSecurityException, IOException {
        return loadKeyStore(false);
    }

    private KeyStore loadKeyStore(boolean force) throws GeneralSecurityException, IOException {
        log.finest("loadKeyStore(force=" + force + ")");
        // force=true also discards the cached certificate. this.alias is kept, but getCertificate
        // still reloads because certificate is null.
        if ((keyStore == null) || force) {
            certificate = null;
            keyStore = KeyStore.getInstance("PKCS11", getProvider());
            // The store is loaded with no stream and no password, so the PIN is supplied through
            // the provider login in login rather than here.
            keyStore.load(null, null);
        }
        log.finest("loadKeyStore()->" + keyStore);
        return keyStore;
    }

    /**
     * Tworzy listę aliasów certyfikatów z tokena
     * @return Lista nazw wpisów do certyfikatów
     */
    public List<String> getCertificatesList() throws GeneralSecurityException, IOException {
        // Only trusted-certificate entries are collected; aliases of private key entries are
        // listed by getKeysList instead.
        loadKeyStore();
        List<String> result = new ArrayList<String>();
        Enumeration<String> aliasesEnum = keyStore.aliases();
        while (aliasesEnum.hasMoreElements()) {
            String currentAlias = aliasesEnum.nextElement();
            if (keyStore.isCertificateEntry(currentAlias)) {
                result.add(currentAlias);
            }
        }   // while (aliasesEnum.hasMoreElements())
        return result;
    }

    /**
     * Tworzy listę kluczy z tokena
     * @return Lista aliasów kluczy
     */
    public List<String> getKeysList() throws GeneralSecurityException, IOException {
        loadKeyStore();
        List<String> result = new ArrayList<String>();
        Enumeration<String> aliasesEnum = keyStore.aliases();
        while (aliasesEnum.hasMoreElements()) {
            String currentAlias = aliasesEnum.nextElement();
            // Collects aliases of key entries, which is where key pairs generated by
            // addKeyToTooken appear.
            if (keyStore.isKeyEntry(currentAlias)) {
                result.add(currentAlias);
            }
        }   // while (aliasesEnum.hasMoreElements())
        return result;
    }

    public void reloadKeyStore() throws GeneralSecurityException, IOException {
        // Public way to force a fresh key store, for example after the token contents change
        // outside this class.
        loadKeyStore(true);
    }
	
    public PublicKey getPublicKey(String alias) throws GeneralSecurityException, IOException {
        log.finest("getPublicKey(alias=" + alias + ")");
        // The key is taken from the cached or freshly loaded certificate for the alias, so it
        // comes from the same lookup as getCertificate.
        X509Certificate certificate = getCertificate(alias);

        PublicKey result = certificate.getPublicKey();
        log.finest("getPublicKey()->" + result);

        return result;
	}
	
    public PrivateKey getPrivateKey(String alias) throws GeneralSecurityException, IOException {
        PrivateKey result = null;
        // The certificate lookup both loads the key store and confirms that the alias exists
        // before the key is requested.
        X509Certificate certificate = getCertificate(alias);
        if (certificate != null) {
            // No password is passed, so access to the key depends on the provider session opened
            // by login.
            result = (PrivateKey) keyStore.getKey(alias, null);
        }
        return result;
    }

    public String getAlias() {
        // Holds the alias of the last certificate actually found, not necessarily the last alias
        // requested.
        return alias;
    }

    public byte[] decrypt(String alias, byte[] data) throws GeneralSecurityException, IOException {
        // data must not be null, because its length is logged before anything else runs.
        log.finest("decrypt(alias=" + alias + ", data.length=" + data.length + ")");
        byte[] result = null;
        PrivateKey privateKey = getPrivateKey(alias);
		Provider provider = getProvider();
        // The cipher comes from the token's provider, so the RSA decryption runs with the private
        // key held on the token.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", provider);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        result = cipher.doFinal(data);
        log.finest("decrypt().length->" + result.length);
        return result;
    }

    private void updateETokenConfiguration() throws IOException
    {
        // Any os.name containing "windows", ignoring case, takes the Windows branch; every other
        // system takes the Unix-like branch.
        String systemProperty = System.getProperty("os.name");
        if (systemProperty.toLowerCase().indexOf("windows")!=-1)
        {
            updateETokenConfigurationWin();
        }
        else
        {
            updateETokenConfigurationUx();
        }
    }

    private void updateETokenConfigurationWin() throws IOException
    {
    }


    private void updateETokenConfigurationUx()
    {
    }

    /**
     * Converts an expiry date into whole days from now and delegates to the int overload.
     */
    public boolean addKeyToTooken(String alias, Date validDate, String CN, String OU, String O, String L, String S, String C, char[] tokenPassword)
    throws IOException, GeneralSecurityException
    {
         Calendar calendar = Calendar.getInstance();
         Date now = calendar.getTime();
         long nowTime = now.getTime();
         long futureTime = validDate.getTime();
         // A date at or before the current time is rejected before any token work is done.
         if (futureTime <= nowTime) {
             throw new IllegalArgumentException("Date of certificate cannot e less then now");
         }
         // Whole days are truncated. Example: a date 36 hours ahead gives 129,600,000 ms /
         // 86,400,000 = 1 day, and a date less than one day ahead gives 0.
         int validity = (int)((futureTime - nowTime) / (1000 * 60 * 60 * 24));
         return addKeyToTooken(alias, validity, CN, OU, O, L, S, C, tokenPassword);
    }

    /**
     * Generuje na eTokenie pare kluczy RSA z certyfikatem, uruchamiajac narzedzie 'keytool'.
     *
     * @param alias
     * @param validity
     * @param CN
     * @param OU
     * @param O
     * @param L
     * @param S
     * @param C
     * @param tokenPassword
     * @return 'true' jesli 'keytool' zakonczyl sie sukcesem
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public boolean addKeyToTooken(String alias, int validity, String CN, String OU, String O, String L, String S, String C, char[] tokenPassword)
    throws IOException, GeneralSecurityException
    {
        // Uruchomienie narzedzia keytool
        boolean result = false;

        // ewentualna zmiana konfiguracji eTokena na Windowsie i nie tylko
        updateETokenConfiguration();

        // The temporary config file holds the same library and slot that initialize found, so the
        // provider that keytool builds addresses the same token.
        File configFile = createConfigFile();

        // Składamy parametry wywołania wiersza poleceń
        List<String> command = new ArrayList<String>();
        // keytool is started by name, so it must be found through the PATH of the child process.
        command.add("keytool");
        command.add("-v");
        command.add("-genkeypair");
        command.add("-keyalg");
        command.add("RSA");
        command.add("-alias");
        command.add(alias);
        command.add("-dname");
        // The distinguished name is built as comma-separated attribute pairs in a fixed order, for
        // example "CN=Jan,OU=Dept,O=Org,L=City,S=Region,C=PL"; the values are inserted as given.
        StringBuilder dnameBuilder = new StringBuilder();
        dnameBuilder.append("CN=");
        dnameBuilder.append(CN);
        dnameBuilder.append(',');
        dnameBuilder.append("OU=");
        dnameBuilder.append(OU);
        dnameBuilder.append(',');
        dnameBuilder.append("O=" );
        dnameBuilder.append(O);
        dnameBuilder.append(',');
        dnameBuilder.append("L=");
        dnameBuilder.append(L);
        dnameBuilder.append(',');
        dnameBuilder.append("S=");
        dnameBuilder.append(S);
        dnameBuilder.append(',');
        dnameBuilder.append("C=");
        dnameBuilder.append(C);
        command.add(dnameBuilder.toString());
        command.add("-validity");
        command.add(String.valueOf(validity));
        // With keystore NONE and storetype PKCS11, keytool uses the provider's token-backed store
        // instead of a key store file.
        command.add("-keystore");
        command.add("NONE");
        command.add("-storetype");
        command.add("PKCS11");
        command.add("-providerClass");
        command.add("sun.security.pkcs11.SunPKCS11");
        command.add("-providerArg");
        command.add(configFile.getAbsolutePath());

        // The joined string is used only for logging. It is built before the password options are
        // added, so the logged command shows asterisks in their place.
        StringBuilder commandBuilder = new StringBuilder();
        for (String argument : command) {
            if (commandBuilder.length() > 0) {
                commandBuilder.append(' ');
            }
            commandBuilder.append(argument);
        }
        if (tokenPassword != null && tokenPassword.length > 0)
        {
            log.finest("Wykonuję: '" + commandBuilder + " -storepass ********* '");
            // -storepass:env makes keytool read the password from the named environment variable,
            // so the password is not placed in the argument list.
            command.add("-storepass:env");
            command.add("ETOKEN_STOREPASS");
        }
        else
        {
            log.finest("Wykonuję: '" + commandBuilder + "'");

        }

        try
        {
            ProcessBuilder processBuilder = new ProcessBuilder(command);
            if (tokenPassword != null && tokenPassword.length > 0) {
                // The variable is set only in the environment of the child process.
                processBuilder.environment().put("ETOKEN_STOREPASS", new String(tokenPassword));
            }
            Process keyToolProcess = processBuilder.start();
            Reader outReader = new InputStreamReader(keyToolProcess.getInputStream());
            Reader errReader = new InputStreamReader(keyToolProcess.getErrorStream());
            // Each stream is read to its end before waitFor is called.
            String outText = Toolkit.readerToString(outReader);
            String errText = Toolkit.readerToString(errReader);
            if (!outText.trim().equals(""))
            {
                log.info(outText);
            }
            if (!errText.trim().equals(""))
            {
                log.config(errText);
            }
            int exitValue = keyToolProcess.waitFor();
            log.config("Kod wyjścia narzędzia 'keytool' : '" +  exitValue + "'");

            // Only exit code 0 counts as success.
            if (exitValue==0) {
                result = true;
            } else {
                log.warning("Działanie programu 'keytool' nie zostało zakończone sukcesem");
            }
        }
        catch (Exception e)
        {
            // Any failure to start or run the process is logged and leaves result false.
            log.log(Level.CONFIG, "Błąd dodawania klucza do eTokena", e);
        }
        // The store is reloaded whatever keytool's outcome was, so new entries become visible and
        // the cached certificate is cleared.
        loadKeyStore(true);
        return result;
    }

    protected File createConfigFile() throws IOException {
        // The file is created in the default temporary directory and marked for deletion when the
        // JVM exits.
        File result = File.createTempFile("etoken", ".conf");
        FileWriter writer = new FileWriter(result);
        String contents = getProviderConfigContents(PKCS11_CARD_NAME, DLL_PKCS11_PKI, slot);
        writer.write(contents);
        writer.close();
        result.deleteOnExit();
        return result;
    }

    /**
     * Encrypts with whichever installed provider first supports RSA/ECB/PKCS1Padding, so no token
     * is needed. Null data or a null key returns null instead of throwing.
     */
    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws GeneralSecurityException, IOException{

		byte[] result = null;
		Cipher cipher = null;

		if ((data != null) && (publicKey != null))
		{
			cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		}

		if (cipher != null)
		{
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			result = cipher.doFinal(data);
		}

		return result;

    }   /*** End of encrypt ***/

	/**
	 * Same as the variant above, but the cipher comes from the given provider.
	 */
	public static byte[] encrypt(byte[] data, PublicKey publicKey, Provider provider)
    throws GeneralSecurityException, IOException {

		byte[] result = null;
		Cipher cipher = null;

        if ((data != null) && (publicKey != null)) {
			cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", provider);
        }

        if (cipher != null) {
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			result = cipher.doFinal(data);
		}
		
		return result;
    }   /*** End of encrypt ***/


    public static void storeObject(String filename, Object object) throws IOException {
        // Writes the object with Java serialization; the test routines read it back with
        // ObjectInputStream.
        ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(filename));
        os.writeObject(object);
        os.close();
    }
	
    /******************************************************************************************************************
     * Testy
     *******************************************************************************************************************/
    private static String TEST_PUBLIC_KEY = "public.key";
    /**
     * Test file names are relative to the working directory.
     */
    private static String TEST_ENCRYPTED_DATA = "encypted.dat";
    private static String TEST_ALIAS = "inet.testAlias2";
    private static final String password = "1234567890";

	/**
	 * Interactive round trip: saves the public key of "test", logs out, waits while the token is
	 * removed, encrypts with the saved key without the token, waits for it to be reinserted, logs
	 * in on a fresh instance and prints the decrypted text.
	 */
	private static void eTokenTest2() throws Exception
    {
        Console console = System.console();

		EToken eToken = EToken.getInstance();
		if( eToken.isFound() == false )
		{
            System.out.println("Nie znaleziono eTokena");
			System.exit(0) ;
		}

        // Logowanie
        System.out.println("Logowanie do eTokena");
        if (eToken.login("ABCdef123".toCharArray())==false)
        {
            System.out.println("Błąd logowania do eTokena");
			System.exit(0);
        }

        PublicKey publicKey = eToken.getPublicKey("test");
        System.out.println("Alias: " + eToken.getAlias());
        // Public
        storeObject(TEST_PUBLIC_KEY, publicKey);
        // logout clears the singleton, so getInstance further down runs a new slot search after
        // the token is reinserted.
        eToken.logout();
        eToken = null;

        System.out.println("Wyjmij eToken");
        if (console != null ) {
            console.readLine();
        } else {
            // Without a console, reading up to ten bytes from standard input serves as the pause.
            System.in.read(new byte[10]);
        }

        ObjectInputStream is = new ObjectInputStream(new FileInputStream(TEST_PUBLIC_KEY));
        PublicKey restoredPublicKey = (PublicKey) is.readObject();
        is.close();

        byte[] data = EToken.encrypt("Jasiu".getBytes(), restoredPublicKey);

        System.out.println("Włóż eToken");
        if (console != null ) {
            console.readLine();
        } else {
            System.in.read(new byte[10]);
        }

        eToken = EToken.getInstance();
		if( eToken.isFound() == false )
		{
            System.out.println("Nie znaleziono eTokena");
			System.exit(0) ;
		}

        // Logowanie
        System.out.println("Logowanie do eTokena");
        if (eToken.login("1234567890".toCharArray())==false)
        {
            System.out.println("Błąd logowania do eTokena");
			System.exit(0);
        }


        byte[] result = eToken.decrypt("test", data);

        // String
        String resultText = new String(result);
        System.out.println(resultText);
	}

    /**
     * Generates a key pair under TEST_ALIAS valid for 365 days by running keytool, then logs out.
     */
    private static void eTokenTest3() throws Exception
    {
		EToken eToken = EToken.getInstance();
        if( eToken.isFound() == false )
		{
            System.out.println("Nie znaleziono eTokena");
			System.exit(0) ;
		}
        eToken.addKeyToTooken(TEST_ALIAS,  365, "Janek", "wydz. pudełek", "fabryka opakowań", "pcim", "śrdniopolska", "PL", "ABCdef123".toCharArray());
        eToken.logout();
    }

    /**
     * Logs in and serializes the public key of TEST_ALIAS to TEST_PUBLIC_KEY for
     * eTokenTestEncrypt.
     */
    private static void eTokenTestStoreKey() throws GeneralSecurityException, IOException {
        EToken eToken = EToken.getInstance();
        if( eToken.isFound() == false )
		{
            System.out.println("Nie znaleziono eTokena");
			System.exit(0) ;
		}
        eToken.login("1234567890".toCharArray());
        storeObject(TEST_PUBLIC_KEY, eToken.getPublicKey(TEST_ALIAS));

    }

    /**
     * Needs no token: it encrypts with the saved public key and writes the raw ciphertext to
     * TEST_ENCRYPTED_DATA.
     */
    private static void eTokenTestEncrypt() throws GeneralSecurityException, IOException, ClassNotFoundException {
        // Pobieranie
        ObjectInputStream is = new ObjectInputStream(new FileInputStream(TEST_PUBLIC_KEY));
        PublicKey restoredPublicKey = (PublicKey) is.readObject();
        is.close();

        // Szyfrowanie
        byte[] data = EToken.encrypt("Jasiu".getBytes(), restoredPublicKey);

        // Zapis
        FileOutputStream fos = new FileOutputStream(TEST_ENCRYPTED_DATA);
        fos.write(data);
        fos.close();

    }

    private static void eTokenTestDecrypt() throws GeneralSecurityException, IOException {
        // Ładowanie eToken
        EToken eToken = EToken.getInstance();
		if( eToken.isFound() == false )
		{
            System.out.println("Nie znaleziono eTokena");
			System.exit(0) ;
		}

        // Logowanie
        eToken.login("1234567890".toCharArray());

        // Odczyt
        FileInputStream fis = new FileInputStream(TEST_ENCRYPTED_DATA);
        // The buffer is sized by available(), and a single read fills it with the ciphertext
        // written by eTokenTestEncrypt.
        byte[] buffer = new byte[fis.available()];
        fis.read(buffer);
        fis.close();

        // Dekryptowanie
        String result = new String(eToken.decrypt(TEST_ALIAS, buffer));
        log.info(result);
    }

    /**
     * Lists key entry aliases without logging in first.
     */
    private static void eTokenTestListCerts() throws GeneralSecurityException, IOException {
        // Ładowanie eToken
        EToken eToken = EToken.getInstance();
        if( eToken.isFound() == false )
        {
            System.out.println("Nie znaleziono eTokena");
            System.exit(0) ;
        }

        // Ładowanie kluczy
        eToken.loadKeyStore();
        List<String> list = eToken.getKeysList();
        log.info(list.toString());
    }

    /**
     * Logs in, forces a fresh key store, then prints to stderr each element of the provider's
     * property table together with the value looked up with it.
     */
    private static void eTokenListEl() throws GeneralSecurityException, IOException {

        // Ładowanie eToken
        EToken eToken = EToken.getInstance();
        if( eToken.isFound() == false )
        {
            System.out.println("Nie znaleziono eTokena");
            System.exit(0) ;
        }

        eToken.login("1234567890".toCharArray());
        eToken.loadKeyStore(true);

        Enumeration<Object> e = eToken.getProvider().elements();
        while(e.hasMoreElements()) {

                Object o = e.nextElement();
                Object o1 = eToken.getProvider().get(o);

                System.err.println(o);
                System.err.println(o1);

        }

    }

	/**
	 * Creates the singleton and then calls getProvider on the static field; the result is
	 * discarded.
	 */
	private static void eTokenGetName()
    {
		EToken.getInstance();
        eToken.getProvider();
	}

	@Override
	public String toString() {
		// The text combines the provider's own description with the current slot number.
		StringBuilder result = new StringBuilder();
		result.append(this.getClass().getSimpleName());
		result.append("[getProvider()=");
        result.append(getProvider().toString());
		result.append(", slot=");
		result.append(slot);
		result.append("]");
		return result.toString();
	}
	
	/**-------------------------------------------------------------------
	 * Metoda testowa 
	 * @param args
	 *-------------------------------------------------------------------**/
	public static void main(String[] args)
	{
		try
		{
            // All messages down to FINEST go to stderr, so the finest-level traces of the key
            // store and certificate calls become visible.
            Toolkit.configureLoggerAsSystemErr(Level.FINEST);
            eTokenGetName();
        }
        catch (Exception e)
        {
			e.printStackTrace();
        }
    }   /*** End of main ***/

}	// class EToken

/* EOF */
