# Stand-in for the json gem, which no registry serves for JRuby 1.5: the to_json that remote_logger.rb
# calls on its hash, as a small generator.
class Object
  def to_json
    to_s.to_json
  end
end

class Hash
  def to_json
    "{" + map { |key, value| key.to_s.to_json + ":" + value.to_json }.join(",") + "}"
  end
end

class String
  def to_json
    '"' + gsub(/["\\\x00-\x1f]/) { |char| char =~ /["\\]/ ? "\\" + char : "\\u%04x" % char[0] } + '"'
  end
end

[Numeric, TrueClass, FalseClass].each { |kind| kind.class_eval { def to_json; to_s; end } }

class NilClass
  def to_json
    "null"
  end
end
