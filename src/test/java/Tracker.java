import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs the program's start (UsageTracker) as its users do, in a folder of the test's. */
class Tracker {
    static Process start(File dir, String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(Arrays.asList("-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), "UsageTracker"));
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
    }

    /** Runs a command to its end and gives what it printed. */
    static String run(File dir, String... args) throws Exception {
        Process process = start(dir, args);
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    static File folder() throws Exception {
        return Files.createTempDirectory("tracker").toFile();
    }
}
