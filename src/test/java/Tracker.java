/*
 * Starts the tracker for tests in one of two ways. One is a child JVM whose working directory is a
 * temporary folder, reached through start and run. The other is an in-JVM Ruby runtime set to that
 * folder. The helper log then waits for the usage log those runs write.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;

/** Runs the program's start (UsageTracker) as its users do, in a folder of the test's. */
class Tracker {
    static Process start(File dir, String... args) throws Exception {
        List<String> command = new ArrayList<>();
        // The child uses the same java binary and JVM options as the test JVM.
        command.add(System.getProperty("java.home") + "/bin/java");
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        // Uses the class path that Maven Surefire passes to tests when it is set, and otherwise
        // the JVM's own class path.
        command.addAll(Arrays.asList("-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), "UsageTracker"));
        command.addAll(Arrays.asList(args));
        // The working directory is dir, so relative files such as tracker.conf and
        // usage_tracker.log resolve there. Stderr is merged into the stream that run reads.
        return new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
    }

    /** Runs a command to its end and gives what it printed. */
    static String run(File dir, String... args) throws Exception {
        Process process = start(dir, args);
        // readAllBytes returns only once the child closes its output, so a command that keeps
        // running blocks here.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    /** A Ruby runtime in this JVM working in dir, printing to out, with the program's classes loaded and args as ARGV. */
    static Ruby ruby(File dir, ByteArrayOutputStream out, String... args) {
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        config.setCurrentDirectory(dir.getPath());
        config.setOutput(new PrintStream(out, true));
        Ruby ruby = Ruby.newInstance(config);
        // Listing that feature file in $LOADED_FEATURES makes a later require of it count as
        // already done. Only application and cli are loaded, so nothing starts until a test
        // requires usage_tracker or calls the CLI itself.
        ruby.evalScriptlet("$LOADED_FEATURES << 'builtin/java/java.util.regex.rb'; require 'application'; require 'cli'");
        return ruby;
    }

    static File folder() throws Exception {
        return Files.createTempDirectory("tracker").toFile();
    }

    /** The usage log's lines, once it has at least count of them (waits up to 20 s). */
    static List<String> log(File dir, int count) throws Exception {
        File log = new File(dir, "usage_tracker.log");
        List<String> lines = new ArrayList<>();
        // Waits at most 200 × 100 ms = 20 s and then returns what it has, possibly fewer than
        // count lines, so a caller's get may throw.
        for (int i = 0; i < 200 && lines.size() < count; i++) {
            Thread.sleep(100);
            // While the log doesn't exist yet, the list found so far is kept.
            lines = log.exists() ? Files.readAllLines(log.toPath()) : lines;
        }
        return lines;
    }
}
