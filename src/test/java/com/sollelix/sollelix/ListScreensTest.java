/*
 * Runs the list screens under Robolectric against the StubServer: the rank list, received gifts,
 * the private photo grid, the full photo view and tag selection. Screens load asynchronously, so
 * each test polls with MainLooperWait until a field such as pageIndex or adapter shows that the
 * answer has landed, then compares the rows or cells built from the adapter. The photo grid test
 * drives paging with synthetic touch drags, and its drag and cells helpers turn gestures and
 * adapter items into plain values.
 */
package com.sollelix.sollelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lcr2.dating.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.model.ImageTag;
import com.sollelix.sollelix.model.PrivatePhotoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ListScreensTest extends ServerTest {

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent.setClass(context(), screen)).setup().get();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void rankFillsTheTopThreeThenAppendsPagesUntilAShortOne() {
		RankActivity a = start(RankActivity.class, new Intent());
		// pageIndex passes 1 once the first page has been handled.
		MainLooperWait.until(() -> a.pageIndex > 1, 10000);
		assertEquals(View.VISIBLE, a.topLayout.getVisibility());
		// The first three ranked members fill the top block rather than the list below it.
		assertEquals(Arrays.asList("Ivy", "Mia", "Zoe"), Arrays.asList(a.topNames[0].getText().toString(), a.topNames[1].getText().toString(), a.topNames[2].getText().toString()));
		ImageView[] tops = { a.avatarView, a.bannerView, a.rankImage };
		// Each top image carries an ImageTag; waiting until all three report loaded avoids reading
		// a load that has not finished.
		MainLooperWait.until(() -> Arrays.stream(tops).allMatch(v -> ((ImageTag) v.getTag()).isLoaded()), 10000);
		assertTrue(((ImageTag) a.avatarView.getTag()).getUrl().endsWith("/images/avatar_ivy.png"));
		a.loadPage(); // the list's end: page 2, which is short
		MainLooperWait.until(() -> a.pageIndex == 3, 10000);
		// A page shorter than a full one sets noMoreData, after which loadPage must not start
		// loading again.
		assertTrue(a.noMoreData);
		a.loadPage();
		assertFalse(a.loading);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < a.adapter.getCount(); i++) {
			rows.add(((Member) a.adapter.getItem(i)).getNickname());
		}
		// The list holds only the members after the top three, across both pages.
		assertEquals(Arrays.asList("Alex", "Ben", "Leo", "Vera"), rows);
	}

	@Test
	public void receivedGiftsShowInTheGiftList() {
		signIn("alex", "alex123");
		ReceiveGiftActivity a = start(ReceiveGiftActivity.class, new Intent());
		MainLooperWait.until(() -> a.adapter != null, 10000);
		assertSame(a.adapter, a.giftListView.getAdapter());
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < a.adapter.getCount(); i++) {
			View row = a.adapter.getView(i, null, a.giftListView);
			rows.add(text(row, R.id.name) + " " + text(row, R.id.info));
		}
		// Each row is the name and the info text joined by a space.
		assertEquals(Arrays.asList("Rose from Mia", "Teddy Bear from Zoe", "Chocolate from Ivy"), rows);
	}

	@Test
	public void privatePhotosStandThreeToARowAPullReloadsPageOneAndADragAtTheEndAppendsTheNext() {
		signIn("vera", "vera123");
		PrivatePhotoActivity a = start(PrivatePhotoActivity.class, new Intent());
		MainLooperWait.until(() -> a.adapter != null, 10000);
		assertSame(a.adapter, a.listView.getAdapter());
		// Idling the main looper runs the pending layout so the grid's children exist.
		shadowOf(Looper.getMainLooper()).idle();
		List<Integer> tops = new ArrayList<Integer>();
		// The first three children share top 0 and the fourth starts a new row lower down.
		for (int i = 0; i < 4; i++) {
			tops.add(a.listView.getChildAt(i).getTop());
		}
		assertEquals(Arrays.asList(0, 0, 0), tops.subList(0, 3)); // three to a row
		assertTrue(tops.get(3) > 0);
		// Page 1 is the add cell followed by photo_vera_01 through photo_vera_10.
		List<String> page1 = new ArrayList<String>(Arrays.asList("ADD"));
		for (int i = 1; i <= 10; i++) {
			page1.add(String.format("photo_vera_%02d", i));
		}
		assertEquals(page1, cells(a));
		// Two rounds show that each pull resets to page 1 instead of piling pages up.
		for (int round = 0; round < 2; round++) {
			drag(a, 10, 200); // a pull from the top
			MainLooperWait.until(() -> a.pageIndex >= 2, 10000);
			// Waiting a further second lets any second answer to the pull arrive, so the checks
			// below would see it.
			long landed = System.currentTimeMillis() + 1000; // time for any further answer to land
			MainLooperWait.until(() -> System.currentTimeMillis() > landed, 10000);
			// After a pull only page 1 is held, so pageIndex stays at 2.
			assertEquals(2, a.pageIndex);
			assertEquals(page1, cells(a));
			drag(a, 300, 100); // the cells dragged up at the end
			// The drag at the end loads page 2, which adds two more photos, and pageIndex moves to
			// 3.
			MainLooperWait.until(() -> a.pageIndex == 3, 10000);
			List<String> both = new ArrayList<String>(page1);
			both.addAll(Arrays.asList("photo_vera_11", "photo_vera_12"));
			assertEquals(both, cells(a));
		}
		signIn("ben", "ben123"); // a member with no photos: the next pull answers an empty page
		drag(a, 10, 200);
		MainLooperWait.until(() -> a.pageIndex == 2, 10000);
		assertEquals(Arrays.asList("ADD"), cells(a));
	}

	/** The grid's cells by image name, the add cell as ADD. */
	private static List<String> cells(PrivatePhotoActivity a) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < a.adapter.getCount(); i++) {
			PrivatePhotoItem photo = (PrivatePhotoItem) a.adapter.getItem(i);
			// The regex strips everything up to the last slash and a trailing .png, so
			// .../images/photo_vera_03.png becomes photo_vera_03; a null item is the add cell.
			names.add(photo == null ? "ADD" : photo.getImageUrl().replaceAll(".*/|\\.png$", ""));
		}
		return names;
	}

	/** A finger pressed at fromY on the grid's first column, moved to toY, held still and lifted. */
	private static void drag(PrivatePhotoActivity a, float fromY, float toY) {
		// The y values run from fromY through the midpoint to toY, then toY again, so the finger
		// rests before lifting; drag(a, 10, 200) gives 10, 105, 200, 200.
		float[] ys = { fromY, (fromY + toY) / 2, toY, toY };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++) {
			// Events are 200 ms apart, all at x 20 so the touch stays in the first column.
			a.listView.dispatchTouchEvent(MotionEvent.obtain(0, i * 200, actions[i], 20, ys[i], 0));
		}
		// Runs whatever the gesture posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void photoDisplayShowsThePhotoOrThePlaceholderAfterAFailure() {
		PhotoDisplayActivity shown = start(PhotoDisplayActivity.class, new Intent().putExtra("URL", server.getBaseUrl() + "images/photo_alex_1.png").putExtra("TYPE", 1));
		MainLooperWait.until(() -> ((ImageTag) shown.avatarView.getTag()).isLoaded(), 10000);
		// A successful load must replace the placeholder drawable.
		assertNotEquals(R.drawable.default_female, shadowOf(shown.avatarView.getDrawable()).getCreatedFromResId());
		ImageLoader.getInstance().pause(); // holds the load until the placeholder shown at its start is cleared
		PhotoDisplayActivity failed = start(PhotoDisplayActivity.class, new Intent().putExtra("URL", server.getBaseUrl() + "images/missing").putExtra("TYPE", 1));
		// Clearing the drawable means that a drawable present afterwards can only come from the
		// failure handling.
		failed.avatarView.setImageDrawable(null);
		ImageLoader.getInstance().resume();
		MainLooperWait.until(() -> failed.avatarView.getDrawable() != null, 10000);
		assertEquals(R.drawable.default_female, shadowOf(failed.avatarView.getDrawable()).getCreatedFromResId());
		// The tag must still report not loaded after a failed load.
		assertFalse(((ImageTag) failed.avatarView.getTag()).isLoaded());
	}

	@Test
	public void tagsToggleUpToSixAndTheSelectionIsTheResult() {
		// Music starts selected; it is at index 1 of the tags array.
		TagSelectActivity a = start(TagSelectActivity.class, new Intent().putStringArrayListExtra("TAGS", new ArrayList<String>(Arrays.asList("Music"))));
		ListView list = (ListView) a.findViewById(R.id.list);
		assertSame(a.tagAdapter, list.getAdapter());
		assertEquals(Arrays.asList(a.getResources().getStringArray(R.array.tags)), a.allTags);
		assertTrue(a.tagAdapter.isSelected(1));
		// Clicking index 0 adds a second tag, leaving room for 4 more of the six.
		list.performItemClick(null, 0, 0);
		assertEquals("You can pick 4 more tags", a.countText.getText().toString());
		for (int i = 2; i <= 5; i++) {
			list.performItemClick(null, i, i);
		}
		// Index 6 would be a seventh tag, so it is refused with a toast and stays unselected.
		list.performItemClick(null, 6, 6);
		assertEquals(a.getString(R.string.tag_select_tip), ShadowToast.getTextOfLatestToast());
		assertFalse(a.tagAdapter.isSelected(6));
		// Deselecting Music leaves five tags, so one more can be picked.
		list.performItemClick(null, 1, 1);
		assertFalse(a.tagAdapter.isSelected(1));
		assertEquals("You can pick 1 more tag", a.countText.getText().toString());
		// The result intent holds the current selection in list order, with Music no longer in it.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(Arrays.asList("Travel", "Cooking", "Sports", "Movies", "Reading"), shadowOf(a).getResultIntent().getStringArrayListExtra("TAGS"));
	}
}
