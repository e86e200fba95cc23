package inet.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/**
 * EToken on a SoftHSM2 software token made here (README "Stand-ins"): the PKCS#11 provider is found, a wrong PIN is
 * refused, the right one logs in, and the key UserPanel's "EToken..." generates (keytool) is listed with its
 * certificate. SOFTHSM2_CONF is set for the test JVM in pom.xml; skipped where softhsm2 is absent.
 */
public class ETokenTest {

    private static final File LIBRARY = new File("/usr/lib/softhsm/libsofthsm2.so");

    @Test
    public void loginAndKeysOnSoftHsmToken() throws Exception {
        String conf = System.getenv("SOFTHSM2_CONF");
        // Without the library, softhsm2-util or SOFTHSM2_CONF the test is skipped, not failed.
        Assumptions.assumeTrue(LIBRARY.exists() && new File("/usr/bin/softhsm2-util").exists() && conf != null,
                "softhsm2 not installed");
        File tokens = Files.createTempDirectory("softhsm2").toFile();
        // Rewrites the file SOFTHSM2_CONF names so tokens go to a fresh temporary directory; each
        // run starts with no keys, which the empty key list below relies on.
        Files.write(new File(conf).toPath(), ("directories.tokendir = " + tokens + "\nobjectstore.backend = file\n").getBytes());
        // --free takes the first free slot; the user PIN 1234 is the one the login below uses.
        Process init = new ProcessBuilder("softhsm2-util", "--init-token", "--free", "--label", "inet",
                "--pin", "1234", "--so-pin", "5678").inheritIO().start();
        assertEquals(0, init.waitFor());

        EToken eToken = EToken.getInstance(LIBRARY);
        assertTrue(eToken.isFound());
        // A wrong PIN gives false rather than throwing, and the right PIN still logs in
        // afterwards.
        assertFalse(eToken.login("0000".toCharArray()));
        assertTrue(eToken.login("1234".toCharArray()));
        assertEquals(Collections.emptyList(), eToken.getKeysList());
        assertTrue(eToken.addKeyToTooken("inet.kowalski", 30, "Jan Kowalski", "Geodezja", "Starostwo", "Krakow",
                "krakowski", "PL", "1234".toCharArray()));
        assertEquals(Arrays.asList("inet.kowalski"), eToken.getKeysList());
        assertNotNull(eToken.getPublicKey("inet.kowalski"));
        eToken.logout();
    }
}
