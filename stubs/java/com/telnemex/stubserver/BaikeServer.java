// Stand-in for the encyclopedia server (a small working replacement, in-memory):
// the HTTP side on the JDK's HttpServer. It seeds its state from stubs/server/data.json
// (system property baike.data), serves the placeholder pictures and the update download,
// and hands every API request to BaikeApi.
package com.telnemex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telnemex.stubserver.BaikeApi.ApiError;
import com.telnemex.stubserver.BaikeApi.Request;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaikeServer {

    public static final int DEFAULT_PORT = 8866;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9_.-]*");

    private final HttpServer http;
    private final ExecutorService pool;
    private final BaikeApi api;
    private final Path folder;

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one), seeded from the data file. */
    public static BaikeServer start(int port) throws IOException {
        return new BaikeServer(port);
    }

    private BaikeServer(int port) throws IOException {
        Path dataFile = Paths.get(System.getProperty("baike.data", "stubs/server/data.json")).toAbsolutePath();
        folder = dataFile.getParent();
        BaikeData data;
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, BaikeData.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        api = new BaikeApi(data, getBaseUrl());
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "baike-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        BaikeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Encyclopedia server stand-in running at " + server.getBaseUrl());
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the base of every URL the server hands out. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Changes the version (and its message) that the update check answers. */
    public void setAppVersion(String version, String message) {
        api.setAppVersion(version, message);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            String[] path = ex.getRequestURI().getPath().split("/", -1);
            if (path.length == 3 && (path[1].equals("img") || path[1].equals("apk"))) {
                body = file(ex.getRequestMethod(), path[1], path[2]);
                type = path[1].equals("apk") ? "application/vnd.android.package-archive"
                        : path[2].endsWith(".jpg") ? "image/jpeg" : "image/png";
            } else {
                body = GSON.toJson(api.answer(read(ex))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = error(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = error("server error: " + e);
        }
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            out.write(body);
        } finally {
            ex.close();
        }
    }

    private static byte[] error(String message) {
        return GSON.toJson(BaikeApi.obj("code", 0, "error", message)).getBytes(StandardCharsets.UTF_8);
    }

    /** A picture (an uploaded avatar or one from stubs/server/img/) or the update download. */
    private byte[] file(String method, String dir, String name) throws IOException {
        if (!method.equals("GET")) {
            throw new ApiError(405, "only GET for /" + dir + "/");
        }
        if (!FILE_NAME.matcher(name).matches()) {
            throw new ApiError(400, "bad file name: " + name);
        }
        byte[] upload = dir.equals("img") ? api.upload(name) : null;
        if (upload != null) {
            return upload;
        }
        Path file = folder.resolve(dir).resolve(name);
        if (!Files.isRegularFile(file)) {
            throw new ApiError(404, "no file /" + dir + "/" + name);
        }
        return Files.readAllBytes(file);
    }

    private static Request read(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        form(ex.getRequestURI().getRawQuery(), r.params);
        if (r.method.equals("POST")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.toLowerCase().startsWith("multipart/form-data")) {
                multipart(body, contentType, r);
            } else {
                form(new String(body, StandardCharsets.UTF_8), r.params);
            }
        }
        return r;
    }

    /** Adds the fields of a query string or url-encoded form (UTF-8). */
    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        try {
            for (String pair : text.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "bad url encoding");
        }
    }

    /** Splits a multipart/form-data body: parts with a file name go to files, the others to params. */
    private static void multipart(byte[] body, String contentType, Request r) {
        Matcher b = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            throw new ApiError(400, "multipart without boundary");
        }
        byte[] crlf = "\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // a leading CRLF lets the first delimiter match like the others
        byte[] data = new byte[body.length + 2];
        System.arraycopy(crlf, 0, data, 0, 2);
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) {
                return;
            }
            start = indexOf(data, crlf, start) + 2;
            int next = indexOf(data, delimiter, start);
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start - 2);
            if (start < 2 || next < 0 || headersEnd < 0 || headersEnd > next) {
                throw new ApiError(400, "broken multipart body");
            }
            String headers = new String(data, start, Math.max(0, headersEnd - start), StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null && fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
