// Stand-in for the maker's online-config server (GET appCfg/v31 and /atActive/V1 of com.tz.appproxy.config.ConfigService).
// It checks the request as ParamSigner builds it: `value` is base64url of the params sorted by key, then the sign pair,
// whose MD5 is over the non-empty params (the flag pair left out) + salt + the app's language. It answers
// {code, message, data} (ApiResponse; data from data/<path>.json) encrypted as ConfigCrypto decrypts it: Base64 of the
// block cipher with key = IV = the secret. The protocol's delimiter, key names, salt, cipher names and secret are the
// client's hidden strings; the server reads them through the same decoders (each runs as ""). A request that fails a
// check gets 400; when the cipher cannot be made (a hidden name) the answer is 500 with the reason.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class ConfigEndpoint {

    private final File data;

    private ConfigEndpoint(File data) {
        this.data = data;
    }

    static void register(HttpServer server, File data) {
        ConfigEndpoint endpoint = new ConfigEndpoint(data);
        server.createContext("/appCfg/v31", endpoint::handle);
        server.createContext("/atActive/V1", endpoint::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String problem = check(exchange);
        int status = 400;
        byte[] body = problem == null ? null : problem.getBytes(StandardCharsets.UTF_8);
        if (problem == null) {
            File file = new File(data, exchange.getRequestURI().getPath() + ".json");
            String payload = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "null";
            String json = "{\"code\":200,\"message\":\"\",\"data\":" + payload + "}";
            try {
                body = encrypt(json.getBytes(StandardCharsets.UTF_8));
                status = 200;
            } catch (GeneralSecurityException | IllegalArgumentException failure) {
                body = failure.toString().getBytes(StandardCharsets.UTF_8);
                status = 500;
            }
        }
        StandInServer.send(exchange, status, body, "application/octet-stream");
    }

    /** Null when the request is as the protocol wants it, else what is wrong. */
    private static String check(HttpExchange exchange) {
        if (!"GET".equals(exchange.getRequestMethod())) return "method";
        String value = StandInServer.query(exchange).get("value");
        if (value == null) return "no value";
        String text;
        try {
            text = new String(Base64.getUrlDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notUrlBase64) {
            return "value is not base64url";
        }
        String delimiter = e.b.a.a.a.b.INSTANCE.a(new byte[0], 58);
        String signTail = e.b.a.a.a.b.INSTANCE.a(new byte[0], 149) + "=";
        if (text.length() < 32) return "no signature";
        String sign = text.substring(text.length() - 32);
        String rest = text.substring(0, text.length() - 32);
        if (!sign.matches("[0-9a-f]{32}") || !rest.endsWith(signTail)) return "no signature";
        rest = rest.substring(0, rest.length() - signTail.length());
        if (!delimiter.isEmpty()) {
            if (!rest.endsWith(delimiter)) return "no signature";
            rest = rest.substring(0, rest.length() - delimiter.length());
        }
        String flagKey = e.g.a.a.a.a.a.INSTANCE.g9();
        List<String> signed = new ArrayList<>();
        String previousKey = null;
        for (String pair : delimiter.isEmpty() ? new String[]{rest} : rest.split(Pattern.quote(delimiter), -1)) {
            int eq = pair.indexOf('=');
            if (eq < 0) return "pair without '='";
            String key = pair.substring(0, eq);
            if (previousKey != null && previousKey.compareTo(key) > 0) return "params not sorted";
            previousKey = key;
            if (!pair.substring(eq + 1).isEmpty() && !key.equals(flagKey)) signed.add(pair);
        }
        String raw = String.join(delimiter, signed) + e.b.a.a.a.a.INSTANCE.a(new byte[0], 14)
                + com.tz.gg.appproxy.AppProxy.INSTANCE.getLanguage();
        return md5(raw).equals(sign) ? null : "bad signature";
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException impossible) {
            throw new IllegalStateException(impossible);
        }
    }

    private static byte[] encrypt(byte[] plain) throws GeneralSecurityException {
        app.core.util.text.decoding.StringDecoder names = app.core.util.text.decoding.StringDecoder.INSTANCE;
        byte[] secret = com.tz.appproxy.config.ConfigCrypto.secretKey.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance(names.getTransformation());
        AlgorithmParameters iv = AlgorithmParameters.getInstance(names.getAlgorithm());
        iv.init(new IvParameterSpec(secret));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, names.getAlgorithm()), iv);
        return Base64.getEncoder().encode(cipher.doFinal(plain));
    }
}
