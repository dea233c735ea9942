// Stand-in for the K-9 mail library (com.fsck.k9.mail.filter), not served: a base64 encoding stream, by mime4j.
package com.fsck.k9.mail.filter;

import java.io.OutputStream;


public class Base64OutputStream extends org.apache.james.mime4j.codec.Base64OutputStream {
    public Base64OutputStream(OutputStream out) {
        super(out);
    }
}
