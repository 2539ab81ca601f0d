/*
 * Decrypts Base64 configuration strings with a symmetric cipher whose transformation and algorithm
 * names come from StringDecoder. A static block registers the BouncyCastle provider before any
 * decryption runs. decrypt Base64-decodes the text and uses the UTF-8 bytes of secretKey as both
 * key and IV. It then hands these to decryptBytes, which builds a fresh Cipher for each call.
 */
package com.tz.appproxy.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import app.core.util.text.decoding.StringDecoder;

/** 字符串加密工具 */
public class ConfigCrypto {

    /**
     * Static initializers run in textual order, so this key is set before the provider is
     * registered. decrypt reads the field on every call, so assigning it later changes all
     * subsequent decryptions.
     */
    public static String secretKey = StringDecoder.instance.decodeSecretKey();

    static {
        try {
            // Any Throwable is caught and printed, so class loading still succeeds without the
            // provider. Transformations that only it supplies would then fail in
            // Cipher.getInstance.
            Security.addProvider(new BouncyCastleProvider());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /** 字符串解密工具 */
    public static String decrypt(String text)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // android.util.Base64 throws IllegalArgumentException on malformed input such as bad
        // padding. This exception is not among the declared checked exceptions.
        byte[] decodeBytes = Base64.decode(text, Base64.DEFAULT);
        // The same bytes serve as key and IV. The key string's UTF-8 length must therefore be
        // valid for the algorithm and match the IV length the mode expects, or init throws.
        byte[] ivBytes =
                secretKey.getBytes(StandardCharsets.UTF_8);
        byte[] originBytes = ConfigCrypto.decryptBytes(decodeBytes,
                ivBytes, ivBytes);
        // Any invalid UTF-8 sequences in the plaintext become replacement characters instead of
        // causing an error.
        return new String(originBytes, StandardCharsets.UTF_8);
    }

    /**
     * 解密
     *
     * @param encryptBytes 待解密的byte[]
     * @param secretBytes 解密密钥
     * @param ivBytes 偏移向量
     */
    public static byte[] decryptBytes(byte[] encryptBytes, byte[] secretBytes, byte[] ivBytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // A new Cipher is created on each call, so no cipher state is shared between calls or
        // threads.
        Cipher cipher =
                Cipher.getInstance(StringDecoder.instance.getTransformation());

        SecretKeySpec secretKeySpec = new SecretKeySpec(secretBytes, StringDecoder.instance.getAlgorithm());

        // The IV travels as AlgorithmParameters of the same algorithm name; init throws
        // InvalidParameterSpecException if that type rejects an IvParameterSpec.
        AlgorithmParameters algorithmParameters =
                AlgorithmParameters.getInstance(StringDecoder.instance.getAlgorithm());
        algorithmParameters.init(new IvParameterSpec(ivBytes));

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, algorithmParameters);

        // Bad padding or a wrong key yields BadPaddingException, and input of invalid length
        // yields IllegalBlockSizeException.
        return cipher.doFinal(encryptBytes);
    }
}
