// Stand-in for the Places web service, which can't be reached here: a small working replacement
// on the JDK's HTTP server, on 127.0.0.1, over the places in places.tsv beside it. It answers
// nearbysearch, details and photo as the app asks for them. The key is not checked.
// Alone: java stubs/server/places/PlacesServer.java [port]
package places;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class PlacesServer {
    static final String DATA = "stubs/server/places/places.tsv";

    final List<String[]> places = new ArrayList<>();

    PlacesServer(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.isEmpty()) {
                places.add(line.split("\t", -1));
            }
        }
    }

    /** Starts on 127.0.0.1 at port (0: any free one). */
    public static HttpServer start(int port) throws IOException {
        PlacesServer places = new PlacesServer(DATA);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/maps/api/place/", places::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("places.host=http://127.0.0.1:" + server.getAddress().getPort());
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/nearbysearch/json")) {
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            send(exchange, 200, "application/json", nearby(query, host).getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/details/json")) {
            send(exchange, 200, "application/json", details(query.get("placeid")).getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] photo = path.endsWith("/photo") ? photo(query) : null;
            send(exchange, photo == null ? 404 : 200, "image/png", photo == null ? new byte[0] : photo);
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The places of the type within radius metres of location. */
    String nearby(Map<String, String> query, String host) {
        String location = query.get("location");
        if (location == null || !location.contains(",")) {
            return "{\"status\":\"INVALID_REQUEST\",\"results\":[]}";
        }
        double lat = Double.parseDouble(location.split(",")[0]);
        double lng = Double.parseDouble(location.split(",")[1]);
        // A missing radius falls back to 1500 metres here, whereas the Places service answers
        // INVALID_REQUEST when neither radius nor rankby=distance is given.
        double radius = Double.parseDouble(query.getOrDefault("radius", "1500"));
        StringBuilder results = new StringBuilder();
        for (String[] p : places) {
            // Each place has one type, matched exactly against types, and every match is returned
            // in file order, without the service's 20-result pages or next_page_token.
            if (p[1].equals(query.get("types"))
                    && metres(lat, lng, Double.parseDouble(p[2]), Double.parseDouble(p[3])) <= radius) {
                results.append(results.length() == 0 ? "" : ",")
                        .append("{\"geometry\":{\"location\":{\"lat\":").append(p[2]).append(",\"lng\":").append(p[3])
                        .append("}},\"name\":").append(q(p[4])).append(",\"vicinity\":").append(q(p[5]))
                        .append(",\"place_id\":").append(q(p[0]))
                        .append(",\"icon\":").append(q(host + "/maps/api/place/photo?maxwidth=48&photoreference=" + p[9]))
                        .append("}");
            }
        }
        return "{\"status\":\"" + (results.length() == 0 ? "ZERO_RESULTS" : "OK") + "\",\"results\":[" + results + "]}";
    }

    /** The details of one place. */
    String details(String placeId) {
        if (placeId == null || placeId.isEmpty()) {
            return "{\"status\":\"INVALID_REQUEST\"}";
        }
        for (String[] p : places) {
            if (p[0].equals(placeId)) {
                StringBuilder result = new StringBuilder("{\"name\":").append(q(p[4]))
                        .append(",\"formatted_address\":").append(q(p[5]))
                        .append(",\"opening_hours\":{\"open_now\":").append(p[8]).append("}");
                if (!p[6].isEmpty()) {
                    result.append(",\"formatted_phone_number\":").append(q(p[6]));
                }
                if (!p[7].isEmpty()) {
                    result.append(",\"rating\":").append(p[7]);
                }
                if (!p[9].isEmpty()) {
                    result.append(",\"photos\":[{\"photo_reference\":").append(q(p[9])).append("}]");
                }
                if (!p[10].isEmpty()) {
                    StringBuilder reviews = new StringBuilder();
                    for (String review : p[10].split(";")) {
                        String[] r = review.split("\\|", 3);
                        reviews.append(reviews.length() == 0 ? "" : ",").append("{\"author_name\":").append(q(r[0]))
                                .append(",\"rating\":").append(r[1]).append(",\"text\":").append(q(r[2])).append("}");
                    }
                    result.append(",\"reviews\":[").append(reviews).append("]");
                }
                return "{\"status\":\"OK\",\"result\":" + result + "}}";
            }
        }
        return "{\"status\":\"NOT_FOUND\"}";
    }

    /** A square PNG of maxwidth pixels in a colour of its own for a known photo reference, or null. */
    byte[] photo(Map<String, String> query) throws IOException {
        String ref = query.get("photoreference");
        for (String[] p : places) {
            if (!p[9].isEmpty() && p[9].equals(ref)) {
                // maxwidth defaults to 150 and is clamped to 1..400 here, while the service
                // requires maxwidth or maxheight and allows up to 1600.
                int size = Math.max(1, Math.min(400, Integer.parseInt(query.getOrDefault("maxwidth", "150"))));
                BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
                // Returns PNG bytes directly, where the service answers with a redirect to the
                // photo.
                int rgb = Color.HSBtoRGB((ref.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
                for (int x = 0; x < size; x++) {
                    for (int y = 0; y < size; y++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
