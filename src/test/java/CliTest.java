/*
 * Runs the CLI in a child JVM through Tracker.run and checks only its printed output, with stderr
 * merged in. The cases are the help listing, the refusal of authentication without its required
 * options, and the error for a config file that is not a YAML mapping.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class CliTest {
    @Test
    public void helpListsTheCommands() throws Exception {
        String output = Tracker.run(Tracker.folder(), "help");
        assertTrue(output, output.contains("config FILE_NAME") && output.contains("Pick arguments from specified YAML config"));
        assertTrue(output, output.contains("hidden") && output.contains("visible") && output.contains("Require users to authenticate"));
    }

    @Test
    public void authenticationWithoutRealmAndKdcIsRefused() throws Exception {
        File dir = Tracker.folder();
        String output = Tracker.run(dir, "authentication");
        assertTrue(output, output.contains("No value provided for required options '--realm', '--kdc'"));
        // The text lock_windows must not appear in the output of the refused run.
        assertFalse(output, output.contains("lock_windows"));
    }

    @Test
    public void configThatIsNoMappingReportsTheError() throws Exception {
        File dir = Tracker.folder();
        // The text "- a" parses as a YAML sequence, not a mapping.
        Files.writeString(new File(dir, "bad.conf").toPath(), "- a\n");
        String output = Tracker.run(dir, "config", "bad.conf");
        assertTrue(output, output.contains("Error reading config file. Contact iLab support for more information"));
    }
}
