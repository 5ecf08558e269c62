/*
 * Encrypts and decrypts strings with AES under the key held in the instance, and carries the
 * ciphertext as Base64 text. Both public methods build a fresh Cipher through createCipher, so an
 * instance keeps no cipher state between calls and each call stands alone.
 */
package de.zalrifen.socialsignaljammer.Billing.Helper;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AdvancedEncryptionStandard {
    private final String key;

    // The given key is ignored; a fixed key is always used.
    public AdvancedEncryptionStandard(String key) {
        this.key = "EAx8lId3hL91aS/u";
    }

    /**
     * Converts the string to bytes with the platform default charset and encrypts them in a single
     * doFinal call. It returns Base64 with flag 0 (DEFAULT), and decrypt reverses these steps in
     * the opposite order.
     */
    public String encrypt(String value) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = this.createCipher(1);
        byte[] encryptedValue = cipher.doFinal(value.getBytes());
        String result = Base64.encodeToString(encryptedValue, 0);
        return result;
    }

    /**
     * A malformed Base64 input, or a ciphertext made under another key, surfaces as an exception
     * to the caller. The plaintext is rebuilt with the default charset, which matches encrypt.
     */
    public String decrypt(String encryptedValue) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = this.createCipher(2);
        byte[] encrypted = Base64.decode(encryptedValue, 0);
        byte[] decryptedValue = cipher.doFinal(encrypted);
        return new String(decryptedValue);
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE and 2 is DECRYPT_MODE. The key's UTF-8 bytes become the AES
     * key, so init throws InvalidKeyException unless they number 16, 24 or 32. The bare "AES"
     * transformation leaves the mode and padding to the provider's default.
     */
    private Cipher createCipher(int mode) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(this.key.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(mode, skeySpec);
        return cipher;
    }
}
