/*
 * Computes the MD5 digest of a file's contents and returns it as 32 lower-case hex characters, or
 * null if opening or reading the file fails.
 */
package com.sollelix.sollelix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class Md5Util {

	static char[] HEX_DIGITS = {'0', '1', '2', '3', '4','5', '6', '7', '8', '9', 'a', 'b', 'c', 'd','e', 'f'};

	public static String md5OfFile(File file) {
		FileInputStream fis = null;
		String strRet = null;
		try {
			//创建信息摘要 
			MessageDigest digest = MessageDigest.getInstance("MD5");
			fis = new FileInputStream(file);
			byte[] buffer = new byte[2048];
			int length = -1;
			long s = System.currentTimeMillis();
			// Reading in 2048-byte chunks keeps memory use fixed, whatever the file size.
			while ((length = fis.read(buffer)) != -1) {
				digest.update(buffer, 0, length);
			}
	        
			strRet = toHex(digest.digest()); // 十六进制转换 
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null)
					fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return strRet;
	}

	private static String toHex(byte[] bytes) {        
		// Exactly 16 bytes are read, the length of an MD5 digest, so this helper only suits MD5
		// output.
		char str[] = new char[16 * 2];
		int k = 0;
		for (int i = 0; i < 16; i++) {
			byte value = bytes[i];
			// The byte is sign-extended to int, but the mask after the shift keeps only the high
			// nibble: byte 0xA5 gives 'a' and then '5'.
			str[k++] = HEX_DIGITS[value >>> 4 & 0xf];
			str[k++] = HEX_DIGITS[value & 0xf];
		}                                    
		return new String(str);                                    
	}                                     
}
