// Stand-in for the K-9 mail library (com.fsck.k9.mail), not served: the mail layer's checked exception.
package com.fsck.k9.mail;

public class MessagingException extends Exception {
    public MessagingException(String message) {
        super(message);
    }

    public MessagingException(String message, Throwable cause) {
        super(message, cause);
    }
}
