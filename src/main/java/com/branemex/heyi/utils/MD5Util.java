/*
 * Produces lowercase hex MD5 digests of strings. Each digest byte is converted to two hex
 * characters, and the characters are joined in order, giving a 32-character result.
 */
package com.branemex.heyi.utils;

import java.security.MessageDigest;

public class MD5Util {

    // 全局数组
    private final static String[] hexDigits = {"0", "1", "2", "3", "4", "5",  "6", "7", "8","9", "a", "b", "c", "d", "e", "f"};

    // 返回形式为数字跟字符串
    public static String byteToHexString(byte bByte) {
        int iRet = bByte;
        // A Java byte is signed, so adding 256 maps -128..-1 to 128..255. For example, -1 becomes
        // 255, which splits into 15 and 15 and yields "ff".
        if (iRet < 0){
            iRet += 256;
        }
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        return hexDigits[iD1] + hexDigits[iD2];
    }

    //转换字节数组为16进制字串
    public static String byteArrayToHexString(byte[] bByte) {
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < bByte.length; i++) {
            sBuffer.append(byteToHexString(bByte[i]));
        }
        return sBuffer.toString();
    }

    public static String md5Encode(String strObj) {
        String resultString = null;
        try {
            resultString = new String(strObj);
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString.trim();
            // The string is hashed as UTF-8 bytes, so non-ASCII input gives the same digest on
            // every platform.
            resultString = byteArrayToHexString(md.digest(resultString.getBytes("UTF-8")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultString;
    }
}
