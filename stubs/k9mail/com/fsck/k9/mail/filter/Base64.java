// Stand-in for the K-9 mail library (com.fsck.k9.mail.filter), not served: base64 text decoding, by mime4j.
package com.fsck.k9.mail.filter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.james.mime4j.codec.Base64InputStream;

public class Base64 {
    /** Decodes base64 text to a UTF-8 string; null stays null. */
    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            Base64InputStream in = new Base64InputStream(new ByteArrayInputStream(encoded.getBytes(Charset.forName("US-ASCII"))));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } catch (IOException e) {
            return null;
        }
    }
}
