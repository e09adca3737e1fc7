/*
 * Stand-in for the app's own server (its address is not in the app): serves the site config
 * magneticconfig.json, the usage-protocol and bulletin pages and search suggestions, on this
 * machine, with the JDK's com.sun.net.httpserver.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * AppServer.start(port, sitesBaseUrl) starts the server on 127.0.0.1 (port 0 picks a free one)
 * and returns its base URL, e.g. "http://127.0.0.1:18080/", for AppConfig.setBaseUrl.
 * sitesBaseUrl is the torrent-sites stand-in's base URL; each site's root URL in the config is
 * sitesBaseUrl + its path + "/".
 */
public final class AppServer {

    /**
     * The sites in the config: name (the app matches it to a site's key with spaces removed), tab
     * name, path at the torrent-sites stand-in (the key in lower case).
     */
    static final String[][] SITES = {
            {"3K8", "3K8", "3k8"},
            {"3K", "3K", "3k"},
            {"Btfinder", "Btfinder", "btfinder"},
            {"Btdb", "Btdb", "btdb"},
            {"Cili", "Cili", "cili"},
            {"Nyaa", "Nyaa", "nyaa"},
            {"3V", "3V", "3v"},
            {"Btinfo", "Btinfo", "btinfo"},
            {"Btyunsou", "Btyunsou", "btyunsou"},
            {"Zhizhu", "Zhizhu", "zhizhu"},
            {"Skrbtdx", "Skrbtdx", "skrbtdx"},
            {"Mtool", "Mtool", "mtool"},
            {"Mgnet", "Mgnet", "mgnet"},
            {"Idope", "Idope", "idope"},
            {"Btso", "Btso", "btso"},
            {"Pirate Bay", "PirateBay", "piratebay"},
            {"Top500", "Top500", "top500"},
            {"Btdigg", "Btdigg", "btdigg"},
            {"Seedpeer", "Seedpeer", "seedpeer"},
            {"Torrent Kitty", "TorrentKitty", "torrentkitty"},
            {"Torrents", "Torrents", "torrents"},
            {"Eztv", "Eztv", "eztv"},
            {"Extreme Torrent", "ExtremeTorrent", "extremetorrent"},
            {"Ettv", "Ettv", "ettv"},
            {"Torrent Project", "TorrentProject", "torrentproject"},
            {"Magnetz", "Magnetz", "magnetz"},
            {"Alicli", "Alicli", "alicli"},
            {"Torrent Funk", "TorrentFunk", "torrentfunk"},
            {"Btsow", "Btsow", "btsow"},
    };

    /** Words offered as suggestions for a prefix. */
    static final String[] WORDS = {
            "ubuntu", "ubuntu desktop", "ubuntu server", "ubuntu mate", "debian", "debian netinst",
            "fedora workstation", "linux mint", "arch linux", "big buck bunny", "sintel",
            "tears of steel", "elephants dream", "blender", "libreoffice", "gimp", "inkscape",
    };

    static final String PROTOCOL_HTML = "<h3>Terms of use</h3>"
            + "<p>This app searches public torrent index sites and shows what they list. "
            + "It hosts no files and downloads nothing itself.</p>"
            + "<p>You are responsible for what you search for and download. "
            + "Respect the law and the rights of others.</p>";

    static final String BULLETIN_HTML = "<h3>Notice</h3>"
            + "<p>The site list was updated. Tap a tab to search that site.</p>";

    private static final List<HttpServer> RUNNING = new ArrayList<>();

    private AppServer() {
    }

    public static synchronized String start(int port, String sitesBaseUrl) throws IOException {
        final String sitesBase = sitesBaseUrl.endsWith("/") ? sitesBaseUrl : sitesBaseUrl + "/";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/magneticconfig.json")) {
                    send(exchange, 200, "application/json", config(sitesBase));
                } else if (path.equals("/clhz_cn_protocol.html")) {
                    send(exchange, 200, "text/html", PROTOCOL_HTML);
                } else if (path.equals("/clhz_seedboxs_bulletin.html")) {
                    send(exchange, 200, "text/html", BULLETIN_HTML);
                } else if (path.equals("/suggest")) {
                    send(exchange, 200, "application/json", suggest(param(exchange, "q")));
                } else {
                    send(exchange, 404, "text/plain", "Not found");
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        RUNNING.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops every server started here. */
    public static synchronized void stop() {
        for (HttpServer server : RUNNING) {
            server.stop(0);
        }
        RUNNING.clear();
    }

    static String config(String sitesBase) {
        JsonArray sites = new JsonArray();
        for (int i = 0; i < SITES.length; i++) {
            JsonObject site = new JsonObject();
            site.addProperty("name", SITES[i][0]);
            site.addProperty("tab_name", SITES[i][1]);
            site.addProperty("order_num", i + 1);
            site.addProperty("enable", true);
            site.addProperty("open", true);
            site.addProperty("rootUrl", sitesBase + SITES[i][2] + "/");
            sites.add(site);
        }
        return sites.toString();
    }

    /** {"q": prefix, "g": [{"q": word}, ...]}: the words that start with the prefix. */
    static String suggest(String prefix) {
        String p = prefix.trim().toLowerCase(Locale.ROOT);
        JsonArray words = new JsonArray();
        for (String word : WORDS) {
            if (!p.isEmpty() && word.startsWith(p)) {
                JsonObject item = new JsonObject();
                item.addProperty("q", word);
                words.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("q", prefix);
        answer.add("g", words);
        return answer.toString();
    }

    private static String param(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
