/*
 * Downloads one audio file over HTTP into the media directory on external storage and returns its
 * local path. The response body is streamed to disk in 1 KB chunks; failures such as unmounted
 * storage, a missing length or an I/O error end in an empty-string return rather than an
 * exception, except for a null audioName.
 */
package com.sollelix.sollelix.download;

import android.os.Environment;
import android.widget.Toast;

import com.sollelix.sollelix.SolleLixApplication;
import com.sollelix.sollelix.operation.SdCardFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AudioDownloader {

    // serverPath：录音服务器路径，audioName：保存到手机的AAC文件名；成功时返回本地路径
    public static String downloadAudio(String serverPath, String audioName) {
        // Runs outside the try, so a null audioName throws NullPointerException to the caller; a
        // name like clip.Aac matches neither suffix and becomes clip.Aac.aac.
        if (!audioName.endsWith(".aac") && !audioName.endsWith(".AAC")) {
            audioName = audioName + ".aac";
        }

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String aacPath = "";
        try {
            try {
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    return "";
                }
                String path = SdCardFiles.mediaDir;
                URL url = new URL(serverPath);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // getContentLength is -1 when the server sends no length, so such responses are
                // treated as missing files too.
                if (conn.getContentLength() > 0) {
                    inputStream = conn.getInputStream();

                    File audioDir = new File(path);
                    if (!audioDir.exists()) {
                        audioDir.mkdirs();
                    }
                    File audioFile = new File(path, audioName);
                    fileOutputStream = new FileOutputStream(audioFile);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    // Set only after the whole body is written, so any earlier IOException returns
                    // an empty path.
                    aacPath = path + "/" + audioName;
                } else {
                    Toast.makeText(SolleLixApplication.getAppContext(), "文件不存在！",
                            Toast.LENGTH_LONG).show();
                    return "";
                }

            } catch (IOException e) {
                e.printStackTrace();
                if (fileOutputStream != null) {
                    // If close itself throws, the outer catch swallows it and the empty path is
                    // still returned.
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                return aacPath;
            }
            try {
                fileOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // any other failure is swallowed and the path reached so far is returned
        }
        return aacPath;
    }
}
