/*
 * Runs whole tracker sessions end to end and checks the comma-separated usage log written in each
 * run's temporary folder. A session runs either as a child JVM started through Tracker.start or as
 * a Ruby runtime inside the test JVM. Each test waits in Tracker.log until the expected number of
 * lines exist, so assertions only read what the tracker has already written. The in-JVM test ends
 * its session by sending a window-closing event to every showing AWT frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.jruby.Ruby;
import org.junit.Test;

public class ApplicationTest {
    @Test
    public void hiddenLogsTheSessionWithItsHeartbeat() throws Exception {
        File dir = Tracker.folder();
        Process process = Tracker.start(dir, "hidden", "--equipment", "42", "--rotation", "daily");
        try {
            List<String> lines = Tracker.log(dir, 2);
            String[] opened = lines.get(0).split(",", -1);
            // The limit of -1 keeps empty fields in the split, so the two blank columns still
            // count towards the eight fields.
            assertEquals(8, opened.length);
            // The fields checked are: 0 is the JVM's user.name, 2 is the command, 6 is the event
            // and 7 is the equipment number.
            assertEquals(System.getProperty("user.name"), opened[0]);
            assertEquals("hidden", opened[2]);
            assertEquals("tracker_opened", opened[6]);
            assertEquals("42", opened[7]);
            // The tracker_closed line is already present while the tracker still runs.
            assertEquals("tracker_closed", lines.get(1).split(",")[6]);
        } finally {
            // The child JVM is destroyed even when an assertion fails, so no tracker outlives the
            // test.
            process.destroy();
        }
    }

    @Test
    public void visibleInteractiveLogsUseAndClosingTheWindowStopsTheTracker() throws Exception {
        File dir = Tracker.folder();
        // The --interactive option shows up in the log as the command visible_interactive.
        Ruby ruby = Tracker.ruby(dir, new ByteArrayOutputStream(), "visible", "--interactive", "--equipment", "42");
        ruby.evalScriptlet("require 'usage_tracker'");
        // Waiting here for the opening and closing lines keeps the application events behind them,
        // at indexes 2 and 3.
        Tracker.log(dir, 2);
        // Logs one application use directly, which gives an application_opened line and an
        // application_closed line.
        ruby.evalScriptlet("Application.instance.start_using; Application.instance.finish_using");
        // The test has no handle on the tracker's window, so it closes every showing frame; that
        // ends the tracker, which writes the final tracker_closed line.
        for (Frame frame : Frame.getFrames()) {
            if (frame.isShowing()) frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        }
        // Five lines are expected, and the line at index 1 is not checked.
        List<String> lines = Tracker.log(dir, 5);
        assertEquals(5, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains(",visible_interactive,") && lines.get(0).contains(",tracker_opened,42"));
        assertTrue(lines.get(2), lines.get(2).contains(",application_opened,"));
        assertTrue(lines.get(3), lines.get(3).contains(",application_closed,"));
        assertTrue(lines.get(4), lines.get(4).contains(",tracker_closed,"));
    }

    @Test
    public void configRunsTheCommandItNamesWithItsOptions() throws Exception {
        File dir = Tracker.folder();
        // The config is YAML naming the command under arg. The equipment value is quoted so that
        // it stays the string 7.
        Files.writeString(new File(dir, "tracker.conf").toPath(), "arg: hidden\nequipment: \"7\"\nrotation: daily\n");
        // The old log holds one finished session dated well in the past, so the daily rotation
        // moves it aside on start.
        Files.writeString(new File(dir, "usage_tracker.log").toPath(),
                "u,m,hidden,,,Mon Jan 05 10:00:00 +0000 2026,tracker_opened,7\nu,m,hidden,,,Mon Jan 05 10:00:00 +0000 2026,tracker_closed,7\n");
        Process process = Tracker.start(dir, "config");
        try {
            // Polls for up to 200 × 100 ms = 20 s until a rotated usage_tracker_* file appears.
            // Only after that is the fresh log read.
            for (int i = 0; i < 200 && dir.list((folder, name) -> name.startsWith("usage_tracker_")).length == 0; i++) Thread.sleep(100);
            List<String> lines = Tracker.log(dir, 2);
            assertTrue(lines.get(0), lines.get(0).contains(",hidden,") && lines.get(0).endsWith(",tracker_opened,7"));
        } finally {
            process.destroy();
        }
    }
}
