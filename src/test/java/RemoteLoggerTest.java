/*
 * Runs tracker sessions against the UsageServer stub over HTTP on localhost and checks what the
 * server received as well as the file log. The first test follows one visible session from open to
 * close. The second shows that a refused API key and an unreachable server are both reported on
 * the output, while the opening line still reaches the usage log.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import org.jruby.Ruby;
import org.junit.Test;

public class RemoteLoggerTest {
    @Test
    public void sessionIsReportedFromOpenToClose() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back through port().
        UsageServer server = new UsageServer(0, "K1");
        try {
            File dir = Tracker.folder();
            Ruby ruby = Tracker.ruby(dir, new ByteArrayOutputStream(), "visible", "--server", "http://localhost:" + server.port(), "--apikey", "K1", "--equipment", "42");
            ruby.evalScriptlet("require 'usage_tracker'");
            // The open notification is read right after the require with no waiting, so it must
            // already have arrived; if the map were still empty, next() would throw.
            JsonNode session = server.sessions.values().iterator().next();
            assertEquals(System.getProperty("user.name"), session.path("username").asText());
            assertEquals("42", session.path("equipment").asText());
            assertEquals("1.2", session.path("api_version").asText());
            assertTrue(session.path("notifications").asBoolean());
            for (Frame frame : Frame.getFrames()) {
                if (frame.isShowing()) frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            }
            List<String> lines = Tracker.log(dir, 2);
            assertTrue(lines.get(0), lines.get(0).startsWith(System.getProperty("user.name") + ",") && lines.get(0).endsWith(",tracker_opened,42"));
            // Exactly two notifications, open and then close, with the session keyed by
            // user@machine.
            assertTrue(server.printed.toString(), server.printed.size() == 2 && server.printed.get(1).startsWith("close user "));
            // The stub removes a session on close, so the map is empty afterwards.
            assertTrue(server.sessions.isEmpty());
        } finally {
            server.server.stop(0);
        }
    }

    @Test
    public void refusedKeyOrNoServerIsReportedAndTheFileLogGoesOn() throws Exception {
        UsageServer server = new UsageServer(0, "K1");
        // Stopping this server right away leaves its port with nothing listening, which gives the
        // unreachable-server case.
        server.server.stop(0);
        UsageServer refusing = new UsageServer(0, "K1");
        try {
            for (String[] remote : new String[][] {{"http://localhost:" + refusing.port(), "WRONG"}, {"http://localhost:" + server.port(), "K1"}}) {
                File dir = Tracker.folder();
                // The log starts empty, so the first line read is this run's opening line.
                new File(dir, "usage_tracker.log").createNewFile();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                Ruby ruby = Tracker.ruby(dir, out, "hidden", "--server", remote[0], "--apikey", remote[1], "--equipment", "42");
                // Starts the CLI and the tracking by hand instead of requiring usage_tracker.
                ruby.evalScriptlet("CLI.start(ARGV); Application.instance.track(Application.instance.host_credentials)");
                assertTrue(out.toString(), out.toString().contains("Could not send notification to remote server: "));
                String opened = Tracker.log(dir, 1).get(0);
                assertTrue(opened, opened.contains(",hidden,") && opened.endsWith(",tracker_opened,42"));
            }
            // A wrong key is answered with 401 before any JSON is read, so the refusing server
            // stores no session.
            assertTrue(refusing.sessions.isEmpty());
        } finally {
            refusing.server.stop(0);
        }
    }
}
