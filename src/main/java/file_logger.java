/*
 * Defines a Ruby class, FileLogger, inside a JRuby runtime; it records usage events as
 * comma-separated lines in one log file. Construction first checks that the tracker open and close
 * events already in the file pair up. It then rotates the file by renaming it when its first entry
 * is at least a day or a week old, and opens the file read-write positioned at its end. Events
 * from start_tracker, stop_tracker, start_application and stop_application are appended while
 * holding a Java lock on the logger object. In continuous mode a background thread rewrites a
 * trailing tracker_closed line every sixty seconds at the offset saved after the last append. The
 * open @file and @position are the state these paths share.
 */
import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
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
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;

/**
 * Holds the numbered call sites, strings, symbols, constants and instance-variable slots that the
 * static methods below reach through recv. One instance runs the whole script through load.
 */
public class file_logger extends AbstractScript {
    /**
     * Records which Ruby source line is running, so errors and backtraces raised below point into
     * src/file_logger.rb.
     */
    private static void setPosition(ThreadContext context, int pos) {
      context.setFileAndLine("src/file_logger.rb", pos);
    }

    public file_logger() {
        filename = "src/file_logger.rb";
        runtimeCache = new RuntimeCache();
        // Builds the indexed call-site and value tables. getCallSite(n) in the methods below means
        // slot n of this table, so the numbers there and the order here must stay in step.
        initFromDescriptor("require\uFFFFF\uFFFFrequire\uFFFFF\uFFFFrequire\uFFFFF\uFFFF*\uFFFFN\uFFFF*\uFFFFN\uFFFF*\uFFFFN\uFFFFlog_file_is_invalid?\uFFFFF\uFFFFerror\uFFFFN\uFFFFnow\uFFFFN\uFFFFlog_rotate\uFFFFF\uFFFFopen_and_set_line_position\uFFFFF\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFF[]\uFFFFN\uFFFFwrite_to_end\uFFFFF\uFFFFnew\uFFFFN\uFFFFlog_current_time\uFFFFV\uFFFFsleep\uFFFFF\uFFFFdebug\uFFFFN\uFFFFkill\uFFFFN\uFFFFlog_current_time\uFFFFV\uFFFFwrite_to_end\uFFFFF\uFFFFwrite_to_end\uFFFFF\uFFFFwrite_to_end\uFFFFF\uFFFFwrite_to_position\uFFFFF\uFFFFpos\uFFFFN\uFFFFdebug\uFFFFN\uFFFFwrite_to_position\uFFFFF\uFFFFprivate\uFFFFV\uFFFF+\uFFFFN\uFFFFjoin\uFFFFN\uFFFFmode\uFFFFN\uFFFFinstance\uFFFFN\uFFFFnow\uFFFFN\uFFFFdebug\uFFFFN\uFFFFnow\uFFFFN\uFFFFseek\uFFFFN\uFFFFrewind\uFFFFN\uFFFFseek\uFFFFN\uFFFFdebug\uFFFFN\uFFFFnow\uFFFFN\uFFFFwrite\uFFFFN\uFFFFflush\uFFFFN\uFFFFlog_should_be_rotated?\uFFFFF\uFFFFdebug\uFFFFN\uFFFFnow\uFFFFN\uFFFFget_rotate_file_name\uFFFFV\uFFFFexpand_path\uFFFFN\uFFFFdirname\uFFFFN\uFFFFrename\uFFFFN\uFFFFjoin\uFFFFN\uFFFFtouch\uFFFFN\uFFFFopen\uFFFFN\uFFFFreadline\uFFFFN\uFFFFclose\uFFFFN\uFFFFdebug\uFFFFN\uFFFFparse\uFFFFN\uFFFF[]\uFFFFN\uFFFFsplit\uFFFFN\uFFFF===\uFFFFN\uFFFF===\uFFFFN\uFFFFerror\uFFFFN\uFFFF>=\uFFFFN\uFFFF/\uFFFFN\uFFFF-\uFFFFN\uFFFFnow\uFFFFN\uFFFFerror\uFFFFN\uFFFFopen\uFFFFN\uFFFFseek\uFFFFN\uFFFFpos\uFFFFN\uFFFFeach\uFFFFN\uFFFFreadlines\uFFFFN\uFFFF[]\uFFFFN\uFFFFsplit\uFFFFN\uFFFF===\uFFFFN\uFFFFpush\uFFFFN\uFFFF===\uFFFFN\uFFFFpop\uFFFFN\uFFFFnil?\uFFFFN\uFFFFempty?\uFFFFN\uFFFFstrftime\uFFFFN\uFFFFnow\uFFFFN\uFFFF\1\6\1\44\0\0\22\15\2\0\0\31");
        // Fills the string table by index; getString0 to getString9 and getString(runtime, n) read
        // it back. For example, slot 10 is the comma and slot 11 the newline used to build each
        // log line, and slots 22 to 24 build the rotated file name.
        setByteList(6,"tracker_closed");setByteList(16," at time: ");setByteList(11,"\n");setByteList(22,"usage_tracker_");setByteList(18,"DEBUG: first line was: ");setByteList(1,"time");setByteList(8,"application_closed");setByteList(7,"application_opened");setByteList(15," after rewind to pos: ");setByteList(19,"ERROR: Log rotation period unknown.");setByteList(23,"%Y-%m-%d");setByteList(5,"DEBUG: Continous! Killing thread.");setByteList(20,"ERROR: File format was unknown. Not rolling file.");setByteList(4,"tracker_opened");setByteList(0,"app_config");setByteList(13," to EOF to log at time: ");setByteList(2,"fileutils");setByteList(10,",");setByteList(3,"ERROR: Found inconsistencies in the usage log file! Please contact Northwind support -- ");setByteList(17,"DEBUG: Rotating log at time: ");setByteList(12,"DEBUG: Writing ");setByteList(24,".log");setByteList(9,"Writing to position ");setByteList(21,"r+");setByteList(14,"DEBUG: Writing event: ");
      }
      /**
       * Script body. It loads three libraries in order, then defines FileLogger and returns
       * whatever the class body returns.
       */
      @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0,rest = true)
      public static IRubyObject __file__(file_logger recv, ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {
      Ruby runtime = context.getRuntime();runtime.getNil();
      setPosition(context, 0);
         // require is called for app_config, then for time and fileutils; those two standard
         // libraries supply Time.parse and FileUtils.touch for the rotation methods.
         recv.getCallSite(0).call(context, self,self,recv.getString0(runtime));setPosition(context, 1);
         recv.getCallSite(1).call(context, self,self,recv.getString1(runtime));setPosition(context, 2);
         recv.getCallSite(2).call(context, self,self,recv.getString2(runtime));setPosition(context, 4);
         return class_0$RUBY$FileLogger(recv,context, self, Block.NULL_BLOCK);}
/**
 * Instance entry point; it forwards to the static body with this script as recv.
 */
public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
  return file_logger.__file__(this, context, self, args, block);
}
 /**
  * Opens class FileLogger, reusing it if it already exists, sets two period constants, and defines
  * the methods in source order. Its value is the result of the last definition.
  */
 public static IRubyObject class_0$RUBY$FileLogger(file_logger recv, ThreadContext context, IRubyObject self, Block aBlock) {
  Ruby runtime;RubyClass $class; context.preCompiledClassDummyScope($class = RuntimeHelpers.prepareClassNamespace(context, (runtime = context.getRuntime()).getNil()).defineOrGetClassUnder("FileLogger",null), recv.getScope0(context,""));try {setPosition(context, 6);
  // DAY_IN_SECONDS: 60 times 60 gives 3600, and times 24 gives 86400.
  RuntimeHelpers.setConstantInCurrent(recv.getCallSite(3).call(context, $class, recv.getCallSite(4).call(context, $class, recv.getFixnum0(runtime,60),60L),24L), context, "DAY_IN_SECONDS");setPosition(context, 7);
  // Reads the constant set just above, so these two assignments must keep their order: 86400 times
  // 7 gives 604800.
  RuntimeHelpers.setConstantInCurrent(recv.getCallSite(5).call(context, $class, recv.getConstant0(context, "DAY_IN_SECONDS"),7L), context, "WEEK_IN_SECONDS");setPosition(context, 9);
  // The arity figures passed to def must agree with the argument check inside each method body;
  // for initialize that is two required arguments and one optional.
  RuntimeHelpers.def(context, $class,recv,"initialize","method__1$RUBY$initialize",RuntimeHelpers.constructStringArray("file_name", "equipment", "rotation"),-3,2,1,-1,"src/file_logger.rb",9,CallConfiguration.FrameFullScopeDummy);setPosition(context, 19);
  RuntimeHelpers.def(context, $class,recv,"credentials=","method__2$RUBY$credentials_equal_",RuntimeHelpers.constructStringArray("options"),1,1,0,-1,"src/file_logger.rb",19,CallConfiguration.FrameFullScopeFull);setPosition(context, 26);
  RuntimeHelpers.def(context, $class,recv,"start_tracker","method__3$RUBY$start_tracker",RuntimeHelpers.constructStringArray("continuous"),-1,0,1,-1,"src/file_logger.rb",26,CallConfiguration.FrameFullScopeFull);setPosition(context, 39);
  RuntimeHelpers.def(context, $class,recv,"stop_tracker","method__4$RUBY$stop_tracker",new String[0],0,0,0,-1,"src/file_logger.rb",39,CallConfiguration.FrameFullScopeDummy);setPosition(context, 49);
  RuntimeHelpers.def(context, $class,recv,"start_application","method__5$RUBY$start_application",new String[0],0,0,0,-1,"src/file_logger.rb",49,CallConfiguration.FrameFullScopeNone);setPosition(context, 53);
  RuntimeHelpers.def(context, $class,recv,"stop_application","method__6$RUBY$stop_application",new String[0],0,0,0,-1,"src/file_logger.rb",53,CallConfiguration.FrameFullScopeNone);setPosition(context, 57);
  RuntimeHelpers.def(context, $class,recv,"write_to_end","method__7$RUBY$write_to_end",RuntimeHelpers.constructStringArray("event"),1,1,0,-1,"src/file_logger.rb",57,CallConfiguration.FrameFullScopeNone);setPosition(context, 62);
  RuntimeHelpers.def(context, $class,recv,"log_current_time","method__8$RUBY$log_current_time",new String[0],0,0,0,-1,"src/file_logger.rb",62,CallConfiguration.FrameFullScopeDummy);setPosition(context, 67);
  // Calls private with no arguments, so every method defined after this point is private. They can
  // only be called without an explicit receiver, which is how the methods above call them.
  recv.getCallSite(29).call(context, $class,$class);setPosition(context, 69);
  RuntimeHelpers.def(context, $class,recv,"write_to_position","method__9$RUBY$write_to_position",RuntimeHelpers.constructStringArray("event", "end_of_file", "position", "log_line"),-3,2,1,-1,"src/file_logger.rb",69,CallConfiguration.FrameFullScopeDummy);setPosition(context, 85);
  RuntimeHelpers.def(context, $class,recv,"log_rotate","method__10$RUBY$log_rotate",RuntimeHelpers.constructStringArray("file_name", "rotation", "rotate_filename", "file_path", "file_dir"),2,2,0,-1,"src/file_logger.rb",85,CallConfiguration.FrameFullScopeDummy);setPosition(context, 97);
  RuntimeHelpers.def(context, $class,recv,"log_should_be_rotated?","method__11$RUBY$log_should_be_rotated_p_",RuntimeHelpers.constructStringArray("file_name", "rotation", "file", "first_line", "start_time", "cycle"),2,2,0,-1,"src/file_logger.rb",97,CallConfiguration.FrameFullScopeFull);setPosition(context, 123);
  RuntimeHelpers.def(context, $class,recv,"open_and_set_line_position","method__15$RUBY$open_and_set_line_position",RuntimeHelpers.constructStringArray("file_name", "file"),1,1,0,-1,"src/file_logger.rb",123,CallConfiguration.FrameFullScopeDummy);setPosition(context, 130);
  RuntimeHelpers.def(context, $class,recv, "log_file_is_invalid?","method__16$RUBY$log_file_is_invalid_p_",RuntimeHelpers.constructStringArray("arr"),0,0,0,-1,"src/file_logger.rb",130,CallConfiguration.FrameFullScopeFull);setPosition(context, 150);
         // postCompiledClass in finally pops the class scope even when a definition raises.
         return RuntimeHelpers.def(context, $class,recv,"get_rotate_file_name","method__18$RUBY$get_rotate_file_name",new String[0],0,0,0,-1,"src/file_logger.rb",150,CallConfiguration.FrameFullScopeDummy);} finally {context.postCompiledClass();}}@JRubyMethod(name = "initialize", frame = true, required = 2, optional = 1,rest = false)
  public static IRubyObject method__1$RUBY$initialize(file_logger recv,ThreadContext context, IRubyObject self,IRubyObject[]aArgs, Block block){Ruby runtime = context.getRuntime();runtime.getNil();
   // initialize(file_name, equipment, rotation = :weekly) raises ArgumentError unless it gets two
   // or three arguments.
   Arity.raiseArgumentError(runtime,aArgs, 2,3); IRubyObject file_name = aArgs[0];
        IRubyObject equipment = aArgs[1];
        // A missing third argument defaults to :weekly, one of the two periods
        // log_should_be_rotated? understands.
        IRubyObject rotation = RuntimeHelpers.elementOrNull(aArgs, 2); if (rotation == null) {
        rotation = recv.getSymbol0(runtime,"weekly");
   }setPosition(context, 10);
         // @file_name must be set before the check below, because log_file_is_invalid? reads it
         // rather than taking an argument.
         recv.setVariable0(runtime,"@file_name",self,file_name);setPosition(context, 11);
   // A failed consistency check is only reported through LOGGER.error, with the current time
   // appended; construction carries on.
   if ((recv.getCallSite(6).call(context, self,self)).isTrue()) {
   recv.getCallSite(7).call(context, self,recv.getConstant1( context, "LOGGER"),RubyString.newStringLight(runtime, 20).append(recv.getString3( runtime)).append((recv.getCallSite(8).call(context, self,recv.getConstant2( context, "Time"))).asString()));
   }setPosition(context, 12);
      // Placeholder only: open_and_set_line_position overwrites @position with the file's byte
      // length two steps later.
      recv.setVariable1(runtime,"@position",self,RubyFixnum.zero(runtime));setPosition(context, 13);
     // Rotation runs before the file is opened. That way @file refers to the fresh empty file that
     // log_rotate touches at the original path, not to the renamed one.
     recv.getCallSite(9).call(context, self,self,recv.getVariable0(runtime,"@file_name",self ),rotation);setPosition(context, 14);
     // Opens read-write at the end of the file; this call also sets @position.
     recv.setVariable2(runtime,"@file",self,recv.getCallSite(10).call(context, self,self,recv.getVariable1(runtime,"@file_name",self )));setPosition(context, 15);
             recv.setVariable3(runtime,"@equipment",self,equipment);setPosition(context, 16);
   // Heartbeat mode stays off until start_tracker turns it on; stop_tracker branches on this flag.
   RubyBoolean rb =runtime.getFalse();context.pollThreadEvents(); return recv.setVariable4(runtime,"@continuous",self,rb);}
  /**
   * credentials= copies the :user, :machine, :budget and :investigator entries of options into
   * instance variables. These fill columns 0, 1, 3 and 4 of every later log line. A key missing
   * from the hash, or never calling this method, leaves that column empty, because join writes nil
   * as an empty string.
   */
  @JRubyMethod(name = "credentials=", frame = true, required = 1, optional = 0,rest = false)
  public static IRubyObject method__2$RUBY$credentials_equal_(file_logger recv,ThreadContext context, IRubyObject self,IRubyObject options, Block block){Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil(); DynamicScope blockScope = context.getCurrentScope();blockScope.setValueZeroDepthZero( options);setPosition(context, 20);
    recv.setVariable5(runtime,"@user",self,recv.getCallSite(11).call(context, self,blockScope.getValueZeroDepthZeroOrNil( nil),recv.getSymbol1(runtime,"user")));setPosition(context, 21);
    recv.setVariable6(runtime,"@machine",self,recv.getCallSite(12).call(context, self,blockScope.getValueZeroDepthZeroOrNil( nil),recv.getSymbol2(runtime,"machine")));setPosition(context, 22);
    recv.setVariable7(runtime,"@budget",self,recv.getCallSite(13).call(context, self,blockScope.getValueZeroDepthZeroOrNil( nil),recv.getSymbol3(runtime,"budget")));setPosition(context, 23);
    return recv.setVariable8(runtime,"@investigator",self,recv.getCallSite(14).call(context, self,blockScope.getValueZeroDepthZeroOrNil( nil),recv.getSymbol4(runtime,"investigator")));}
 /**
  * Array-form entry: requires exactly one argument, then calls the single-argument body. The other
  * array-form entries below follow the same pattern with their own counts.
  */
 public static IRubyObject method__2$RUBY$credentials_equal_(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 1);
  return method__2$RUBY$credentials_equal_(recv, context, self, aArgs[0], block);}
  /**
   * start_tracker(continuous = true) stores the flag and appends a tracker_opened line. When the
   * flag is truthy it also starts the heartbeat thread and returns it; otherwise it returns nil.
   */
  @JRubyMethod(name = "start_tracker", frame = true, required = 0, optional = 1,rest = false)
  public static IRubyObject method__3$RUBY$start_tracker(file_logger recv,ThreadContext context, IRubyObject self,IRubyObject[]aArgs, Block block){Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil(); DynamicScope blockScope = context.getCurrentScope();Arity.raiseArgumentError(runtime,aArgs, 0,1); IRubyObject continuous = RuntimeHelpers.elementOrNull(aArgs, 0); if (continuous != null ) {blockScope.setValueZeroDepthZero( continuous);} else {
    // No argument means true, so a bare start_tracker call turns the heartbeat on.
    RubyBoolean rb =runtime.getTrue();context.pollThreadEvents(); blockScope.setValueZeroDepthZero( rb);}setPosition(context, 27);
            // Any truthy value turns the heartbeat on; nil or false gives append-only mode, in
            // which stop_tracker later appends tracker_closed.
            recv.setVariable9(runtime,"@continuous",self,blockScope.getValueZeroDepthZeroOrNil( nil));setPosition(context, 28);
         // tracker_opened is appended before the thread starts, so the first heartbeat lands right
         // after that line, at the @position that write_to_end records.
         recv.getCallSite(15).call(context, self,self,recv.getString4(runtime));setPosition(context, 29);
   if ((blockScope.getValueZeroDepthZeroOrNil( nil)).isTrue()) {setPosition(context, 30);
         // The thread object is kept in @file_notifier so stop_tracker can kill it later.
         return recv.setVariable(runtime,10,"@file_notifier",self,recv.getCallSite(16 ).callIter(context, self,recv.getConstant3( context, "Thread"),RuntimeHelpers.createBlock(context,self,recv.getBlockBody0( context, "block_0$RUBY$__block__,-1,,false,0,true"))));
 } else {
         return nil;
}
 }
  /**
   * Body of the heartbeat thread. Each round calls log_current_time and then sleeps 60 seconds, so
   * the first heartbeat is written as soon as the thread starts.
   */
  public static IRubyObject block_0$RUBY$__block__(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject arg, Block aBlock) {Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil(); context.getCurrentScope();RuntimeHelpers.processBlockArgument(runtime, aBlock);setPosition(context, 31);
   while (true) {IRubyObject condition = runtime.getTrue();context.pollThreadEvents();
   // The loop condition is the constant true, so this exit never fires; the loop ends only when
   // the thread is killed or a call in it raises.
   if (!condition.isTrue()) {context.pollThreadEvents();
   return nil;}
   setPosition(context, 32);
         recv.getCallSite(17).call(context, self,self);setPosition(context, 33);
         recv.getCallSite(18).call(context, self,self,recv.getFixnum0(runtime,60));}
  }
  @JRubyMethod(name = "stop_tracker", frame = true, required = 0, optional = 0,rest = false)
  public static IRubyObject method__4$RUBY$stop_tracker(file_logger recv,ThreadContext context, IRubyObject self,Block block){Ruby runtime = context.getRuntime();runtime.getNil(); setPosition(context, 40);
   // initialize sets this flag to false, so calling stop_tracker without start_tracker takes the
   // append path.
   if ((recv.getVariable2(runtime,"@continuous",self)).isTrue()) {setPosition(context, 41);
            recv.getCallSite(19).call(context, self,recv.getConstant4( context, "LOGGER"),recv.getString5(runtime));setPosition(context, 42);
            recv.getCallSite(20).call(context, self,recv.getVariable3(runtime,"@file_notifier",self));setPosition(context, 43);
         // In continuous mode the closing line overwrites the last heartbeat slot with the current
         // time, so the file gains no extra line.
         return recv.getCallSite(21).call(context, self,self);
 } else {setPosition(context, 45);
         return recv.getCallSite(22).call(context, self,self,recv.getString6(runtime));
}
 }
  public static IRubyObject method__4$RUBY$stop_tracker(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 0);
  return method__4$RUBY$stop_tracker(recv, context, self, block);}
  /**
   * Appends an application_opened line. log_file_is_invalid? treats that event as neither opened
   * nor closed.
   */
  @JRubyMethod(name = "start_application", frame = true, required = 0, optional = 0,rest = false)
  public static IRubyObject method__5$RUBY$start_application(file_logger recv,ThreadContext context, IRubyObject self,Block block){Ruby runtime = context.getRuntime();runtime.getNil(); setPosition(context, 50);
         return recv.getCallSite(23).call(context, self,self,recv.getString7(runtime));}
  public static IRubyObject method__5$RUBY$start_application(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 0);
  return method__5$RUBY$start_application(recv, context, self, block);}
  /**
   * Appends an application_closed line through the same locked path as the other events.
   */
  @JRubyMethod(name = "stop_application", frame = true, required = 0, optional = 0,rest = false)
  public static IRubyObject method__6$RUBY$stop_application(file_logger recv,ThreadContext context, IRubyObject self,Block block){Ruby runtime = context.getRuntime();runtime.getNil(); setPosition(context, 54);
         return recv.getCallSite(24).call(context, self,self,recv.getString8(runtime));}
  public static IRubyObject method__6$RUBY$stop_application(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 0);
  return method__6$RUBY$stop_application(recv, context, self, block);}
  @JRubyMethod(name = "write_to_end", frame = true, required = 1, optional = 0,rest = false)
  public static IRubyObject method__7$RUBY$write_to_end(file_logger recv,ThreadContext context, IRubyObject self,IRubyObject event, Block block){Ruby runtime = context.getRuntime();runtime.getNil();
   // The heartbeat thread and the application events share the file and @position: one writer at a time.
   synchronized (self) {setPosition(context, 58);
            RubyBoolean rb =runtime.getTrue();context.pollThreadEvents();
            recv.getCallSite(25).call(context, self,self,event,rb);setPosition(context, 59);
         // Example: a 40-byte line appended to a 100-byte file leaves @position at 140.
         return        recv.setVariable(runtime,11,"@position",self,recv.getCallSite(26).call(context, self,recv.getVariable4(runtime,"@file",self )));}}
  public static IRubyObject method__7$RUBY$write_to_end(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 1);
  return method__7$RUBY$write_to_end(recv, context, self, aArgs[0], block);}
  @JRubyMethod(name = "log_current_time", frame = true, required = 0, optional = 0,rest = false)
  public static IRubyObject method__8$RUBY$log_current_time(file_logger recv,ThreadContext context, IRubyObject self,Block block){Ruby runtime = context.getRuntime();runtime.getNil(); synchronized (self) {setPosition(context, 63);
        // The debug message reports the offset that is about to be overwritten.
        recv.getCallSite(27).call(context, self,recv.getConstant5( context, "LOGGER"),RubyString.newStringLight(runtime, 20).append(recv.getString9( runtime)).append((recv.getVariable5(runtime,"@position",self)).asString()));setPosition(context, 64);
         RubyBoolean rb =runtime.getFalse();context.pollThreadEvents();
         // false for end_of_file makes write_to_position seek to the given offset instead of to
         // the end.
         return        recv.getCallSite(28).call(context, self,self,recv.getString6(runtime),rb,recv.getVariable6(runtime,"@position",self));}}
  public static IRubyObject method__8$RUBY$log_current_time(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 0);
  return method__8$RUBY$log_current_time(recv, context, self, block);}
  @JRubyMethod(name = "write_to_position", frame = true, required = 2, optional = 1,rest = false)
  public static IRubyObject method__9$RUBY$write_to_position(file_logger recv,ThreadContext context, IRubyObject self,IRubyObject[]aArgs, Block block){Ruby runtime = context.getRuntime();runtime.getNil();
   Arity.raiseArgumentError(runtime,aArgs, 2,3); IRubyObject event = aArgs[0];
        IRubyObject end_of_file = aArgs[1];
        // Without a third argument the offset is 0, the start of the file; log_current_time always
        // passes @position.
        IRubyObject position = RuntimeHelpers.elementOrNull(aArgs, 2); if (position == null) {
        position = RubyFixnum.zero(runtime);
   }setPosition(context, 71);
// Columns in order: @user, @machine, Application.instance.mode, @budget, @investigator, Time.now,
// event, @equipment, joined with commas and ended with a newline. The time lands in column 5 and
// the event in column 6, the indexes that log_should_be_rotated? and log_file_is_invalid? split
// back out. A comma inside any field shifts those indexes.
IRubyObject log_line = recv.getCallSite(30).call(context, self,recv.getCallSite(31).call(context, self,RubyArray.newArrayNoCopy(runtime,new IRubyObject[] {recv.getVariable7(runtime,"@user",self ),recv.getVariable8(runtime,"@machine",self ),recv.getCallSite(32).call(context, self,recv.getCallSite(33).call(context, self,recv.getConstant6( context, "Application"))),recv.getVariable9(runtime,"@budget",self ),recv.getVariable(runtime,10,"@investigator",self ),recv.getCallSite(34).call(context, self,recv.getConstant7( context, "Time")),event,recv.getVariable(runtime,11,"@equipment",self )}),recv.getString(runtime,10)),recv.getString(runtime,11));setPosition(context, 72);
   if (end_of_file.isTrue()) {setPosition(context, 73);
      recv.getCallSite(35).call(context, self,recv.getConstant8( context, "LOGGER"),RubyString.newStringLight(runtime, 20).append(recv.getString(runtime,12)).append(event.asString()).append(recv.getString(runtime,13)).append((recv.getCallSite(36).call(context, self,recv.getConstant9( context, "Time"))).asString()));setPosition(context, 74);
      // Seeking zero bytes from IO::SEEK_END puts the write at the current end of the file.
      recv.getCallSite(37).call(context, self,recv.getVariable(runtime,12,"@file",self ),RubyFixnum.zero(runtime),recv.getConstantFrom(RuntimeHelpers.checkIsModule(recv.getConstant(context,"IO",10)),context,"SEEK_END",11));
} else {setPosition(context, 77);
      recv.getCallSite(38).call(context, self,recv.getVariable(runtime,13,"@file",self ));setPosition(context, 78);
      // After the rewind, SEEK_SET treats position as an absolute byte offset from the start of
      // the file.
      recv.getCallSite(39).call(context, self,recv.getVariable(runtime,14,"@file",self ),position,recv.getConstantFrom(RuntimeHelpers.checkIsModule(recv.getConstant(context,"IO",12)),context,"SEEK_SET",13));setPosition(context, 79);
      recv.getCallSite(40).call(context, self,recv.getConstant(context,"LOGGER",14),RubyString.newStringLight(runtime, 20).append(recv.getString(runtime,14)).append(event.asString()).append(recv.getString(runtime,15)).append(position.asString()).append(recv.getString(runtime,16)).append((recv.getCallSite(41).call(context, self,recv.getConstant(context,"Time",15))).asString()));}
   setPosition(context, 81);
      // Writes the line at the position chosen above; the flush that follows pushes it out of
      // Ruby's buffer, and its return value is this method's result.
      recv.getCallSite(42).call(context, self,recv.getVariable(runtime,15,"@file",self ),log_line);setPosition(context, 82);
      return        recv.getCallSite(43).call(context, self,recv.getVariable(runtime,16,"@file",self ));}
  /**
   * log_rotate: when log_should_be_rotated? answers true, it renames the file within its own
   * directory and creates an empty file at the original path. Otherwise it returns nil and leaves
   * the file alone.
   */
  @JRubyMethod(name = "log_rotate", frame = true, required = 2, optional = 0,rest = false)
  public static IRubyObject method__10$RUBY$log_rotate(file_logger recv,ThreadContext context, IRubyObject self,IRubyObject file_name,IRubyObject rotation, Block block){Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil();
   setPosition(context, 86);
   if ((recv.getCallSite(44).call(context, self,self,file_name,rotation)).isTrue()) {setPosition(context, 87);
            recv.getCallSite(45).call(context, self,recv.getConstant(context,"LOGGER",16),RubyString.newStringLight(runtime, 20).append(recv.getString(runtime,17)).append((recv.getCallSite(46).call(context, self,recv.getConstant(context,"Time",17))).asString()));setPosition(context, 88);
             IRubyObject rotate_filename = recv.getCallSite(47).call(context, self,self);setPosition(context, 89);
             // Example: logs/usage.log run from /srv expands to /srv/logs/usage.log, with
             // directory /srv/logs. The file is renamed to /srv/logs/ plus usage_tracker_, today's
             // date and .log.
             IRubyObject file_path = recv.getCallSite(48).call(context, self,recv.getConstant(context,"File",18),file_name);setPosition(context, 90);
             IRubyObject file_dir = recv.getCallSite(49).call(context, self,recv.getConstant(context,"File",19),file_path);setPosition(context, 92);
      recv.getCallSite(50).call(context, self,recv.getConstant(context,"File",20),file_path,recv.getCallSite(51).call(context, self,recv.getConstant(context,"File",21),file_dir,rotate_filename));setPosition(context, 93);
         // The touch recreates the original path as an empty file, which the r+ open that follows
         // needs, since that mode does not create files.
         return recv.getCallSite(52).call(context, self,recv.getConstant(context,"FileUtils",22),file_path);
} else {
         return nil;
}
 }
  public static IRubyObject method__10$RUBY$log_rotate(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 2);
  // log_should_be_rotated?(file_name, rotation) reads the first line, takes its column 5 as the
  // start time, and answers whether a full day or week has passed since then. file_name, rotation,
  // file, first_line, start_time and cycle live in scope slots 0 to 5, which the rescue helpers
  // read and write directly.
  return method__10$RUBY$log_rotate(recv, context, self, aArgs[0], aArgs[1], block);}  @JRubyMethod(name = "log_should_be_rotated?", frame = true, required = 2, optional = 0,rest = false)
  public static IRubyObject method__11$RUBY$log_should_be_rotated_p_(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject file_name,IRubyObject rotation, Block block){Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil(); DynamicScope blockScope = context.getCurrentScope();RuntimeHelpers.fillNil(blockScope.getValues(), runtime);blockScope.setValueZeroDepthZero( file_name);blockScope.setValueOneDepthZero( rotation);setPosition(context, 98);
   // Opens in default read mode. A missing file raises here, because only the readline below is
   // rescued.
   blockScope.setValueTwoDepthZero( recv.getCallSite(53).call(context, self,recv.getConstant(context,"File",23),blockScope.getValueZeroDepthZeroOrNil( nil)));setPosition(context, 99);
   // An empty file leaves first_line nil, since readline raises EOFError at end of file and the
   // helper turns that into nil.
   blockScope.setValueThreeDepthZero( rescue_1$RUBY$__rescue___12(recv,context, self, file_name, rotation, block));setPosition(context, 100);
      // The file is closed before any decision is made; the helpers below work only from the saved
      // first line.
      recv.getCallSite(55).call(context, self,blockScope.getValueTwoDepthZeroOrNil( nil));setPosition(context, 101);
      recv.getCallSite(56).call(context, self,recv.getConstant(context,"LOGGER",24),RubyString.newStringLight(runtime, 20).append(recv.getString(runtime,18)).append(blockScope.getValueThreeDepthZeroOrNil( nil).asString()));setPosition(context, 102);
   // Only a non-nil first line goes on to the date check. That helper always answers through a
   // return jump, so it has no value to use here.
   if ((blockScope.getValueThreeDepthZeroOrNil( nil)).isTrue()) {setPosition(context, 103);
             rescue_2$RUBY$__rescue___13(recv,context, self, file_name, rotation, block);
}
 setPosition(context, 120);
   // Reached only when there is no first line, so an empty file is never rotated.
   RubyBoolean rb =runtime.getFalse();context.pollThreadEvents(); return rb;}
  // Reads the first line of the opened log file; nil if that raises a StandardError.
  public static IRubyObject rescue_1$RUBY$__rescue___12(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject file_name, IRubyObject rotation, Block block) {
      Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil();
    DynamicScope blockScope = context.getCurrentScope();blockScope.getValues();
    // The current $! is saved so it can be put back after the rescue, whether the read succeeds or
    // fails.
    IRubyObject errorInfo = context.getErrorInfo();
    IRubyObject result;
    // Break, return and other flow-control jumps pass straight through. Only a Ruby StandardError,
    // or a Java exception the runtime matches to one, is swallowed.
    try {
      try {result =         recv.getCallSite(54).call(context, self,blockScope.getValueTwoDepthZeroOrNil(nil));
      } catch (JumpException.FlowControlException je) {throw je;
      } catch (Throwable je) {if (!RuntimeHelpers.isJavaExceptionHandled(je, runtime.getStandardError(), context).isTrue()) {throw je;}
      result = nil;context.pollThreadEvents();
      RuntimeHelpers.clearErrorInfo(context);}
    } catch (JumpException.FlowControlException je) {context.setErrorInfo(errorInfo);throw je;}
    context.setErrorInfo(errorInfo);
    return result;
  }

  // Decides from the first line's start time and the rotation period; always leaves the method through a return jump.
  public static IRubyObject rescue_2$RUBY$__rescue___13(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject file_name, IRubyObject rotation, Block block) {
      Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil();
    DynamicScope blockScope = context.getCurrentScope();IRubyObject[]blockVars=blockScope.getValues();
    IRubyObject errorInfo = context.getErrorInfo();
    IRubyObject result;
    try {
      try {
            setPosition(context, 104);
                     // start_time = Time.parse(first_line.split(",")[5]). A first line without a
                     // parsable sixth field raises, and rescue_line_115_14 handles it.
                     blockVars[4] = recv.getCallSite(57).call(context, self,recv.getConstant(context,"Time",25),recv.getCallSite(58).call(context, self,recv.getCallSite(59).call(context, self,blockScope.getValueThreeDepthZeroOrNil(nil), recv.getString(runtime, 10)), 5L));    setPosition(context, 105);
   // Picks cycle from rotation: :daily gives DAY_IN_SECONDS (86400) and :weekly gives
   // WEEK_IN_SECONDS (604800). Any other value breaks out to the unknown-period error.
   IRubyObject caseValue = blockScope.getValueOneDepthZeroOrNil(nil);context.pollThreadEvents();
   unknownRotation: {
            // Symbols take a switch on a precomputed key; other values go through the === chain
            // below, which picks the same two constants.
            if ((caseValue instanceof RubySymbol && RuntimeHelpers.isFastSwitchableSymbol(caseValue))) {switch (RuntimeHelpers.getFastSwitchSymbol(caseValue)){case -791707519: {setPosition(context, 109);
                        blockVars[5] = recv.getConstant(context,"WEEK_IN_SECONDS",27);
                        break;
               } case 95346201: {setPosition(context, 107);
                        blockVars[5] = recv.getConstant(context,"DAY_IN_SECONDS",26);
                        break;
               } default: {break unknownRotation;}}}
            else if ((RuntimeHelpers.invokeEqqForCaseWhen(recv.getCallSite(60), context, self,caseValue, recv.getSymbol5(runtime,"daily")))) {setPosition(context, 107);
                        blockVars[5] = recv.getConstant(context,"DAY_IN_SECONDS",26);
            } else if ((RuntimeHelpers.invokeEqqForCaseWhen(recv.getCallSite(61), context, self,caseValue, recv.getSymbol0(runtime,"weekly")))) {
            setPosition(context, 109);
                     blockVars[5] = recv.getConstant(context,"WEEK_IN_SECONDS",27);
            } else {
            break unknownRotation;
            }
    setPosition(context, 114);
      // Answers (Time.now - start_time) / cycle >= 1. With :weekly and a first line eight days
      // old, 691200 / 604800 is about 1.14, so true; with :daily and twelve hours, 43200 / 86400 =
      // 0.5, so false.
      throw RuntimeHelpers.returnJump(recv.getCallSite(63).call(context, self,recv.getCallSite(64).call(context, self,recv.getCallSite(65).call(context, self,recv.getCallSite(66).call(context, self,recv.getConstant(context,"Time",29)),blockVars[4]),blockVars[5]),1L), context);
   }
   setPosition(context, 111);
      // An unknown rotation is logged as an error and answered false, so the file is never
      // rotated.
      recv.getCallSite(62).call(context, self,recv.getConstant(context,"LOGGER",28),recv.getString(runtime,19));
   setPosition(context, 112);
   RubyBoolean rb =runtime.getFalse();context.pollThreadEvents(); throw RuntimeHelpers.returnJump(rb, context);
      } catch (JumpException.FlowControlException je) {throw je;
      } catch (Throwable je) {if (!RuntimeHelpers.isJavaExceptionHandled(je, runtime.getStandardError(), context).isTrue()) {throw je;}
      // The exception is placed in $! before the fallback runs.
      RuntimeHelpers.storeExceptionInErrorInfo(je, context);
      result = rescue_line_115_14(recv, context, self, file_name, rotation, block);
      RuntimeHelpers.clearErrorInfo(context);}
    } catch (JumpException.FlowControlException je) {context.setErrorInfo(errorInfo);throw je;}
    context.setErrorInfo(errorInfo);
    return result;
  }

  /**
   * Fallback for a first line that cannot be parsed. It logs the unknown-format error and makes
   * log_should_be_rotated? return false, so the file is kept as it is.
   */
  public static IRubyObject rescue_line_115_14(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject file_name, IRubyObject rotation, Block block) {
      Ruby runtime = context.getRuntime();runtime.getNil();
    context.getCurrentScope().getValues();
   setPosition(context, 116);
      recv.getCallSite(67).call(context, self,recv.getConstant(context,"LOGGER",30),recv.getString(runtime,20));
   setPosition(context, 117);
   RubyBoolean rb =runtime.getFalse();context.pollThreadEvents(); throw RuntimeHelpers.returnJump(rb, context);
  }

  public static IRubyObject method__11$RUBY$log_should_be_rotated_p_(file_logger recv, ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 2);
  return method__11$RUBY$log_should_be_rotated_p_(recv, context, self, aArgs[0], aArgs[1], block);}
  @JRubyMethod(name = "open_and_set_line_position", frame = true, required = 1, optional = 0,rest = false)
  public static IRubyObject method__15$RUBY$open_and_set_line_position(file_logger recv,ThreadContext context, IRubyObject self,IRubyObject file_name, Block block){Ruby runtime = context.getRuntime();runtime.getNil(); setPosition(context, 124);
         IRubyObject file = recv.getCallSite(68).call(context, self,recv.getConstant(context,"File",31),file_name,recv.getString(runtime,21));setPosition(context, 125);
      recv.getCallSite(69).call(context, self,file,RubyFixnum.zero(runtime),recv.getConstantFrom(RuntimeHelpers.checkIsModule(recv.getConstant(context,"IO",32)),context,"SEEK_END",33));setPosition(context, 126);
         recv.setVariable(runtime,12,"@position",self,recv.getCallSite(70).call(context, self,file));setPosition(context, 127);
         return file;}
  public static IRubyObject method__15$RUBY$open_and_set_line_position(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 1);
  return method__15$RUBY$open_and_set_line_position(recv, context, self, aArgs[0], block);}
  @JRubyMethod(name = "log_file_is_invalid?", frame = true, required = 0, optional = 0,rest = false)
  public static IRubyObject method__16$RUBY$log_file_is_invalid_p_(file_logger recv,ThreadContext context, IRubyObject self,Block block){Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil(); DynamicScope blockScope = context.getCurrentScope();setPosition(context, 131);
   // The stack sits in method-scope slot 0; the block reaches it through getNextCapturedScope.
   blockScope.setValueZeroDepthZero( runtime.newArray());setPosition(context, 132);
            // File.readlines loads the whole file into memory before the block runs once per line.
            recv.getCallSite(71).callIter(context, self,recv.getCallSite(72).call(context, self,recv.getConstant(context,"File",34),recv.getVariable(runtime,17,"@file_name",self )),RuntimeHelpers.createBlock(context,self,recv.getBlockBody1( context, "block_1$RUBY$__block__,1,line;event,false,2,false")));setPosition(context, 144);
   // Reached only when no line forced an early answer; whether the stack is empty decides the
   // result.
   if ((recv.getCallSite(80).call(context, self,blockScope.getValueZeroDepthZeroOrNil( nil))).isTrue()) {setPosition(context, 145);
       RubyBoolean rb =runtime.getFalse();context.pollThreadEvents(); return rb;    } else {setPosition(context, 147);
         RubyBoolean rb =runtime.getTrue();context.pollThreadEvents(); return rb;    }
 }

  /**
   * Runs once per line. The event sits in the block's own slot 1, and the stack lives in the
   * enclosing method's slot 0.
   */
  public static IRubyObject block_1$RUBY$__block__(file_logger recv, ThreadContext context, IRubyObject self, IRubyObject line, Block aBlock) {Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil(); DynamicScope blockScope = context.getCurrentScope();
   // Both block-local slots are reset to nil for each line, then slot 0 takes the line.
   blockScope.setValueOneDepthZero(blockScope.setValueZeroDepthZero(nil)); RuntimeHelpers.processBlockArgument(runtime, aBlock);blockScope.setValueZeroDepthZero(line);
   while (true){try {setPosition(context, 133);
         // event = line.split(",")[6], or nil if that raises. A line with fewer than seven fields
         // also gives nil, which matches no arm and ends the scan with true.
         blockScope.setValueOneDepthZero(rescue_3$RUBY$__rescue___17(recv, context, self,line,aBlock));setPosition(context, 134);
   IRubyObject caseValue = blockScope.getValueOneDepthZeroOrNil(nil);context.pollThreadEvents();
   // The switch and the === chain below treat the same two strings. tracker_opened pushes,
   // tracker_closed falls through to the pop, and anything else returns true from
   // log_file_is_invalid? through a return jump.
   if ((caseValue instanceof RubyString && RuntimeHelpers.isFastSwitchableString(caseValue))) {switch (RuntimeHelpers.getFastSwitchString(caseValue)){case -1179879176: {
   break;
               } case 32009125: {setPosition(context, 136);
               // The push's result becomes the block's value, which each ignores.
               return recv.getCallSite(76).call(context, self,blockScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),blockScope.getValueOneDepthZeroOrNil(nil));
               } default: {setPosition(context, 141);
   RubyBoolean rb = runtime.getTrue();context.pollThreadEvents(); throw RuntimeHelpers.returnJump(rb, context);
             }}}
            else if ((RuntimeHelpers.invokeEqqForCaseWhen(recv.getCallSite(75), context, self,caseValue, recv.getString4(runtime)))) {setPosition(context, 136);
               return     recv.getCallSite(76).call(context, self,blockScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil),blockScope.getValueOneDepthZeroOrNil(nil));
 } else if (!(RuntimeHelpers.invokeEqqForCaseWhen(recv.getCallSite(77), context, self,caseValue, recv.getString6(runtime)))) {            setPosition(context, 141);
   RubyBoolean rb = runtime.getTrue();context.pollThreadEvents();throw RuntimeHelpers.returnJump(rb, context);
 }
   setPosition(context, 138);
         // The pop reuses slot 1, overwriting event with the entry it removed.
         blockScope.setValueOneDepthZero(recv.getCallSite(78).call(context, self,blockScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)));setPosition(context, 139);
   // A nil pop means a tracker_closed with no earlier open, so the whole method answers true.
   if ((recv.getCallSite(79).call(context, self,blockScope.getValueOneDepthZeroOrNil(nil))).isTrue()) {
       RubyBoolean rb = runtime.getTrue();context.pollThreadEvents();throw RuntimeHelpers.returnJump(rb, context);
 }
         // A matched close ends this line's pass, and the scan moves to the next line.
         return nil;
   } catch (JumpException.RedoJump rj) {
       }
   }
 }
  // Picks the event column of a log line; nil if that raises a StandardError.
  public static IRubyObject rescue_3$RUBY$__rescue___17(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject line, Block block) {Ruby runtime = context.getRuntime();IRubyObject nil = runtime.getNil(); DynamicScope blockScope = context.getCurrentScope();
    // $! is saved here and restored on the way out, as in the other rescue helpers.
    IRubyObject errorInfo = context.getErrorInfo();
    IRubyObject result;
    try {
      try {result =         recv.getCallSite(73).call(context, self,recv.getCallSite(74).call(context, self,blockScope.getValueZeroDepthZeroOrNil(nil), recv.getString(runtime, 10)), 6L);
      } catch (JumpException.FlowControlException je) {throw je;
      } catch (Throwable je) {if (!RuntimeHelpers.isJavaExceptionHandled(je, runtime.getStandardError(), context).isTrue()) {throw je;}
      result = nil;context.pollThreadEvents();
      RuntimeHelpers.clearErrorInfo(context);}
    } catch (JumpException.FlowControlException je) {context.setErrorInfo(errorInfo);throw je;}
    context.setErrorInfo(errorInfo);
    return result;
  }

  public static IRubyObject method__16$RUBY$log_file_is_invalid_p_(file_logger recv, ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 0);
  return method__16$RUBY$log_file_is_invalid_p_(recv, context, self, block);}
  /**
   * get_rotate_file_name builds usage_tracker_, plus Time.now formatted with %Y-%m-%d, plus .log.
   * Two rotations on the same day therefore produce the same name.
   */
  @JRubyMethod(name = "get_rotate_file_name", frame = true, required = 0, optional = 0,rest = false)
  public static IRubyObject method__18$RUBY$get_rotate_file_name(file_logger recv,ThreadContext context, IRubyObject self,Block block){Ruby runtime = context.getRuntime();runtime.getNil(); setPosition(context, 151);
         return RubyString.newStringLight(runtime, 20).append(recv.getString(runtime,22)).append((recv.getCallSite(81).call(context, self,recv.getCallSite(82).call(context, self,recv.getConstant(context,"Time",35)),recv.getString(runtime,23))).asString()).append(recv.getString(runtime,24));}
  public static IRubyObject method__18$RUBY$get_rotate_file_name(file_logger recv,ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {RuntimeHelpers.checkArgumentCount(context, aArgs, 0);
  return method__18$RUBY$get_rotate_file_name(recv, context, self, block);}
    /**
     * Array-form entry for the class body; it accepts no arguments.
     */
    public static IRubyObject class_0$RUBY$FileLogger(file_logger recv, ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), aArgs, 0, 0);
        return class_0$RUBY$FileLogger(recv, context, self, block);
    }

    /**
     * Runs the whole script. preLoad comes first, and postLoad runs on both the normal and the
     * failure path so the runtime's load bookkeeping is unwound either way; the Throwable is
     * rethrown unchanged.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] aArgs, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            IRubyObject __file__ = __file__(this, context, self, aArgs, block);
            RuntimeHelpers.postLoad(context);
            return __file__;
        } catch (Throwable t) {
            RuntimeHelpers.postLoad(context);
            throw t;
        }
    }


    /**
     * Stand-alone entry point. It builds a Ruby runtime whose ARGV holds the Java arguments, and
     * runs the script with the top-level self as receiver.
     */
    public static void main(String[] aArgs) {
        file_logger script = new file_logger();
        // The script's file name becomes the URL of this class file as the class loader finds it.
        script.setFilename(file_logger.class.getClassLoader().getResource("file_logger.class").toString());
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(aArgs);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
}
