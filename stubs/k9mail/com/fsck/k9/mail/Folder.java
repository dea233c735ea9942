// Stand-in for the K-9 mail library (com.fsck.k9.mail), not served: a named mailbox.
package com.fsck.k9.mail;

import java.io.Serializable;

public abstract class Folder implements Serializable {
    public abstract String getName();
}
