/*
 * Builds and sends one plain text mail over SMTP. Each call creates its own mail session from the
 * given server, port and authentication flag, so calls share no state. The subject and body are
 * encoded as UTF-8.
 */
package inet.eservice.util;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Narzędzia usług.
 */
public class Toolkit {

    /**
     * Wysyła wiadomość tekstową przez serwer SMTP (STARTTLS, gdy serwer go oferuje).
     */
    public static void smtpSendMail(String server, boolean authentication, int port, String user, char[] password,
        String from, String to, String subject, String body) throws MessagingException {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", server);
        properties.put("mail.smtp.port", String.valueOf(port));
        properties.put("mail.smtp.auth", String.valueOf(authentication));
        // STARTTLS is switched on for every call, whatever the authentication flag is.
        properties.put("mail.smtp.starttls.enable", "true");
        MimeMessage message = new MimeMessage(Session.getInstance(properties));
        message.setFrom(new InternetAddress(from));
        // InternetAddress.parse accepts a comma-separated list, so one string can name several
        // recipients.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        message.setSubject(subject, "UTF-8");
        message.setText(body, "UTF-8");
        message.setSentDate(new Date());
        // With authentication the password array is turned into a String for the send call.
        // Without it, only the session properties are used.
        if (authentication)
            Transport.send(message, user, password != null ? new String(password) : null);
        else
            Transport.send(message);
    }
}
