/*
 * Packs six strings, in the order names() lists them, into PackData's tagged layout and reads them
 * back. packData writes a count of 6, then a tag byte 3 before each string. size() totals exactly
 * those bytes. unpackData checks the count and each tag before it assigns a field. All three
 * methods, and names(), must agree on field order and count, so adding a field means changing them
 * together.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ZjUserAuth implements PackStruct
{
    protected String nonce_;
    protected String encpn_;
    protected String session_;
    protected String mobile_;
    protected String cf_;
    protected String expires_;

    /**
     * Names of class members.
     * @return List of class member names
     **/

    public static ArrayList<String> names()
    {
        // This order matches the pack and unpack order, from nonce through expires.
        ArrayList<String> _array = new ArrayList<String>(6);
        _array.add("nonce");
        _array.add("encpn");
        _array.add("session");
        _array.add("mobile");
        _array.add("cf");
        _array.add("expires");
        return _array;
    }

	public String getNonce() {
		return nonce_;
	}

	public void setNonce(String nonce) {
		this.nonce_ = nonce;
	}

	public String getEncpn() {
		return encpn_;
	}

	public void setEncpn(String encpn) {
		this.encpn_ = encpn;
	}

	public String getSession() {
		return session_;
	}

	public void setSession(String session) {
		this.session_ = session;
	}

	public String getMobile() {
		return mobile_;
	}

	public void setMobile(String mobile) {
		this.mobile_ = mobile;
	}

	public String getCf() {
		return cf_;
	}

	public void setCf(String cf) {
		this.cf_ = cf;
	}

	public String getExpires() {
		return expires_;
	}

	public void setExpires(String expires) {
		this.expires_ = expires;
	}

    /**
     * Get packed size.
     **/
    public int size()
    {
        // One count byte, plus one tag byte and the packed string for each field. If each of the
        // six strings had getSize 5, the total would be 1 + 6 × (1 + 5) = 37 bytes.
        int _ZjUserAuth_bytes_ = 1
            + 1 + PackData.getSize(nonce_)
            + 1 + PackData.getSize(encpn_)
            + 1 + PackData.getSize(session_)
            + 1 + PackData.getSize(mobile_)
            + 1 + PackData.getSize(cf_)
            + 1 + PackData.getSize(expires_)
        ;
        return _ZjUserAuth_bytes_;
    }

    public void packData(PackData packData)
    {
        byte _ZjUserAuth_elements_ = 6;
        packData.packByte((byte)_ZjUserAuth_elements_);
        packData.packByte((byte)3);
        packData.packString(nonce_);
        packData.packByte((byte)3);
        packData.packString(encpn_);
        packData.packByte((byte)3);
        packData.packString(session_);
        packData.packByte((byte)3);
        packData.packString(mobile_);
        packData.packByte((byte)3);
        packData.packString(cf_);
        packData.packByte((byte)3);
        packData.packString(expires_);
    }

    public void unpackData(PackData packData)
        throws PackException
    {
        byte _ZjUserAuth_elements_ = packData.unpackByte();
        // A record with fewer than 6 elements is rejected before any field is read, so the object
        // keeps its old values.
        if (_ZjUserAuth_elements_ < 6) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // From here fields are assigned one at a time; a tag mismatch further on throws after the
        // earlier fields have already been replaced.
        nonce_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        encpn_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        session_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        mobile_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        cf_ = packData.unpackString();
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        expires_ = packData.unpackString();
        // Skips any elements after the sixth, so a longer record still decodes; with exactly 6
        // elements the loop does not run.
        for(int i=6;i<_ZjUserAuth_elements_;++i)
            packData.peekField();
    }
    
}
