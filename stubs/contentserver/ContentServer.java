/*
 * Stand-in for the app's content server, which can't be had: it serves page texts by rid from
 * pages/<rid>.txt and images by name from images/<name> in its own folder, on a port of this machine.
 */
package contentserver;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ContentServer
{
	private final HttpServer server;
	private final File folder;

	/** Starts serving the folder on the port of the loopback address; port 0 takes a free one. */
	public ContentServer(int port, File folder) throws IOException
	{
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/page", exchange -> answer(exchange, "pages", query(exchange).get("rid") + ".txt", true));
		server.createContext("/image", exchange -> answer(exchange, "images", query(exchange).get("name"), false));
		server.start();
	}

	public int port()
	{
		return server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException
	{
		Map<String, String> parameters = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&"))
		{
			int equals = pair.indexOf('=');
			if (equals > 0)
			{
				parameters.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return parameters;
	}

	/** Answers the file's bytes, a page text between t tags, or 404 when the folder holds none. */
	private void answer(HttpExchange exchange, String kind, String name, boolean page) throws IOException
	{
		File file = new File(new File(folder, kind), new File(String.valueOf(name)).getName());
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "Not found".getBytes("UTF-8");
		if (page && file.isFile())
		{
			body = ("<t>" + new String(body, "UTF-8").trim() + "</t>").getBytes("UTF-8");
		}
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException
	{
		ContentServer server = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080, new File(args.length > 1 ? args[1] : "stubs/contentserver"));
		System.out.println("Content server on http://localhost:" + server.port() + "/ serving " + server.folder);
	}
}
