/*
 * Encrypts a string with DES in CBC mode and returns the bytes as upper-case hex. encryptToHex
 * picks an eight-character key through build_key and passes it to desEncrypt. desEncrypt uses the
 * key's UTF-8 bytes both as the DES key and as the IV. toHex then encodes the result.
 */
package com.sollelix.sollelix.util;

import com.sollelix.sollelix.SolleLixApplication;
import com.sollelix.sollelix.operation.KeyUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesEncryptor {
    
    private static String build_key(String keytype) {
		String hex_key = "";
		// "" selects the value from KeyUtil.getDesKey, "_pas" the one from getPasswordKey, and any
		// other string is itself the key. All three go through padTo8.
		if (keytype.equals(""))	{			
			hex_key = KeyUtil.getDesKey(SolleLixApplication.getAppContext()) + "";			
			hex_key = padTo8(hex_key);
		} else if (keytype.equals("_pas")) {
			hex_key = KeyUtil.getPasswordKey(SolleLixApplication.getAppContext()) + "";
			hex_key = padTo8(hex_key);
		} else {
			hex_key = padTo8(keytype);
		}
		return hex_key;
	}
    public static String toHex(byte[] buf)	{		    	   
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {		
		  // Masking with 255 removes sign extension: byte -1 becomes 255, giving "ff", and byte 10
		  // becomes "a", padded to "0a".
		  String hexString = Integer.toHexString(buf[i] & 255).toString();		  
		  if (hexString.length() < 2) {
			  hexString = "0" + hexString;
		  }
		  result.append(hexString);		  
		}
		return result.toString();
	}
    
    public static byte[] desEncrypt(String input_str, String hex_key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{	    	
	  
		byte[] encrypted;
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

        // DESKeySpec uses the first 8 bytes, and the IV must be exactly 8 bytes. So the key has to
        // be 8 single-byte UTF-8 characters; a multibyte character makes the IV longer and init
        // throws.
        DESKeySpec keySpec = new DESKeySpec(hex_key.getBytes("UTF-8"));
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey key = factory.generateSecret(keySpec);
        AlgorithmParameterSpec paramSpec = new IvParameterSpec(hex_key.getBytes("UTF-8"));

        cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
        // PKCS5 padding fills the input to a multiple of 8 bytes, so a 5-byte input yields 8 bytes
        // and an 8-byte input yields 16.
        encrypted = cipher.doFinal(input_str.getBytes("UTF-8"));
        return encrypted;
	}
    
    private static String padTo8(String string)
	{
		// Short keys get zeros on the left and long ones are cut: "123" becomes "00000123" and
		// "abcdefghij" becomes "abcdefgh".
		if(string.length() < 8) {
			int numPad = 8 - string.length();
			for (int k = 0; k < numPad; k++)
				string = "0" + string; 
		} else if(string.length() > 8) {
			string = string.substring(0, 8);
		}
		return string;
	}
    
    public static String encryptToHex(String inputString, String keytype) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {	   	  
	  String hextkey = build_key(keytype);	  
	  byte[] result = desEncrypt(inputString, hextkey);
	  // Each byte becomes two hex digits, so the string is twice the cipher length.
	  String desString =  toHex(result).toUpperCase();
	  return desString;
  }
}
