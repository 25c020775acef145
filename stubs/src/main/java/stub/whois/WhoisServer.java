/*
 * Stand-in whois server: no real whois server can be reached here. It listens on 127.0.0.1 and
 * answers each query with the record from records.txt (beside this file) whose NetRange holds the
 * queried address, or with a "no match" line. The app reaches it through -Dwhois.server=host:port.
 */
package stub.whois;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class WhoisServer implements AutoCloseable {
    public static final String RECORDS = "stubs/src/main/java/stub/whois/records.txt";
    private final ServerSocket serverSocket;
    private final List<String> records = new ArrayList<>();

    /** Starts serving on 127.0.0.1; port 0 takes a free one. */
    public WhoisServer(int port, Path recordsFile) throws IOException {
        for (String block : new String(Files.readAllBytes(recordsFile), StandardCharsets.UTF_8).split("\\n\\s*\\n")) {
            if (block.contains("NetRange:")) {
                records.add(block.trim());
            }
        }
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::serve, "whois-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String query = in.readLine();
                OutputStream out = socket.getOutputStream();
                out.write((answer(query == null ? "" : query.trim()) + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // A closed server socket ends the loop; a broken client is dropped.
            }
        }
    }

    String answer(String query) {
        long address = toNumber(query);
        for (String record : records) {
            String range = record.substring(record.indexOf("NetRange:") + 9).split("\\n")[0];
            String[] ends = range.split("-");
            if (address >= 0 && address >= toNumber(ends[0].trim()) && address <= toNumber(ends[1].trim())) {
                return record;
            }
        }
        return "No match found for \"" + query + "\".";
    }

    /** The IPv4 address as a number, or -1 when the text is not one. */
    private static long toNumber(String address) {
        String[] parts = address.split("\\.");
        if (parts.length != 4) {
            return -1;
        }
        long value = 0;
        for (String part : parts) {
            try {
                int number = Integer.parseInt(part);
                if (number < 0 || number > 255) {
                    return -1;
                }
                value = value * 256 + number;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return value;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    /** Arguments: the port (4343 when absent) and the records file (RECORDS when absent). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4343;
        Path records = Paths.get(args.length > 1 ? args[1] : RECORDS);
        WhoisServer server = new WhoisServer(port, records);
        System.out.println("whois stand-in listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
