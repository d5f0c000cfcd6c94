# Stand-in for openssl/ssl of the jruby-openssl gem, which no registry serves for JRuby 1.5.6.
# JRuby 1.5.6 has only a limited openssl here, so HTTPS to the usage server is not available;
# this loads what there is.
require 'openssl'
