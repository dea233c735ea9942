// Stand-in for the K-9 mail library (com.fsck.k9.mail), not served: a MIME part (message or body part).
package com.fsck.k9.mail;

public interface Part {
    Body getBody();

    String getMimeType();

    String getContentType();

    String getContentId();

    String getDisposition();

    String[] getHeader(String name);
}
