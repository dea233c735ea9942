// Stand-in for the K-9 mail library (com.fsck.k9.mail), not served: an e-mail address with an optional personal name, parsed by javax.mail.
package com.fsck.k9.mail;

import java.io.Serializable;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

public class Address implements Serializable {
    private final String mAddress;
    private String mPersonal;
    private String mUid;

    public Address(String address) {
        String a = address;
        String p = null;
        if (address != null) {
            try {
                InternetAddress ia = new InternetAddress(address, false);
                a = ia.getAddress();
                p = ia.getPersonal();
            } catch (AddressException e) {
                a = address;
            }
        }
        mAddress = a;
        mPersonal = p;
    }

    public Address(String address, String personal) {
        mAddress = address;
        mPersonal = personal;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getPersonal() {
        return mPersonal;
    }

    public void setPersonal(String personal) {
        mPersonal = personal;
    }

    /** The id of the contact who owns this address, when known. */
    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Address)) {
            return false;
        }
        Address other = (Address) o;
        return eq(mAddress, other.mAddress) && eq(mPersonal, other.mPersonal);
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return (mAddress == null ? 0 : mAddress.hashCode()) * 31 + (mPersonal == null ? 0 : mPersonal.hashCode());
    }

    @Override
    public String toString() {
        if (mPersonal != null && mPersonal.length() > 0) {
            try {
                return new InternetAddress(mAddress, mPersonal, "UTF-8").toUnicodeString();
            } catch (Exception e) {
                return mPersonal + " <" + mAddress + ">";
            }
        }
        return mAddress;
    }

    public static String toString(Address[] addresses) {
        if (addresses == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < addresses.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(addresses[i].toString());
        }
        return sb.toString();
    }

    /** Parses a comma separated list of addresses; bad input gives an empty array. */
    public static Address[] parse(String list) {
        if (list == null || list.length() == 0) {
            return new Address[0];
        }
        try {
            InternetAddress[] ias = InternetAddress.parse(list, false);
            Address[] out = new Address[ias.length];
            for (int i = 0; i < ias.length; i++) {
                out[i] = new Address(ias[i].getAddress(), ias[i].getPersonal());
            }
            return out;
        } catch (AddressException e) {
            return new Address[0];
        }
    }

    public static Address[] fromJava(javax.mail.Address[] in) {
        if (in == null) {
            return new Address[0];
        }
        Address[] out = new Address[in.length];
        for (int i = 0; i < in.length; i++) {
            if (in[i] instanceof InternetAddress) {
                InternetAddress ia = (InternetAddress) in[i];
                out[i] = new Address(ia.getAddress(), ia.getPersonal());
            } else {
                out[i] = new Address(in[i].toString(), null);
            }
        }
        return out;
    }

    public static InternetAddress[] toJava(Address[] in) throws MessagingException {
        if (in == null) {
            return new InternetAddress[0];
        }
        InternetAddress[] out = new InternetAddress[in.length];
        for (int i = 0; i < in.length; i++) {
            try {
                out[i] = new InternetAddress(in[i].getAddress(), in[i].getPersonal(), "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new MessagingException("bad address", e);
            }
        }
        return out;
    }
}
