// Stand-in for the ad service behind Liam_Const.HOST_URL, which is not rebuilt: a small HTTP
// server on 127.0.0.1 and a free port. getalladswithadid.php answers a package's ad settings from
// <package>.properties in its settings folder; updatedownloadcount.php counts installs per package.
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AdServer {
    private static final String AD_SCREEN = "is_ad_screen_active";

    private final File settingsDir;
    private final Map<String, Properties> settings = new HashMap<>();
    private final Map<String, Integer> downloads = new HashMap<>();
    private HttpServer server;

    public AdServer(File settingsDir) {
        this.settingsDir = settingsDir;
    }

    /** Starts the server and returns its base url, to be set as Liam_Const.HOST_URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The settings answered for a package, or null for a package that the server doesn't know. */
    public synchronized Properties settings(String packageName) throws IOException {
        File file = new File(settingsDir, packageName + ".properties");
        if (!settings.containsKey(packageName) && file.isFile()) {
            Properties properties = new Properties();
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                properties.load(reader);
            }
            settings.put(packageName, properties);
        }
        return settings.get(packageName);
    }

    public synchronized int downloads(String packageName) {
        return downloads.getOrDefault(packageName, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String packageName = "";
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            if (pair.startsWith("packagename=")) {
                packageName = URLDecoder.decode(pair.substring(12), StandardCharsets.UTF_8);
            }
        }
        String path = exchange.getRequestURI().getPath();
        JSONObject answer = new JSONObject();
        try {
            if (path.endsWith("/getalladswithadid.php")) {
                Properties ads = settings(packageName);
                answer.put("success", ads == null ? 0 : 1);
                if (ads != null) {
                    JSONObject adData = new JSONObject();
                    for (String key : ads.stringPropertyNames()) {
                        adData.put(key, ads.getProperty(key));
                    }
                    answer.put(AD_SCREEN, ads.getProperty(AD_SCREEN)).put("ad_data", adData);
                }
            } else if (path.endsWith("/updatedownloadcount.php")) {
                synchronized (this) {
                    downloads.merge(packageName, 1, Integer::sum);
                    answer.put("success", 1).put("download_count", downloads.get(packageName));
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
