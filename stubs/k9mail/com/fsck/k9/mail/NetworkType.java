// Stand-in for the K-9 mail library (com.fsck.k9.mail), not served: network kinds for per-network settings.
package com.fsck.k9.mail;

public enum NetworkType {
    WIFI, MOBILE, OTHER
}
