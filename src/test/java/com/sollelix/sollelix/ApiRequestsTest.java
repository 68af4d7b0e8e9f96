/*
 * Sends each ApiClient2 request to the test server and checks what its listener receives. Every
 * listener appends its result to got, and next waits on the main looper for the next unread entry.
 * Results are therefore checked in the order they arrive, and a test can issue several requests in
 * a row. Profile-style answers are reduced to strings with show and rel, so assertions do not
 * depend on the server's address.
 */
package com.sollelix.sollelix;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sollelix.sollelix.callback.*;
import com.sollelix.sollelix.data.Member;
import com.sollelix.sollelix.model.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class ApiRequestsTest extends ServerTest {

	/**
	 * Holds the results in arrival order; taken counts how many of them next has already returned.
	 */
	private final List<Object> got = new ArrayList<>();
	private int taken;

	/**
	 * Waits up to ten seconds for an entry past taken, then returns it and moves taken on by one.
	 */
	private Object next() {
		MainLooperWait.until(() -> got.size() > taken, 10000);
		return got.get(taken++);
	}

	private static ApiClient2 api() {
		return new ApiClient2(DataSourceFactory.getDataSource());
	}

	/**
	 * Pairs alternating keys and values, so kv must have an even length; p() gives an empty map.
	 */
	private static Map p(Object... kv) {
		Map m = new HashMap();
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
		return m;
	}

	/**
	 * Strips the server's base URL so that an address reads as a relative path, such as
	 * images/info_ben.png.
	 */
	private static String rel(String url) {
		return url.replace(server.getBaseUrl(), "");
	}

	/**
	 * Every entry must be a ProfileRecord; each one becomes "userId nickname name path".
	 */
	private static List<String> show(Object list) {
		List<String> out = new ArrayList<>();
		for (Object o : (List) list) {
			ProfileRecord r = (ProfileRecord) o;
			out.add(r.getUserId() + " " + r.getNickname() + " " + r.getName() + " " + rel(r.getUrl()));
		}
		return out;
	}

	@Test
	public void passwordLoginGivesTheMemberAndThePasswordOrTheServersMessage() {
		PasswordLoginListener l = new PasswordLoginListener() {
			@Override
			public void onLoginResult(boolean ok, String msg, Member m, boolean hi, String pw) {
				got.add(asList(ok, msg, m, hi, pw));
			}
		};
		// A correct password gives success, no message, the member, true as the fourth value and
		// the password that was sent.
		api().passwordLogin(p("ACCOUNT", "alex", "PASSWORD", "alex123"), context(), l);
		List ok = (List) next();
		assertEquals(asList(true, null), ok.subList(0, 2));
		assertEquals("Alex", ((Member) ok.get(2)).getNickname());
		assertEquals(asList(true, "alex123"), ok.subList(3, 5));
		// A wrong password gives failure and the server's message, with null or false for the
		// rest.
		api().passwordLogin(p("ACCOUNT", "alex", "PASSWORD", "alex12"), context(), l);
		assertEquals(asList(false, "Wrong account or password", null, false, null), next());
	}

	@Test
	public void spendCoinsGivesCostAndBalanceOrTheServersMessage() {
		signIn("mia", "mia123");
		CoinsListener l = new CoinsListener() {
			@Override
			public void onCoinsResult(boolean ok, String msg, int cost, int left) {
				got.add(asList(ok, msg, cost, left));
			}
		};
		// Mia pays 15 and has 5 left, so she began with 20; the next 10 is more than 5, and it is
		// refused with a cost and balance of 0.
		api().spendCoins(p("COINS", 15), context(), l);
		assertEquals(asList(true, "", 15, 5), next());
		api().spendCoins(p("COINS", 10), context(), l);
		assertEquals(asList(false, "Not enough coins", 0, 0), next());
	}

	@Test
	public void feedListGivesLoveShowItemsOfThePage() {
		// The second page of size two holds a single item here.
		api().feedList(p("PAGEINDEX", 2, "PAGESIZE", 2), context(), new FeedListListener() {
			@Override
			public void onListLoaded(List list) {
				got.add(list);
			}
		});
		List list = (List) next();
		assertEquals(1, list.size());
		LoveShowItem item = (LoveShowItem) list.get(0);
		assertEquals("Leo & Ivy", item.getTitle());
		assertEquals(new Date(1719828000000L), item.getTime());
		// rel is applied to the joined pair; replace strips the base URL from both addresses.
		assertEquals("images/avatar_leo.png images/avatar_ivy.png", rel(item.getBoyIconUrl() + " " + item.getGirlIconUrl()));
	}

	@Test
	public void giftListGivesGiftItemsOfThePage() {
		api().giftList(p("PAGEINDEX", 1, "PAGESIZE", 2), context(), new GiftListListener() {
			@Override
			public void onListLoaded(List list) {
				for (Object o : list) {
					GiftItem g = (GiftItem) o;
					got.add(g.getName() + " " + g.getCoins() + " " + g.getCharm() + " " + rel(g.getImageUrl()));
				}
			}
		});
		assertEquals("Rose 10 1 images/gift_rose.png", next());
		assertEquals("Chocolate 20 2 images/gift_chocolate.png", next());
		// Nothing arrived after the two gifts, so the page held exactly two.
		assertEquals(2, got.size());
	}

	@Test
	public void hiContentGivesTheTextForTheMemberOrAnErrorForAnUnknownOne() {
		ResultCallback sink = new ResultCallback() {
			@Override
			public void onResult(boolean ok, String msg) {
				got.add(asList(ok, msg));
			}

			@Override
			public void onError(VolleyError error, Context context) {
				got.add(error.networkResponse.statusCode);
			}
		};
		api().hiContent(p("USEID", 1002), context(), sink);
		assertEquals(asList(true, "Hi Mia, nice to meet you! Would you like to chat?"), next());
		api().hiContent(p("USEID", 9999), context(), sink);
		// An unknown member reaches onError, and its HTTP status 404 is recorded.
		assertEquals(404, next());
	}

	@Test
	public void levelMapGivesEachLevel() {
		api().levelMap(p(), context(), new LevelMapSink() {
			@Override
			public void onResult(Map<Integer, LevelRecord> levels) {
				// A TreeMap orders the levels by number, so the string compares the same whatever
				// order the received map has.
				Map<Integer, String> m = new TreeMap<>();
				levels.forEach((k, v) -> m.put(k, v.getName() + " " + v.getCoins()));
				got.add(m.toString());
			}
		});
		assertEquals("{1=Bronze 100, 2=Silver 500, 3=Gold 1000}", next());
	}

	@Test
	public void profileGivesTheMembersProfileOrAnErrorForAnUnknownMember() {
		ProfileSink sink = new ProfileSink() {
			@Override
			public void onResult(ProfileRecord profile) {
				got.add(asList(profile));
			}

			@Override
			public void onError(VolleyError error, Context context) {
				got.add(error.networkResponse.statusCode);
			}
		};
		api().profile(p("USEID", 1003), context(), sink);
		assertEquals(asList("1003 Ben Engineer who cooks images/info_ben.png"), show(next()));
		api().profile(p("USEID", 9999), context(), sink);
		assertEquals(404, next());
	}

	@Test
	public void areaListGivesTheAreaNames() {
		api().areaList(p(), context(), new AreaListListener() {
			@Override
			public void onListLoaded(List list) {
				got.add(list);
			}
		});
		assertEquals(asList("New York", "Los Angeles", "Chicago", "Houston", "Seattle", "Boston", "Miami", "Denver"), next());
	}

	@Test
	public void profileListsGiveTheirPageOfProfileRecords() {
		api().videoProfiles(p("PAGEINDEX", 2, "PAGESIZE", 1), context(), new VideoProfileListSink() {
			@Override
			public void onResult(List list) {
				got.add(list);
			}
		});
		// Page 2, with one item per page, yields only Zoe.
		assertEquals(asList("1004 Zoe Morning run images/video_zoe.png"), show(next()));
		api().audioProfiles(p(), context(), new AudioProfileListSink() {
			@Override
			public void onResult(List list) {
				got.add(list);
			}
		});
		// Audio profiles carry audio file paths in the URL field instead of image paths.
		assertEquals(asList("1002 Mia Hello from Mia audio/hello_mia.aac", "1006 Ivy A song for you audio/song_ivy.aac"), show(next()));
		api().infoProfiles(p("PAGEINDEX", 2, "PAGESIZE", 3), context(), new InfoProfileListSink() {
			@Override
			public void onResult(List list) {
				got.add(list);
			}
		});
		// Page 2 of size three yields one profile.
		assertEquals(asList("1004 Zoe Travel, books and tea images/info_zoe.png"), show(next()));
		api().luckyDraws(p(), context(), new LuckyDrawListSink() {
			@Override
			public void onResult(List list) {
				got.add(list);
			}
		});
		assertEquals(asList("1003 Ben 100 golden coins images/prize_coins.png", "1006 Ivy One month of VIP images/prize_vip.png",
				"1005 Leo Teddy Bear gift images/prize_teddy.png"), show(next()));
		// Rank profiles arrive through a BodyShowListListener and are still ProfileRecords, as
		// show casts them.
		api().rankProfiles(p("PAGESIZE", 2), context(), new BodyShowListListener() {
			@Override
			public void onListLoaded(List list) {
				got.add(list);
			}
		});
		assertEquals(asList("1006 Ivy Charm star of the week images/rank_ivy.png", "1002 Mia Rising star images/rank_mia.png"), show(next()));
	}

	@Test
	public void userStatsGivesCharmCoinsAndVipOfTheSignedInMember() {
		// The stats are those of the signed-in member, so the test signs in as zoe first.
		signIn("zoe", "zoe123");
		api().userStats(p(), context(), new UserStatsSink() {
			@Override
			public void onResult(int charm, int coins, int vip) {
				got.add(asList(charm, coins, vip));
			}
		});
		// The values come in the order charm, coins, vip.
		assertEquals(asList(260, 1000, 3), next());
	}

	@Test
	public void bodyShowListGivesImagesAndVideos() {
		api().bodyShowList(p("PAGEINDEX", 1, "PAGESIZE", 2), context(), new BodyShowListListener() {
			@Override
			public void onListLoaded(List list) {
				for (Object o : list) got.add(rel(((MineBodyshowItem) o).getImageUrl() + " " + ((MineBodyshowItem) o).getVideoUrl()));
			}
		});
		assertEquals("images/show_beach.png videos/show_beach.mp4", next());
		// An empty video address leaves a trailing space after the image path.
		assertEquals("images/show_city.png ", next());
	}

	@Test
	public void modifyInfoGivesTheChangedMemberOrTheFailureMessage() {
		signIn("leo", "leo123");
		ResultSink l = new ResultSink() {
			@Override
			public void onResult(boolean ok, String msg, Member m) {
				// A null member is recorded as an empty string, so failures and successes both
				// compare as three-element lists.
				got.add(asList(ok, msg, m == null ? "" : m.getUserId() + " " + m.getNickname() + " " + m.getLocation()));
			}
		};
		api().modifyInfo(p("LOCATION", "Denver"), context(), l);
		assertEquals(asList(true, "", "1005 Leo Denver"), next());
		// A nickname of one space counts as empty and is refused, with no member.
		api().modifyInfo(p("NICKNAME", " "), context(), l);
		assertEquals(asList(false, "The nickname must not be empty", ""), next());
	}
}
