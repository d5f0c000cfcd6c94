# Stand-in for the rest-client gem, which no registry serves for JRuby 1.5: RestClient.post as
# remote_logger.rb calls it, done with Ruby's own Net::HTTP.
require 'net/http'
require 'uri'

module RestClient
  class RequestFailed < StandardError; end

  # Posts payload to url; header keys are strings or symbols (:content_type is Content-Type).
  # A refused connection raises as Net::HTTP does; an answer that is not a success raises RequestFailed.
  def self.post(url, payload, headers)
    uri = URI.parse(url)
    request = Net::HTTP::Post.new(uri.path)
    headers.each do |key, value|
      key = key.to_s.split("_").map { |word| word.capitalize }.join("-") if key.is_a?(Symbol)
      request[key] = value
    end
    request.body = payload
    response = Net::HTTP.start(uri.host, uri.port) { |http| http.request(request) }
    raise RequestFailed, "#{response.code} #{response.message}" unless response.is_a?(Net::HTTPSuccess)
    response.body
  end
end
