package com.ixrera.downloadmovies2022;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Test support: runs the movie API replacement (stubs/movie-api) and sends the app's requests for
 * https://yts.mx to it, at the address in the system property movie.api.address.
 */
final class MovieApi {
    static final String ADDRESS = "movie.api.address";
    private static Process server;
    private static HttpServer answer;
    private static final AtomicInteger asked = new AtomicInteger();

    private MovieApi() {
    }

    /** Starts the replacement on a free port, on its own data or on the given data file. */
    static void start(String... data) throws IOException {
        redirect();
        List<String> command = new ArrayList<>(Arrays.asList("python3", "stubs/movie-api/movie_api.py", "0"));
        command.addAll(Arrays.asList(data));
        server = new ProcessBuilder(command).redirectErrorStream(true).start();
        String port = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8)).readLine();
        System.setProperty(ADDRESS, "127.0.0.1:" + port);
    }

    private static void redirect() {
        if (System.getProperty("movie.api.redirect") == null) {
            System.setProperty("movie.api.redirect", "installed");
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Redirect() : null);
        }
    }

    /** In place of the replacement: answers every request with this JSON body once the gate opens. */
    static void answer(String body, CountDownLatch gate) throws IOException {
        redirect();
        asked.set(0);
        answer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer.setExecutor(Executors.newCachedThreadPool());
        answer.createContext("/", exchange -> {
            asked.incrementAndGet();
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        answer.start();
        System.setProperty(ADDRESS, "127.0.0.1:" + answer.getAddress().getPort());
    }

    /** How many requests the answer above has had. */
    static int asked() {
        return asked.get();
    }

    static void stop() throws InterruptedException {
        if (answer != null) {
            answer.stop(0);
            answer = null;
        }
        if (server != null) {
            server.destroy();
            server.waitFor();
            server = null;
        }
    }

    /** The movies the replacement answers for a list_movies.json query, read without the app. */
    static JSONArray movies(String query) throws Exception {
        URL url = new URL("http://" + System.getProperty(ADDRESS) + "/api/v2/list_movies.json?" + query);
        try (InputStream in = url.openStream()) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), UTF_8)).getJSONObject("data");
            return data.has("movies") ? data.getJSONArray("movies") : new JSONArray();
        }
    }

    /** The replacement's own data file. */
    static JSONArray catalogue() throws Exception {
        return new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/movie-api/movies.json")), UTF_8));
    }

    /** Runs the main looper until the condition holds, while Volley and Glide answer on their threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a TextView under the view shows this text, such as an alert's. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends yts.mx to the replacement. Android's HTTP stack percent-encodes what the app puts raw
     * into a URL, such as spaces and quotes; the JDK's does not, so that is done here.
     */
    static final class Redirect extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            if (!"yts.mx".equals(url.getHost())) {
                throw new IOException("only the movie API is reachable in tests: " + url);
            }
            StringBuilder file = new StringBuilder();
            for (byte b : url.getFile().getBytes(UTF_8)) {
                char c = (char) (b & 0xff);
                if (c > ' ' && c < 127 && "\"<>\\^`{|}".indexOf(c) < 0) {
                    file.append(c);
                } else {
                    file.append(String.format("%%%02X", b & 0xff));
                }
            }
            return new URL("http://" + System.getProperty(ADDRESS) + file).openConnection();
        }
    }
}
