# The start: runs the command the arguments name.
# JRuby 1.5's extension for java.util.regex fails to load on Java 17; mark it loaded before anything requires 'java'.
$LOADED_FEATURES << 'builtin/java/java.util.regex.rb'
require 'cli'

CLI.start(ARGV)
