require 'singleton'
require 'socket'
require 'java'

# The application the commands set up: one shared instance, started in the mode the command set.
class Application
  include Singleton

  attr_accessor :mode, :logger, :realm, :kdc, :no_password, :capture_budget, :capture_investigator, :lock_windows

  # Nothing is started when no command set a mode (help, a refused command).
  def start
    case @mode
    when "hidden"
      track(host_credentials)
      sleep
    when "visible", "visible_interactive"
      track(host_credentials)
      show_tracker
    when "authentication", "authentication_interactive"
      show_login
    end
  end

  def host_credentials
    { :user => ENV_JAVA['user.name'], :machine => Socket.gethostname }
  end

  def track(credentials)
    @credentials = credentials
    @logger.credentials = credentials
    @logger.start_tracker
  end

  # The tracker window: who is tracked on which machine and equipment; closing it stops the tracker.
  def show_tracker
    @window = javax.swing.JFrame.new("Usage tracker")
    panel = javax.swing.JPanel.new(java.awt.GridLayout.new(0, 1, 8, 8))
    panel.add(javax.swing.JLabel.new("User: #{@credentials[:user]}"))
    panel.add(javax.swing.JLabel.new("Machine: #{@credentials[:machine]}"))
    panel.add(javax.swing.JLabel.new("Equipment: #{@logger.instance_variable_get(:@equipment)}"))
    if @mode =~ /_interactive\z/
      @status = javax.swing.JLabel.new("Instrument not in use")
      @start_button = javax.swing.JButton.new("Start using the instrument")
      @finish_button = javax.swing.JButton.new("Finish using the instrument")
      @finish_button.enabled = false
      @start_button.add_action_listener { start_using }
      @finish_button.add_action_listener { finish_using }
      [@status, @start_button, @finish_button].each { |component| panel.add(component) }
    end
    @window.add(panel)
    @window.default_close_operation = javax.swing.WindowConstants::DISPOSE_ON_CLOSE
    @window.add_window_listener { |event| log_out if event.getID == java.awt.event.WindowEvent::WINDOW_CLOSED }
    @window.pack
    @window.visible = true
  end

  def start_using
    @logger.start_application
    @status.text = "Instrument in use since #{Time.now.strftime('%H:%M')}"
    @start_button.enabled, @finish_button.enabled = false, true
  end

  def finish_using
    @logger.stop_application
    @status.text = "Instrument not in use"
    @start_button.enabled, @finish_button.enabled = true, false
  end

  # The tracker window was closed: the tracker stops and the next user may log in; with no window left the program ends.
  def log_out
    @logger.stop_tracker
    show_login if @mode =~ /\Aauthentication/
  end

  # The login window; with lock_windows it fills the screen, stays on top and cannot be closed.
  def show_login
    @login = javax.swing.JFrame.new("Log in to use the instrument")
    panel = javax.swing.JPanel.new(java.awt.GridLayout.new(0, 2, 8, 8))
    user = add_field(panel, "User name", javax.swing.JTextField.new(16))
    password = add_field(panel, "Password", javax.swing.JPasswordField.new(16)) unless @no_password
    budget = add_field(panel, "Budget number", javax.swing.JTextField.new(16)) if @capture_budget
    investigator = add_field(panel, "Investigator", javax.swing.JTextField.new(16)) if @capture_investigator
    @message = javax.swing.JLabel.new
    button = javax.swing.JButton.new("Log in")
    button.add_action_listener do
      log_in(user.text, password && java.lang.String.new(password.password).to_s, budget && budget.text, investigator && investigator.text)
    end
    panel.add(javax.swing.JLabel.new)
    panel.add(button)
    centered = javax.swing.JPanel.new(java.awt.GridBagLayout.new)
    centered.add(panel)
    @login.add(centered)
    @login.add(@message, java.awt.BorderLayout::SOUTH)
    if @lock_windows
      @login.default_close_operation = javax.swing.WindowConstants::DO_NOTHING_ON_CLOSE
      @login.undecorated = true
      @login.always_on_top = true
      @login.extended_state = java.awt.Frame::MAXIMIZED_BOTH
    else
      @login.default_close_operation = javax.swing.WindowConstants::DISPOSE_ON_CLOSE
      @login.pack
    end
    @login.visible = true
  end

  def add_field(panel, label, field)
    panel.add(javax.swing.JLabel.new(label))
    panel.add(field)
    field
  end

  # What the login button does: checks the password with the domain controller (not with no_password),
  # then tracks the user; a refusal is shown in the login window.
  def log_in(user, password, budget, investigator)
    return @message.text = "Enter your user name" if user.empty?
    authenticate(user, password) unless @no_password
    @login.dispose
    track(:user => user, :machine => Socket.gethostname, :budget => budget, :investigator => investigator, :authenticated => !@no_password)
    show_tracker
  rescue NativeException => e
    @message.text = "Login refused: #{e.cause.message}"
    @login.pack unless @lock_windows
  end

  # Kerberos login (JAAS) against the domain controller's realm and host.
  def authenticate(user, password)
    java.lang.System.setProperty("java.security.krb5.realm", @realm)
    java.lang.System.setProperty("java.security.krb5.kdc", @kdc)
    javax.security.auth.login.LoginContext.new("usage_tracker", nil, PasswordHandler.new(user, password), KerberosConfiguration.new).login
  end

  class KerberosConfiguration < javax.security.auth.login.Configuration
    def getAppConfigurationEntry(name)
      flag = javax.security.auth.login.AppConfigurationEntry::LoginModuleControlFlag::REQUIRED
      [javax.security.auth.login.AppConfigurationEntry.new("com.sun.security.auth.module.Krb5LoginModule", flag, java.util.HashMap.new)].to_java(javax.security.auth.login.AppConfigurationEntry)
    end
  end

  class PasswordHandler
    include javax.security.auth.callback.CallbackHandler

    def initialize(user, password)
      @user, @password = user, password
    end

    def handle(callbacks)
      callbacks.each do |callback|
        callback.name = @user if callback.kind_of?(javax.security.auth.callback.NameCallback)
        callback.password = @password.to_java_string.to_char_array if callback.kind_of?(javax.security.auth.callback.PasswordCallback)
      end
    end
  end
end
