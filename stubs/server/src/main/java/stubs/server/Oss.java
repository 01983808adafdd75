// Stand-in for the app's REST server: OSS upload — GET v1/oss (action option) hands out temporary (STS-like)
// credentials whose `host` is this server, and this server then takes the object the Aliyun OSS Android SDK PUTs to an
// IP endpoint (path style: PUT /<bucket>/<objectKey>) and serves it back with GET.
package stubs.server;

import static stubs.server.StubServer.obj;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

final class Oss {
    static final String BUCKET = "fitness-app";
    private static final long TTL_SECONDS = 3600;

    private record Cred(String secret, String token, long expires) {}

    private final Map<String, Cred> creds = new ConcurrentHashMap<>();     // AccessKeyId -> credential
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>(); // "bucket/objectKey" -> bytes
    private final SecureRandom rnd = new SecureRandom();

    /** OSSPrams (capitalised keys as the bean names them); the object key the client uses is path + "/" + name. */
    JsonElement option(Req r, String baseUrl) {
        String file = r.str("file").replace('\\', '/');
        String base = file.substring(file.lastIndexOf('/') + 1);
        String ext = base.contains(".") ? base.substring(base.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
        long expires = Accounts.now() + TTL_SECONDS;
        String id = "STS." + hex(8), secret = hex(16), token = hex(24);
        creds.put(id, new Cred(secret, token, expires));
        return obj("AccessKeyId", id, "AccessKeySecret", secret, "BucketName", BUCKET,
                "Expiration", Instant.ofEpochSecond(expires).toString(), "SecurityToken", token, "StatusCode", 200,
                "StsServer", baseUrl + "/v1/oss", "host", baseUrl,
                "name", System.currentTimeMillis() + "_" + hex(4) + ext, "path", "user/" + r.uid);
    }

    byte[] get(String name) { return objects.get(name); }

    Set<String> names() { return new TreeSet<>(objects.keySet()); }

    /** Any request outside /v1/: PUT or GET of /<bucket>/<objectKey>, OSS-style XML errors otherwise. */
    void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().substring(1);
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash), key = slash < 0 ? "" : path.substring(slash + 1);
        int code;
        if (!bucket.equals(BUCKET)) code = error(ex, 404, "NoSuchBucket", "The specified bucket does not exist.");
        else if (key.isEmpty()) code = error(ex, 400, "InvalidObjectName", "No object key.");
        else if (method.equals("PUT")) code = put(ex, bucket + "/" + key);
        else if (method.equals("GET") || method.equals("HEAD")) {
            byte[] b = objects.get(bucket + "/" + key);
            if (b == null) code = error(ex, 404, "NoSuchKey", "The specified key does not exist.");
            else {
                ex.getResponseHeaders().set("ETag", etag(b));
                // Objects always go back as application/octet-stream and without
                // x-oss-hash-crc64ecma; OSS returns the Content-Type given at upload, and that
                // header on GET too.
                StubServer.send(ex, code = 200, "application/octet-stream", b);
            }
        } else code = error(ex, 405, "MethodNotAllowed", "The specified method is not allowed.");
        System.err.println("[stub-server] " + method + " /" + path + " -> " + code);
    }

    /** Checks that the request names credentials this server issued (the AccessKeyId in `Authorization: OSS id:sig`
     *  or, signed V4, `OSS4-HMAC-SHA256 Credential=id/…`, and `x-oss-security-token`, not expired); the signature
     *  itself is not recomputed. */
    private int put(HttpExchange ex, String name) throws IOException {
        // The PUT's Content-Type and Content-MD5 headers are ignored; OSS keeps the first with the
        // object and refuses a body that does not match the second.
        byte[] body = ex.getRequestBody().readAllBytes();
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String id = auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.lastIndexOf(':'))
                : auth.startsWith("OSS4-HMAC-SHA256") && auth.contains("Credential=")
                ? auth.substring(auth.indexOf("Credential=") + 11).split("/")[0] : "";
        Cred c = creds.get(id);
        if (c == null) return error(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist.");
        if (!c.token().equals(ex.getRequestHeaders().getFirst("x-oss-security-token")) || c.expires() < Accounts.now())
            return error(ex, 403, "InvalidSecurityToken", "The security token you provided is invalid or expired.");
        objects.put(name, body);
        ex.getResponseHeaders().set("ETag", etag(body));
        ex.getResponseHeaders().set("x-oss-request-id", hex(12));
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body))); // the SDK's CRC64 check
        StubServer.send(ex, 200, null, new byte[0]);
        return 200;
    }

    private int error(HttpExchange ex, int status, String code, String msg) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + hex(12) + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        StubServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        return status;
    }

    private static String etag(byte[] b) {
        try {
            return "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(b)) + "\"";
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    /** CRC-64/ECMA-182 as OSS computes it (reflected, polynomial 0xC96C5795D7870F42, init and xor-out all ones). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
