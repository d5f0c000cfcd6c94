/*
 * Runs a Ruby command-line script, src/cli.rb, inside JRuby: it builds a Thor subclass named CLI
 * with four commands (config, hidden, visible and authentication) and a private helper,
 * establish_logger. main creates a runtime with the process arguments and calls load, and load
 * runs __file__, which loads four libraries and then runs the class body in class_0$RUBY$CLI. The
 * class body declares each command's description and options and then defines its method. The
 * hidden, visible and authentication commands configure the shared Application instance and attach
 * a logger through establish_logger. config reads a YAML file, merges it over the parsed options
 * and re-dispatches to the command named in that file. Call sites, strings and symbols live in
 * per-script tables that the constructor fills and the methods address by index, so every index
 * used below must match its slot there.
 */
import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyString;
import org.jruby.RubySymbol;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * Each Ruby method body is a static method that takes the script instance as its first argument,
 * because the call-site, string and symbol caches the bodies read belong to that instance.
 */
public class cli extends AbstractScript {
    /**
     * Records src/cli.rb and the given position as the current source location, so errors raised
     * by the next call point at the matching Ruby line.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/cli.rb", position);
    }
    /**
     * Every table the method bodies read is set up here, so a script instance must be constructed
     * before load or main runs any Ruby code.
     */
    public cli() {
        this.filename = "src/cli.rb";
        this.runtimeCache = new RuntimeCache();
        // Sets up the call-site cache from this descriptor; a getCallSite(n) call elsewhere
        // returns the nth entry, so inserting or removing an entry shifts every later index.
        this.initFromDescriptor("require\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFdesc\uFFFFF\uFFFFopen\uFFFFN\uFFFFread\uFFFFN\uFFFFload\uFFFFN\uFFFFkind_of?\uFFFFN\uFFFF[]\uFFFFN\uFFFFancestors\uFFFFN\uFFFFclass\uFFFFN\uFFFFraise\uFFFFF\uFFFF[]\uFFFFN\uFFFFdelete\uFFFFN\uFFFFmerge\uFFFFN\uFFFFoptions\uFFFFV\uFFFFputs\uFFFFF\uFFFFinspect\uFFFFN\uFFFFinvoke\uFFFFF\uFFFFto_sym\uFFFFN\uFFFFdesc\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFinstance\uFFFFN\uFFFFmode=\uFFFFN\uFFFFmode=\uFFFFV\uFFFFestablish_logger\uFFFFF\uFFFFserver\uFFFFN\uFFFFoptions\uFFFFV\uFFFFapikey\uFFFFN\uFFFFoptions\uFFFFV\uFFFFequipment\uFFFFN\uFFFFoptions\uFFFFV\uFFFFrotation\uFFFFN\uFFFFoptions\uFFFFV\uFFFFdesc\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFF+\uFFFFN\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFinstance\uFFFFN\uFFFFestablish_logger\uFFFFF\uFFFFserver\uFFFFN\uFFFFoptions\uFFFFV\uFFFFapikey\uFFFFN\uFFFFoptions\uFFFFV\uFFFFequipment\uFFFFN\uFFFFoptions\uFFFFV\uFFFFrotation\uFFFFN\uFFFFoptions\uFFFFV\uFFFFinteractive\uFFFFN\uFFFFoptions\uFFFFV\uFFFFmode=\uFFFFN\uFFFFmode=\uFFFFV\uFFFFmode=\uFFFFN\uFFFFmode=\uFFFFV\uFFFFdesc\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFF+\uFFFFN\uFFFFmethod_option\uFFFFF\uFFFF+\uFFFFN\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFF+\uFFFFN\uFFFFmethod_option\uFFFFF\uFFFF+\uFFFFN\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFFmethod_option\uFFFFF\uFFFF+\uFFFFN\uFFFF+\uFFFFN\uFFFFinstance\uFFFFN\uFFFFrealm=\uFFFFN\uFFFFrealm=\uFFFFV\uFFFFrealm\uFFFFN\uFFFFoptions\uFFFFV\uFFFFkdc=\uFFFFN\uFFFFkdc=\uFFFFV\uFFFFkdc\uFFFFN\uFFFFoptions\uFFFFV\uFFFFno_password=\uFFFFN\uFFFFno_password=\uFFFFV\uFFFFno_password\uFFFFN\uFFFFoptions\uFFFFV\uFFFFcapture_budget=\uFFFFN\uFFFFcapture_budget=\uFFFFV\uFFFFcapture_budget\uFFFFN\uFFFFoptions\uFFFFV\uFFFFcapture_investigator=\uFFFFN\uFFFFcapture_investigator=\uFFFFV\uFFFFcapture_investigator\uFFFFN\uFFFFoptions\uFFFFV\uFFFFlock_windows=\uFFFFN\uFFFFlock_windows=\uFFFFV\uFFFFlockdown\uFFFFN\uFFFFoptions\uFFFFV\uFFFFputs\uFFFFF\uFFFFlock_windows\uFFFFN\uFFFFestablish_logger\uFFFFF\uFFFFserver\uFFFFN\uFFFFoptions\uFFFFV\uFFFFapikey\uFFFFN\uFFFFoptions\uFFFFV\uFFFFequipment\uFFFFN\uFFFFoptions\uFFFFV\uFFFFrotation\uFFFFN\uFFFFoptions\uFFFFV\uFFFFinteractive\uFFFFN\uFFFFoptions\uFFFFV\uFFFFmode=\uFFFFN\uFFFFmode=\uFFFFV\uFFFFmode=\uFFFFN\uFFFFmode=\uFFFFV\uFFFFprivate\uFFFFV\uFFFFinstance\uFFFFN\uFFFFnil?\uFFFFN\uFFFFto_sym\uFFFFN\uFFFFnew\uFFFFN\uFFFFlogger=\uFFFFN\uFFFFlogger=\uFFFFV\uFFFFnew\uFFFFN\uFFFFlogger=\uFFFFN\uFFFFlogger=\uFFFFV\uFFFFnew\uFFFFN\uFFFF\1\21\0\14\0\0\0\0\1\0\0\46");
        // setByteList fills string slots by index, so the order of these calls does not matter,
        // but each getString(runtime, n) elsewhere depends on slot n holding the text set here;
        // slot 7 is the starting value of settings in config.
        this.setByteList(7, "");
        this.setByteList(3, "yaml");
        this.setByteList(17, "visible");
        this.setByteList(18, "Show the tracker window (but rely on host authentication)");
        // Slots 28 and 29 are concatenated at runtime to build the capture_budget description, and
        // slots 30 and 31 do the same for capture_investigator.
        this.setByteList(28, "Require the ");
        this.setByteList(12, "Don't display a tracker window, just run it quietly in the background");
        this.setByteList(24, "Don't require a ");
        this.setByteList(4, "config FILE_NAME");
        this.setByteList(29, "user to enter a budget number in the login screen");
        this.setByteList(25, "password");
        this.setByteList(31, "the user to enter an investigator in the login screen");
        this.setByteList(32, "(Only works in ");
        this.setByteList(10, "arg");
        this.setByteList(19, "Allow users to ");
        // Slots 32, 33 and 34 are joined in that order to build the lockdown option description.
        this.setByteList(33, "Windows) Lock down the system by disabling task switching and ");
        this.setByteList(15, "API key for the iLab Usage Tracker Server");
        this.setByteList(14, "URL of the iLab Usage Tracker Server");
        this.setByteList(34, "Ctrl-Alt-Del when the login window is open");
        this.setByteList(13, "ID of the equipment in iLab server");
        this.setByteList(27, "Domain controller server");
        this.setByteList(1, "file_logger");
        this.setByteList(16, "log rotation frequency (can be daily or weekly)");
        this.setByteList(20, "specify when they start and finish using the instrument");
        this.setByteList(35, "lock_windows: ");
        this.setByteList(26, "Domain controller realm setting");
        this.setByteList(0, "thor");
        this.setByteList(21, "visible_interactive");
        this.setByteList(23, "Require users to authenticate");
        this.setByteList(6, "tracker.conf");
        this.setByteList(8, "r");
        this.setByteList(11, "hidden");
        this.setByteList(2, "remote_logger");
        this.setByteList(22, "authentication");
        this.setByteList(30, "Require ");
        this.setByteList(37, "usage_tracker.log");
        this.setByteList(9, "Error reading config file. Contact iLab support for more information");
        this.setByteList(5, "Pick arguments from specified YAML config");
        this.setByteList(36, "authentication_interactive");  
    }
    
    /**
     * Top-level script body: loads libraries, then opens the CLI class; it returns whatever the
     * class body returns.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = true)
    public static IRubyObject __file__(cli script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby runtime = context.getRuntime();
        runtime.getNil();
        setPosition(context, 0);
        // Slots 0 to 3 hold "thor", "file_logger", "remote_logger" and "yaml", and each goes to
        // its own call site with self as the receiver; the Thor constant looked up below must be
        // defined once these calls return.
        script.getCallSite0().call(context, self, self, script.getString0(runtime));
        setPosition(context, 1);
        script.getCallSite1().call(context, self, self, script.getString1(runtime));
        setPosition(context, 2);
        script.getCallSite2().call(context, self, self, script.getString2(runtime));
        setPosition(context, 3);
        script.getCallSite3().call(context, self, self, script.getString3(runtime));
        setPosition(context, 5);
        // Looks up Thor as the superclass of CLI.
        return class_0$RUBY$CLI(script, context, script.getConstant(context, "Thor", 11), Block.NULL_BLOCK);
    }

    /**
     * Instance entry point that forwards to the static body with this script as its table holder.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return __file__(this, context, self, args, block);
    }
    
    /**
     * Class body of CLI. Within it, each desc and method_option call comes before the def it
     * belongs to, and Thor attaches them to the next method defined, so moving a def or option
     * call moves that option to a different command.
     */
    public static IRubyObject class_0$RUBY$CLI(cli script, ThreadContext context, IRubyObject superClass, Block block) {
        Ruby runtime;
        IRubyObject nil = (runtime = context.getRuntime()).getNil();
        // Converts the Thor value into a RubyClass to use as the superclass.
        RubyClass preparedSuperClass = RuntimeHelpers.prepareSuperClass(runtime, superClass);
        RubyClass cli;
        // Reopens CLI if it already exists under the current namespace or creates it, then pushes
        // a scope for the class body; the finally block pops that scope, so the push and pop stay
        // paired even when a call in the body raises.
        context.preCompiledClassDummyScope(cli = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("CLI", preparedSuperClass), script.getScope0(context, ""));
        try {
            setPosition(context, 7);
            // Passes the usage "config FILE_NAME" and its description as the two arguments, for
            // the config method defined next.
            script.getCallSite4().call(context, cli, cli, script.getString4(runtime), script.getString5(runtime));
            setPosition(context, 8);
            // config uses a full scope rather than the dummy scope the other commands get, because
            // the File.open block in config writes settings back into config's own local
            // variables.
            RuntimeHelpers.def(context, cli, script, "config", "method__1$RUBY$config", RuntimeHelpers.constructStringArray("file_name", "settings", "config", "arg", "options_from_file"), -1, 0, 1, -1, "src/cli.rb", 8, CallConfiguration.FrameFullScopeFull);
            setPosition(context, 20);
            // Usage and description for the hidden command; the four options that follow
            // (equipment, server, apikey, rotation) are the values hidden later passes to
            // establish_logger.
            script.getCallSite(21).call(context, cli, cli, script.getString(runtime, 11), script.getString(runtime, 12));
            setPosition(context, 21);
            script.getCallSite(22).call(context, cli, cli, script.getSymbol0(runtime, "equipment"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 13)));
            setPosition(context, 22);
            script.getCallSite(23).call(context, cli, cli, script.getSymbol4(runtime, "server"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 14)));
            setPosition(context, 23);
            script.getCallSite(24).call(context, cli, cli, script.getSymbol5(runtime, "apikey"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 15)));
            setPosition(context, 24);
            script.getCallSite(25).call(context, cli, cli, script.getSymbol6(runtime, "rotation"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 16)));
            setPosition(context, 25);
            RuntimeHelpers.def(context, cli, script, "hidden", "method__2$RUBY$hidden", RuntimeHelpers.constructStringArray("application"), 0, 0, 0, -1, "src/cli.rb", 25, CallConfiguration.FrameFullScopeDummy);
            setPosition(context, 31);
            // Usage and description for the visible command, followed by its options.
            script.getCallSite(38).call(context, cli, cli, script.getString(runtime, 17), script.getString(runtime, 18));
            setPosition(context, 32);
            // The description argument is built at runtime by concatenating string slots 19 and
            // 20, not stored as one literal.
            script.getCallSite(39).call(context, cli, cli, script.getSymbol7(runtime, "interactive"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol8(runtime, "boolean"), script.getSymbol3(runtime, "desc"), script.getCallSite(40).call(context, cli, script.getString(runtime, 19), script.getString(runtime, 20))));
            setPosition(context, 34);
            script.getCallSite(41).call(context, cli, cli, script.getSymbol4(runtime, "server"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 14)));
            setPosition(context, 35);
            script.getCallSite(42).call(context, cli, cli, script.getSymbol5(runtime, "apikey"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 15)));
            setPosition(context, 36);
            script.getCallSite(43).call(context, cli, cli, script.getSymbol0(runtime, "equipment"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 13)));
            setPosition(context, 37);
            script.getCallSite(44).call(context, cli, cli, script.getSymbol6(runtime, "rotation"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 16)));
            setPosition(context, 38);
            RuntimeHelpers.def(context, cli, script, "visible", "method__3$RUBY$visible", RuntimeHelpers.constructStringArray("application"), 0, 0, 0, -1, "src/cli.rb", 38, CallConfiguration.FrameFullScopeDummy);
            setPosition(context, 49);
            // Usage and description for the authentication command; it declares the most options
            // of the four commands.
            script.getCallSite(61).call(context, cli, cli, script.getString(runtime, 22), script.getString(runtime, 23));
            setPosition(context, 50);
            script.getCallSite(62).call(context, cli, cli, script.getSymbol6(runtime, "rotation"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 16)));
            setPosition(context, 51);
            script.getCallSite(63).call(context, cli, cli, script.getSymbol7(runtime, "interactive"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol8(runtime, "boolean"), script.getSymbol3(runtime, "desc"), script.getCallSite(64).call(context, cli, script.getString(runtime, 19), script.getString(runtime, 20))));
            setPosition(context, 53);
            script.getCallSite(65).call(context, cli, cli, script.getSymbol9(runtime, "no_password"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol8(runtime, "boolean"), script.getSymbol3(runtime, "desc"), script.getCallSite(66).call(context, cli, script.getString(runtime, 24), script.getString(runtime, 25))));
            setPosition(context, 55);
            // Declares realm with :required => true; the same pattern follows for kdc, which
            // differs only in call site, name symbol and description slot.
            CallSite optionCallSite = script.getCallSite(67);
            RubySymbol optionName = script.getSymbol(runtime, 10, "realm");
            RubySymbol typeKey = script.getSymbol1(runtime, "type");
            RubySymbol typeValue = script.getSymbol2(runtime, "string");
            RubySymbol requiredKey = script.getSymbol(runtime, 11, "required");
            RubyBoolean requiredValue = runtime.getTrue();
            // Lets the runtime process pending thread events before the call, as the other call
            // paths here do implicitly.
            context.pollThreadEvents();
            optionCallSite.call(context, cli, cli, optionName, RuntimeHelpers.constructHash(runtime, typeKey, typeValue, requiredKey, requiredValue, script.getSymbol3(runtime, "desc"), script.getString(runtime, 26)));
            setPosition(context, 57);
            optionCallSite = script.getCallSite(68);
            optionName = script.getSymbol(runtime, 12, "kdc");
            typeKey = script.getSymbol1(runtime, "type");
            typeValue = script.getSymbol2(runtime, "string");
            requiredKey = script.getSymbol(runtime, 11, "required");
            requiredValue = runtime.getTrue();
            context.pollThreadEvents();
            optionCallSite.call(context, cli, cli, optionName, RuntimeHelpers.constructHash(runtime, typeKey, typeValue, requiredKey, requiredValue, script.getSymbol3(runtime, "desc"), script.getString(runtime, 27)));
            setPosition(context, 59);
            // capture_budget and capture_investigator are boolean options whose descriptions are
            // each built from two string slots.
            script.getCallSite(69).call(context, cli, cli, script.getSymbol(runtime, 13, "capture_budget"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol8(runtime, "boolean"), script.getSymbol3(runtime, "desc"), script.getCallSite(70).call(context, cli, script.getString(runtime, 28), script.getString(runtime, 29))));
            setPosition(context, 61);
            script.getCallSite(71).call(context, cli, cli, script.getSymbol(runtime, 14, "capture_investigator"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol8(runtime, "boolean"), script.getSymbol3(runtime, "desc"), script.getCallSite(72).call(context, cli, script.getString(runtime, 30), script.getString(runtime, 31))));
            setPosition(context, 63);
            script.getCallSite(73).call(context, cli, cli, script.getSymbol4(runtime, "server"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 14)));
            setPosition(context, 64);
            script.getCallSite(74).call(context, cli, cli, script.getSymbol5(runtime, "apikey"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 15)));
            setPosition(context, 65);
            script.getCallSite(75).call(context, cli, cli, script.getSymbol0(runtime, "equipment"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol2(runtime, "string"), script.getSymbol3(runtime, "desc"), script.getString(runtime, 13)));
            setPosition(context, 66);
            // The lockdown description is a concatenation of three slots, built as (32 + 33) + 34.
            script.getCallSite(76).call(context, cli, cli, script.getSymbol(runtime, 15, "lockdown"), RuntimeHelpers.constructHash(runtime, script.getSymbol1(runtime, "type"), script.getSymbol8(runtime, "boolean"), script.getSymbol3(runtime, "desc"), script.getCallSite(77).call(context, cli, script.getCallSite(78).call(context, cli, script.getString(runtime, 32), script.getString(runtime, 33)), script.getString(runtime, 34))));
            setPosition(context, 69);
            RuntimeHelpers.def(context, cli, script, "authentication", "method__4$RUBY$authentication", RuntimeHelpers.constructStringArray("application"), 0, 0, 0, -1, "src/cli.rb", 69, CallConfiguration.FrameFullScopeDummy);
            setPosition(context, 87);
            // Called with no arguments, this makes every method defined after it private, so
            // establish_logger is not exposed as a command; the commands still reach it because
            // they call it on self without an explicit receiver.
            script.getCallSite(121).call(context, cli, cli);
            setPosition(context, 89);
            // The value of this def is the class body's return value and so also the return value
            // of __file__ and load.
            return RuntimeHelpers.def(context, cli, script, "establish_logger", "method__5$RUBY$establish_logger", RuntimeHelpers.constructStringArray("server", "apikey", "equipment", "rotation", "application", "file_logger"), 4, 4, 0, -1, "src/cli.rb", 89, CallConfiguration.FrameFullScopeDummy);
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Takes an optional file name; the local slots are, in order, file_name, settings, config, arg
     * and options_from_file.
     */
    @JRubyMethod(name = "config", frame = true, required = 0, optional = 1, rest = false)
    public static IRubyObject method__1$RUBY$config(cli script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope scope = context.getCurrentScope();
        IRubyObject[] values = scope.getValues();
        // Sets every local slot to nil before use, so a slot read before it is assigned yields
        // nil.
        RuntimeHelpers.fillNil(values, runtime);
        // Raises ArgumentError unless between zero and one argument was passed.
        Arity.raiseArgumentError(runtime, args, 0, 1);
        IRubyObject fileNameArg = RuntimeHelpers.elementOrNull(args, 0);
        if (fileNameArg != null) {
            scope.setValueZeroDepthZero(fileNameArg);
        } else {
            // With no argument, the file name defaults to "tracker.conf" in the current working
            // directory.
            scope.setValueZeroDepthZero(script.getString6(runtime));
        }

        setPosition(context, 9);
        // settings starts as an empty string; the File.open block overwrites it with the file
        // contents.
        scope.setValueOneDepthZero(script.getString7(runtime));
        setPosition(context, 10);
        // Opens the file in "r" mode and runs the block with the file handle; a missing or
        // unreadable file makes this call raise, and the rest of config does not run.
        script.getCallSite5().callIter(context, self, script.getConstant0(context, "File"), scope.getValueZeroDepthZeroOrNil(nil), script.getString8(runtime), RuntimeHelpers.createBlock(context, self, script.getBlockBody0(context, "block_0$RUBY$__block__,1,f,false,2,true")));
        setPosition(context, 11);
        // Parses settings with YAML and stores the result in the config slot.
        scope.setValueTwoDepthZero(script.getCallSite7().call(context, self, script.getConstant1(context, "YAML"), scope.getValueOneDepthZeroOrNil(nil)));
        setPosition(context, 12);
        CallSite kindCheckSite = script.getCallSite8();
        IRubyObject settings = scope.getValueTwoDepthZeroOrNil(nil);
        IRubyObject hashClass = script.getConstant2(context, "Hash");
        if (!hashClass.isTrue()) {
            hashClass = script.getCallSite9().call(context, self, script.getCallSite(10).call(context, self, script.getCallSite(11).call(context, self, scope.getValueTwoDepthZeroOrNil(nil))), 0L);
        }
        // Raises ArgumentError with the "Contact iLab support" message unless the parsed value is
        // a Hash; for example, a file holding only a YAML list, or an empty file, loads as a
        // non-Hash and stops here.
        if (RuntimeHelpers.negate(kindCheckSite.call(context, self, settings, hashClass), runtime).isTrue()) {
            script.getCallSite(12).call(context, self, self, script.getConstant3(context, "ArgumentError"), script.getString9(runtime));
        }

        setPosition(context, 13);
        // arg is config["arg"], the name of the command to run next.
        scope.setValueThreeDepthZero(script.getCallSite(13).call(context, self, scope.getValueTwoDepthZeroOrNil(nil), script.getString(runtime, 10)));
        setPosition(context, 14);
        // Deletes "arg" from the parsed settings so it is not merged into the options passed to
        // that command.
        script.getCallSite(14).call(context, self, scope.getValueTwoDepthZeroOrNil(nil), script.getString(runtime, 10));
        setPosition(context, 15);
        // options_from_file is the command-line options merged with the file settings; on
        // duplicate keys the file value wins, so options {"server"=>"a"} with a file holding
        // server: b and arg: hidden yields server "b".
        values[4] = script.getCallSite(15).call(context, self, script.getCallSite(16).call(context, self, self), scope.getValueTwoDepthZeroOrNil(nil));
        setPosition(context, 16);
        // Prints the inspected merged options.
        script.getCallSite(17).call(context, self, self, script.getCallSite(18).call(context, self, values[4]));
        setPosition(context, 17);
        // Re-dispatches to the command named by arg, converted to a symbol, with the merged
        // options as the last argument; if the file has no "arg" key, arg is nil, and nil has no
        // to_sym, so this raises NoMethodError.
        return script.getCallSite(19).call(context, self, self, RuntimeHelpers.constructObjectArray(script.getCallSite(20).call(context, self, scope.getValueThreeDepthZeroOrNil(nil)), RubyFixnum.zero(runtime), runtime.newArray(), values[4]));
    }

    // Block passed to File.open in config: stores the file contents in the enclosing scope
    public static IRubyObject block_0$RUBY$__block__(cli script, ThreadContext context, IRubyObject self, IRubyObject file, Block blockArg) {
        Ruby runtime = context.getRuntime();
        DynamicScope currentScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(runtime, blockArg);
        setPosition(context, 10);
        // The captured scope's slot one is config's settings, which config reads right after
        // File.open returns.
        return currentScope.getNextCapturedScope().setValueOneDepthZero(script.getCallSite6().call(context, self, file));
    }

    /**
     * Runs the tracker in the background: it sets the Application mode to "hidden" and installs a
     * logger from the parsed options.
     */
    @JRubyMethod(name = "hidden", frame = true, required = 0, optional = 0, rest = false)
    public static IRubyObject method__2$RUBY$hidden(cli script, ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 26);
        // Application.instance is shared state: each command mutates the same object rather than
        // creating its own.
        IRubyObject tracker = script.getCallSite(26).call(context, self, script.getConstant4(context, "Application"));
        setPosition(context, 27);
        // Assigns tracker.mode = "hidden"; selectAttrAsgnCallSite picks the self-call site only
        // when the receiver is self, and otherwise picks the normal site.
        RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(27), script.getCallSite(28)), script.getString(runtime, 11), context, self);
        setPosition(context, 28);
        // Calls establish_logger with options.server, options.apikey, options.equipment and
        // options.rotation, in the parameter order that establish_logger expects.
        return script.getCallSite(29).call(context, self, self, RuntimeHelpers.constructObjectArray(script.getCallSite(30).call(context, self, script.getCallSite(31).call(context, self, self)), script.getCallSite(32).call(context, self, script.getCallSite(33).call(context, self, self)), script.getCallSite(34).call(context, self, script.getCallSite(35).call(context, self, self)), script.getCallSite(36).call(context, self, script.getCallSite(37).call(context, self, self))));
    }
    
    /**
     * Array-argument entry point: rejects any argument before delegating, since the command takes
     * none.
     */
    public static IRubyObject method__2$RUBY$hidden(cli script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__2$RUBY$hidden(script, context, self, block);
    }
    
    /**
     * Sets up the logger before choosing the mode, so a failure while building the logger leaves
     * the mode as it was.
     */
    @JRubyMethod(name = "visible", frame = true, required = 0, optional = 0, rest = false)
    public static IRubyObject method__3$RUBY$visible(cli script, ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 39);
        IRubyObject tracker = script.getCallSite(45).call(context, self, script.getConstant5(context, "Application"));
        setPosition(context, 40);
        script.getCallSite(46).call(context, self, self, RuntimeHelpers.constructObjectArray(script.getCallSite(47).call(context, self, script.getCallSite(48).call(context, self, self)), script.getCallSite(49).call(context, self, script.getCallSite(50).call(context, self, self)), script.getCallSite(51).call(context, self, script.getCallSite(52).call(context, self, self)), script.getCallSite(53).call(context, self, script.getCallSite(54).call(context, self, self))));
        setPosition(context, 42);
        IRubyObject result;
        // options.interactive decides the mode: true gives "visible_interactive"; false or absent
        // gives "visible".
        if (script.getCallSite(55).call(context, self, script.getCallSite(56).call(context, self, self)).isTrue()) {
            setPosition(context, 43);
            result = RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(57), script.getCallSite(58)), script.getString(runtime, 21), context, self);
        } else {
            setPosition(context, 45);
            result = RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(59), script.getCallSite(60)), script.getString(runtime, 17), context, self);
        }

        return result;
    }
    
    /**
     * Rejects any argument before delegating to the fixed-arity body.
     */
    public static IRubyObject method__3$RUBY$visible(cli script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__3$RUBY$visible(script, context, self, block);
    }
    
    @JRubyMethod(name = "authentication", frame = true, required = 0, optional = 0, rest = false)
    public static IRubyObject method__4$RUBY$authentication(cli script, ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 70);
        IRubyObject tracker = script.getCallSite(79).call(context, self, script.getConstant6(context, "Application"));
        setPosition(context, 71);
        // tracker.realm = options.realm; the next four assignments copy kdc, no_password,
        // capture_budget and capture_investigator the same way.
        RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(80), script.getCallSite(81)), script.getCallSite(82).call(context, self, script.getCallSite(83).call(context, self, self)), context, self);
        setPosition(context, 72);
        RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(84), script.getCallSite(85)), script.getCallSite(86).call(context, self, script.getCallSite(87).call(context, self, self)), context, self);
        setPosition(context, 73);
        RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(88), script.getCallSite(89)), script.getCallSite(90).call(context, self, script.getCallSite(91).call(context, self, self)), context, self);
        setPosition(context, 74);
        RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(92), script.getCallSite(93)), script.getCallSite(94).call(context, self, script.getCallSite(95).call(context, self, self)), context, self);
        setPosition(context, 75);
        RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(96), script.getCallSite(97)), script.getCallSite(98).call(context, self, script.getCallSite(99).call(context, self, self)), context, self);
        setPosition(context, 76);
        // The option is named lockdown, but its value is written to tracker.lock_windows.
        RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(100), script.getCallSite(101)), script.getCallSite(102).call(context, self, script.getCallSite(103).call(context, self, self)), context, self);
        setPosition(context, 77);
        // Prints "lock_windows: " followed by the value read back from tracker.lock_windows, which
        // shows the value after assignment; for example, --lockdown prints "lock_windows: true".
        // The 20 is only the starting buffer capacity.
        script.getCallSite(104).call(context, self, self, RubyString.newStringLight(runtime, 20).append(script.getString(runtime, 35)).append(script.getCallSite(105).call(context, self, tracker).asString()));
        setPosition(context, 78);
        script.getCallSite(106).call(context, self, self, RuntimeHelpers.constructObjectArray(script.getCallSite(107).call(context, self, script.getCallSite(108).call(context, self, self)), script.getCallSite(109).call(context, self, script.getCallSite(110).call(context, self, self)), script.getCallSite(111).call(context, self, script.getCallSite(112).call(context, self, self)), script.getCallSite(113).call(context, self, script.getCallSite(114).call(context, self, self))));
        setPosition(context, 80);
        IRubyObject result;
        // Same interactive switch as visible: true selects "authentication_interactive", otherwise
        // "authentication".
        if (script.getCallSite(115).call(context, self, script.getCallSite(116).call(context, self, self)).isTrue()) {
            setPosition(context, 81);
            result = RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(117), script.getCallSite(118)), script.getString(runtime, 36), context, self);
        } else {
            setPosition(context, 83);
            result = RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(119), script.getCallSite(120)), script.getString(runtime, 22), context, self);
        }

        return result;
    }
    
    /**
     * Rejects any argument before delegating to the fixed-arity body.
     */
    public static IRubyObject method__4$RUBY$authentication(cli script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__4$RUBY$authentication(script, context, self, block);
    }
    
    /**
     * Private helper shared by the three mode commands: it picks a logger from the server setting
     * and stores it on the shared Application instance.
     */
    @JRubyMethod(name = "establish_logger", frame = true, required = 4, optional = 0, rest = false)
    public static IRubyObject method__5$RUBY$establish_logger(cli script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby runtime = context.getRuntime();
        // Exactly four arguments are required; the extra local names declared for this method
        // (application and file_logger) are not parameters.
        Arity.raiseArgumentError(runtime, args, 4, 4);
        IRubyObject server = args[0];
        IRubyObject apikey = args[1];
        IRubyObject equipment = args[2];
        IRubyObject rotation = args[3];
        setPosition(context, 90);
        IRubyObject tracker = script.getCallSite(122).call(context, self, script.getConstant7(context, "Application"));
        setPosition(context, 92);
        // A nil rotation defaults to :weekly.
        if (script.getCallSite(123).call(context, self, rotation).isTrue()) {
            setPosition(context, 93);
            rotation = script.getSymbol(runtime, 16, "weekly");
        }

        setPosition(context, 96);
        // Converts rotation to a symbol, so a string option value "daily" becomes :daily, and the
        // defaulted :weekly stays as it is.
        rotation = script.getCallSite(124).call(context, self, rotation);
        setPosition(context, 98);
        IRubyObject result;
        // A truthy server sends logs to a RemoteLogger built on a FileLogger; a nil or absent
        // server uses a FileLogger alone.
        if (server.isTrue()) {
            setPosition(context, 99);
            // Both branches write to "usage_tracker.log" with the same equipment and rotation, so
            // the only difference is the remote wrapper.
            IRubyObject file_logger = script.getCallSite(125).call(context, self, script.getConstant8(context, "FileLogger"), script.getString(runtime, 37), equipment, rotation);
            setPosition(context, 100);
            // RemoteLogger gets the server, the apikey, the equipment and the file logger, and the
            // result is stored as tracker.logger.
            result = RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(126), script.getCallSite(127)), script.getCallSite(128).call(context, self, script.getConstant9(context, "RemoteLogger"), RuntimeHelpers.constructObjectArray(server, apikey, equipment, file_logger)), context, self);
        } else {
            setPosition(context, 102);
            result = RuntimeHelpers.doAttrAsgn(tracker, RuntimeHelpers.selectAttrAsgnCallSite(tracker, self, script.getCallSite(129), script.getCallSite(130)), script.getCallSite(131).call(context, self, script.getConstant(context, "FileLogger", 10), script.getString(runtime, 37), equipment, rotation), context, self);
        }

        return result;
    }
    
    /**
     * Array-argument form of the class body: it requires zero arguments and passes self in the
     * superclass position.
     */
    public static IRubyObject class_0$RUBY$CLI(cli script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$CLI(script, context, self, block);
    }

    /**
     * Runs the whole script between preLoad and postLoad; the finally block ensures postLoad runs
     * even when a command raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            IRubyObject result = __file__(this, context, self, args, block);
            return result;
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Standalone entry point: the process arguments become the Ruby ARGV that Thor reads to pick a
     * command and its options.
     */
    public static void main(String[] args) {
        cli instance = new cli();
        // Points the script's file name at the URL of this class's own resource.
        instance.setFilename(cli.class.getClassLoader().getResource("cli.class").toString());
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby topLevel = Ruby.newInstance(config);
        // Runs the script on the new runtime's current thread with the top-level self as the
        // receiver and no Ruby-level arguments.
        instance.load(topLevel.getCurrentContext(), topLevel.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
}
