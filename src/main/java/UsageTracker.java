/*
 * Starts an embedded JRuby runtime with the command-line arguments as ARGV and requires
 * usage_tracker. A Ruby exception escaping that load is printed through the runtime, and the
 * process exits with status 1.
 */
import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;
import org.jruby.exceptions.RaiseException;

/** The start: `java -jar usage-tracker.jar <command> [options]` runs usage_tracker.rb with the arguments. */
public class UsageTracker {
    public static void main(String[] args) {
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        try {
            runtime.getLoadService().require("usage_tracker");
        } catch (RaiseException e) {
            runtime.printError(e.getException());
            System.exit(1);
        }
    }
}
