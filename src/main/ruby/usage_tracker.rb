# The start: runs the command the arguments name, then the application in the mode it set.
# JRuby 1.5's extension for java.util.regex fails to load on Java 17; mark it loaded before anything requires 'java'.
$LOADED_FEATURES << 'builtin/java/java.util.regex.rb'
require 'application'
require 'cli'

# FileLogger reads the usage log before it writes it.
File.open("usage_tracker.log", "a") {}
CLI.start(ARGV)
Application.instance.start
