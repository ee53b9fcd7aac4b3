/**
 * Stand-in for the app's backend (the real server cannot be had): a small HTTP server on 127.0.0.1
 * serving every endpoint of MainApi under /map-api/. It opens the envelope the app's
 * OkHttpInterceptor builds (headers new-session = MD5(ts), last-session = Base64(ts); body
 * {channel, sign, check, data = AES(plain JSON)}), checks it, runs the endpoint on the data kept in
 * {@link StreetData} and answers {"status":200,"message":"ok","data":AES(result JSON)}; a business
 * failure answers {"status":400,"message":...}, a wrong envelope HTTP 400.
 */
package streetserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public class StreetServer {

    static final String PREFIX = "/map-api/";

    private final int requestedPort;
    private final String aesKey = System.getProperty("street.aes.key", "3Dstreet-viewKey");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final StreetData data;
    private HttpServer server;

    /** Reads stubs/server/data/street.json relative to the working directory (the repo root). */
    public StreetServer(int port) throws IOException {
        this(port, Paths.get("stubs", "server", "data", "street.json"));
    }

    public StreetServer(int port, Path dataFile) throws IOException {
        this.requestedPort = port;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            this.data = new StreetData(JsonParser.parseReader(reader).getAsJsonObject(), aesKey);
        }
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- read-only views of what the server holds ----

    public List<StreetData.TerminalReport> getTerminalReports() {
        return data.getTerminalReports();
    }

    public String getLoginCode(String mobile) {
        return data.getLoginCode(mobile);
    }

    public String getBindingCode(String mobile) {
        return data.getBindingCode(mobile);
    }

    public StreetData.Order getOrder(String tid) {
        return data.getOrder(tid);
    }

    public Map<String, StreetData.Order> getOrders() {
        return data.getOrders();
    }

    public List<StreetData.User> getUsers() {
        return data.getUsers();
    }

    public StreetData.User getUserByToken(String token) {
        return data.getUserByToken(token);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, failure(405, "仅支持POST请求"));
                return;
            }
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            String token = header(exchange, "token");
            String plain;
            try {
                plain = openEnvelope(exchange, token);
            } catch (GeneralSecurityException | RuntimeException e) {
                send(exchange, 400, failure(400, "签名校验失败"));
                return;
            }
            JsonObject body = new JsonObject();
            if (!plain.isEmpty()) {
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(plain);
                } catch (RuntimeException e) {
                    parsed = null;
                }
                if (parsed == null || !parsed.isJsonObject()) {
                    send(exchange, 400, failure(400, "请求格式错误"));
                    return;
                }
                body = parsed.getAsJsonObject();
            }
            JsonObject result;
            try {
                result = dispatch(path, body, token);
            } catch (StreetData.Failure f) {
                send(exchange, 200, failure(400, f.getMessage()));
                return;
            }
            if (result == null) {
                send(exchange, 404, failure(404, "接口不存在"));
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 200);
            answer.addProperty("message", "ok");
            answer.addProperty("data", Crypto.encrypt(gson.toJson(result), aesKey));
            send(exchange, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, failure(500, "服务器错误"));
        } finally {
            exchange.close();
        }
    }

    /** Null for an unknown path. */
    private JsonObject dispatch(String path, JsonObject body, String token) throws StreetData.Failure {
        switch (path) {
            case "api/sendMobileCode":
                return data.sendMobileCode(body);
            case "api/sendMobileBindingCode":
                return data.sendMobileBindingCode(body);
            case "api/mobilelogin":
                return data.mobileLogin(body);
            case "api/wechatlogin":
                return data.wechatLogin(body);
            case "api/baseMsg":
                return data.baseMsg(token);
            case "api/bindingMobile":
                return data.bindingMobile(body, token);
            case "api/getVipProductsByType":
                return data.vipProductsByType(body);
            case "api/getPayChannels":
                return data.payChannels(body);
            case "api/getVipPayParams":
                return data.vipPayParams(body, token);
            case "api/trade/queryVipOrder":
                return data.queryVipOrder(body);
            case "na/saveTerminalInfo":
                return data.saveTerminalInfo(body, token, true);
            case "api/saveTerminalInfo":
                return data.saveTerminalInfo(body, token, false);
            case "na/vrPlaces":
                return data.vrPlaces();
            default:
                return null;
        }
    }

    /**
     * Recovers ts from last-session, checks new-session == MD5(ts), sign == MD5(token:channel:ts),
     * decrypts data ("" stays "") and checks check == MD5(token:channel:ts:plain). Answers plain.
     */
    private String openEnvelope(HttpExchange exchange, String token) throws IOException, GeneralSecurityException {
        String ts = new String(Base64.getDecoder().decode(header(exchange, "last-session")), StandardCharsets.UTF_8);
        if (ts.isEmpty() || !Crypto.md5(ts).equals(header(exchange, "new-session"))) {
            throw new GeneralSecurityException("new-session does not match last-session");
        }
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject envelope = JsonParser.parseString(raw).getAsJsonObject();
        String signed = token + ":" + StreetData.str(envelope, "channel") + ":" + ts;
        if (!Crypto.md5(signed).equals(StreetData.str(envelope, "sign"))) {
            throw new GeneralSecurityException("bad sign");
        }
        String cipher = StreetData.str(envelope, "data");
        String plain = cipher.isEmpty() ? "" : Crypto.decrypt(cipher, aesKey);
        if (!Crypto.md5(signed + ":" + plain).equals(StreetData.str(envelope, "check"))) {
            throw new GeneralSecurityException("bad check");
        }
        return plain;
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static JsonObject failure(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StreetServer server = new StreetServer(Integer.getInteger("street.server.port", 8765));
        server.start();
        System.out.println("StreetServer listening at " + server.baseUrl());
    }
}
