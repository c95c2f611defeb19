/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, using a 16-character key and
 * an IV, both taken as UTF-8 bytes. Ciphertext travels as upper-case hex: encrypt converts the
 * cipher bytes with bytesToHexString, and decrypt reverses that with hexToBytes before
 * deciphering. Both return null for null or empty input and wrap every failure, including their
 * own key checks, in a new Exception with the cause attached.
 */
package com.norteren.noobmoney.cllc.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    private final static String charset = "UTF-8";

    public static String encrypt(String sSrc, String sKey, String siv) throws Exception {
        try {
            if (sSrc == null || sSrc.length() == 0) {
                return null;
            }
            if (sKey == null) {
                throw new Exception("encrypt key is null");
            }
            // Length is counted in characters; 16 ASCII characters give a 16-byte AES-128 key,
            // while non-ASCII characters encode to more bytes.
            if (sKey.length() != 16) {
                throw new Exception("encrypt key length error");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(charset), "AES");
            //使用CBC模式，需要一个向量iv，可增加加密算法的强度
            IvParameterSpec iv = new IvParameterSpec(siv.getBytes(charset));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(sSrc.getBytes(charset));
            // Padding rounds up to whole 16-byte blocks, so a 5-character input becomes one block,
            // or 32 hex characters.
            return bytesToHexString(encrypted);
        } catch (Exception e) {
            throw new Exception("decrypt errot", e);
        }
    }

    public static String decrypt(String sSrc, String sKey, String siv) throws Exception {
        try {
            if (sSrc == null || sSrc.length() == 0) {
                return null;
            }
            if (sKey == null) {
                throw new Exception("decrypt key is null");
            }
            if (sKey.length() != 16) {
                throw new Exception("decrypt key length error");
            }
            // Expects the hex form produced by encrypt, two characters per byte.
            byte[] encrypted1 = hexToBytes(sSrc);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(charset), "AES");
            IvParameterSpec iv = new IvParameterSpec(siv.getBytes(charset));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // Fails, and the failure is wrapped below, when the key, the IV or the padding doesn't
            // match the encrypting call.
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, charset);
        } catch (Exception e) {
            throw new Exception("decrypt errot", e);
        }
    }

    public static final String bytesToHexString(byte[] bArray) {
        // The capacity is only a starting size; the buffer grows to two characters per byte.
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            //获取低八位有效值
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            // Pads single digits: byte 10 gives "a", written as "0A", while byte -1 gives "ff",
            // written as "FF".
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        }
        char[] temp = str.toCharArray();
        // Two hex characters per byte; with an odd length the last character is ignored.
        byte[] bs = new byte[temp.length / 2];
        int m, n;
        for (int i = 0; i < bs.length; i++) {
            m = i * 2;
            n = m + 1;
            // High digit shifted left four bits, then OR'd with the low digit: "7F" gives 0x7F and
            // "AB" gives 0xAB, which is 171.
            int result = Character.digit(temp[m], 16) << 4 | Character.digit(temp[n], 16);
            // The byte cast keeps only the low eight bits, so 171 with or without the high bits
            // set ends up as byte -85.
            if (result > 0x7F) {
                result |= 0xFFFFFF00;
            }
            bs[i] = (byte) result;
        }
        return bs;
    }
}
