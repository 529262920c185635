/*
 * Turns strings into Base64 AES-CBC ciphertext and back, deriving the key and IV directly from
 * password strings. The constructor creates one cipher plus a 32-byte key buffer and a 16-byte IV
 * buffer. Every crypt call refills those shared buffers and re-initialises the shared cipher, so
 * calls on one instance must not overlap.
 */
package app.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public Cipher cipher;
    public byte[] key;
    public byte[] iv;

    /** Encrypts; see {@link #crypt(String, String, String, int)}. */
    public String crypt(String data, String pass, String ivpass) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return crypt(data, pass, ivpass, Cipher.ENCRYPT_MODE);
    }

    /** mode is Cipher.ENCRYPT_MODE (Base64 text out) or Cipher.DECRYPT_MODE (Base64 text in). */
    public String crypt(String data, String pass, String ivpass, int mode) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        String output = "";
        // Password bytes are copied into the fixed-size key and IV buffers, truncated when longer
        int ivlen = ivpass.getBytes(UTF_8).length;
        if(ivpass.getBytes(UTF_8).length > iv.length) {
            ivlen = iv.length;
        }
        int klen = pass.getBytes(UTF_8).length;
        if(pass.getBytes(UTF_8).length > key.length) {
            klen = key.length;
        }

        // Zeroing first makes short passwords pad with zero bytes and leaves nothing from an
        // earlier call: pass "abc" gives key bytes a, b, c followed by 29 zeros, and a 40-byte
        // pass keeps only its first 32 bytes.
        Arrays.fill(key, (byte) 0);
        Arrays.fill(iv, (byte) 0);
        System.arraycopy(pass.getBytes(UTF_8), 0, key, 0, klen);
        System.arraycopy(ivpass.getBytes(UTF_8), 0, iv, 0, ivlen);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        if (mode == Cipher.ENCRYPT_MODE){
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            // Base64 flag 0 is Base64.DEFAULT, which inserts line breaks into long output; the
            // decode call in the other branch accepts that form.
            output = Base64.encodeToString(cipher.doFinal(data.getBytes(UTF_8)), 0);
        }

        if (mode == Cipher.DECRYPT_MODE){
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] bytes = cipher.doFinal(Base64.decode(data.getBytes(), 0));
            output = new String(bytes);
        }

        return output;
    }

    public AesCrypto() throws NoSuchAlgorithmException, NoSuchPaddingException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // A 32-byte key selects AES-256, and the 16-byte IV matches the AES block size that CBC
        // mode requires.
        key = new byte[32];
        iv = new byte[16];
    }
}
