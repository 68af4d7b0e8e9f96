/*
 * Robolectric tests that bind the app's list, grid and card adapters on a bare activity and check
 * the text, visibility and pictures each row shows, with images fetched from the test server.
 * Pictures are compared by their top-left pixel: pixel reads it from a view, served reads it from
 * the server's copy and drawn reads it from a drawable resource. Several tests rebind a recycled
 * row to an item with no image while the row's old image is still loading. They then check that
 * the placeholder stays and the tag is cleared, and that binding the old item again loads its
 * image.
 */
package com.sollelix.sollelix;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lcr2.dating.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.sollelix.sollelix.adapter.*;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.data.UserManager;
import com.sollelix.sollelix.imageswitch.CardStackView;
import com.sollelix.sollelix.model.*;

import java.io.InputStream;
import java.lang.ref.Reference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AdaptersTest extends ServerTest {

	private Activity activity;

	@Before
	public void startActivity() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static String img(String name) {
		return server.getBaseUrl() + "images/" + name + ".png";
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static List<Integer> shown(View row, int... ids) {
		List<Integer> out = new ArrayList<>();
		for (int id : ids) out.add(row.findViewById(id).getVisibility());
		return out;
	}

	private static int pixel(ImageView v) {
		// A view that holds no BitmapDrawable, such as an empty one, reads as 0.
		return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0) : 0;
	}

	private static int served(String name) throws Exception {
		// Downloads and decodes the server's image on the calling thread to learn the pixel that a
		// loaded view must show.
		try (InputStream in = new URL(img(name)).openStream()) {
			return BitmapFactory.decodeStream(in).getPixel(0, 0);
		}
	}

	private static int drawn(int res) {
		return BitmapFactory.decodeResource(context().getResources(), res).getPixel(0, 0);
	}

	/** Waits for the view's ImageTag to be marked loaded, then checks it shows the served image. */
	private static void loaded(ImageView v, String name) throws Exception {
		MainLooperWait.until(() -> v.getTag() instanceof ImageTag && ((ImageTag) v.getTag()).isLoaded(), 10000);
		// The tag's URL must be the one asked for, so a view that finished loading a different
		// image fails here.
		assertEquals(img(name), ((ImageTag) v.getTag()).getUrl());
		assertEquals(served(name), pixel(v));
	}

	/**
	 * Rebinds a view at once, while the loads of the given URLs that its earlier row started still
	 * run, then waits until those loads would have landed: a second load of a URL waits for the first.
	 * The loader holds a target view only weakly, so the helper keeps its own until the wait is over.
	 */
	private static void whileLoading(Runnable rebind, String... urls) throws Exception {
		// The rebind runs first, so the probe loads below are queued behind the loads that the old
		// binding started.
		rebind.run();
		List<String> landed = new ArrayList<>();
		List<ImageView> targets = new ArrayList<>();
		for (String url : urls) {
			// Each probe gets its own ImageView, kept apart from the row's views.
			ImageView target = new ImageView(context());
			targets.add(target);
			ImageLoader.getInstance().displayImage(url, target, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String uri, View view, Bitmap image) {
					landed.add(uri);
				}
			});
		}
		// Once every probe URL has landed, the row's earlier loads of the same URLs are done too.
		MainLooperWait.until(() -> landed.size() == urls.length, 10000);
		Reference.reachabilityFence(targets);
		// The pause and the idle main looper let any display that the old loads posted run before
		// the caller asserts on the row.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The members of the server's home answer, as cards, by nickname. */
	private static List persons(String... nicks) throws Exception {
		// Posts an empty JSON object to the home endpoint and picks members out of its HOMEUSER2
		// array.
		HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "home").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write("{}".getBytes("UTF-8"));
		JSONArray members = new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getJSONArray("HOMEUSER2");
		List out = new ArrayList();
		// Results follow the order of the nicknames given, not the server's order; a nickname with
		// no match adds nothing.
		for (String nick : nicks)
			for (int i = 0; i < members.length(); i++)
				if (members.getJSONObject(i).getString("NICKNAME").equals(nick)) out.add(new PersonItem(members.getJSONObject(i)));
		return out;
	}

	@Test
	public void likeCardsShowThePersonWithTheFemaleMarkAndTheNextPhotoLikeAndSkipMoveOnAndTheSecondToLastAsksForMore() throws Exception {
		signIn("alex", "alex123");
		CardStackView stack = new CardStackView(activity, null);
		int[] more = new int[1];
		// Counts load-more calls; with three cards the count stays 0 on the first card and reaches
		// 1 once the second-to-last card is on top.
		stack.setOnLoadMoreListener(() -> more[0]++);
		stack.setAdapter(new LikeCardAdapter(activity, new ArrayList(persons("Mia", "Ben", "Ivy")), stack));
		View card = stack.getChildAt(0);
		// The detail line joins the age, the location and height/weight as the card shows them.
		assertEquals("Mia|25 years Los Angeles 165cm/54kg", text(card, R.id.person_name) + "|" + text(card, R.id.person_detail));
		assertEquals(VISIBLE, card.findViewById(R.id.female).getVisibility());
		ImageView main = card.findViewById(R.id.image), back = card.findViewById(R.id.image_two);
		int mia = served("avatar_mia"), ben = served("avatar_ben");
		// The front image must show Mia's avatar and the back image the next person's, Ben's.
		MainLooperWait.until(() -> pixel(main) == mia && pixel(back) == ben, 10000);
		assertEquals(VISIBLE, back.getVisibility());
		assertTrue(shadowOf(main).getAnimations().stream().anyMatch(a -> a instanceof AlphaAnimation));
		// The expected image width is the card width, 19/20 of the display, less two margins, all
		// with integer division: on a 480-pixel display cw is 456, the margins are 35 and 30, and
		// the width is 391.
		int cw = activity.getWindowManager().getDefaultDisplay().getWidth() * 19 / 20;
		assertEquals(cw - (cw / 13 + cw / 15), main.getLayoutParams().width);
		assertEquals(0, more[0]);

		// Liking moves Ben to the top, hides the female mark and shows the success toast; because
		// Ben is second to last, it also asks once for more.
		card.findViewById(R.id.yes_button).performClick();
		MainLooperWait.until(() -> "Ben".equals(text(stack.getChildAt(0), R.id.person_name)), 10000);
		assertEquals(INVISIBLE, stack.getChildAt(0).findViewById(R.id.female).getVisibility());
		assertEquals(activity.getString(R.string.like_successful), ShadowToast.getTextOfLatestToast());
		assertEquals(1, more[0]);

		// Skipping moves on to Ivy without another load-more; as the last card, her back image
		// holds the female placeholder.
		stack.getChildAt(0).findViewById(R.id.no_button).performClick();
		card = stack.getChildAt(0);
		assertEquals("Ivy", text(card, R.id.person_name));
		assertEquals(drawn(R.drawable.default_female), pixel(card.findViewById(R.id.image_two)));
		assertEquals(1, more[0]);
	}

	@Test
	public void loveShowRowShowsTitleTimeContentAndBothIconsOrEachIconsPlaceholder() throws Exception {
		signIn("alex", "alex123");
		JSONObject json = new JSONObject().put("ID", 1).put("TITLE", "Alex & Mia").put("CONTENT", "We met here.")
				.put("TIME", "/Date(1714557600000)/").put("BOYICON", img("avatar_alex")).put("GIRLICON", img("avatar_mia"));
		// The second item is a parsed copy with both icon addresses emptied, so the first item's
		// JSON keeps its icons.
		LoveShowAdapter adapter = new LoveShowAdapter(activity, asList(new LoveShowItem(json), new LoveShowItem(new JSONObject(json.toString()).put("BOYICON", "").put("GIRLICON", ""))), 720);
		View row = adapter.getView(0, null, new ListView(activity));
		// The expected time uses the same pattern, formatted in the JVM's default time zone.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1714557600000L));
		assertEquals("Alex & Mia|" + time + "|We met here.", text(row, R.id.title) + "|" + text(row, R.id.time) + "|" + text(row, R.id.content));
		// Rebinds the row to the item without icons while both icon loads of the first binding
		// still run.
		whileLoading(() -> adapter.getView(1, row, new ListView(activity)), img("avatar_alex"), img("avatar_mia"));
		int[][] placeholders = {{R.id.boy_icon, R.drawable.default_male}, {R.id.girl_icon, R.drawable.default_female}};
		for (int[] p : placeholders) {
			// Each icon keeps its own placeholder, male for the boy and female for the girl, and
			// carries no tag.
			assertNull(row.findViewById(p[0]).getTag());
			assertEquals(drawn(p[1]), pixel(row.findViewById(p[0])));
		}
		// Binding the first item again must load both icons afresh into the same row.
		adapter.getView(0, row, new ListView(activity));
		loaded(row.findViewById(R.id.boy_icon), "avatar_alex");
		loaded(row.findViewById(R.id.girl_icon), "avatar_mia");
	}

	@Test
	public void blessRowShowsNameTimeAgoAndComment() throws Exception {
		// Two days and one hour back, past two full days but well short of three, so the row must
		// read "2 days ago".
		long time = System.currentTimeMillis() - 2 * 86400000L - 3600000L;
		JSONObject json = new JSONObject().put("NICKNAME", "Mia").put("COMMENT", "Congratulations!").put("TIME", "/Date(" + time + ")/");
		View row = new BlessListAdapter(activity, asList(new BlessItem(json))).getView(0, null, new ListView(activity));
		assertEquals("Mia|2 days ago|Congratulations!", text(row, R.id.name) + "|" + text(row, R.id.time) + "|" + text(row, R.id.comment));
	}

	@Test
	public void giftGridShowsCoinsCharmAndEachRowsOwnImageWhenRecycled() throws Exception {
		List items = new ArrayList();
		// Each row holds a name, an image address, coins and charm; Mystery has no image and no
		// charm.
		for (Object[] g : new Object[][] {{"Rose", img("gift_rose"), 10, 1}, {"Chocolate", img("gift_chocolate"), 20, 2}, {"Mystery", "", 5, 0}})
			items.add(new GiftItem(new JSONObject().put("NAME", g[0]).put("IMAGEURL", g[1]).put("COINS", g[2]).put("CHARM", g[3])));
		GiftGridAdapter adapter = new GiftGridAdapter(activity, items, 200);
		GridView grid = new GridView(activity);
		View row = adapter.getView(0, null, grid);
		ImageView image = row.findViewById(R.id.image);
		// The info text puts coins and charm on two lines.
		assertEquals("Rose|10 coins\nCharm +1", text(row, R.id.name) + "|" + text(row, R.id.info));
		loaded(image, "gift_rose");
		// The adapter hands back the recycled row it was given instead of inflating a new one.
		assertSame(row, adapter.getView(1, row, grid));
		// Mystery is bound into the row while Chocolate's image from the previous binding still
		// loads.
		whileLoading(() -> adapter.getView(2, row, grid), img("gift_chocolate"));
		assertEquals("Mystery", text(row, R.id.name));
		assertEquals(drawn(R.drawable.default_female), pixel(image));
		assertNull(image.getTag());
		adapter.getView(1, row, grid);
		loaded(image, "gift_chocolate");
	}

	@Test
	public void myBodyShowsLeadWithTheAddCellAndMarkVideos() throws Exception {
		List items = asList(new MineBodyshowItem(new JSONObject().put("IMAGEURL", img("show_beach")).put("VIDEOURL", server.getBaseUrl() + "videos/show_beach.mp4")),
				new MineBodyshowItem(new JSONObject().put("IMAGEURL", img("show_city")).put("VIDEOURL", "")), new MineBodyshowItem(new JSONObject()));
		MineBodyshowAdapter adapter = new MineBodyshowAdapter(activity, items, 720);
		GridView grid = new GridView(activity);
		// Three items plus the add cell at position 0 make four, so item i sits at position i + 1.
		assertEquals(4, adapter.getCount());
		assertEquals(asList(VISIBLE, INVISIBLE), shown(adapter.getView(0, null, grid), R.id.add_root, R.id.root));
		View video = adapter.getView(1, null, grid), photo = adapter.getView(2, null, grid);
		// A non-empty video address shows the play mark; an empty one removes it from the layout.
		assertEquals(asList(INVISIBLE, VISIBLE, VISIBLE), shown(video, R.id.add_root, R.id.root, R.id.play));
		assertEquals(asList(INVISIBLE, VISIBLE, GONE), shown(photo, R.id.add_root, R.id.root, R.id.play));
		// Position 3 is the item with empty JSON, bound over the video row while show_beach still
		// loads.
		whileLoading(() -> adapter.getView(3, video, grid), img("show_beach"));
		assertNull(video.findViewById(R.id.image).getTag());
		assertEquals(drawn(R.drawable.default_female), pixel(video.findViewById(R.id.image)));
		assertEquals(GONE, video.findViewById(R.id.play).getVisibility());
		loaded(photo.findViewById(R.id.image), "show_city");
		adapter.getView(1, video, grid);
		loaded(video.findViewById(R.id.image), "show_beach");
	}

	@Test
	public void horizontalPrivatePhotosLeadWithTheAddCellAndShowPlaceholderAndShadow() throws Exception {
		// Sets a current member with user id 1001 and gender 1 before the adapter is built.
		UserManager.getInstance().setMember(new Member(new JSONObject().put("USERID", 1001).put("GENDER", 1)));
		// The first argument turns the photo shadow on; the two addresses land at positions 1 and
		// 2, behind the add cell.
		PrivatePhotoHAdapter adapter = new PrivatePhotoHAdapter(true, activity, asList(img("photo_alex_1"), ""), 720, 0);
		ListView list = new ListView(activity);
		assertEquals(asList(VISIBLE, INVISIBLE), shown(adapter.getView(0, null, list), R.id.add_root, R.id.root));
		View row = adapter.getView(1, null, list);
		ImageView image = row.findViewById(R.id.image);
		assertEquals(asList(INVISIBLE, VISIBLE, VISIBLE), shown(row, R.id.add_root, R.id.root, R.id.shadow));
		whileLoading(() -> adapter.getView(2, row, list), img("photo_alex_1"));
		assertEquals(drawn(R.drawable.default_female), pixel(image));
		assertNull(image.getTag());
		adapter.getView(1, row, list);
		loaded(image, "photo_alex_1");
		// With the flag false, the shadow is gone even on an item with an empty address.
		View plain = new PrivatePhotoHAdapter(false, activity, asList(""), 720, 0).getView(1, null, list);
		assertEquals(GONE, plain.findViewById(R.id.shadow).getVisibility());
	}

	@Test
	public void privatePhotoCellKeepsThePlaceholderOfAnEmptyUrlWhileTheOldPhotoLoads() throws Exception {
		// The second item has no IMAGEURL, so its address is the empty string.
		List items = asList(new PrivatePhotoItem(new JSONObject().put("IMAGEURL", img("photo_alex_2"))), new PrivatePhotoItem(new JSONObject()));
		PrivatePhotoAdapter adapter = new PrivatePhotoAdapter(activity, items, 720);
		GridView grid = new GridView(activity);
		View cell = adapter.getView(1, null, grid);
		ImageView image = cell.findViewById(R.id.image);
		// Position 2 binds the empty-address item into the cell that was loading photo_alex_2.
		whileLoading(() -> adapter.getView(2, cell, grid), img("photo_alex_2"));
		assertNull(image.getTag());
		assertEquals(drawn(R.drawable.default_female), pixel(image));
		adapter.getView(1, cell, grid);
		loaded(image, "photo_alex_2");
	}
}
