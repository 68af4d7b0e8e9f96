/*
 * Drives the home screens under Robolectric against the StubServer set up by ServerTest: the
 * gallery fragment inside MainActivity, the notice pager of BodyShowActivity, the visitor list and
 * a member's space. Each test builds a screen with start, waits with MainLooperWait until the
 * screen's asynchronous load has landed, then reads its package-visible fields and views. The
 * notice test depends on the notices the server returns for alex and on the store the app keeps of
 * them, so its steps must run in order: some taps mark notices read or drop them, which changes
 * the pages that follow.
 */
package com.sollelix.sollelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lcr2.dating.R;
import com.sollelix.sollelix.data.HeaderItem;
import com.sollelix.sollelix.data.JsonKeys;
import com.sollelix.sollelix.operation.LocalStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeScreensTest extends ServerTest {

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setClass fills in the target, so callers can pass a bare Intent carrying only extras;
		// setup drives the activity through create, start and resume.
		return Robolectric.buildActivity(screen, intent.setClass(context(), screen)).setup().get();
	}

	@Test
	public void theGalleryFillsItsTwoPagesAndPagingSlidesTheIndicator() {
		MainActivity main = start(MainActivity.class, new Intent());
		GalleryFragment g = (GalleryFragment) main.getFragmentManager().findFragmentById(R.id.container);
		LinearLayout.LayoutParams indicator = (LinearLayout.LayoutParams) g.indicatorView.getLayoutParams();
		// The indicator's width and margin are already set from these two values before any data
		// arrives.
		assertTrue(g.tabWidth > 0 && g.leftMargin > 0);
		assertEquals(g.tabWidth, indicator.width);
		assertEquals(g.leftMargin, indicator.leftMargin);
		// The adapter is set only once the server answers, so this waits up to 10 seconds.
		MainLooperWait.until(() -> g.adapter != null, 10000);
		assertSame(g.adapter, g.viewPager.getAdapter());
		assertEquals(2, g.adapter.getCount());
		FrameLayout pages = new FrameLayout(main);
		// instantiateItem builds the view for page 0 into a throwaway parent so its adapter can be
		// read.
		Adapter shows = ((GridView) g.adapter.instantiateItem(pages, 0)).getAdapter();
		assertEquals(6, shows.getCount()); // the add cell, then the 5 body shows
		assertNull(shows.getItem(0));
		assertEquals(7, ((ListView) g.adapter.instantiateItem(pages, 1)).getAdapter().getCount());
		int selected = main.getResources().getColor(R.color.tab_selected), normal = main.getResources().getColor(R.color.tab_normal);
		g.viewPager.setCurrentItem(1);
		Animation slide = g.indicatorView.getAnimation();
		assertTrue(slide instanceof TranslateAnimation);
		assertEquals(300, slide.getDuration());
		assertTrue(slide.getFillAfter());
		// With tabWidth 100 and leftMargin 20 the slide would run from x 0 to 220; the slide back
		// to page 0 runs the same distance in reverse.
		float across = g.tabWidth * 2 + g.leftMargin;
		assertEquals(Arrays.asList(0f, across), xs(slide));
		assertEquals(Arrays.asList(normal, selected), Arrays.asList(g.tabs[0].getCurrentTextColor(), g.tabs[1].getCurrentTextColor()));
		g.viewPager.setCurrentItem(0);
		// Paging back must start a new animation rather than reuse the first one.
		assertNotSame(slide, g.indicatorView.getAnimation());
		assertEquals(Arrays.asList(across, 0f), xs(g.indicatorView.getAnimation()));
		assertEquals(Arrays.asList(selected, normal), Arrays.asList(g.tabs[0].getCurrentTextColor(), g.tabs[1].getCurrentTextColor()));
	}

	/** Where the slide puts the indicator at its start and at its end. */
	private static List<Float> xs(Animation slide) {
		// An animation computes nothing until it is initialized and given a start time; fixing the
		// start at 0 makes times 0 and getDuration map to its first and last frames.
		slide.initialize(0, 0, 0, 0);
		slide.setStartTime(0);
		List<Float> xs = new ArrayList<Float>();
		for (long t : new long[] {0, slide.getDuration()}) {
			Transformation at = new Transformation();
			slide.getTransformation(t, at);
			float[] m = new float[9];
			at.getMatrix().getValues(m);
			// MTRANS_X is the horizontal offset the translation applies at that moment.
			xs.add(m[Matrix.MTRANS_X]);
		}
		return xs;
	}

	@Test
	public void noticesShowTheirTextAndATapOpensTheScreenOfThePagesType() throws Exception {
		signIn("alex", "alex123");
		BodyShowActivity a = start(BodyShowActivity.class, new Intent());
		// Alex has five notices; waiting on the pager's count ensures the header store has been
		// filled.
		MainLooperWait.until(() -> a.viewPager.getAdapter().getCount() == 5, 10000);
		assertEquals(5, SolleLixApplication.getHeaderStore().getItems().size());
		// Selecting page 1 also lays out its neighbours 0 and 2, which is why both text views can
		// be found by id.
		a.viewPager.setCurrentItem(1, false);
		assertEquals("Welcome! Complete your profile; members with photos get more visitors.|Hi Alex, how is your day going?",
				((TextView) a.viewPager.findViewById(0)).getText() + "|" + ((TextView) a.viewPager.findViewById(2)).getText());
		// A type 0 notice opens MainActivity with POS 2, and a type 1 notice opens
		// WhoVisitMeActivity.
		Intent next = tap(a, 0, 0);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("POS", 0));
		assertEquals(WhoVisitMeActivity.class.getName(), tap(a, 1, 1).getComponent().getClassName());
		// After those taps, type 1 notices and only those read as read in the local store.
		for (HeaderItem n : LocalStore.loadNotices(context())) {
			assertEquals(n.getType() == 1, n.toJson().optBoolean(JsonKeys.READ.toString()));
		}
		next = tap(a, 2, 3); // Mia's notice
		// A type 3 tap opens the member's space for ID 1002 and the notice is dropped, so the
		// store now holds types 0, 1, 4, 3 and the pager shrinks to four pages.
		assertEquals(1002, next.getLongExtra("ID", 0));
		assertEquals(Arrays.asList(0, 1, 4, 3), types());
		assertEquals(4, a.viewPager.getAdapter().getCount()); // the pages follow the stored notices
		a.viewPager.setCurrentItem(3, false);
		assertEquals("Zoe sent you a wink.", ((TextView) a.viewPager.findViewById(3)).getText().toString());
		next = tap(a, 3, 3); // Zoe's notice, on the same screen
		assertEquals(UserSpaceActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1004, next.getLongExtra("ID", 0));
		// The tap started exactly one activity, so the queue is empty after it.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(Arrays.asList(0, 1, 4), types());
		// A type 4 notice opens RePayActivity.
		assertEquals(RePayActivity.class.getName(), tap(a, 2, 4).getComponent().getClassName());
		// A press at x 100 released at x 105 must count as a drag, not a tap, so nothing is
		// started.
		touch(a, MotionEvent.ACTION_DOWN, 100);
		touch(a, MotionEvent.ACTION_UP, 105); // a drag
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	private static List<Integer> types() {
		List<Integer> types = new ArrayList<Integer>();
		for (HeaderItem n : SolleLixApplication.getHeaderStore().getItems()) {
			types.add(n.getType());
		}
		return types;
	}

	/**
	 * Selects the page without smooth scrolling, checks that the page view's tag holds the
	 * expected notice type, then presses and releases at the same point; the started intent is
	 * read only after the looper has run.
	 */
	private static Intent tap(BodyShowActivity a, int page, int type) {
		a.viewPager.setCurrentItem(page, false);
		assertEquals(type, a.viewPager.findViewById(page).getTag());
		touch(a, MotionEvent.ACTION_DOWN, 100);
		touch(a, MotionEvent.ACTION_UP, 100);
		shadowOf(Looper.getMainLooper()).idle(); // the refresh broadcast
		return shadowOf(a).getNextStartedActivity();
	}

	private static void touch(BodyShowActivity a, int action, float x) {
		// Event time and down time are both 0, y is fixed at 100 and there is no meta state.
		a.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
	}

	@Test
	public void visitorsAreTheMembersWhoVisitedTheSignedInMemberNewestFirst() {
		signIn("alex", "alex123");
		WhoVisitMeActivity a = start(WhoVisitMeActivity.class, new Intent());
		// Rows are read in adapter order, which must put the most recent visitor first.
		MainLooperWait.until(() -> a.adapter.getCount() > 0, 10000);
		ListView list = (ListView) a.findViewById(R.id.list);
		assertSame(a.adapter, list.getAdapter());
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < a.adapter.getCount(); i++) {
			rows.add(((TextView) a.adapter.getView(i, null, list).findViewById(R.id.name)).getText().toString());
		}
		assertEquals(Arrays.asList("Zoe", "Mia", "Ivy"), rows);
	}

	@Test
	public void userSpaceShowsTheMembersDetails() {
		// The screen loads member 1002 from the ID extra; WAY is passed as 1.
		UserSpaceActivity a = start(UserSpaceActivity.class, new Intent().putExtra("ID", 1002L).putExtra("WAY", 1));
		MainLooperWait.until(() -> a.nameText.getText().length() > 0, 10000);
		assertEquals("Mia", a.nameText.getText().toString());
		// The info text puts age and city on one line and charm on the next.
		assertEquals("25 years Los Angeles\nCharm 340", a.infoText.getText().toString());
	}
}
