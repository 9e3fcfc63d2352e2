// Stand-in of the plain-text update service that Report_Manager asks for its latest version. It
// answers on this machine only: java -cp server.jar updates.UpdateServer PORT RESOURCE VERSION
package updates;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {

	/** Answers ?resource=RESOURCE with VERSION, any other resource with 404. */
	public static HttpServer start(int port, final String resource, final String version) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			boolean known = ("resource=" + resource).equals(exchange.getRequestURI().getQuery());
			byte[] body = (known ? version : "Unknown resource").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(known ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Update service on http://127.0.0.1:" + server.getAddress().getPort() + "/?resource=" + args[1] + " answers " + args[2]);
	}
}
