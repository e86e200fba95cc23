/*
 * Answers a password callback by showing a login dialog over the given window and handing a
 * password to the first callback. After a rejected dialog it hands on the password remembered from
 * the last accepted one, which is null until a dialog is accepted.
 */
package inet.common.util.etoken;

import java.awt.Window;
import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

public class ETokenCallbackHandler implements CallbackHandler {

    private Window parent;
    /**
     * Kept across handle calls so that a rejected dialog can reuse it, and exposed by getPassword.
     */
    private char[] password;

    public ETokenCallbackHandler(Window parent) {
        this.parent = parent;
    }

    @Override
    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        /*
         * Wywołujemy okno dialogowe do wprowadzenia hasła.
         * W przypadku zatwierdzenia przekazujemy wprowadzone hasło.
         * W przeciwnym przypadku przekazujemy dotychczas zapamiętane hasło.
         *
         */
        ETokenDefaultLoginDialog loginDialog = new ETokenDefaultLoginDialog(parent);
        int answer = loginDialog.showDialog();
        if (answer == 0) {
            password = loginDialog.getPassword();
            // Only callbacks[0] is used, and it must be a PasswordCallback or the cast throws
            // ClassCastException.
            PasswordCallback pc = ((PasswordCallback) callbacks[0]);
            pc.setPassword(password);
        } else {
            PasswordCallback pc = ((PasswordCallback) callbacks[0]);
            pc.setPassword(password);
        }
    }

    public char[] getPassword() {
        return password;
    }
}
