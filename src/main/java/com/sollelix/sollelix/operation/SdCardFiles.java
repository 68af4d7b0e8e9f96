/*
 * File helpers rooted at a "SolleLix" folder on external storage: saving a bitmap as JPEG,
 * checking, sizing and deleting files, building paths and appending text to a log file. Methods
 * that write first make sure the folder exists with ensureDir. They report failure by returning
 * false or by logging, and none of them throws.
 */
package com.sollelix.sollelix.operation;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SdCardFiles {
	
	private static String appDir = Environment.getExternalStorageDirectory() + "/SolleLix/";
	
	/**
	 * This class never creates mediaDir; pass it to ensureDir before writing there.
	 */
	public static String mediaDir = Environment.getExternalStorageDirectory() + "/SolleLix/Media/";
	
	public static String MEDIA_TEMP_FILE_NAME = "media_temp.aac";
	public static String IMG_TEMP_FILE_NAME = "img_temp.jpg";
	public static String IMG_CROP_FILE_NAME = "img_crop.jpg";

	
	public static boolean saveBitmap(Bitmap bitmap,String filename) {
		ensureDir(appDir);
		File f = new File(appDir + filename);
		try {
			// Creating the file only when it is missing lets the stream below overwrite an
			// existing file.
			if(!f.exists())
				f.createNewFile();
		}
		catch (IOException e) {
			Log.e("IOException", "exception in createNewFile() method");
			return false;
		}
		//write the bitmap to the file as JPEG using FileOutputStream
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(f);
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}              
		// Quality 100 is the highest JPEG setting; the result reports whether compress wrote the
		// image.
		boolean saved = bitmap.compress(format, 100, fos);
		try {
			fos.close();
		}
		catch (IOException e) {
			// A failed close returns false even when compress succeeded, since the data may not
			// have reached the file.
			return false;
		}
		return saved;
	}
	
	public static boolean ensureDir(String path) {
		File dir = new File(path);
		// mkdir creates only the last folder, so the parent must already exist. An existing path
		// returns true even if it is a plain file.
		if(!dir.exists())
			return dir.mkdir();
		else
			return true;
	}

	public static long fileLength(String path) {
		File file = new File(path);
		// A missing file and an empty file both give 0.
		if(file.exists())
			return file.length();
		else
			return 0;
	}
	
	public static boolean fileExists(String path) {
		File file = new File(path);
		return file.exists();
		
	}

	public static String getAppFilePath(String fileName) {
		ensureDir(appDir);
		return appDir + fileName;
	}
	
	public static boolean deleteFile(String path) {
		File file = new File(path);
		//Make sure the path corresponds to a file
		if (!file.isFile()) return false;
		//Make sure the file exists
		if(!file.exists()) return false;
		
		return file.delete();
	}
	
    public static void appendLog(String text) {
            if (!Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                    Log.d("TestFile",
                                    "SD card is not avaiable/writeable right now.");
                    return;
            }
            try {
                    String pathName = appDir;
                    String fileName = "logfile.txt";
                    File path = new File(pathName);
                    File file = new File(pathName + fileName);
                    if (!path.exists()) {
                            Log.d("TestFile", "Create the path:" + pathName);
                            path.mkdir();
                    }
                    if (!file.exists()) {
                            Log.d("TestFile", "Create the file:" + fileName);
                            file.createNewFile();
                    }
                    // Append mode keeps earlier entries. No newline is added, so the text must
                    // carry its own separators.
                    FileOutputStream stream = new FileOutputStream(file, true);
                
                    // getBytes uses the platform default charset.
                    byte[] buf = text.getBytes();
                    stream.write(buf);
                    stream.close();
            } catch (Exception e) {
                    Log.e("TestFile", "Error on writeFilToSD.");
                    e.printStackTrace();
            }
    }
}
