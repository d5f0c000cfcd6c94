# Stand-in for the thor gem, which no registry serves for JRuby 1.5: only what cli.rb calls,
# written from those calls.
class Thor
  # Options read with method calls: options.server
  class Options < Hash
    def method_missing(name, *args)
      self[name.to_s]
    end
  end

  attr_reader :options

  class << self
    def desc(usage, description)
      @usage, @description = usage, description
    end

    def method_option(name, settings)
      (@method_options ||= {})[name.to_s] = settings
    end

    # A public method with a desc before it is a command.
    def method_added(name)
      return unless @usage && public_method_defined?(name)
      commands[name.to_s] = [@usage, @description, @method_options || {}]
      @usage = @method_options = nil
    end

    def commands
      @commands ||= {}
    end

    def error(message)
      $stderr.puts message
    end

    # Runs the command argv names: --name value, --name=value, --flag; other words are its arguments.
    def start(argv)
      argv = argv.dup
      name = argv.shift
      if name.nil? || name == "help"
        puts "Commands:"
        commands.sort.each { |command, (usage, description)| puts "  #{usage.ljust(20)} # #{description}" }
        return
      end
      settings = commands[name] ? commands[name][2] : {}
      args, opts = [], {}
      while word = argv.shift
        if word =~ /\A--([^=]+)(=(.*))?\z/
          setting = settings[$1.tr("-", "_")] or return error("Unknown option --#{$1} for #{name}")
          opts[$1.tr("-", "_")] = setting[:type] == :boolean ? true : ($3 || argv.shift)
        else
          args << word
        end
      end
      new.invoke(name, 0, args, opts)
    end
  end

  # Runs command name with args[first..-1] and opts as its options (config calls it with a file's entries).
  def invoke(name, first, args, opts)
    command = self.class.commands[name.to_s]
    return self.class.error("Could not find command \"#{name}\".") unless command
    missing = command[2].keys.select { |key| command[2][key][:required] && opts[key].nil? }
    return self.class.error("No value provided for required options '--#{missing.join("', '--").tr("_", "-")}'") unless missing.empty?
    @options = Options.new.update(opts)
    send(name, *args[first..-1])
  end
end
