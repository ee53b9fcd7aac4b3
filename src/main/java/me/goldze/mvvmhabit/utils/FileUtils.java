/*
 * Static file helper that computes an MD5 digest by streaming the file in 8 KB blocks and writing
 * the result as 32 lowercase hex characters.
 */
package me.goldze.mvvmhabit.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件相关工具类
 */
public final class FileUtils {

    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取文件的MD5（小写十六进制）
     *
     * @return 文件不存在或读取失败时返回null
     */
    public static String getFileMD5(File file) {
        // Null, a missing path and a directory all return null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Writes the high nibble, then the low one. Byte 0x0A gives 0a and byte -1 gives
                // ff, because masking stops the sign from spreading.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
