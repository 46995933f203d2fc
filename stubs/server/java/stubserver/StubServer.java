// Stand-in for the REManagerWebService server, written for this project's tests and start:
// the HTTP/SOAP core, the H2 store and the operation registry.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A SOAP 1.1 server that answers the app's REManagerWebService calls from an in-memory H2 store.
 *
 * <p>Request: POST to any path; the operation is the local name of the first child element of
 * {@code Body} (namespace and SOAPAction are ignored); the parameters are that element's children,
 * local name → text ({@code null} when nil/null or absent).
 *
 * <p>Reply: the {@link Op} registered under the operation name returns the inner XML of the reply
 * element (build it with {@link Xml} or {@link #rows}/{@link #one}); the server wraps it in
 * {@code <S:Envelope><S:Body><ns2:{op}Response xmlns:ns2="http://stub/">…</ns2:{op}Response>}. An
 * unknown operation or an exception gives an HTTP 500 SOAP fault whose faultstring is the message.
 *
 * <p>Store: a fresh H2 database per {@link #start}, created from {@code stubserver.sql} (schema and
 * seed). Columns carry the client's element names, so {@code s.rows("SELECT a, b FROM t WHERE …",
 * args)} is a list reply. Dates are 'yyyy-MM-dd HH:mm:ss' text; BOOLEAN columns go out as
 * true/false; a NULL column is left out of the record.
 *
 * <p>Adding operations: a {@code final class XxxOps} with {@code static void register(Map<String, Op>
 * ops, StubServer s)}, called from {@link #registerAll}. Use {@link #intParam}, {@link #param} and
 * PreparedStatement parameters (the {@code Object... args} of the helpers) for every value.
 */
public final class StubServer {

    /** One operation: request parameters in, inner XML of the reply element out. */
    public interface Op {
        String handle(Map<String, String> p) throws Exception;
    }

    static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final String PATH = "/REManagerWebService";

    private static final AtomicInteger DB_COUNTER = new AtomicInteger();

    private final HttpServer http;
    private final Connection db;
    private final Map<String, Op> ops = new HashMap<>();
    private volatile boolean log;

    private StubServer(HttpServer http, Connection db) {
        this.http = http;
        this.db = db;
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with a freshly seeded store. */
    public static StubServer start(int port) throws IOException, SQLException {
        String name = "stubserver" + DB_COUNTER.incrementAndGet() + "_" + System.nanoTime();
        // The driver is used directly: DriverManager refuses a driver loaded by another class loader
        // (each Robolectric sandbox has its own).
        Connection c = new org.h2.Driver().connect(
                "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE", new java.util.Properties());
        try (Statement st = c.createStatement()) {
            st.execute("RUNSCRIPT FROM 'classpath:/stubserver.sql' CHARSET 'UTF-8'");
        } catch (SQLException e) {
            c.close();
            throw e;
        }
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer s = new StubServer(h, c);
        s.registerAll();
        h.createContext("/", s::exchange);
        h.start();
        return s;
    }

    private void registerAll() {
        SessionOps.register(ops, this);
        SyncOps.register(ops, this);
        CalendarVendorOps.register(ops, this);
        DiscountOps.register(ops, this);
        CollectionOps.register(ops, this);
        KitboxOps.register(ops, this);
        GiftOps.register(ops, this);
        LeadSefOps.register(ops, this);
        AppointmentOps.register(ops, this);
        DoctorOps.register(ops, this);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The endpoint URL, e.g. http://127.0.0.1:PORT/REManagerWebService (any path is accepted). */
    public String url() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    /** The store (shared connection, auto-commit), for tests that set up or inspect data. */
    public Connection db() {
        return db;
    }

    /** Prints one line per request to stdout. */
    public void setLog(boolean log) {
        this.log = log;
    }

    public void stop() {
        http.stop(0);
        try (Statement st = db.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
            // already closed
        }
        try {
            db.close();
        } catch (SQLException ignored) {
            // already closed
        }
    }

    /** Runs the server until killed: {@code StubServer [port]} (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        s.setLog(true);
        System.out.println("REManagerWebService stand-in: " + s.url());
        System.out.println("login: manager1 / Passw0rd1 (ROLE_CENTER_HEAD); expired password: manager2 / Expired123");
        System.out.println("login token (app version key): managerAppUpgradeLive1sep");
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------
    // store helpers (every value through a PreparedStatement parameter)
    // ------------------------------------------------------------------------------------------

    /** Query → one {@code <return>} per row (see {@link Xml#rows}). */
    public String rows(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            return Xml.rows(rs);
        }
    }

    /** Query → the first row as one {@code <return>}, or an empty reply. */
    public String one(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            return Xml.one(rs);
        }
    }

    /** Query → the first column of the first row as an Integer (null when no row or NULL). */
    public Integer intValue(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            if (!rs.next()) {
                return null;
            }
            int v = rs.getInt(1);
            return rs.wasNull() ? null : v;
        }
    }

    /** Query → the first column of the first row as a String (null when no row or NULL). */
    public String stringValue(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** INSERT / UPDATE / DELETE / MERGE → the update count. */
    public int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args)) {
            return ps.executeUpdate();
        }
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
        } catch (SQLException e) {
            ps.close();
            throw e;
        }
        return ps;
    }

    // ------------------------------------------------------------------------------------------
    // request parameter helpers
    // ------------------------------------------------------------------------------------------

    /** The parameter's text; null when absent or nil. */
    public static String param(Map<String, String> p, String name) {
        return p.get(name);
    }

    /** A required int parameter (plain decimal text); missing or malformed → fault. */
    public static int intParam(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null) {
            throw new IllegalArgumentException("missing parameter " + name);
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("parameter " + name + " is not an int: " + v);
        }
    }

    /** A required long parameter; missing or malformed → fault. */
    public static long longParam(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null) {
            throw new IllegalArgumentException("missing parameter " + name);
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("parameter " + name + " is not a long: " + v);
        }
    }

    /** An optional Integer parameter: null when absent or nil. */
    public static Integer optIntParam(Map<String, String> p, String name) {
        return p.get(name) == null ? null : intParam(p, name);
    }

    // ------------------------------------------------------------------------------------------
    // HTTP / SOAP
    // ------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, fault("only POST is served"));
                return;
            }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String op = null;
            int code;
            String reply;
            try {
                Element request = requestElement(body);
                op = request.getLocalName();
                Map<String, String> params = params(request);
                Op handler = ops.get(op);
                if (handler == null) {
                    throw new IllegalArgumentException("Unknown operation: " + op);
                }
                String inner;
                synchronized (this) {
                    inner = handler.handle(params);
                }
                reply = envelope(op, inner == null ? "" : inner);
                code = 200;
                if (log) {
                    System.out.println(op + " " + params + " -> 200");
                }
            } catch (Exception e) {
                String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                reply = fault(msg);
                code = 500;
                if (log) {
                    System.out.println(op + " -> 500 " + msg);
                }
            }
            send(ex, code, reply);
        } finally {
            ex.close();
        }
    }

    private static Element requestElement(byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        f.setExpandEntityReferences(false);
        DocumentBuilder b = f.newDocumentBuilder();
        b.setErrorHandler(new org.xml.sax.helpers.DefaultHandler() {
            @Override
            public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException {
                throw e; // reported as the fault string, not printed
            }
        });
        Document doc = b.parse(new ByteArrayInputStream(body));
        NodeList bodies = doc.getElementsByTagNameNS(SOAP_ENV, "Body");
        if (bodies.getLength() == 0) {
            throw new IllegalArgumentException("no SOAP 1.1 Body in the request");
        }
        Element first = firstChildElement(bodies.item(0));
        if (first == null) {
            throw new IllegalArgumentException("empty SOAP Body");
        }
        return first;
    }

    private static Map<String, String> params(Element request) {
        Map<String, String> p = new HashMap<>();
        for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element e = (Element) n;
            String name = e.getLocalName();
            if (p.containsKey(name)) {
                continue; // the first one wins
            }
            p.put(name, isNil(e) ? null : e.getTextContent());
        }
        return p;
    }

    private static boolean isNil(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String local = a.getLocalName();
            if (XSI.equals(a.getNamespaceURI()) && ("nil".equals(local) || "null".equals(local))
                    && ("true".equals(a.getValue().trim()) || "1".equals(a.getValue().trim()))) {
                return true;
            }
        }
        return false;
    }

    private static Element firstChildElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    static String envelope(String op, String inner) {
        String el = "ns2:" + op + "Response";
        String open = "<S:Envelope xmlns:S=\"" + SOAP_ENV + "\"><S:Body>";
        String close = "</S:Body></S:Envelope>";
        if (inner.isEmpty()) {
            return open + "<" + el + " xmlns:ns2=\"http://stub/\"/>" + close;
        }
        return open + "<" + el + " xmlns:ns2=\"http://stub/\">" + inner + "</" + el + ">" + close;
    }

    static String fault(String message) {
        return "<S:Envelope xmlns:S=\"" + SOAP_ENV + "\"><S:Body><S:Fault><faultcode>S:Server</faultcode>"
                + "<faultstring>" + Xml.esc(message) + "</faultstring></S:Fault></S:Body></S:Envelope>";
    }

    private static void send(HttpExchange ex, int code, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        // One exchange per connection, as the client asks: no kept-alive connection goes stale.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
