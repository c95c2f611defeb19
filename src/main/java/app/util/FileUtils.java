/*
 * Static helpers for hashing a file to hex, Base64-encoding text, reading a bundled asset as text,
 * and closing streams while ignoring errors. fileDigest, encodeBase64 and readAssetText catch any
 * exception and return an empty string instead.
 */
package app.util;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public final class FileUtils {

	public static String fileDigest(String path) {
		String value = "";
		InputStream in = null;
		try {
			File file = new File(path);
			if (!file.exists()) {
				return "";
			}
			int len;
			// The whole file goes into one array sized from its length, so a single read call must
			// fill it. A shorter read returns "" rather than hashing part of the file.
			byte[] buffer = new byte[(int) file.length()];
			in = new FileInputStream(file);
			len = in.read(buffer, 0, buffer.length);
			if (len != buffer.length) {
				return "";
			}
			MessageDigest digest = MessageDigest.getInstance("");
			digest.update(buffer);
			byte[] digestBytes = digest.digest();
			value = toHex(digestBytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(in);
		}
		return value;
	}

	public static String toHex(byte[] bytes) {
		StringBuilder ret = new StringBuilder("");
		String tmp;
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF turns the signed byte into 0..255 before conversion. For example,
			// byte -1 becomes 255 and prints as "ff" rather than a sign-extended "ffffffff".
			tmp = Integer.toHexString(bytes[i] & 0xFF);
			if (tmp.length() == 1) {
				tmp = "" + tmp;
			}
			ret.append(tmp);
		}
		return ret.toString().trim();
	}

	public static String encodeBase64(String text) {
		try {
			// getBytes uses the platform default charset, and NO_WRAP keeps the output on one
			// line. A null text throws inside the try and yields "".
			return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * 从Assets下读取public-key
	 */
	public static String readAssetText(Context context) {
		String pub_key = "";
		try {
			StringBuilder sb = new StringBuilder();
			final InputStream stream = context.getResources().getAssets()
					.open("bid-log-key-public.key");
			int i = -1;
			byte[] buffer = new byte[1024];
			// Appends 1024-byte chunks until read returns -1. Any failure to open or read the
			// asset returns "".
			while (-1 != (i = stream.read(buffer))) {
				sb.append(new String(buffer, 0, i));
			}
			return sb.toString();
		} catch (Exception e) {
		}
		return pub_key;
	}

	/**
	 * Null streams are skipped and close errors are ignored, so both overloads can be called
	 * unconditionally from finally blocks.
	 */
	public static void closeQuietly(InputStream in) {
		try {
			if (in != null) {
				in.close();
			}
		} catch (Exception e) {
		}
	}

	public static void closeQuietly(OutputStream out) {
		try {
			if (out != null) {
				out.close();
			}
		} catch (Exception e) {
		}
	}

}
