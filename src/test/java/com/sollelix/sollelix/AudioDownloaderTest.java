/*
 * Checks that AudioDownloader.downloadAudio, run against the StubServer after the app's storage
 * folder has been removed, recreates the media folder and writes the served bytes there under the
 * given name with an .aac extension. It also checks that the returned path names that file.
 */
package com.sollelix.sollelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import com.sollelix.sollelix.download.AudioDownloader;
import com.sollelix.sollelix.operation.SdCardFiles;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class AudioDownloaderTest extends ServerTest {

	@Test
	public void aRecordingLandsInTheMediaFolderOnANewInstall() throws Exception {
		// Marks external storage as mounted so the download has somewhere to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File appDir = new File(SdCardFiles.mediaDir).getParentFile();
		if (appDir.exists()) {
			try (Stream<java.nio.file.Path> s = Files.walk(appDir.toPath())) {
				// Reverse order lists each child path before its parent, so files are deleted
				// before the folders that hold them; a folder that still has contents would not
				// delete.
				s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		assertFalse(appDir.exists());
		String url = server.getBaseUrl() + "audio/hello_mia.aac";
		String path = AudioDownloader.downloadAudio(url, "hello_mia");
		File saved = new File(SdCardFiles.mediaDir, "hello_mia.aac");
		assertEquals(saved, new File(path));
		try (InputStream served = new URL(url).openStream()) {
			// Fetches the same URL a second time and requires the saved file to match it byte for
			// byte.
			assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
		}
	}
}
