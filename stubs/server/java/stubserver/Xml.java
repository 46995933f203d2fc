// Stand-in for the REManagerWebService server, written for this project's tests and start:
// the helpers that turn values and query results into the inner XML of a reply element.
package stubserver;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Reply builders. Every method returns the inner XML of the {@code <ns2:opResponse>} element
 * (StubServer wraps it). Replies are untyped (no {@code xsi:type}), with no whitespace anywhere
 * between elements or around values: an empty string means an empty reply
 * element ({@code <ns2:opResponse .../>}), which the client reads as an empty list.
 */
public final class Xml {
    private Xml() {
    }

    /** One {@code <return>} per row; a child element per column, named by the column label. */
    public static String rows(ResultSet rs) throws SQLException {
        StringBuilder sb = new StringBuilder();
        while (rs.next()) {
            row(sb, rs);
        }
        return sb.toString();
    }

    /** The first row only, as one {@code <return>}; no row gives an empty reply. */
    public static String one(ResultSet rs) throws SQLException {
        StringBuilder sb = new StringBuilder();
        if (rs.next()) {
            row(sb, rs);
        }
        return sb.toString();
    }

    /** {@code <return>n</return>}: the reply of the INT operations. */
    public static String intReply(int n) {
        return "<return>" + n + "</return>";
    }

    /** {@code <return>text</return>}: the reply of the string operations (text must not be empty). */
    public static String text(String s) {
        return "<return>" + esc(s) + "</return>";
    }

    /**
     * A record built by hand: {@code record("userId", -1)} gives
     * {@code <return><userId>-1</userId></return>}. Pairs of name, value; a null value is omitted.
     */
    public static String record(Object... nameValuePairs) {
        StringBuilder sb = new StringBuilder("<return>");
        for (int i = 0; i + 1 < nameValuePairs.length; i += 2) {
            sb.append(elem((String) nameValuePairs[i], nameValuePairs[i + 1]));
        }
        return sb.append("</return>").toString();
    }

    /** {@code <name>value</name>}; "" for a null value (absent element). Booleans as true/false. */
    public static String elem(String name, Object value) {
        if (value == null) {
            return "";
        }
        return "<" + name + ">" + esc(String.valueOf(value)) + "</" + name + ">";
    }

    /** XML-escapes text content; drops characters XML 1.0 cannot carry; keeps a CR as {@code &#13;}. */
    public static String esc(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '\r': sb.append("&#13;"); break;
                default:
                    if (c >= 0x20 || c == '\t' || c == '\n') {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    private static void row(StringBuilder sb, ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        sb.append("<return>");
        for (int i = 1; i <= md.getColumnCount(); i++) {
            String value;
            if (md.getColumnType(i) == Types.BOOLEAN) {
                boolean b = rs.getBoolean(i);
                value = rs.wasNull() ? null : String.valueOf(b);
            } else {
                value = rs.getString(i);
            }
            sb.append(elem(md.getColumnLabel(i), value));
        }
        sb.append("</return>");
    }
}
