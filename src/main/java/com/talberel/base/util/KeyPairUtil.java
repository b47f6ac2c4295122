/*
 * Decrypts RSA ciphertext with a private key supplied on each call. It builds a fresh hutool RSA
 * object every time and returns null on any failure instead of throwing.
 */
package com.talberel.base.util;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * RSA 密钥对工具：解密前端用公钥加密的密文
 */
@Component
public class KeyPairUtil {

    private static final Logger log = LoggerFactory.getLogger(KeyPairUtil.class);

    /**
     * 用私钥解密
     *
     * @param key        Base64 编码的 RSA 私钥（PKCS#8）
     * @param cipherText Base64（或十六进制）编码的密文
     * @return 明文；密钥或密文无效时返回 null
     */
    public String decrypt(String key, String cipherText) {
        try {
            // Passing null as the public key gives an RSA object holding only the private key,
            // which is all decryption needs.
            RSA rsa = SecureUtil.rsa(key, null);
            return rsa.decryptStr(cipherText, KeyType.PrivateKey);
        } catch (Exception e) {
            log.error("rsa decrypt error", e);
            return null;
        }
    }
}
