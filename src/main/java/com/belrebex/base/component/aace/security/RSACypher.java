/*
 * Holds an RSA public key parsed from a Base64 X.509 DER string and encrypts with
 * RSA/ECB/PKCS1Padding. setKey must succeed before encrypt is called; until then encrypt returns
 * null.
 */
package com.belrebex.base.component.aace.security;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSACypher {
	
	protected PublicKey pubKey_;
		
	public boolean setKey(String base64From64Key) {
		try {
			// Any failure while decoding or parsing is reported as false. pubKey_ is assigned
			// last, so a failed call keeps the previous key.
			byte[] keyInDer = Base64.decode(base64From64Key, Base64.DEFAULT);
			X509EncodedKeySpec encodedKeySpec = new X509EncodedKeySpec(keyInDer);
			String alg = "RSA";
			KeyFactory factory = KeyFactory.getInstance(alg);
			pubKey_ = factory.generatePublic(encodedKeySpec);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	public byte[] encrypt(byte[] input) {
		if (pubKey_ == null) return null;
		
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, pubKey_);
			return cipher.doFinal(input);
		} catch (Exception ex) {
			return null;
		}
	}
}
