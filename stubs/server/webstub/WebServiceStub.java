// Stand-in for the app's web services (the servers behind CommonUtility's URLs cannot be had):
// a small HTTP service on 127.0.0.1 that answers from the data files in its folder.
//  - GET .../<name>.php?k=v...  -> the rows of <name>.json whose fields equal each given value
//                                  (a row without that field is kept); a JSON object file is
//                                  returned whole.
//  - POST .../<name>.php        -> the form fields are stored as a new row of <name>.json; the
//                                  answer is {"success":1,"count":<rows now stored>}.
//  - GET any other path         -> the file of that name under files/.
// "{base}" in a data file stands for this service's own address. The data folder is the system
// property stubs.data (default stubs/data), or the folder handed to start().
package webstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebServiceStub implements HttpHandler {
    private final File dataDir;
    private final HttpServer server;

    private WebServiceStub(File dataDir) throws IOException {
        this.dataDir = dataDir;
        // Port 0 lets the system pick any free port, so the app's fixed server URLs cannot reach
        // this service as they stand; callers must build addresses from base() or pass them
        // through rehost().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public static WebServiceStub start() throws IOException {
        return start(new File(System.getProperty("stubs.data", "stubs/data")));
    }

    public static WebServiceStub start(File dataDir) throws IOException {
        return new WebServiceStub(dataDir);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The same URL with its scheme and host replaced by this service's. */
    public String rehost(String url) {
        return url.replaceFirst("^https?://[^/]+/", base());
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.endsWith(".php")) {
                File file = new File(dataDir, name.substring(0, name.length() - 4) + ".json");
                String answer;
                if ("POST".equals(exchange.getRequestMethod())) {
                    answer = store(file, form(read(exchange.getRequestBody())));
                } else {
                    answer = query(file, form(exchange.getRequestURI().getRawQuery()));
                }
                send(exchange, 200, "application/json", answer.replace("{base}", base()).getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(new File(dataDir, "files"), name);
                if (name.isEmpty() || !file.isFile()) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(name), Files.readAllBytes(file.toPath()));
                }
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private String query(File file, Map<String, String> params) throws IOException, JSONException {
        String text = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "[]";
        if (!text.startsWith("[")) {
            return text;
        }
        JSONArray rows = new JSONArray(text);
        JSONArray answer = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            boolean keep = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (row.has(param.getKey()) && !row.getString(param.getKey()).equals(param.getValue())) {
                    keep = false;
                }
            }
            if (keep) {
                answer.put(row);
            }
        }
        return answer.toString();
    }

    private synchronized String store(File file, Map<String, String> fields) throws IOException, JSONException {
        JSONArray rows = file.isFile() ? new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONArray();
        JSONObject row = new JSONObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            row.put(field.getKey(), field.getValue());
        }
        rows.put(row);
        Files.write(file.toPath(), rows.toString(2).getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("success", 1).put("count", rows.length()).toString();
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (lower.endsWith(".wav")) {
            return "audio/wav";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
