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

  # The tracker window was closed: the tracker stops; with no window left the program ends.
  def log_out
    @logger.stop_tracker
  end
end
