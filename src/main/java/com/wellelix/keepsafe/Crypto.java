/*
 * Encrypts and decrypts short texts with AES-GCM. cipher hashes the key text with SHA-256 into a
 * 256-bit AES key and sets it up with a 128-bit tag and a given IV. encrypt draws a fresh random
 * IV for each call and puts it in front of the cipher text. decrypt splits that IV back off, so
 * both sides must use the same key text.
 */
package com.wellelix.keepsafe;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption of short texts. The AES key is the SHA-256 digest of the given key text;
 * the result is the random IV followed by the cipher text, in Base64.
 */
public class Crypto {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	/**
	 * A 12-byte IV, the usual size for GCM.
	 */
	private static final int IV_LENGTH = 12;
	private static final int TAG_BITS = 128;

	private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
		byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF8));
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(TAG_BITS, iv));
		return cipher;
	}

	public static String encrypt(String key, String text) throws GeneralSecurityException {
		byte[] iv = new byte[IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		// The output is the text plus a 16-byte tag, so 5 bytes of text become 21 bytes here.
		byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(UTF8));
		// The IV and the cipher text are joined: 12 + 21 = 33 bytes, which Base64 turns into 44
		// characters.
		byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
		System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
		return Base64.encodeToString(result, Base64.NO_WRAP);
	}

	public static String decrypt(String key, String text) throws GeneralSecurityException {
		byte[] data = Base64.decode(text, Base64.NO_WRAP);
		// Input decoding to fewer than 12 bytes cannot hold an IV and is rejected.
		if (data.length < IV_LENGTH) {
			throw new GeneralSecurityException("Encrypted text too short");
		}
		byte[] iv = Arrays.copyOf(data, IV_LENGTH);
		// A wrong key or altered data fails the tag check and throws a GeneralSecurityException.
		byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
		return new String(decrypted, UTF8);
	}
}
