/*
 * Tests FileLogger directly in one Ruby runtime that is loaded once for the class; each test
 * replaces the global $logger with a logger on a fresh folder's log. Opening a logger is where
 * rotation and the consistency check happen, so most tests only construct one and then look at the
 * folder and at the captured output. The other tests drive heartbeats and application events and
 * then read the log back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import org.jruby.Ruby;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class FileLoggerTest {
    /**
     * The output buffer is static and shared by all tests, and it is reset before each test so
     * that every test sees only its own messages.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static Ruby ruby;
    private File dir;

    @BeforeClass
    public static void loadTheProgram() throws Exception {
        ruby = Tracker.ruby(Tracker.folder(), out);
    }

    @Before
    public void newFolder() throws Exception {
        out.reset();
        dir = Tracker.folder();
    }

    /** Writes the usage log, then opens a FileLogger on it as establish_logger does. */
    private File openLog(String content, String rotation) throws Exception {
        File log = new File(dir, "usage_tracker.log");
        Files.writeString(log.toPath(), content);
        // The rotation name becomes a Ruby symbol, so "daily" gives :daily. Constructing the
        // logger already does any rotation or reporting.
        ruby.evalScriptlet("$logger = FileLogger.new('" + log + "', '42', :" + rotation + ")");
        return log;
    }

    private static String session(ZonedDateTime time) {
        // Locale.US keeps the day and month names in English. A stamp looks like Mon Jan 05
        // 10:00:00 +0000 2026.
        String stamp = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(time);
        // Gives a finished session: an opening line and a closing line with the same stamp.
        return "u,m,hidden,,," + stamp + ",tracker_opened,42\nu,m,hidden,,," + stamp + ",tracker_closed,42\n";
    }

    private boolean rotated() {
        // A rotated log shows up as any file whose name starts with usage_tracker_.
        return dir.list((folder, name) -> name.startsWith("usage_tracker_")).length > 0;
    }

    @Test
    public void heartbeatRewritesTheClosingLineInPlace() throws Exception {
        File log = openLog("", "weekly");
        // Two heartbeats after the start still leave two lines, because the closing line is
        // rewritten and not appended.
        ruby.evalScriptlet("$logger.credentials = {:user => 'u', :machine => 'm'}; $logger.start_tracker(false); $logger.log_current_time; $logger.log_current_time");
        assertEquals(2, Files.readAllLines(log.toPath()).size());
        assertTrue(Files.readString(log.toPath()).endsWith(",tracker_closed,42\n"));
    }

    @Test
    public void applicationEventsDuringHeartbeatsAreEachLoggedWhole() throws Exception {
        File log = openLog("", "weekly");
        // 300 heartbeats on a second thread race 150 open/close pairs on this thread. Every line
        // must match the full pattern, so no two writes may interleave. The application lines must
        // number 150 × 2 = 300.
        ruby.evalScriptlet("$logger.credentials = {:user => 'u', :machine => 'm'}; $logger.start_tracker(false); "
                + "beat = Thread.new { 300.times { $logger.log_current_time } }; "
                + "150.times { $logger.start_application; $logger.stop_application }; beat.join");
        List<String> lines = Files.readAllLines(log.toPath());
        assertTrue(lines.toString(), lines.stream().allMatch(line -> line.matches("u,m,[^,]*,,,[^,]+,(tracker|application)_(opened|closed),42")));
        assertEquals(300, lines.stream().filter(line -> line.contains(",application_")).count());
    }

    @Test
    public void logOlderThanItsPeriodIsRotatedAndStartsAfresh() throws Exception {
        // A log two days old with a daily period is rotated, and the log is left empty.
        File log = openLog(session(ZonedDateTime.now().minusDays(2)), "daily");
        assertTrue(rotated());
        assertEquals(0, log.length());
    }

    @Test
    public void logWithinItsPeriodIsKept() throws Exception {
        // The same two-day-old log is kept under a weekly period.
        openLog(session(ZonedDateTime.now().minusDays(2)), "weekly");
        assertFalse(rotated());
    }

    @Test
    public void unknownPeriodKeepsTheLogAndSaysSo() throws Exception {
        // A period the logger doesn't know, such as monthly, leaves the log in place and prints an
        // error.
        openLog(session(ZonedDateTime.now().minusDays(30)), "monthly");
        assertFalse(rotated());
        assertTrue(out.toString(), out.toString().contains("ERROR: Log rotation period unknown."));
    }

    @Test
    public void unreadableFirstLineKeepsTheLogAndSaysSo() throws Exception {
        openLog("not a usage line\n", "daily");
        assertFalse(rotated());
        assertTrue(out.toString(), out.toString().contains("ERROR: File format was unknown. Not rolling file."));
    }

    @Test
    public void sessionWithoutClosingLineIsReportedAsInconsistent() throws Exception {
        // The output isn't reset between the two openings, so proving that the complete session
        // gives no message shows that the later message comes from the lone opening line.
        openLog(session(ZonedDateTime.now()), "weekly");
        assertFalse(out.toString(), out.toString().contains("Found inconsistencies"));
        openLog(session(ZonedDateTime.now()).split("\n")[0] + "\n", "weekly");
        assertTrue(out.toString(), out.toString().contains("ERROR: Found inconsistencies in the usage log file!"));
    }
}
