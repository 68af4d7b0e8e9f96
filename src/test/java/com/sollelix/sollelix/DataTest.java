/*
 * Unit checks, under Robolectric, of the app's local data helpers: per-member preference lists,
 * the chat user and history stores, external-storage files and the log, the gender-based avatar
 * placeholder, date formatting, DES hex encryption and file MD5. Each test starts with member 1001
 * (gender 0) signed in through signIn and ends with no member, because several stores are expected
 * to key their data by the current member. No server is used; everything runs against the
 * Robolectric application context held in c.
 */
package com.sollelix.sollelix;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;
import com.lcr2.dating.R;
import com.sollelix.sollelix.data.*;
import com.sollelix.sollelix.operation.*;
import com.sollelix.sollelix.util.*;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
	final Context c = RuntimeEnvironment.getApplication();

	/**
	 * Builds a Member from only USERID and GENDER and makes it current; switching members partway
	 * through a test is how the per-member separation is checked.
	 */
	static void member(long id, int gender) throws Exception {
		UserManager.getInstance().setMember(new Member(new JSONObject().put("USERID", id).put("GENDER", gender)));
	}

	static String hex(byte[] b) {
		// Formats the bytes as lowercase hex, two digits per byte; signum 1 makes BigInteger read
		// the array as unsigned, and the padding width restores leading zero bytes, so {0x00,
		// 0x0f} gives "000f" rather than "f".
		return String.format("%0" + b.length * 2 + "x", new BigInteger(1, b));
	}

	@Before
	public void signIn() throws Exception {
		member(1001, 0);
	}

	@After
	public void signOut() {
		UserManager.getInstance().setMember(null);
	}

	@Test
	public void loveHistoryAndSayHiAreKeptPerMember() throws Exception {
		BodyShowPrefs.addLoveHistory("7", c);
		BodyShowPrefs.addLoveHistory("9", c);
		// An empty id is expected to be ignored, and the newest id comes first when the list is
		// loaded.
		BodyShowPrefs.addLoveHistory("", c);
		assertEquals(asList("9", "7"), BodyShowPrefs.loadLoveHistory(c));
		assertTrue(BodyShowPrefs.isInLoveHistory("7", c) && !BodyShowPrefs.isInLoveHistory("8", c));
		BodyShowPrefs.setSayHi(true, c);
		assertTrue(BodyShowPrefs.isSayHi(c));
		LoveShowHistory.addLoveHistory("5", c);
		assertEquals(asList("5"), LoveShowHistory.loadLoveHistory(c));
		assertTrue(LoveShowHistory.isInLoveHistory("5", c) && !LoveShowHistory.isInLoveHistory("7", c));
		// Member 1002 must see none of 1001's love history or say-hi flag.
		member(1002, 1);
		assertTrue(BodyShowPrefs.loadLoveHistory(c).isEmpty() && LoveShowHistory.loadLoveHistory(c).isEmpty());
		assertFalse(BodyShowPrefs.isSayHi(c));
	}

	@Test
	public void chatUsersSavedOneAndSeveralAreLoadedBack() throws Exception {
		// The trailing 3 selects which list the users go into; the same call with 4 later reads an
		// empty list.
		ChatUserStore.saveChatUser(new ChatUser(new JSONObject("{ID:1,NAME:a}")), c, 3);
		ChatUserStore.saveChatUsers(asList(new ChatUser(new JSONObject("{ID:2,HIDDEN:true}")),
				new ChatUser(new JSONObject("{ID:1,NAME:b}"))), c, 3);
		Map<String, ChatUser> all = ChatUserStore.getChatUserMap(c, 3);
		assertEquals(new HashSet<>(asList("1", "2")), all.keySet());
		assertEquals("b", all.get("1").toJson().getString("NAME"));
		assertEquals(2, ChatUserStore.loadChatUserList(c, 3).size());
		// The HIDDEN user is expected to be left out of the visible list.
		List<ChatUser> visible = ChatUserStore.loadVisibleChatUsers(c, 3);
		assertEquals(1, visible.size());
		assertEquals(1, visible.get(0).getId());
		assertTrue(ChatUserStore.loadChatUserList(c, 4).isEmpty());
	}

	@Test
	public void historyIsSavedLoadedAndMarkedRead() throws Exception {
		// The same two items are written for owner 1001, the signed-in member, and for owner 7.
		for (long owner : new long[] {1001, 7}) {
			HistoryStore.saveHistoryItem(new Contact(new JSONObject("{ID:1,READ:false}")), c, owner, 5);
			HistoryStore.saveHistoryItem(new Contact(new JSONObject("{ID:1,READ:false,CONTENT:b}")), c, owner, 5);
		}
		// Under 1001 both saves are kept, while under 7 the second replaces the first; the test
		// pins this split by owner.
		assertEquals(2, HistoryStore.loadHistory(c, 1001, 5).size());
		List<Contact> other = HistoryStore.loadHistory(c, 7, 5);
		assertEquals(1, other.size());
		assertEquals("b", other.get(0).toJson().getString("CONTENT"));
		// Marking read must change only owner 1001's history and leave owner 7's unread.
		HistoryStore.markAllRead(1001, 5, c);
		for (Object h : HistoryStore.loadHistory(c, 1001, 5))
			assertTrue(((Contact) h).toJson().getBoolean("READ"));
		assertFalse(((Contact) HistoryStore.loadHistory(c, 7, 5).get(0)).toJson().getBoolean("READ"));
	}

	@Test
	public void sdCardFilesAndTheLog() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String log = SdCardFiles.getAppFilePath("logfile.txt");
		// Starts with no log file, so the appended text must be exactly abcd.
		new File(log).delete();
		SdCardFiles.appendLog("ab");
		SdCardFiles.appendLog("cd");
		assertEquals("abcd", new String(Files.readAllBytes(new File(log).toPath())));
		assertEquals(4, SdCardFiles.fileLength(log));
		// deleteFile is expected to refuse the folder that holds the log, and below to return
		// false for a file that is already gone.
		assertFalse(SdCardFiles.deleteFile(new File(log).getParent()));
		assertTrue(SdCardFiles.deleteFile(log));
		assertFalse(SdCardFiles.fileExists(log) || SdCardFiles.deleteFile(log));
		// A missing file reads as length 0.
		assertEquals(0, SdCardFiles.fileLength(log));
		assertTrue(SdCardFiles.ensureDir(SdCardFiles.mediaDir) && new File(SdCardFiles.mediaDir).isDirectory());
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		assertTrue(SdCardFiles.saveBitmap(bitmap, SdCardFiles.IMG_TEMP_FILE_NAME));
		assertTrue(SdCardFiles.fileLength(SdCardFiles.getAppFilePath(SdCardFiles.IMG_TEMP_FILE_NAME)) > 0);
		assertFalse(SdCardFiles.saveBitmap(bitmap, "Media")); // a folder of that name can't be opened as a file
		// With storage unmounted, appending must not recreate the deleted log.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		SdCardFiles.appendLog("x");
		assertFalse(SdCardFiles.fileExists(log));
	}

	@Test
	public void avatarPlaceholderFollowsTheMembersGender() throws Exception {
		// Each row is {member gender, or -1 for nobody signed in; gender passed to setAvatar;
		// expected drawable}. When the two genders match the placeholder is default_male,
		// otherwise default_female, and with nobody signed in gender 0 gives default_female.
		int[][] cases = {{0, 0, R.drawable.default_male}, {0, 1, R.drawable.default_female},
				{1, 0, R.drawable.default_female}, {1, 1, R.drawable.default_male}, {-1, 0, R.drawable.default_female}};
		for (int[] k : cases) {
			if (k[0] < 0) UserManager.getInstance().setMember(null); else member(1001, k[0]);
			ImageView v = new ImageView(c);
			AvatarUtil.setAvatar(v, k[1], 0);
			assertEquals(k[2], shadowOf(v.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void datesAreFormattedParsedAndToldAsTimeAgo() {
		// Months count from 0 in GregorianCalendar, so 2 is March and the date is 2024-03-05 09:07
		// in the default time zone.
		Date d = new GregorianCalendar(2024, 2, 5, 9, 7).getTime();
		long t = d.getTime(), s = 1000, m = 60 * s, h = 60 * m;
		assertEquals("2024-03-05|03-05|2024-03-05 09:07|09:07|03月 05日 09:07", DateUtil.formatDate(d) + "|"
				+ DateUtil.formatMonthDay(d) + "|" + DateUtil.formatDateTime(d) + "|" + DateUtil.formatTime(d) + "|" + DateUtil.formatShortDateTime(d));
		// The /Date(millis)/ form carries epoch milliseconds, here t itself.
		assertEquals(d, DateUtil.parseDateString("/Date(" + t + ")/"));
		// One hour later is still the same day; 24 hours later is not.
		assertTrue(DateUtil.isSameDay(d, new Date(t + h)) && !DateUtil.isSameDay(d, new Date(t + 24 * h)));
		// Each gap pairs with the phrase at the same index below: only the largest whole unit is
		// reported and the rest is dropped, so 50h 1m gives 2 days and 3h 5m gives 3 hours, with
		// the singular used for 1.
		long[] ago = {24 * h, 50 * h + m, h + 5 * s, 3 * h + 5 * m, m + 5 * s, 5 * m, s, 30 * s};
		String[] said = {"1 day", "2 days", "1 hour", "3 hours", "1 minute", "5 minutes", "1 second", "30 seconds"};
		for (int i = 0; i < ago.length; i++)
			assertEquals(said[i] + " ago", DateUtil.timeAgo(d, new Date(t + ago[i])));
	}

	@Test
	public void desToHexUsesTheStoredKeys() throws Exception {
		// Stores a DES key shorter than eight characters and a password key longer than eight.
		c.getSharedPreferences("sollelix", 0).edit().putString(KeyUtil.DES_KEY, "k1")
				.putString(KeyUtil.PASSWORD_KEY, "pw3456789").commit();
		// Each row is {key name passed, 8-byte key the test expects}: an empty name uses the
		// stored DES key left-padded with zeros, _pas uses the first eight characters of the
		// stored password, and any other name is itself zero-padded, so abc becomes 00000abc.
		String[][] cases = {{"", "000000k1"}, {"_pas", "pw345678"}, {"abc", "00000abc"}};
		for (String[] k : cases) {
			Cipher ci = Cipher.getInstance("DES/CBC/PKCS5Padding");
			byte[] key = k[1].getBytes("UTF-8");
			// The key bytes also serve as the CBC IV; DES takes an 8-byte key, which is why each
			// expected key is padded or cut to eight.
			ci.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
			// The non-ASCII ä checks that the text is encoded as UTF-8 before encryption; the
			// app's hex is expected in uppercase.
			assertEquals(hex(ci.doFinal("pässword".getBytes("UTF-8"))).toUpperCase(), DesEncryptor.encryptToHex("pässword", k[0]));
		}
	}

	@Test
	public void md5OfFileMatchesMessageDigest() throws Exception {
		byte[] b = new byte[5000];
		// Seeded with 1 so the file holds the same 5000 bytes on every run.
		new Random(1).nextBytes(b);
		File f = new File(c.getCacheDir(), "md5");
		Files.write(f.toPath(), b);
		assertEquals(hex(MessageDigest.getInstance("MD5").digest(b)), Md5Util.md5OfFile(f));
		// A file that does not exist yields null instead of a hash.
		assertNull(Md5Util.md5OfFile(new File(c.getCacheDir(), "none")));
	}
}
