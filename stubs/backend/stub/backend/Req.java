// Stand-in for the calligraphy app's REST server (not available): one parsed HTTP request.
// Reads the encodings the app's Retrofit interfaces use: query strings (also the key " platform"
// with a leading space), form bodies on POST/PUT/DELETE, the JSON body of POST /api/shop/order
// and the multipart body of POST api/tools/upload.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** One uploaded multipart file. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    final Map<String, List<String>> query = new LinkedHashMap<String, List<String>>();
    final Map<String, List<String>> form = new LinkedHashMap<String, List<String>>();
    final Map<String, String> path = new HashMap<String, String>();
    final Map<String, Part> files = new HashMap<String, Part>();
    final String host;
    final String authorization;
    JsonElement json;
    Store store;

    Req(HttpExchange ex, byte[] body, StubServer server) {
        this.method = ex.getRequestMethod().toUpperCase();
        String h = ex.getRequestHeaders().getFirst("Host");
        this.host = h == null || h.isEmpty() ? "127.0.0.1:" + server.port() : h;
        this.authorization = ex.getRequestHeaders().getFirst("Authorization");
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("application/json")) {
                try {
                    json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    json = null;
                }
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            }
        }
    }

    /** Base URL the client used to reach us (for absolute links to pages and uploads). */
    String base() {
        return "http://" + host + "/";
    }

    /** Form value first, then query value; null when absent. */
    String p(String name) {
        List<String> v = form.get(name);
        if (v == null || v.isEmpty()) v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Parameter value or "" (trimmed). */
    String s(String name) {
        String v = p(name);
        return v == null ? "" : v.trim();
    }

    /** Whether the key was sent at all (even with an empty value). */
    boolean present(String name) {
        return form.containsKey(name) || query.containsKey(name);
    }

    /** Whether the key was sent with a non-empty value (empty QueryMap values mean "no filter"). */
    boolean has(String name) {
        return !s(name).isEmpty();
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(s(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int pathInt(String name) {
        try {
            return Integer.parseInt(path.get(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    List<String> all(String name) {
        List<String> out = new ArrayList<String>();
        if (form.get(name) != null) out.addAll(form.get(name));
        if (query.get(name) != null) out.addAll(query.get(name));
        return out;
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    String token() {
        if (authorization == null) return "";
        String a = authorization.trim();
        if (a.regionMatches(true, 0, "Bearer ", 0, 7)) a = a.substring(7).trim();
        return a;
    }

    private static void parseUrlEncoded(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                k = URLDecoder.decode(k, "UTF-8");
                v = URLDecoder.decode(v, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // keep the raw text when it is not valid percent-encoding
            }
            List<String> list = into.get(k);
            if (list == null) {
                list = new ArrayList<String>();
                into.put(k, list);
            }
            list.add(v);
        }
    }

    private void parseMultipart(byte[] body, String contentType) {
        int bi = contentType.toLowerCase().indexOf("boundary=");
        if (bi < 0) return;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            String filename = null;
            String ctype = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.put(name, new Part(name, filename, ctype, content));
                } else {
                    List<String> l = new ArrayList<String>();
                    l.add(new String(content, StandardCharsets.UTF_8));
                    form.put(name, l);
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                String v = t.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
