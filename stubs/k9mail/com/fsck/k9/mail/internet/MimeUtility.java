// Stand-in for the K-9 mail library (com.fsck.k9.mail.internet), not served: finding parts in a message tree.
package com.fsck.k9.mail.internet;

import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Part;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Multipart;

public class MimeUtility {

    static javax.mail.Part javaPart(Part part) {
        if (part instanceof MimeMessage) {
            return ((MimeMessage) part).javaPart();
        }
        if (part instanceof MimeBodyPart) {
            return ((MimeBodyPart) part).javaPart();
        }
        return null;
    }

    /** The part itself or its first descendant of this MIME type, or null. */
    public static Part findFirstPartByMimeType(Part part, String mimeType) throws MessagingException {
        javax.mail.Part p = javaPart(part);
        if (p == null) {
            return null;
        }
        try {
            if (p.isMimeType(mimeType)) {
                return part;
            }
            javax.mail.Part found = find(p, mimeType);
            return found == null ? null : new MimeBodyPart(found);
        } catch (javax.mail.MessagingException e) {
            throw MimeBodyPart.wrap(e);
        } catch (java.io.IOException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    private static javax.mail.Part find(javax.mail.Part p, String mimeType) throws javax.mail.MessagingException, java.io.IOException {
        if (p.isMimeType(mimeType)) {
            return p;
        }
        if (p.isMimeType("multipart/*")) {
            Multipart mp = (Multipart) p.getContent();
            for (int i = 0; i < mp.getCount(); i++) {
                javax.mail.Part f = find(mp.getBodyPart(i), mimeType);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The leaf parts of a message, in order. */
    public static List<Part> collectLeafParts(Part part) throws MessagingException {
        List<Part> out = new ArrayList<Part>();
        javax.mail.Part p = javaPart(part);
        try {
            collect(p, out);
        } catch (javax.mail.MessagingException e) {
            throw MimeBodyPart.wrap(e);
        } catch (java.io.IOException e) {
            throw new MessagingException(e.getMessage(), e);
        }
        return out;
    }

    private static void collect(javax.mail.Part p, List<Part> out) throws javax.mail.MessagingException, java.io.IOException {
        if (p.isMimeType("multipart/*")) {
            Multipart mp = (Multipart) p.getContent();
            for (int i = 0; i < mp.getCount(); i++) {
                collect(mp.getBodyPart(i), out);
            }
        } else {
            out.add(new MimeBodyPart(p));
        }
    }
}
