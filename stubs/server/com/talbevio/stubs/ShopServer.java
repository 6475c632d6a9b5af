/*
 * Keeps one HTTPS server per JVM in a static field. Start builds it only when none is running, and
 * stop shuts it down and clears the field, so the next start reads the catalogue again. Each
 * request goes through handle, which picks the answer by path, serves themes without their types
 * field, and closes the exchange in a finally block. The events list is static too and stop
 * doesn't clear it, so callers take a snapshot and compare sizes.
 */
package com.talbevio.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Local replacement for the product's themes server (data.shop.example) and events server
 * (events.shop.example), which can't be had here. It serves the API of ThemesRestService and
 * EventsRestService over HTTPS on 127.0.0.1:443, every answer computed from stubs/catalogue.json;
 * each event it gets is recorded and answered with "1". stubs/hosts maps both names to this
 * machine. Its key and certificate come from the store that the JVM trusts
 * (javax.net.ssl.trustStore), which the build makes with keytool.
 */
public final class ShopServer {

    public static final String[] HOME_TYPES = {"Featured", "Free", "Paid", "New", "Upcoming"};
    private static final String IMG_PATH = "/img/";

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private static HttpServer server;

    private final JsonObject catalogue;
    private final byte[] image;

    private ShopServer(File dir) throws IOException {
        catalogue = new JsonParser().parse(new String(Files.readAllBytes(new File(dir, "catalogue.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        image = Files.readAllBytes(new File(dir, "img/placeholder.png").toPath());
    }

    /**
     * Starts the replacement from the stubs folder of the working directory, if not up already.
     */
    public static void start() throws IOException {
        start(new File("stubs"));
    }

    /**
     * Starts the replacement from the catalogue.json and img/placeholder.png of another folder.
     */
    public static synchronized void start(File dir) throws IOException {
        if (server == null) {
            final ShopServer shop = new ShopServer(dir);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server = https;
            server.createContext("/", exchange -> shop.handle(exchange));
            server.start();
        }
    }

    private static SSLContext sslContext() throws IOException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The events received so far, each as its path and query.
     */
    public static List<String> events() {
        return new ArrayList<>(events);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if (path.equals("/home")) {
                JsonObject home = new JsonObject();
                for (String type : HOME_TYPES) {
                    home.add(type, themes(type));
                }
                sendJson(exchange, home);
            } else if (path.equals("/meta")) {
                JsonObject meta = new JsonObject();
                JsonArray packages = new JsonArray();
                for (JsonElement theme : catalogue.getAsJsonArray("themes")) {
                    packages.add(theme.getAsJsonObject().get("googlePackageName"));
                }
                meta.add("packages", packages);
                meta.addProperty("imgRepo", "https://data.shop.example" + IMG_PATH);
                meta.add("buildVersion", catalogue.get("buildVersion"));
                sendJson(exchange, meta);
            } else if (path.startsWith("/themes/")) {
                sendJson(exchange, themes(path.substring("/themes/".length())));
            } else if (path.startsWith("/theme/") && path.substring("/theme/".length()).matches("\\d+")) {
                JsonElement theme = theme(Long.parseLong(path.substring("/theme/".length())));
                if (theme == null) {
                    send(exchange, 404, "text/plain", "No such theme".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(exchange, theme);
                }
            } else if (path.startsWith(IMG_PATH)) {
                send(exchange, 200, "image/png", image);
            } else if (path.matches("/(market|theme)/(install|uninstall|pushid)")) {
                events.add(query == null ? path : path + "?" + query);
                send(exchange, 200, "text/plain", "1".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The themes of one type, as the app reads them; "All" gives every theme.
     */
    private JsonArray themes(String type) {
        JsonArray result = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("themes")) {
            JsonObject theme = element.getAsJsonObject();
            boolean ofType = false;
            for (JsonElement themeType : theme.getAsJsonArray("types")) {
                ofType |= themeType.getAsString().equals(type);
            }
            if (ofType || type.equals("All")) {
                result.add(withoutTypes(theme));
            }
        }
        return result;
    }

    private JsonElement theme(long id) {
        for (JsonElement element : catalogue.getAsJsonArray("themes")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return withoutTypes(element.getAsJsonObject());
            }
        }
        return null;
    }

    private static JsonObject withoutTypes(JsonObject theme) {
        JsonObject copy = new JsonParser().parse(theme.toString()).getAsJsonObject();
        copy.remove("types");
        return copy;
    }

    private static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
