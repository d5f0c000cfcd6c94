require 'logger'

LOGGER = Logger.new($stdout)
