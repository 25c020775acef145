package bg.daltaza.pingmonitor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A whois client: sends the query and a line end on TCP port 43 and reads the answer to the end.
 */
public class WhoisInfo {
    /** Used when the caller names no server and the whois.server setting is unset. */
    static final String DEFAULT_SERVER = "whois.arin.net";

    /**
     * Returns the server's answer for query, or "" when the server cannot be reached. An empty
     * server means the default one, which the system property whois.server (host or host:port)
     * can point elsewhere. The type tells what the query is ("isip" for an address); the text
     * protocol sends it the same way.
     */
    public String getWhois(String query, String server, String type) {
        if (server.isEmpty()) {
            server = System.getProperty("whois.server", DEFAULT_SERVER);
        }
        int port = 43;
        int colon = server.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(server.substring(colon + 1));
            server = server.substring(0, colon);
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server, port), 5000);
            socket.setSoTimeout(15000);
            OutputStream out = socket.getOutputStream();
            out.write((query + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                answer.write(buffer, 0, read);
            }
            return answer.toString(StandardCharsets.UTF_8.name()).trim();
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}
