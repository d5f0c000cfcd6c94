/*
 * Serves /usage_sessions/ on localhost with sessions keyed username@machine. Open stores a
 * session; running and close need a known key, or else 404. A wrong x-usage-tracker-apikey header
 * gets 401, and nothing is recorded.
 */
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the usage server: takes the tracker's notifications, POST /usage_sessions/open, running
 * and close, on a port of this machine's loopback address. It refuses any API key but its own with 401,
 * reads each notification's JSON (Jackson does the parsing), keeps each session from open to close and
 * prints a line a notification.
 * Usage: UsageServer PORT APIKEY
 */
public class UsageServer {
    final Map<String, JsonNode> sessions = new ConcurrentHashMap<>();
    final List<String> printed = Collections.synchronizedList(new ArrayList<>());
    final HttpServer server;
    private final String apikey;

    UsageServer(int port, String apikey) throws IOException {
        this.apikey = apikey;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/usage_sessions/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring("/usage_sessions/".length());
        int status = 401;
        if (apikey.equals(exchange.getRequestHeaders().getFirst("x-usage-tracker-apikey"))) {
            JsonNode session = new ObjectMapper().readTree(exchange.getRequestBody()).path("usage_session");
            String key = session.path("username").asText() + "@" + session.path("machine").asText();
            boolean known = sessions.containsKey(key);
            if (action.equals("open")) {
                sessions.put(key, session);
                status = 200;
            } else if (action.equals("running") && known) {
                sessions.put(key, session);
                status = 200;
            } else if (action.equals("close") && known) {
                sessions.remove(key);
                status = 200;
            } else {
                status = 404;
            }
            String line = action + " user " + key + " equipment " + session.path("equipment").asText()
                    + " authenticated " + session.path("authenticated").asText() + " -> " + status;
            printed.add(line);
            System.out.println(line);
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        new UsageServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Usage server listening on http://localhost:" + args[0]);
    }
}
