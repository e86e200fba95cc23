package inet.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import inet.common.util.stub.ActiveDirectoryStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

/**
 * ActiveDirectory against the Active Directory stand-in: authenticate gives the user's attributes for the
 * right password and null for a wrong one; getUsers lists the enabled accounts (login, cn).
 */
public class ActiveDirectoryTest {

    @Test
    public void authenticateAndGetUsers() throws Exception {
        // Port 0 lets the server pick a free port; getListenPort gives the one to connect to.
        InMemoryDirectoryServer directory = ActiveDirectoryStub.start(0);
        try {
            ActiveDirectory ad = new ActiveDirectory("example.com", "127.0.0.1", directory.getListenPort());
            assertEquals("jan.kowalski@example.com", ad.authenticate("jan", "tajne").get("mail"));
            // A wrong password gives null rather than an exception.
            assertNull(ad.authenticate("jan", "zle"));

            List<String> users = new ArrayList<String>();
            for (ActiveDirectory.LDAPUser user : ad.getUsers("jan", "tajne")) {
                users.add(user.getName() + "=" + user.getDescription());
            }
            // The expected string fixes the order the accounts come back in, Administrator
            // included.
            assertEquals("[Administrator=Administrator, ewa=Ewa Nowak, jan=Jan Kowalski]", users.toString());
        } finally {
            // true also closes connections that are still open.
            directory.shutDown(true);
        }
    }
}
