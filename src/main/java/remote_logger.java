/*
 * Defines the Ruby class RemoteLogger inside a JRuby runtime, with each Ruby method backed by a
 * static Java method that RuntimeHelpers.def binds by name. Running the script through load or
 * main calls __file__, which opens the class body and registers initialize, credentials=,
 * start_tracker, stop_tracker, start_application and stop_application, calls one method on the
 * class itself, and then registers post. The methods share state only through Ruby instance
 * variables: initialize sets @server, @apikey, @equipment, @file_logger and @api_version,
 * credentials= sets the user fields, and start_tracker sets @notifier. stop_tracker reads the
 * @notifier that start_tracker stored, so it expects start_tracker to have run first. post sends a
 * nested hash built from those variables and reports any StandardError instead of raising it.
 */
import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyString;
import org.jruby.RubySymbol;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.ast.executable.RuntimeCache;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * Most Ruby methods here have two Java entry points. One takes its arguments directly, and one
 * takes an IRubyObject[] array, checks the count and then delegates to the first.
 */
public class remote_logger extends AbstractScript {
    /**
     * Stores the source file and position in the ThreadContext before each step, so errors and
     * backtraces raised by that step point at the matching place in the Ruby source.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/remote_logger.rb", position);
    }

    /**
     * The RuntimeCache is created first. The descriptor call and the setByteList calls that follow
     * register call sites and string slots, which the accessors later read back by index.
     */
    public remote_logger() {
        this.filename = "src/remote_logger.rb";
        this.runtimeCache = new RuntimeCache();
        this.initFromDescriptor("[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFFpost\uFFFFF\uFFFFstart_tracker\uFFFFN\uFFFFnew\uFFFFN\uFFFFsleep\uFFFFF\uFFFFpost\uFFFFF\uFFFFlog_current_time\uFFFFN\uFFFFkill\uFFFFN\uFFFFpost\uFFFFF\uFFFFstop_tracker\uFFFFN\uFFFFstart_application\uFFFFN\uFFFFstop_application\uFFFFN\uFFFFprivate\uFFFFV\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFFjoin\uFFFFN\uFFFFpost\uFFFFN\uFFFFto_json\uFFFFN\uFFFFputs\uFFFFF\uFFFFcredentials=\uFFFFN\uFFFFcredentials=\uFFFFV\uFFFF\1\14\1\3\0\0\20\13\1\0\0\14");
        // Slots are filled out of order but indexed explicitly. Each index is read by getStringN
        // or getString(ruby, N) elsewhere: for example, slot 11 prefixes the failure message in
        // rescue_line_71_9, and slot 10 is a header key in post.
        this.setByteList(1, "open");
        this.setByteList(11, "Could not send notification to remote server: ");
        this.setByteList(6, "json");
        this.setByteList(4, "openssl/ssl");
        this.setByteList(7, "usage_sessions");
        this.setByteList(5, "rest-client");
        this.setByteList(10, "x-usage-tracker-apikey");
        this.setByteList(9, "application/json");
        this.setByteList(8, "/");
        this.setByteList(2, "running");
        this.setByteList(0, "1.2");
        this.setByteList(3, "close");
    }

    /**
     * Entry point for the script body. It accepts any number of arguments but ignores them, and
     * returns whatever the class body returns, which is the result of the final def.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = true)
    public static IRubyObject __file__(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        setPosition(context, 0);
        return class_0$RUBY$RemoteLogger(script, context, self, Block.NULL_BLOCK);
    }

    /**
     * Instance override that lets AbstractScript dispatch to the static body with this script as
     * its cache owner.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        return __file__(this, context, self, args, block);
    }

    /**
     * prepareClassNamespace with nil yields the enclosing module. defineOrGetClassUnder with a
     * null superclass reopens an existing RemoteLogger or creates a new one. The try/finally makes
     * postCompiledClass pop the class scope even when a def or call raises, so the thread context
     * is not left inside the class frame.
     */
    public static IRubyObject class_0$RUBY$RemoteLogger(final remote_logger script, ThreadContext context, IRubyObject self, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        RubyModule cObject = RuntimeHelpers.prepareClassNamespace(context, nil);
        RubyClass remoteLogger = cObject.defineOrGetClassUnder("RemoteLogger", null);
        context.preCompiledClassDummyScope(remoteLogger, script.getScope0(context, ""));
        try {
            setPosition(context, 2);
            // Each def binds a Ruby method name to a static method of this class by its Java name,
            // so renaming a Java method means updating that string too. The string array lists the
            // method's local variable names. Methods that keep values in a DynamicScope
            // (credentials=, start_tracker, post) get FrameFullScopeFull; the others get
            // FrameFullScopeNone.
            RuntimeHelpers.def(context, remoteLogger, script,
                    "initialize",
                    "method__1$RUBY$initialize",
                    RuntimeHelpers.constructStringArray("server", "apikey", "equipment", "file_logger"),
                    4,
                    4,
                    0,
                    -1,
                    "src/remote_logger.rb", 2,
                    CallConfiguration.FrameFullScopeNone);
            setPosition(context, 10);
            RuntimeHelpers.def(context, remoteLogger, script,
                    "credentials=",
                    "method__2$RUBY$credentials_equal_",
                    RuntimeHelpers.constructStringArray("options"),
                    1,
                    1,
                    0,
                    -1,
                    "src/remote_logger.rb", 10,
                    CallConfiguration.FrameFullScopeFull);
            setPosition(context, 18);
            RuntimeHelpers.def(context, remoteLogger, script,
                    "start_tracker",
                    "method__3$RUBY$start_tracker",
                    new String[0],
                    0,
                    0,
                    0,
                    -1,
                    "src/remote_logger.rb", 18,
                    CallConfiguration.FrameFullScopeFull);
            setPosition(context, 31);
            RuntimeHelpers.def(context, remoteLogger, script,
                    "stop_tracker",
                    "method__4$RUBY$stop_tracker",
                    new String[0],
                    0,
                    0,
                    0,
                    -1,
                    "src/remote_logger.rb", 31,
                    CallConfiguration.FrameFullScopeNone);
            setPosition(context, 37);
            RuntimeHelpers.def(context, remoteLogger, script,
                    "start_application",
                    "method__5$RUBY$start_application",
                    new String[0],
                    0,
                    0,
                    0,
                    -1,
                    "src/remote_logger.rb", 37,
                    CallConfiguration.FrameFullScopeNone);
            setPosition(context, 42);
            RuntimeHelpers.def(context, remoteLogger, script,
                    "stop_application",
                    "method__6$RUBY$stop_application",
                    new String[0],
                    0,
                    0,
                    0,
                    -1,
                    "src/remote_logger.rb", 42,
                    CallConfiguration.FrameFullScopeNone);
            setPosition(context, 47);
            // Calls a method with no arguments on the class object, using it as both self and
            // receiver. This happens after stop_application is defined and before post is defined.
            script.getCallSite(16).call(context, remoteLogger, remoteLogger);
            setPosition(context, 49);
            // post's locals action, url and e correspond to DynamicScope slots 0, 1 and 2, which
            // post and its rescue helpers read and write. This def's return value becomes the
            // class body's result.
            return RuntimeHelpers.def(context, remoteLogger, script,
                    "post",
                    "method__7$RUBY$post",
                    RuntimeHelpers.constructStringArray("action", "url", "e"),
                    1,
                    1,
                    0,
                    -1,
                    "src/remote_logger.rb", 49,
                    CallConfiguration.FrameFullScopeFull);
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(name = "initialize", frame = true, required = 4, optional = 0, rest = false)
    public static IRubyObject method__1$RUBY$initialize(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        Arity.raiseArgumentError(ruby, args, 4, 4);
        IRubyObject server = args[0];
        IRubyObject apikey = args[1];
        IRubyObject equipment = args[2];
        IRubyObject file_logger = args[3];
        setPosition(context, 3);
        script.setVariable0(ruby, "@server", self, server);
        setPosition(context, 4);
        script.setVariable1(ruby, "@apikey", self, apikey);
        setPosition(context, 5);
        script.setVariable2(ruby, "@equipment", self, equipment);
        setPosition(context, 6);
        script.setVariable3(ruby, "@file_logger", self, file_logger);
        setPosition(context, 7);
        return script.setVariable4(ruby, "@api_version", self, script.getString0(ruby));
    }

    @JRubyMethod(name = "credentials=", frame = true, required = 1, optional = 0, rest = false)
    public static IRubyObject method__2$RUBY$credentials_equal_(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject options, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.setValueZeroDepthZero(options);
        setPosition(context, 11);
        // getValueZeroDepthZeroOrNil yields nil rather than a Java null if the slot was never set.
        script.setVariable5(ruby, "@user", self, script.getCallSite0().call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil), script.getSymbol0(ruby, "user")));
        setPosition(context, 12);
        script.setVariable6(ruby, "@machine", self, script.getCallSite1().call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil), script.getSymbol1(ruby, "machine")));
        setPosition(context, 13);
        script.setVariable7(ruby, "@budget", self, script.getCallSite2().call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil), script.getSymbol2(ruby, "budget")));
        setPosition(context, 14);
        script.setVariable8(ruby, "@investigator", self, script.getCallSite3().call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil), script.getSymbol3(ruby, "investigator")));
        setPosition(context, 15);
        script.setVariable9(ruby, "@authenticated", self, script.getCallSite4().call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil), script.getSymbol4(ruby, "authenticated")));
        setPosition(context, 16);
        // The whole options object is then handed to @file_logger through attribute assignment.
        // selectAttrAsgnCallSite chooses between call sites 24 and 25 depending on whether
        // @file_logger is self, and doAttrAsgn yields the assigned value as this method's result.
        IRubyObject fileLogger = script.getVariable(ruby, 15, "@file_logger", self);
        return RuntimeHelpers.doAttrAsgn(fileLogger, RuntimeHelpers.selectAttrAsgnCallSite(fileLogger, self, script.getCallSite(24), script.getCallSite(25)), dynamicScope.getValueZeroDepthZeroOrNil(nil), context, self);
    }

    /**
     * checkArgumentCount raises ArgumentError unless exactly one argument is given, then unwraps
     * it for the direct entry point.
     */
    public static IRubyObject method__2$RUBY$credentials_equal_(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__2$RUBY$credentials_equal_(script, context, self, args[0], block);
    }

    @JRubyMethod(name = "start_tracker", frame = true, required = 0, optional = 0, rest = false)
    public static IRubyObject method__3$RUBY$start_tracker(remote_logger script, ThreadContext context, IRubyObject self, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        setPosition(context, 19);
        script.getCallSite5().call(context, self, self, script.getString1(ruby));
        setPosition(context, 20);
        CallSite startTrackerSite = script.getCallSite6();
        IRubyObject fileLogger = script.getVariable0(ruby, "@file_logger", self);
        RubyBoolean continuous = ruby.getFalse();
        // Polls for pending thread events before the call, so a kill or raise already posted to
        // this thread is handled at this point.
        context.pollThreadEvents();
        startTrackerSite.call(context, self, fileLogger, continuous);
        setPosition(context, 22);
        // The block-body descriptor names block_0$RUBY$__block__ as the Java method for the block;
        // the two must stay in step.
        return script.setVariable(ruby, 10, "@notifier", self, script.getCallSite7().callIter(context, self, script.getConstant0(context, "Thread"), RuntimeHelpers.createBlock(context, self, script.getBlockBody0(context, "block_0$RUBY$__block__,-1,,false,0,true"))));
    }

    public static IRubyObject block_0$RUBY$__block__(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject blockArg, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        RuntimeHelpers.processBlockArgument(ruby, block);
        setPosition(context, 23);
        // Runs until the notifier thread is stopped from outside.
        while (true) {
            IRubyObject condition = ruby.getTrue();
            // This poll on every pass is where an event sent from another thread, such as a kill,
            // reaches the looping thread.
            context.pollThreadEvents();
            if (!condition.isTrue()) {
                context.pollThreadEvents();
                return nil;
            }
            setPosition(context, 24);
            script.getCallSite8().call(context, self, self, script.getFixnum0(ruby, 60));
            setPosition(context, 25);
            script.getCallSite9().call(context, self, self, script.getString2(ruby));
            setPosition(context, 26);
            script.getCallSite(10).call(context, self, script.getVariable1(ruby, "@file_logger", self));
        }
    }

    /**
     * Array entry point: rejects any arguments, then runs start_tracker.
     */
    public static IRubyObject method__3$RUBY$start_tracker(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__3$RUBY$start_tracker(script, context, self, block);
    }

    @JRubyMethod(name = "stop_tracker", frame = true, required = 0, optional = 0, rest = false)
    public static IRubyObject method__4$RUBY$stop_tracker(remote_logger script, ThreadContext context, IRubyObject self, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        setPosition(context, 32);
        script.getCallSite(11).call(context, self, script.getVariable2(ruby, "@notifier", self));
        setPosition(context, 33);
        script.getCallSite(12).call(context, self, self, script.getString3(ruby));
        setPosition(context, 34);
        return script.getCallSite(13).call(context, self, script.getVariable3(ruby, "@file_logger", self));
    }

    /**
     * Array entry point: rejects any arguments, then runs stop_tracker.
     */
    public static IRubyObject method__4$RUBY$stop_tracker(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__4$RUBY$stop_tracker(script, context, self, block);
    }

    @JRubyMethod(name = "start_application", frame = true, required = 0, optional = 0, rest = false)
    public static IRubyObject method__5$RUBY$start_application(remote_logger script, ThreadContext context, IRubyObject self, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        setPosition(context, 38);
        return script.getCallSite(14).call(context, self, script.getVariable4(ruby, "@file_logger", self));
    }

    /**
     * Array entry point: rejects any arguments, then runs start_application.
     */
    public static IRubyObject method__5$RUBY$start_application(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__5$RUBY$start_application(script, context, self, block);
    }

    @JRubyMethod(name = "stop_application", frame = true, required = 0, optional = 0, rest = false)
    public static IRubyObject method__6$RUBY$stop_application(remote_logger script, ThreadContext context, IRubyObject self, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        setPosition(context, 43);
        return script.getCallSite(15).call(context, self, script.getVariable5(ruby, "@file_logger", self));
    }

    /**
     * Array entry point: rejects any arguments, then runs stop_application.
     */
    public static IRubyObject method__6$RUBY$stop_application(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 0);
        return method__6$RUBY$stop_application(script, context, self, block);
    }

    /**
     * Stores action in scope slot 0. Every time post runs, it calls a method on self with each of
     * string slots 4, 5 and 6 in turn.
     */
    @JRubyMethod(name = "post", frame = true, required = 1, optional = 0, rest = false)
    public static IRubyObject method__7$RUBY$post(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject action, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.setValueZeroDepthZero(action);
        setPosition(context, 51);
        script.getCallSite(17).call(context, self, self, script.getString4(ruby));
        setPosition(context, 52);
        script.getCallSite(18).call(context, self, self, script.getString5(ruby));
        setPosition(context, 53);
        script.getCallSite(19).call(context, self, self, script.getString6(ruby));
        setPosition(context, 55);
        // Builds the three-element array [@server, string slot 7, action] and stores the result of
        // call site 20 on it, with string slot 8 as the argument, into scope slot 1 (url). That
        // slot is read back in the rescue helper. For an action of open, the array's last element
        // is that action string.
        dynamicScope.setValueOneDepthZero(script.getCallSite(20).call(context, self, RuntimeHelpers.constructRubyArray(ruby, script.getVariable6(ruby, "@server", self), script.getString7(ruby), dynamicScope.getValueZeroDepthZeroOrNil(nil)), script.getString8(ruby)));
        setPosition(context, 57);
        // The request runs inside the rescue helper, so a StandardError raised while sending is
        // reported rather than propagated out of post.
        return rescue_1$RUBY$__rescue___8(script, context, self, action, block);
    }

    /**
     * Saves the current $! on entry and restores it on both normal and flow-control exits, so an
     * error handled here does not leak into the caller's $!. FlowControlException carries Ruby
     * jumps such as break and return, so it is rethrown untouched and never treated as an error.
     */
    public static IRubyObject rescue_1$RUBY$__rescue___8(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject action, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        IRubyObject errorInfo = context.getErrorInfo();
        IRubyObject result;
        try {
            try {
                setPosition(context, 58);
                CallSite postSite = script.getCallSite(21);
                IRubyObject restClient = script.getConstant1(context, "RestClient");
                IRubyObject url = dynamicScope.getValueOneDepthZeroOrNil(nil);
                CallSite bodySite = script.getCallSite(22);
                RubySymbol usageSession = script.getSymbol5(ruby, "usage_session");
                // The session hash ends up with eight symbol keys: username (from @user), machine,
                // budget, investigator, notifications (always true), authenticated, equipment and
                // api_version. The first three come from constructHash and the rest are inserted
                // one by one.
                RubyHash session = RuntimeHelpers.constructHash(ruby, script.getSymbol6(ruby, "username"), script.getVariable7(ruby, "@user", self),
                        script.getSymbol1(ruby, "machine"), script.getVariable8(ruby, "@machine", self),
                        script.getSymbol2(ruby, "budget"), script.getVariable9(ruby, "@budget", self));
                session.fastASetCheckString(ruby, script.getSymbol3(ruby, "investigator"), script.getVariable(ruby, 10, "@investigator", self));
                RubySymbol notifications = script.getSymbol7(ruby, "notifications");
                RubyBoolean notificationsValue = ruby.getTrue();
                context.pollThreadEvents();
                session.fastASetCheckString(ruby, notifications, notificationsValue);
                session.fastASetCheckString(ruby, script.getSymbol4(ruby, "authenticated"), script.getVariable(ruby, 11, "@authenticated", self));
                session.fastASetCheckString(ruby, script.getSymbol8(ruby, "equipment"), script.getVariable(ruby, 12, "@equipment", self));
                session.fastASetCheckString(ruby, script.getSymbol9(ruby, "api_version"), script.getVariable(ruby, 13, "@api_version", self));
                // Calls the RestClient constant with url, the body call's result on
                // {usage_session: session}, and a header hash. That header hash maps accept and
                // content_type to string slot 9, and string slot 10 to @apikey. This call's result
                // becomes post's return value.
                result = postSite.call(context, self, restClient, url,
                        bodySite.call(context, self, RuntimeHelpers.constructHash(ruby, usageSession, session)),
                        RuntimeHelpers.constructHash(ruby, script.getSymbol(ruby, 10, "accept"), script.getString9(ruby),
                                script.getSymbol(ruby, 11, "content_type"), script.getString9(ruby),
                                script.getString(ruby, 10), script.getVariable(ruby, 14, "@apikey", self)));
            } catch (JumpException.FlowControlException flowControl) {
                throw flowControl;
            } catch (Throwable error) {
                // Only StandardError is rescued; it is reported instead of propagated.
                if (RuntimeHelpers.isJavaExceptionHandled(error, script.getConstant2(context, "StandardError"), context).isTrue()) {
                    // Puts the error into $! so rescue_line_71_9 can read it. The error is cleared
                    // afterwards, and the helper's result replaces the failed request's result.
                    RuntimeHelpers.storeExceptionInErrorInfo(error, context);
                    result = rescue_line_71_9(script, context, self, action, block);
                    RuntimeHelpers.clearErrorInfo(context);
                } else {
                    throw error;
                }
            }
        } catch (JumpException.FlowControlException flowControl) {
            // Restores the $! saved on entry before the jump continues outward.
            context.setErrorInfo(errorInfo);
            throw flowControl;
        }
        context.setErrorInfo(errorInfo);
        return result;
    }

    /**
     * Copies $! into scope slot 2 (e). It then builds a new string with initial capacity 20 from
     * string slot 11 followed by e converted with asString, and passes it to a method called on
     * self. An error whose string form is timeout yields slot 11's text immediately followed by
     * timeout.
     */
    public static IRubyObject rescue_line_71_9(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject action, Block block) {
        Ruby ruby = context.getRuntime();
        IRubyObject nil = ruby.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        dynamicScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(ruby, "$!"));
        setPosition(context, 72);
        return script.getCallSite(23).call(context, self, self, RubyString.newStringLight(ruby, 20).append(script.getString(ruby, 11)).append(dynamicScope.getValueTwoDepthZeroOrNil(nil).asString()));
    }

    /**
     * Array entry point: requires exactly one argument, the action, before delegating.
     */
    public static IRubyObject method__7$RUBY$post(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        RuntimeHelpers.checkArgumentCount(context, args, 1);
        return method__7$RUBY$post(script, context, self, args[0], block);
    }

    /**
     * Array entry point for the class body: Arity.checkArgumentCount with 0 and 0 rejects any
     * arguments.
     */
    public static IRubyObject class_0$RUBY$RemoteLogger(remote_logger script, ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$RemoteLogger(script, context, self, block);
    }

    /**
     * preLoad and postLoad bracket the body, with postLoad in a finally so the load state is
     * popped even when the body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[]{});
            return __file__(this, context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Standalone launcher. It names the script after this class's resource URL, passes the
     * command-line args as Ruby ARGV in a new runtime, and loads the script with the top-level
     * self, no arguments and no block.
     */
    public static void main(String[] args) {
        remote_logger script = new remote_logger();
        script.setFilename(remote_logger.class.getClassLoader().getResource("remote_logger.class").toString());
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
}
