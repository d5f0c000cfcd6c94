/*
 * Checks the authentication command against a local Kerberos KDC that is started once for the
 * class and knows the single principal alice in realm EXAMPLE.COM. Each test builds an in-JVM Ruby
 * runtime in a fresh folder and loads usage_tracker. It then calls Application.log_in directly
 * instead of pressing the login button. The outcome is read from the usage log and from
 * Application's @credentials and @message instance variables.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;
import org.jruby.Ruby;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuthenticationTest {
    /**
     * The KDC is shared by every test in the class and is stopped after the last one.
     */
    private static SimpleKdcServer kdc;
    private final File dir;

    public AuthenticationTest() throws Exception {
        // JUnit makes a new instance for each test method, so every test gets its own folder.
        dir = Tracker.folder();
    }

    @BeforeClass
    public static void startTheDomainController() throws Exception {
        // The KDC listens on localhost port 88, matching the --kdc localhost option below.
        kdc = LocalKdc.start("EXAMPLE.COM", "alice:secret");
    }

    @AfterClass
    public static void stopTheDomainController() throws Exception {
        kdc.stop();
    }

    /** Starts the program with authentication and the options, then logs in as the login button does. */
    private Ruby logIn(String user, String password, String... options) throws Exception {
        String[] args = {"authentication", "--realm", "EXAMPLE.COM", "--kdc", "localhost", "--capture-budget"};
        Ruby ruby = Tracker.ruby(dir, new ByteArrayOutputStream(), concat(args, options));
        ruby.evalScriptlet("require 'usage_tracker'");
        // The arguments to log_in are user, password, 'B-7' and nil. 'B-7' reappears in the log
        // line right after the command field.
        ruby.evalScriptlet("Application.instance.log_in('" + user + "', '" + password + "', 'B-7', nil)");
        return ruby;
    }

    private static String[] concat(String[] first, String[] second) {
        String[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    private String authenticated(Ruby ruby) {
        // Reads :authenticated from the Application's @credentials hash and returns the Ruby
        // value's string form, "true" or "false".
        return ruby.evalScriptlet("Application.instance.instance_variable_get(:@credentials)[:authenticated]").toString();
    }

    @Test
    public void rightPasswordStartsTheTrackerAuthenticated() throws Exception {
        Ruby ruby = logIn("alice", "secret");
        List<String> lines = Tracker.log(dir, 2);
        assertTrue(lines.get(0), lines.get(0).startsWith("alice,") && lines.get(0).contains(",authentication,B-7,,") && lines.get(0).contains(",tracker_opened,"));
        assertEquals("true", authenticated(ruby));
    }

    @Test
    public void wrongPasswordAndUnknownUserAreRefused() throws Exception {
        // Both refused logins run in the same folder, so the empty log proves that neither of them
        // wrote anything.
        for (String[] login : new String[][] {{"alice", "wrong"}, {"mallory", "secret"}}) {
            Ruby ruby = logIn(login[0], login[1]);
            assertTrue(ruby.evalScriptlet("Application.instance.instance_variable_get(:@message).text").toString().startsWith("Login refused"));
            // File.length is also 0 for a file that doesn't exist, so this holds whether or not
            // the log was created.
            assertEquals(0, new File(dir, "usage_tracker.log").length());
        }
    }

    @Test
    public void noPasswordTakesTheNameWithoutAskingTheDomainController() throws Exception {
        // With --no-password, bob is logged although he is no KDC principal, and :authenticated
        // stays false.
        Ruby ruby = logIn("bob", "", "--no-password");
        assertTrue(Tracker.log(dir, 2).get(0).startsWith("bob,"));
        assertEquals("false", authenticated(ruby));
    }
}
