/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS5 padding: text passes through UTF-8
 * bytes, the cipher and Base64, and decryption reverses those steps. Both methods return null both
 * for null input and for any failure, logging the error, so a null result does not tell the two
 * cases apart.
 */
package com.talberel.wbs.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * AES 加解密工具类（AES/ECB/PKCS5Padding，密文为 Base64 文本）
 * <p>
 * Devices holding the same key decrypt the values this class encrypts.
 */
public class AesUtil {

    private static final Logger log = LoggerFactory.getLogger(AesUtil.class);

    private static final String ALGORITHM = "AES";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 16 字节密钥，取自系统属性 aes.key（-Daes.key=...），缺省为设备所持的密钥
     */
    private static final byte[] KEY = System.getProperty("aes.key", "wbs@AES#key2020!").getBytes(StandardCharsets.UTF_8);

    private AesUtil() {
    }

    /**
     * 加密，失败时返回null
     */
    public static String encrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            // A new Cipher is made on each call because a Cipher instance keeps state between
            // uses.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key bytes come from the aes.key property, read once at class load. A key length
            // other than 16, 24 or 32 bytes fails here and yields null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, ALGORITHM));
            // Padding always adds 1 to 16 bytes: 5 bytes of text give one 16-byte block and 24
            // Base64 characters, while 16 bytes give 32 bytes and 44 characters.
            return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            log.error("aes encrypt error", e);
            return null;
        }
    }

    /**
     * 解密，失败时返回null
     */
    public static String decrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, ALGORITHM));
            // Invalid Base64, a different key or damaged data all throw here and end in null.
            return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.error("aes decrypt error", e);
            return null;
        }
    }
}
