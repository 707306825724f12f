/*
 * Encrypts and decrypts strings with DES, exchanging ciphertext as Base64 text. Both directions
 * rebuild the key from the UTF-8 bytes of secret on every call, so encrypt and decrypt match only
 * while those fields stay unchanged. Null input yields null. Any exception during key setup,
 * cipher work or encoding is printed and also yields null, so callers cannot tell a failure from a
 * null input.
 */
package com.valrelin.telemetics.retrofit.core.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {

	private static String unicodeType = "UTF8";
	private static String desAlg = "DES";
	private static String secret = "REPLACE_WITH_DES_KEY";

	public static String encrypt(String input) {
		byte[] inputBytes;

		if (input != null) {
			String base64encoded = null;
			try {
				// DESKeySpec takes only the first 8 bytes of the key material and throws if fewer
				// are given, which this method then turns into a null result.
				DESKeySpec spec = new DESKeySpec(secret.getBytes(unicodeType));
				javax.crypto.SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance(desAlg);
				javax.crypto.SecretKey key = keyFactory.generateSecret(spec);

				// Encode the string into bytes using utf-8
				inputBytes = input.getBytes(unicodeType);

				// Cipher does the encryption.
				javax.crypto.Cipher c = javax.crypto.Cipher.getInstance(desAlg);
				c.init(Cipher.ENCRYPT_MODE, key);
				byte[] newPlainText = c.doFinal(inputBytes);
				// BASE 64 encode the bytes.
				base64encoded = Base64.encodeToString(newPlainText, Base64.DEFAULT);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Still null here if any step above threw.
			return base64encoded;
		}

		// Reached only when input is null.
		return input;

	}

	public static String decrypt(String rawBase64) {

		byte[] base64bytes;
		byte[] inputBytes;

		if (rawBase64 != null) {
			try {
				// First the secret.
				DESKeySpec spec = new DESKeySpec(secret.getBytes(unicodeType));
				javax.crypto.SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance(desAlg);
				javax.crypto.SecretKey key = keyFactory.generateSecret(spec);

				// Transport the base64 string into bytes.
				base64bytes = rawBase64.getBytes(unicodeType);
				// Base64.DEFAULT is used on both sides, so decoding accepts the line breaks that
				// encrypt inserts.
				inputBytes = Base64.decode(base64bytes, Base64.DEFAULT);

				javax.crypto.Cipher c = javax.crypto.Cipher.getInstance(desAlg);

				c.init(Cipher.DECRYPT_MODE, key);

				byte[] newPlainText = c.doFinal(inputBytes);
				return new String(newPlainText);
			} catch (Exception error) {
				error.printStackTrace();
			}
		} else {
			return null;
		}

		// Reached after a caught exception, so a malformed or foreign ciphertext gives null rather
		// than an error.
		return null;

	}

}
