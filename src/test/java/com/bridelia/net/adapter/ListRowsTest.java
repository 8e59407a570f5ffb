/*
 * Robolectric tests that bind the app's list adapters to a RecyclerView, feed each one rows parsed
 * by Gson from inline JSON, and check the text each row shows. `signIn` runs before every test: it
 * signs member "7" in and builds a fresh Activity. Each test then calls `show` to host a list as
 * that activity's content view and lay it out, and reads views back with `text` by adapter
 * position. Layout has to happen first, because a row that was never laid out has no view holder
 * to read. Most assertions join several of a row's texts with spaces, so one comparison checks the
 * whole row.
 */
package com.bridelia.net.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.model.AttentionModel;
import com.bridelia.net.model.BonusChallengeModel;
import com.bridelia.net.model.ChallengeAwardModel;
import com.bridelia.net.model.CircleModel;
import com.bridelia.net.model.DiamondsShopModel;
import com.bridelia.net.model.DiamondsTransactionModel;
import com.bridelia.net.model.ESAboutLogModel;
import com.bridelia.net.model.GovAboutGroupModel;
import com.bridelia.net.model.MyADModel;
import com.bridelia.net.model.MyAndContactsShopModel;
import com.bridelia.net.model.MyExtensionModel;
import com.bridelia.net.model.MyMovieModel;
import com.bridelia.net.model.RelationGoodsModel;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.VideoShopModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The lists' rows, bound from two rows of a server reply each, show their texts (a group of lists a test). */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    /**
     * Rebuilt before every test; each `show` call replaces its content view, so only the list from
     * the latest call is attached.
     */
    private Activity activity;

    @Before
    public void signIn() {
        // Rows carrying member id 7 are expected to show different texts from rows carrying 8, for
        // example the diamond offer's button and the trade's sign, which ties those expectations
        // to this signed-in id.
        BackendRule.signIn("7");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Gson needs the array class (`X[].class`) to parse a top-level JSON array. The fixed-size
     * `Arrays.asList` view is then copied into an `ArrayList`, which is the list type the adapters
     * take. Two objects in the JSON give a list of size 2, in the same order.
     */
    private static <T> ArrayList<T> rows(String json, Class<T[]> type) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    /**
     * The layout manager has to be set before layout, or RecyclerView lays out nothing.
     * `measure(0, 0)` passes an UNSPECIFIED spec of size 0, and the fixed 1080 by 4000 box then
     * decides which rows get laid out. Only rows inside that box get view holders, which the
     * assertions need.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Default for the plain vertical lists; the feed tests pass a two-span staggered grid instead.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        return show(adapter, new LinearLayoutManager(activity));
    }

    /**
     * `findViewHolderForAdapterPosition` returns null for a row that was not laid out, so asking
     * for such a row fails with a NullPointerException rather than an assertion message. The id
     * must name a TextView, or the cast throws.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void challengeListsShowTitlesJoinCountsAndWinners() {
        // The adapter takes the whole parsed model, not a row list. Only the first row sets
        // `isWillAwardChallenge` and a reward total, so only its bonus view is expected to be
        // shown.
        SearchChallengeModel found = new Gson().fromJson("{\"data\":["
                + "{\"challengeTitle\":\"Dance\",\"participateInPersonCount\":12,\"nickNameOld\":\"Lin\",\"isWillAwardChallenge\":true,\"challengRewardTotal\":\"50\",\"initiatorMemberId\":\"7\"},"
                + "{\"challengeTitle\":\"Sing\",\"participateInPersonCount\":3,\"nickNameOld\":\"Mo\",\"initiatorMemberId\":\"8\"}]}", SearchChallengeModel.class);
        RecyclerView list = show(new ChallengeMainAdapter(activity, found));
        assertEquals("Dance", text(list, 0, R.id.challenge_title));
        assertEquals("12 人参与", text(list, 0, R.id.challenge_describe));
        assertEquals("50 元", text(list, 0, R.id.tv_bonus));
        assertEquals("Sing", text(list, 1, R.id.challenge_title));
        // The second row has neither the award flag nor a total, so its bonus view is expected to
        // be GONE rather than empty.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_bonus).getVisibility());

        ChallengeAwardAdapter<ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean> awards = new ChallengeAwardAdapter<>(R.layout.item_winning_result,
                rows("[{\"challParInNickName\":\"Lin\",\"trophyName\":\"Cup\"},{\"challParInNickName\":\"Mo\",\"trophyName\":\"Medal\"}]",
                        ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean[].class));
        // The owner id "8" differs from the signed-in "7"; the assertions only check that names
        // and trophies still show under that owner.
        awards.setOwnerMemberId("8");
        list = show(awards);
        assertEquals("Lin Cup", text(list, 0, R.id.tv_nick_name) + " " + text(list, 0, R.id.tv_award_name));
        assertEquals("Mo Medal", text(list, 1, R.id.tv_nick_name) + " " + text(list, 1, R.id.tv_award_name));
    }

    @Test
    public void challengeCardsShowAChallengeWithoutClassifications() {
        // 1080 matches the width `show` lays the list out at. The second row's `classifyObjects`
        // is an empty array, which is the case the test name refers to.
        RecyclerView list = show(new BonusChallengeAdapter2(R.layout.item_challenge_home, rows("[{\"challengeTitle\":\"Dance\",\"classifyObjects\":[{\"lable\":\"Music\"}]},"
                + "{\"challengeTitle\":\"Sing\",\"classifyObjects\":[]}]", BonusChallengeModel.DataBean[].class), 1080, null));
        assertEquals("Dance Music", text(list, 0, R.id.tv_challenge_name) + " " + text(list, 0, R.id.tv_challenge_type));
        assertEquals("Sing", text(list, 1, R.id.tv_challenge_name));
        // An empty classification list must leave the type text empty, and binding must not fail
        // when the list has no first element.
        assertEquals("", text(list, 1, R.id.tv_challenge_type));
    }

    @Test
    public void groupListShowsNamesKindsAndJoinState() {
        // The two rows differ in `type` (0 and 1) and `isJoin` (1 and 0), and only the first has a
        // notice. The expected strings show that each of these values picks a different fixed
        // text.
        RecyclerView list = show(new GroupAdapter<>(R.layout.item_gov_aboutgroup,
                rows("[{\"communityName\":\"Runners\",\"type\":0,\"isJoin\":1,\"communityNotice\":\"Sundays\"},{\"communityName\":\"Shop\",\"type\":1,\"isJoin\":0}]",
                        GovAboutGroupModel.DataBean.ListBean[].class), false, GroupAdapter.TYPE_GOV_GROUP));
        assertEquals("Runners 交流群 已加入 Sundays", text(list, 0, R.id.tv_group_name) + " " + text(list, 0, R.id.tv_group_type)
                + " " + text(list, 0, R.id.tv_to_join) + " " + text(list, 0, R.id.tv_group_introduction));
        // The second row has no `communityNotice`, so the introduction view must show the
        // adapter's fallback text instead of staying empty.
        assertEquals("Shop 电商群 申请加入 本群未设置群介绍", text(list, 1, R.id.tv_group_name) + " " + text(list, 1, R.id.tv_group_type)
                + " " + text(list, 1, R.id.tv_to_join) + " " + text(list, 1, R.id.tv_group_introduction));
    }

    @Test
    public void goodsAndShopListsShowNamesAndPrices() {
        RecyclerView list = show(new GoodsSelectAdapter(R.layout.item_relation_goods,
                rows("[{\"productName\":\"Tea\",\"productDesc\":\"Green\",\"salesPrice\":9.5},{\"productName\":\"Cup\",\"salesPrice\":3}]", RelationGoodsModel.DataBean[].class)));
        // A `salesPrice` of 9.5 is shown as "¥9.5", with the currency sign put in front by the
        // adapter.
        assertEquals("Tea Green ¥9.5", text(list, 0, R.id.tv_goods_name) + " " + text(list, 0, R.id.tv_goods_des) + " " + text(list, 0, R.id.tv_goods_price));
        // The second row has no `productDesc`, so the description view is expected to hold the
        // adapter's fallback text.
        assertEquals("Cup 暂无商品介绍", text(list, 1, R.id.tv_goods_name) + " " + text(list, 1, R.id.tv_goods_des));

        list = show(new VideoShopAdapter(R.layout.item_video_shop,
                rows("[{\"shopName\":\"Tea House\",\"shopAddress\":\"Main St\",\"industryType\":\"[{\\\"industryName\\\":\\\"Food\\\"}]\"},{\"shopName\":\"Kiosk\"}]", VideoShopModel.ListBean[].class)));
        assertEquals("Tea House Main St", text(list, 0, R.id.tv_shop_name) + " " + text(list, 0, R.id.tv_shop_des));
        // Industry names are not bound to a fixed view. They are added as child TextViews of
        // `ll_type`, so the first child holds "Food".
        assertEquals("Food", ((TextView) ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_type)).getChildAt(0)).getText().toString());
        // The second row has no address, so the adapter's fallback text replaces it.
        assertEquals("Kiosk 地址不详", text(list, 1, R.id.tv_shop_name) + " " + text(list, 1, R.id.tv_shop_des));

        list = show(new BaseRecyclerAdapter<>(R.layout.item_group_relevanceshop,
                rows("[{\"shopName\":\"Tea House\",\"role\":1},{\"shopName\":\"Kiosk\",\"role\":1}]", MyAndContactsShopModel.DataBean.ShopsBean[].class), activity, 20));
        assertEquals("Tea House", text(list, 0, R.id.tv_shop_name));
        assertEquals("Kiosk", text(list, 1, R.id.tv_shop_name));
    }

    @Test
    public void diamondListsShowOffersAndTrades() {
        RecyclerView list = show(new DiamondsShopAdapter<>(R.layout.item_diamonds_shop,
                rows("[{\"residualQuantity\":20,\"sellingPrice\":1.5,\"creatorNick\":\"Lin\",\"creatorId\":7},{\"residualQuantity\":5,\"sellingPrice\":2,\"creatorNick\":\"Mo\",\"creatorId\":8}]",
                        DiamondsShopModel.DataBean.BusinessListBean[].class)));
        // The first offer's `creatorId` 7 matches the signed-in member, and it expects a different
        // button text from the second offer, whose creator is 8. The price view puts a prefix
        // before 1.5.
        assertEquals("Lin 20 价格1.5 撤销", text(list, 0, R.id.tv_nick_name) + " " + text(list, 0, R.id.tv_diamonds_num) + " " + text(list, 0, R.id.tv_diamonds_price) + " " + text(list, 0, R.id.tv_buy));
        assertEquals("Mo 购买", text(list, 1, R.id.tv_nick_name) + " " + text(list, 1, R.id.tv_buy));

        list = show(new DiamondsTransactionAdapter<>(R.layout.item_diamonds_transcation,
                rows("[{\"buyerMemberId\":7,\"number\":3,\"sellingPrice\":1.5,\"tradeTotalAmount\":4.5},{\"buyerMemberId\":8,\"number\":2,\"sellingPrice\":2,\"tradeTotalAmount\":4}]",
                        DiamondsTransactionModel.DataBean.BusOrderRecordsBean[].class)));
        // `buyerMemberId` 7 is the signed-in member: that trade is expected to show a "+" amount
        // and one type text, while buyer 8 gets "-" and the other type text. Each total is shown
        // as sent, so 4 prints as "4", not "4.0".
        assertEquals("买 +3 4.5", text(list, 0, R.id.tv_trans_type) + " " + text(list, 0, R.id.tv_num) + " " + text(list, 0, R.id.tv_total_num));
        assertEquals("卖 -2 4", text(list, 1, R.id.tv_trans_type) + " " + text(list, 1, R.id.tv_num) + " " + text(list, 1, R.id.tv_total_num));
    }

    @Test
    public void friendFeedsSizeTheirCoversAndShowAuthors() {
        // In these feeds `cover` is a JSON string wrapping a JSON object with url, width and
        // height, so it is escaped twice. The 100 by 150 size is what the adapters use to size a
        // card.
        String cover = "\"{\\\"url\\\":\\\"http://127.0.0.1/c.jpg\\\",\\\"width\\\":100,\\\"height\\\":150}\"";
        // A two-span vertical staggered grid, as the feed layouts use, so cards of different
        // heights fill both columns.
        RecyclerView list = show(new RecommendAdapter(activity, rows("[{\"title\":\"Sea\",\"memberName\":\"Lin\",\"cover\":" + cover + "},{\"title\":\"Hill\",\"memberName\":\"Mo\",\"cover\":" + cover + "}]",
                CircleModel.DataBean.ListBean[].class)), new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        assertEquals("Lin Sea", text(list, 0, R.id.tv_name) + " " + text(list, 0, R.id.tv_title));
        assertEquals("Mo Hill", text(list, 1, R.id.tv_name) + " " + text(list, 1, R.id.tv_title));

        // In this feed each row wraps its post in `beautyLog`; the name and title are read from
        // inside it.
        list = show(new AttentionAdapter(activity, rows("[{\"income\":\"12\",\"beautyLog\":{\"title\":\"Sea\",\"memberName\":\"Lin\",\"cover\":" + cover + "}},"
                + "{\"income\":\"3\",\"beautyLog\":{\"title\":\"Hill\",\"memberName\":\"Mo\",\"cover\":" + cover + "}}]", AttentionModel.DataBean.ListBean[].class)),
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        assertEquals("Lin Sea", text(list, 0, R.id.tv_name) + " " + text(list, 0, R.id.tv_title));
        assertEquals("Mo Hill", text(list, 1, R.id.tv_name) + " " + text(list, 1, R.id.tv_title));

        // `MovieAdapter2` rows take `cover` as a nested JSON object, not as a string, hence the
        // single escaping.
        String movieCover = "{\"url\":\"http://127.0.0.1/c.jpg\",\"width\":100,\"height\":150}";
        list = show(new MovieAdapter2<>(R.layout.item_good_friends, rows("[{\"title\":\"Sea\",\"memberName\":\"Lin\",\"cover\":" + movieCover + "},{\"memberName\":\"Mo\",\"cover\":" + movieCover + "}]",
                MyMovieModel.DataBean.MovieListBean[].class)), new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        assertEquals("Lin Sea", text(list, 0, R.id.tv_name) + " " + text(list, 0, R.id.tv_title));
        // The second movie row has no title, so only the name is checked.
        assertEquals("Mo", text(list, 1, R.id.tv_name));
    }

    @Test
    public void feedsSizeCoversAfterACardWithoutOneAndWhenOpenedFarDown() {
        String cover = "\"{\\\"url\\\":\\\"http://127.0.0.1/c.jpg\\\",\\\"width\\\":100,\\\"height\\\":150}\"";
        // The first row has no cover at all, so binding it must not break the sizing of the
        // covered cards that follow.
        RecyclerView list = show(new RecommendAdapter(activity, rows("[{\"title\":\"Note\",\"memberName\":\"Ann\"},"
                + "{\"title\":\"Sea\",\"memberName\":\"Lin\",\"cover\":" + cover + "},{\"title\":\"Hill\",\"memberName\":\"Mo\",\"cover\":" + cover + "}]",
                CircleModel.DataBean.ListBean[].class)), new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        assertEquals("Lin Sea", text(list, 1, R.id.tv_name) + " " + text(list, 1, R.id.tv_title));
        assertEquals("Mo Hill", text(list, 2, R.id.tv_name) + " " + text(list, 2, R.id.tv_title));
        // Rows 1 and 2 carry the same 100 by 150 cover, so their `rl_all` heights must match. That
        // holds only if the coverless card before them left no state behind.
        assertEquals(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_all).getLayoutParams().height,
                list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_all).getLayoutParams().height);

        String movieCover = "{\"url\":\"http://127.0.0.1/c.jpg\",\"width\":100,\"height\":150}";
        StringBuilder movies = new StringBuilder("[");
        for (int i = 0; i < 30; i++) {
            // Builds 30 rows named M0 to M29; the first item gets no leading comma.
            movies.append(i == 0 ? "" : ",").append("{\"memberName\":\"M").append(i).append("\",\"cover\":").append(movieCover).append("}");
        }
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The scroll is requested before the adapter is attached, so the first layout starts near
        // row 24 instead of row 0. Row 24 gets a bound holder only if covers are sized correctly
        // when the list opens that far down.
        manager.scrollToPosition(24);
        list = show(new MovieAdapter2<>(R.layout.item_good_friends, rows(movies + "]", MyMovieModel.DataBean.MovieListBean[].class)), manager);
        assertEquals("M24", text(list, 24, R.id.tv_name));
    }

    @Test
    public void promotionListsShowTitlesAndStates() {
        // This cover string has a url but no width or height.
        String cover = "\"{\\\"url\\\":\\\"http://127.0.0.1/c.jpg\\\"}\"";
        RecyclerView list = show(new ExtensionAdapter<>(R.layout.item_my_extension, rows("[{\"title\":\"Tea\",\"skipCounts\":\"35\",\"viewCounts\":\"2\",\"extensionstatus\":2,\"cover\":" + cover + "},"
                + "{\"title\":\"Cup\",\"skipCounts\":\"1\",\"viewCounts\":\"9\",\"extensionstatus\":1,\"surplusExhibitionCounts\":\"4\",\"cover\":" + cover + "}]", MyExtensionModel.DataBean.ExtensionInfoLitBean[].class)));
        // Status 2 is expected to show a fixed ended text. The jump count "35" is shown between
        // the adapter's own prefix and suffix.
        assertEquals("Tea 跳转35千/次 已结束", text(list, 0, R.id.tv_AD_title) + " " + text(list, 0, R.id.tv_AD_jump_num) + " " + text(list, 0, R.id.tv_AD_status));
        // Status 1 is expected to show the remaining count ("4") in the status view. This row is
        // checked through its browse count instead of its jump count.
        assertEquals("Cup 浏览9千/次 剩余4", text(list, 1, R.id.tv_AD_title) + " " + text(list, 1, R.id.tv_AD_browse_num) + " " + text(list, 1, R.id.tv_AD_status));

        // In these rows the product name and status sit in a nested `beautyLogExtensionInfo`. The
        // commodity name is expected in the view the other adapter uses for jump counts.
        list = show(new AdvertisingAdapter<>(R.layout.item_my_extension, rows("[{\"title\":\"Tea\",\"cover\":" + cover + ",\"beautyLogExtensionInfo\":{\"commodityName\":\"Green tea\",\"extensionStatus\":1}},"
                + "{\"title\":\"Cup\",\"cover\":" + cover + ",\"beautyLogExtensionInfo\":{\"commodityName\":\"Mug\",\"extensionStatus\":0}}]", MyADModel.DataBean.BeautyLogVOListBean[].class)));
        assertEquals("Tea Green tea 推广中", text(list, 0, R.id.tv_AD_title) + " " + text(list, 0, R.id.tv_AD_jump_num) + " " + text(list, 0, R.id.tv_AD_status));
        // Status 0 is checked through `tv_stop` rather than the status view, and is expected to
        // show a different fixed text from status 1.
        assertEquals("Cup Mug 推广", text(list, 1, R.id.tv_AD_title) + " " + text(list, 1, R.id.tv_AD_jump_num) + " " + text(list, 1, R.id.tv_stop));
    }

    @Test
    public void logRowsKeepTheirAuthorsMemberId() {
        // The first `memberId` is a JSON number and the second a string. Both must parse and read
        // back as 7 and 8.
        ArrayList<ESAboutLogModel.DataBean.ListBean> logs = rows("[{\"memberId\":7,\"memberName\":\"Lin\"},{\"memberId\":\"8\",\"memberName\":\"Mo\"}]",
                ESAboutLogModel.DataBean.ListBean[].class);
        assertEquals("7 8", logs.get(0).getMemberId() + " " + logs.get(1).getMemberId());
    }
}
