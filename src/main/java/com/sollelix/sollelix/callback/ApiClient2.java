package com.sollelix.sollelix.callback;

import android.content.Context;

import com.android.volley.Response;

import java.util.Map;

/**
 * The server's requests: each sends its parameters to one path and hands the answer to one
 * response handler and its failure to the listener's error relay.
 */
public class ApiClient2 {

	private final DataSource dataSource;

	public ApiClient2(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	private void send(String path, Map params, Response.Listener handler, Response.ErrorListener errorRelay) {
		ApiClient.getInstance().send(dataSource.getBaseUrl() + path, params, handler, errorRelay);
	}

	/** Signs in with ACCOUNT and PASSWORD. */
	public void login(Map params, Context context, LoginListener listener) {
		send("login", params, new LoginCallback(this, listener), new LoginErrorCallback(this, listener, context));
	}

	/** Signs in with ACCOUNT and PASSWORD; the answer carries the password back. */
	public void passwordLogin(Map params, Context context, PasswordLoginListener listener) {
		send("passwordlogin", params, new PasswordLoginCallback(this, listener), new PasswordLoginErrorCallback(this, listener, context));
	}

	/** Ends the session. */
	public void logout(Map params, Context context, ResultCallback listener) {
		send("logout", params, new StatusMsgListener(this, listener), new ResultCallbackErrorRelay(this, listener, context));
	}

	/** Likes the member named by USEID. */
	public void like(Map params, Context context, ResultCallback listener) {
		send("like", params, new ResultStatusCallback(this, listener), new ResultErrorCallback(this, listener, context));
	}

	/** Changes the password from PASSWORD to NEWPASSWORD. */
	public void modifyPassword(Map params, Context context, ResultSink listener) {
		send("modifypassword", params, new StatusResultListener(this, listener), new ResultSinkErrorRelay(this, listener, context));
	}

	/** Changes the member's NICKNAME and LOCATION. */
	public void modifyInfo(Map params, Context context, ResultSink listener) {
		send("modifyinfo", params, new ResultMsgListener(this, listener), new ModifyInfoErrorRelay(this, listener, context));
	}

	/** A page of the members ranked by charm. */
	public void rankList(Map params, Context context, AreaListListener listener) {
		send("ranklist", params, new UserListCallback(this, listener), new UserListErrorCallback(this, listener, context));
	}

	/** The area names. */
	public void areaList(Map params, Context context, AreaListListener listener) {
		send("arealist", params, new AreaListResponseListener(this, listener), new AreaListErrorRelay(this, listener, context));
	}

	/** The home data: body shows and members. */
	public void home(Map params, Context context, HomeListListener listener) {
		send("home", params, new HomeListCallback(this, listener), new HomeListErrorCallback(this, listener, context));
	}

	/** The details of the member named by USEID. */
	public void memberDetail(Map params, Context context, MemberDetailListener listener) {
		send("memberdetail", params, new MemberDetailCallback(this, listener), new MemberDetailErrorCallback(this, listener, context));
	}

	/** A page of the members who visited the signed-in member. */
	public void visitors(Map params, Context context, RecordListSink listener) {
		send("visitors", params, new RecordListListener(this, listener), new RecordListErrorRelay(this, listener, context));
	}

	/** The signed-in member's notices. */
	public void notices(Map params, Context context, NoticeListListener listener) {
		send("notices", params, new NoticeListCallback(this, listener), new NoticeListErrorCallback(this, listener, context));
	}

	/** A page of the gifts the signed-in member received. */
	public void receivedGifts(Map params, Context context, ProfileListListener listener) {
		send("receivedgifts", params, new ProfileListCallback(this, listener), new ProfileListErrorCallback(this, listener, context));
	}

	/** A page of the gift catalog. */
	public void giftList(Map params, Context context, GiftListListener listener) {
		send("gifts", params, new GiftListCallback(this, listener), new GiftListErrorCallback(this, listener, context));
	}

	/** A page of the love-show feed. */
	public void feedList(Map params, Context context, FeedListListener listener) {
		send("feeds", params, new FeedListCallback(this, listener), new FeedListErrorCallback(this, listener, context));
	}

	/** A page of body shows. */
	public void bodyShowList(Map params, Context context, BodyShowListListener listener) {
		send("bodyshows", params, new BodyShowListCallback(this, listener), new BodyShowListErrorCallback(this, listener, context));
	}

	/** A page of rank profiles. */
	public void rankProfiles(Map params, Context context, BodyShowListListener listener) {
		send("rankprofiles", params, new RankProfileListListener(this, listener), new RankProfileErrorRelay(this, listener, context));
	}

	/** A page of video profiles. */
	public void videoProfiles(Map params, Context context, VideoProfileListSink listener) {
		send("videoprofiles", params, new VideoProfileListListener(this, listener), new VideoProfileErrorRelay(this, listener, context));
	}

	/** A page of audio profiles. */
	public void audioProfiles(Map params, Context context, AudioProfileListSink listener) {
		send("audioprofiles", params, new AudioProfileListListener(this, listener), new AudioProfileErrorRelay(this, listener, context));
	}

	/** A page of info profiles. */
	public void infoProfiles(Map params, Context context, InfoProfileListSink listener) {
		send("infoprofiles", params, new InfoProfileListListener(this, listener), new InfoProfileErrorRelay(this, listener, context));
	}

	/** The lucky draws. */
	public void luckyDraws(Map params, Context context, LuckyDrawListSink listener) {
		send("luckydraws", params, new LuckyDrawListListener(this, listener), new LuckyDrawErrorRelay(this, listener, context));
	}

	/** The profile of the member named by USEID. */
	public void profile(Map params, Context context, ProfileSink listener) {
		send("profile", params, new ProfileListener(this, listener), new ProfileErrorRelay(this, listener, context));
	}

	/** The signed-in member's charm, coins and VIP level. */
	public void userStats(Map params, Context context, UserStatsSink listener) {
		send("userstats", params, new UserStatsListener(this, listener), new UserStatsErrorRelay(this, listener, context));
	}

	/** The levels. */
	public void levelMap(Map params, Context context, LevelMapSink listener) {
		send("levels", params, new LevelMapListener(this, listener), new LevelMapErrorRelay(this, listener, context));
	}

	/** The text to say hi to the member named by USEID. */
	public void hiContent(Map params, Context context, ResultCallback listener) {
		send("hicontent", params, new HiContentListener(this, listener), new HiContentErrorRelay(this, listener, context));
	}

	/** Spends COINS of the signed-in member. */
	public void spendCoins(Map params, Context context, CoinsListener listener) {
		send("spendcoins", params, new CoinsCallback(this, listener), new CoinsErrorCallback(this, listener, context));
	}

	/** A page of the signed-in member's private photos. */
	public void privatePhotos(Map params, Context context, RecordListSink listener) {
		send("privatephotos", params, new PrivatePhotoListListener(this, listener), new RecordListErrorRelay(this, listener, context));
	}

	/** Creates an order for PRODUCTID. */
	public void createOrder(Map params, Context context, OrderCallback listener) {
		send("createorder", params, new OrderListener(this, listener, context), new ErrorReporterErrorCallback(this, listener, context));
	}

	/** Verifies the store's PURCHASEDATA for ORDERID and PRODUCTID. */
	public void verifyPurchase(Map params, Context context, PurchaseCallback listener) {
		send("verifypurchase", params, new PurchaseListener(this, listener, context), new PayErrorCallback(this, listener, context));
	}
}
