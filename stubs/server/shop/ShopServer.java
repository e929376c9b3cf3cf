// Stand-in for the shop's web service behind DataService.Link, whose PHP scripts run on a server
// that can't be had here. It serves brands from a data file, one a line: name|link|image, read
// again on every request, and the PNG files in the images folder beside that file.
// Run: java stubs/server/shop/ShopServer.java stubs/server/brands.txt (on 127.0.0.1 port 80).
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ShopServer {

    public static void main(String[] args) throws IOException {
        start(Paths.get(args[0]));
    }

    public static HttpServer start(final Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpHandler brands = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange, 200, "application/json", brands(data));
            }
        };
        server.createContext("/AppWebServices/get_web_brands.php", brands);
        server.createContext("/AppWebServices/get_all_brands.php", brands);
        server.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Path name = Paths.get(exchange.getRequestURI().getPath()).getFileName();
                Path image = data.resolveSibling("images").resolve(name.toString());
                if (Files.isRegularFile(image)) {
                    reply(exchange, 200, "image/png", Files.readAllBytes(image));
                } else {
                    reply(exchange, 404, "text/plain", new byte[0]);
                }
            }
        });
        server.start();
        return server;
    }

    // {"Success":"1","posts":[{"b_name":…,"b_link":…,"b_image":…},…]}, or {"Success":"0"} with no brands
    static byte[] brands(Path data) throws IOException {
        StringBuilder posts = new StringBuilder();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] brand = line.split("\\|");
            if (brand.length == 3) {
                posts.append(posts.length() == 0 ? "" : ",")
                        .append("{\"b_name\":").append(quote(brand[0]))
                        .append(",\"b_link\":").append(quote(brand[1]))
                        .append(",\"b_image\":").append(quote(brand[2])).append('}');
            }
        }
        String json = posts.length() == 0 ? "{\"Success\":\"0\"}" : "{\"Success\":\"1\",\"posts\":[" + posts + "]}";
        return json.getBytes(StandardCharsets.UTF_8);
    }

    static String quote(String text) {
        return '"' + text.trim().replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
