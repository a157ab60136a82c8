/*
 * Replacement for the app's server (api.example), which can't be had here: a small HTTP server on
 * the JDK's own com.sun.net.httpserver.
 * - GET /BACH/taghdiati/serverPHP/<name>/ answers the JSON file <data>/<name>.json
 *   (service/ the versionNo, service1/ to service5/ the rows and change flags);
 * - POST /BACH/taghdiati/serverPHP/gcm.php?shareRegId=true keeps the form field regId;
 * - GET /BACH/taghdiati/pdf/<file> answers the PDF file <data>/pdf/<file>.
 * Run: java stubs/server/appserver/AppServer.java [port, 80] [data folder, stubs/server/data]
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {
	private static final String SERVICES = "/BACH/taghdiati/serverPHP/";
	private static final String PDFS = "/BACH/taghdiati/pdf/";

	/** The registration ids posted to gcm.php, in order. */
	public final List<String> regIds = new CopyOnWriteArrayList<>();
	private final HttpServer http;

	public AppServer(int port, Path data) throws IOException {
		http = HttpServer.create(new InetSocketAddress(port), 0);
		http.createContext(SERVICES, exchange -> {
			String name = exchange.getRequestURI().getPath().substring(SERVICES.length()).replace("/", "");
			if (name.equals("gcm.php")) {
				keepRegId(exchange);
			} else {
				send(exchange, data.resolve(name + ".json"), "application/json; charset=utf-8");
			}
		});
		http.createContext(PDFS, exchange -> send(exchange,
				data.resolve("pdf").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName()),
				"application/pdf"));
		http.start();
	}

	private void keepRegId(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String field : form.split("&")) {
			if (field.startsWith("regId=")) {
				String regId = URLDecoder.decode(field.substring(6), StandardCharsets.UTF_8);
				regIds.add(regId);
				System.out.println("kept regId " + regId);
			}
		}
		answer(exchange, 200, "{\"success\":1}".getBytes(StandardCharsets.UTF_8), "application/json");
	}

	private static void send(HttpExchange exchange, Path file, String type) throws IOException {
		if (Files.isRegularFile(file)) {
			answer(exchange, 200, Files.readAllBytes(file), type);
		} else {
			answer(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
		}
	}

	private static void answer(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
		new AppServer(port, data);
		System.out.println("app server on port " + port + ", data in " + data);
	}
}
