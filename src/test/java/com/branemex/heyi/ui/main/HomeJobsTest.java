/*
 * Drives the app under Robolectric from launch through the home, categories, search, results, zone
 * and share screens, checking what each screen shows against the shop server's data and the
 * requests the app sends. Every test begins with startApp, which launches the splash, idles the
 * main looper, follows the splash to the main activity and waits until home content has arrived.
 * recordRequests wraps System.out before each test so that server log lines collect in a shared
 * list, which count and last then query; restoreOut puts the original stream back afterward. View
 * lookups walk the visible view tree by exact text, and navigation checks read the extras of the
 * next started activity's intent. Tests that add goods to the server's shelf take them off again
 * in a finally block, so later tests see the usual shelf.
 */
package com.branemex.heyi.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.ui.classification.activity.ClassificationActivity;
import com.branemex.heyi.ui.classification.activity.SpecialFieldSearchActivity;
import com.branemex.heyi.ui.common.WebViewActivity;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.home.activity.HomeSearchActivity;
import com.branemex.heyi.ui.home.activity.SearchResultActivity;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.main.activity.SplashActivity;
import com.branemex.heyi.ui.main.activity.WebImageActivity;
import com.branemex.heyi.ui.main.fragment.ClassificationItemFragment;
import com.branemex.heyi.ui.main.fragment.HomeItemFragment;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.stubserver.ShopState;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs H1–H10: the home tab, its zone tabs, web and image pages, the categories tab and its right pane,
 * the search entry, goods results, zone/market/label goods pages, search inside a zone, sharing.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class HomeJobsTest extends ShopTest {
    /**
     * Holds the request lines seen during the test, without their prefix. The list is synchronized
     * so that the writes from whichever thread prints and the reads in count and last can share
     * it; iterating over it takes the list's own lock, as Collections.synchronizedList requires.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * The System.out in place before the test; it is wrapped for recording and restored afterward.
     */
    private PrintStream out;

    /** Keeps the server's request lines ("[shop-server] GET /path {params}") to check what the app asked. */
    @Before
    public void recordRequests() {
        out = System.out;
        // The wrapper passes every line on to the original stream with autoflush, so console
        // output is unchanged. Only println(String) is overridden, so text written through other
        // print methods is not recorded.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                // substring(14) removes the 14-character "[shop-server] " prefix, so each entry
                // starts with the method, as in "GET /app/index ...".
                if (line != null && line.startsWith("[shop-server] ")) requests.add(line.substring(14));
                super.println(line);
            }
        });
    }

    @After
    public void restoreOut() {
        // Restoring here means the next test's recordRequests wraps the real stream rather than
        // this test's wrapper.
        System.setOut(out);
    }

    /**
     * Counts recorded requests that begin with the given prefix. Callers end the prefix with a
     * space or include the params, so that "GET /app/index " cannot also match a longer path.
     */
    private int count(String request) {
        int n = 0;
        synchronized (requests) {
            for (String r : requests) if (r.startsWith(request)) n++;
        }
        return n;
    }

    /**
     * Scans from the end to return the most recent match. When nothing matches it returns an empty
     * string, so a contains check on the result fails its assertion instead of throwing.
     */
    private String last(String request) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).startsWith(request)) return requests.get(i);
        }
        return "";
    }

    /** From the launcher through the splash to the main screen with the home tab filled. */
    private MainActivity startApp() {
        // Uses the package's launcher intent so that the splash starts the same way the launcher
        // would start it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launch);
        // Advances the clock by two seconds so that work the splash posted with a delay can run
        // before follow looks for the started activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainActivity main = follow(splash, MainActivity.class);
        // Waits for two texts that come from the server's index data, so each test starts only
        // after the index response has been rendered.
        waitUntil("home filled from the server", () -> onScreen(main, "女装专区") && onScreen(main, "十三行服装市场"));
        return main;
    }

    /** The view showing exactly this text, clicked through its nearest clickable parent. */
    private static void clickText(View root, String text) {
        // The search is depth-first, so the first visible match in child order wins.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text inside INVISIBLE or GONE
        // views, or under a hidden parent, is never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is on the full text, so padded titles such as " 男装专区 " must be passed with
        // their spaces.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View tab(MainActivity main, int index) {
        // Descends through single-child wrappers under the indicator until it reaches the group
        // that holds the tab views, then picks a tab by index. For example, index 1 is the second
        // tab, which these tests use for categories.
        View v = main.findViewById(R.id.magic_indicator);
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        return ((ViewGroup) v).getChildAt(index);
    }

    private static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity consumes the recorded intent, so each call checks a different
        // start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** H1: banners, head picture, hot zones, markets, hot-search tags and the new-spell ticker; pull to refresh reloads. */
    @Test
    public void homeTabShowsServerContentAndRefreshes() throws Exception {
        MainActivity main = startApp();
        BGABanner banner = main.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose adapter must have one page for each of
        // the three banners.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView hot = main.findViewById(R.id.ry_recomm);
        assertEquals("the three zones still running", 3, hot.getAdapter().getItemCount());
        for (String t : new String[]{"沙河服装市场", "四季青服装市场", "连衣裙", "牛仔裤", "都可以随便看看"})
            assertTrue(t, onScreen(main, t));
        assertTrue(((TextView) main.findViewById(R.id.tv_new_spell)).getText().toString().contains("刚刚拼了"));

        clickText(main.findViewById(R.id.rv_market), "沙河服装市场");
        Intent market = next(main, SpecialFieldActivity.class);
        // A market opens the zone activity with INTO 2 and the market's id passed as a string.
        assertEquals(2, market.getIntExtra("INTO", -1));
        assertEquals("2", market.getStringExtra("ID"));
        clickText(main.findViewById(R.id.flowlayout), "都可以随便看看");
        // This hot-search tag starts a search with an empty NAME. emptyAndUnknownKeywords shows
        // that the results page lists every item for that case.
        assertEquals("", next(main, SearchResultActivity.class).getStringExtra("NAME"));

        // Records how many index requests came before, so the refresh can be checked as exactly
        // one more.
        int before = count("GET /app/index ");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeLayout);
        // The refresh listener is read from the private mListener field and called directly, which
        // does what a pull gesture would trigger without simulating the touch.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil("home index asked again", () -> count("GET /app/index ") == before + 1);
        waitUntil("spinner cleared", () -> {
            // Each poll idles the looper for one second, so posted work that stops the spinner
            // gets to run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return !swipe.isRefreshing();
        });
    }

    /** H2: a prefecture tab lists only the zones of its label; a zone card opens that zone. */
    @Test
    public void zoneTabListsItsZone() {
        MainActivity main = startApp();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The tab's text has surrounding spaces, and the exact match includes them.
        clickText(main.findViewById(R.id.mi_special_field_type), " 男装专区 ");
        // Exactly one request for label 2 shows that the tab loaded its zones once.
        waitUntil("zones of label 2 asked", () -> count("GET /special/zone/pageLabel {labelId=2}") == 1);
        // The test relies on the adapter's getItem(2) returning the fragment shown for the clicked
        // tab, because that fragment's view is read next.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        assertTrue(page instanceof HomeItemFragment);
        RecyclerView cards = page.getView().findViewById(R.id.recyclerView);
        waitUntil("zone card", () -> texts(cards).contains("纯棉圆领T恤"));
        // A single card, with the zone of another label absent, shows that the tab filters by its
        // label.
        assertEquals(1, cards.getAdapter().getItemCount());
        assertFalse(texts(cards).contains("碎花雪纺连衣裙"));

        click(cards.getChildAt(0).findViewById(R.id.ll_root));
        Intent zone = next(main, SpecialFieldActivity.class);
        // A zone card opens with INTO 1 and passes the zone's id and name.
        assertEquals(1, zone.getIntExtra("INTO", -1));
        assertEquals("2", zone.getStringExtra("ID"));
        assertEquals("百搭T恤专场", zone.getStringExtra("NAME"));
    }

    /** H3: a link banner opens the web page; an image advert opens the image page with its pictures. */
    @Test
    public void bannerAndAdvertOpenWebAndImagePages() {
        MainActivity main = startApp();
        ViewPager banner = (ViewPager) ((BGABanner) main.findViewById(R.id.banner)).getChildAt(0);
        // Jumps straight to the third page without animation; settle then lets layout run so that
        // page positions are final.
        banner.setCurrentItem(2, false);
        settle();
        View third = null;
        // ViewPager children are not kept in page order, so the third page is found by its left
        // edge at twice the pager width. For example, a 400-pixel-wide pager places it at 800.
        for (int i = 0; i < banner.getChildCount(); i++)
            if (banner.getChildAt(i).getLeft() == 2 * banner.getWidth()) third = banner.getChildAt(i);
        assertNotNull(third);
        click(third);
        WebViewActivity web = follow(main, WebViewActivity.class);
        WebView webView = web.findViewById(R.id.webView);
        // The shadow records the last URL the WebView loaded, which must be the banner's link.
        assertEquals("https://shop.example/notice", shadowOf(webView).getLastLoadedUrl());

        // The right-hand advert image in the style block opens the image page from the main
        // screen.
        click(main.findViewById(R.id.img_style_right));
        WebImageActivity images = follow(main, WebImageActivity.class);
        assertTrue(onScreen(images, "新品图集"));
        RecyclerView list = images.findViewById(R.id.recyclerView);
        // The image page lists one row for each of the advert's two pictures.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** H4: the categories tab lists 品牌, 市场 and the server's labels; a row switches the right pane; home's 分类 opens the same list. */
    @Test
    public void categoriesTabListsBrandsMarketsAndLabels() {
        MainActivity main = startApp();
        click(tab(main, 1));
        waitUntil("brand pane", () -> onScreen(main, "Aurora") && onScreen(main, "Denim Lab"));
        // leftTitles reads only attached rows, so this check also needs all six rows to be laid
        // out, which the tall screen set in @Config allows.
        assertEquals(Arrays.asList("品牌", "市场", "上装", "下装", "连衣裙", "童装"), leftTitles(main));
        assertTrue(onScreen(main, "#") && onScreen(main, "1988"));

        clickText(main.findViewById(R.id.rv_left), "市场");
        // Waiting for the brand name to disappear as well proves that the pane was replaced, not
        // just extended with market content.
        waitUntil("market pane", () -> onScreen(main, "十三行服装市场") && !onScreen(main, "Aurora"));

        click(tab(main, 0));
        // From the home tab, tv_left opens the standalone categories activity, which must show the
        // same labels and brand pane.
        click(main.findViewById(R.id.tv_left));
        ClassificationActivity standalone = follow(main, ClassificationActivity.class);
        waitUntil("standalone categories", () -> onScreen(standalone, "上装") && onScreen(standalone, "Aurora"));
    }

    private static List<String> leftTitles(Activity a) {
        RecyclerView left = a.findViewById(R.id.rv_left);
        List<String> out = new ArrayList<>();
        // Reads child views rather than the adapter, so only rows that are currently attached are
        // listed, in screen order.
        for (int i = 0; i < left.getChildCount(); i++)
            out.add(((TextView) left.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return out;
    }

    /** H5: a label's sub-category opens its goods page (into 3); a brand opens its goods results (into 4). */
    @Test
    public void categoryOpensItsGoodsPage() {
        MainActivity main = startApp();
        click(tab(main, 1));
        waitUntil("brand pane", () -> onScreen(main, "Denim Lab"));
        clickText(main.findViewById(R.id.rv_left), "上装");
        waitUntil("sub-categories of 上装", () -> onScreen(main, "衬衫"));
        // Clicking 上装 must ask for label 10's first page exactly once.
        assertEquals(1, count("GET /label/page {pageNumber=1, labelId=10}"));
        // Several category panes can exist at once, so clicks target the one that is not hidden.
        View pane = visiblePane(main);
        clickText(pane, "T恤");
        SpecialFieldActivity goods = follow(main, SpecialFieldActivity.class);
        waitUntil("goods of label T恤", () -> onScreen(goods, "纯棉圆领T恤") && onScreen(goods, "宽松印花T恤"));
        assertTrue(onScreen(goods, "T恤"));
        // The dress from another label is absent, so the goods page is limited to the chosen
        // label.
        assertFalse(onScreen(goods, "碎花雪纺连衣裙"));

        clickText(main.findViewById(R.id.rv_left), "品牌");
        clickText(visiblePane(main), "Denim Lab");
        SearchResultActivity brand = follow(main, SearchResultActivity.class);
        waitUntil("goods of the brand", () -> onScreen(brand, "修身直筒牛仔裤"));
        // A brand's results hold only that brand's goods, here one item.
        assertEquals(1, ((RecyclerView) brand.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private static View visiblePane(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ClassificationItemFragment && !f.isHidden()) return f.getView();
        throw new AssertionError("no category pane shown");
    }

    // ------------------------------------------------------------------ search and goods lists

    /** Titles of the goods grid in list order. */
    private static List<String> titles(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The array is sized by the adapter's item count and filled from attached children by
        // their adapter position. Rows that are not attached stay null, so size checks still
        // reflect the adapter count. For example, 15 items with 12 attached gives a list of size
        // 15 with 3 nulls, and an equality check then fails until every row is laid out.
        String[] out = new String[rv.getAdapter().getItemCount()];
        for (int i = 0; i < rv.getChildCount(); i++) {
            int pos = rv.getChildAdapterPosition(rv.getChildAt(i));
            // Children that are being removed report NO_POSITION (-1) and are skipped.
            if (pos >= 0) out[pos] = ((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
        }
        return Arrays.asList(out);
    }

    private static void waitForTitles(Activity a, String... expected) {
        // Polls until the titles equal the expected list in the same order; extra, missing or null
        // entries keep it waiting.
        waitUntil("goods " + Arrays.toString(expected), () -> titles(a).equals(Arrays.asList(expected)));
    }

    /** Puts n copies of a goods item on the server's shelf with numbered titles; removeGoods takes them off again. */
    private static List<Integer> addGoods(int like, String title, int n) {
        // Holds the state's monitor while editing, the same lock the tests take around every other
        // change to server state.
        synchronized (server.state()) {
            ShopState st = server.state();
            List<Integer> ids = new ArrayList<>();
            for (int k = 1; k <= n; k++) {
                // A deep copy, so that changing the id and title leaves the template item
                // untouched.
                JsonObject g = st.goods.get(like).deepCopy();
                // Ids are 9000 + like * 100 + k. For example, like 3 with k from 1 to 12 gives
                // 9301 to 9312.
                int id = 9000 + like * 100 + k;
                g.addProperty("id", id);
                // Titles are numbered, as in "T恤新款1".
                g.addProperty("title", title + k);
                st.goods.put(id, g);
                ids.add(id);
            }
            return ids;
        }
    }

    private static void removeGoods(List<Integer> ids) {
        synchronized (server.state()) {
            for (int id : ids) server.state().goods.remove(id);
        }
    }

    /** The filter dialog's view: pick the entries named, then press 完成. */
    private static void filter(Activity a, String... picks) {
        click(a.findViewById(R.id.fl_screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's root view, reached from its complete button, is the tree that clickText
        // searches for each pick.
        View content = dialog.findViewById(R.id.btn_complete).getRootView();
        for (String p : picks) clickText(content, p);
        click(dialog.findViewById(R.id.btn_complete));
        // Pressing 完成 must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    private static void loadMore(Activity a) {
        ((TwinklingRefreshLayout) a.findViewById(R.id.refreshLayout)).startLoadMore();
        settle();
    }

    /** H6: the search box opens results and keeps the keyword; history, popular brands and footprints show in their tabs. */
    @Test
    public void searchEntryKeepsHistoryAndShowsBrandsAndFootprints() {
        String mobile = newMobile();
        login(mobile);
        // Fetches one goods detail through the API as the logged-in user, so browse history has an
        // entry for today for the 足迹 tab to show.
        com.branemex.heyi.api.Api.getDefault(1).goodsDetail(MyUtils.getSessionId(), 5).toBlocking().first();
        MainActivity main = startApp();
        click(main.findViewById(R.id.fl_left));
        HomeSearchActivity search = follow(main, HomeSearchActivity.class);
        CommonTitleBar bar = search.findViewById(R.id.titlebar);
        // The spaces around the keyword must be trimmed before it is passed to results and stored
        // in history.
        bar.getCenterSearchEditText().setText(" T恤 ");
        click(bar.getRightTextView());
        Intent results = next(search, SearchResultActivity.class);
        assertEquals("T恤", results.getStringExtra("NAME"));
        // A plain keyword search opens results with INTO 0.
        assertEquals(0, results.getIntExtra("INTO", -1));
        assertEquals(Collections.singletonList("T恤"), MyUtils.getSearchHistory());

        click(main.findViewById(R.id.fl_left));
        HomeSearchActivity again = follow(main, HomeSearchActivity.class);
        // Clicking the stored keyword on the reopened search page starts results with that keyword
        // again.
        clickText(again.findViewById(R.id.viewpager), "T恤");
        assertEquals("T恤", next(again, SearchResultActivity.class).getStringExtra("NAME"));

        clickText(again.findViewById(R.id.magic_indicator), "品牌");
        waitUntil("popular brands", () -> onScreen(again, "Denim Lab") && onScreen(again, "Seven Kids"));
        // A brand that exists but is not among the popular ones must not be listed.
        assertFalse(onScreen(again, "Cotton Day"));
        clickText(again.findViewById(R.id.viewpager), "Denim Lab");
        Intent brand = next(again, SearchResultActivity.class);
        // A popular brand opens results with INTO 4 and the brand's id passed as a string.
        assertEquals(4, brand.getIntExtra("INTO", -1));
        assertEquals("4", brand.getStringExtra("ID"));

        clickText(again.findViewById(R.id.magic_indicator), "足迹");
        waitUntil("today's footprint", () -> onScreen(again, ShopState.today()));
        // The footprint tab must ask for browse records exactly once.
        assertEquals(1, count("GET /browse/record/page "));
    }

    /** H7: a keyword lists the matching goods; price and sales sort them, the dialog filters them, loading more pages on. */
    @Test
    public void keywordResultsSortFilterAndPage() {
        MainActivity main = startApp();
        clickText(main.findViewById(R.id.flowlayout), "T恤");
        SearchResultActivity a = follow(main, SearchResultActivity.class);
        waitForTitles(a, "纯棉圆领T恤", "宽松印花T恤", "儿童卡通T恤");

        click(a.findViewById(R.id.fl_trade_price));
        // The first price click sorts from low to high, and the second from high to low.
        waitForTitles(a, "儿童卡通T恤", "纯棉圆领T恤", "宽松印花T恤");
        click(a.findViewById(R.id.fl_trade_price));
        waitForTitles(a, "宽松印花T恤", "纯棉圆领T恤", "儿童卡通T恤");
        click(a.findViewById(R.id.fl_sales_volume));
        waitForTitles(a, "纯棉圆领T恤", "儿童卡通T恤", "宽松印花T恤");

        filter(a, "童装");
        waitForTitles(a, "儿童卡通T恤");
        click(a.findViewById(R.id.fl_screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reset clears the 童装 pick before the price range of 26 to 35 is entered.
        click(dialog.findViewById(R.id.btn_reset));
        ((EditText) dialog.findViewById(R.id.et_minimum_price)).setText("26");
        ((EditText) dialog.findViewById(R.id.et_highest_price)).setText("35");
        click(dialog.findViewById(R.id.btn_complete));
        waitForTitles(a, "纯棉圆领T恤");
        // The minimum price is sent as startPrice on the search request.
        assertTrue(last("GET /goods/pageSearch ").contains("startPrice=26"));

        // Twelve copies plus the three existing matches make 15 results: a first page of 10 and a
        // second page of 5.
        List<Integer> extra = addGoods(3, "T恤新款", 12);
        try {
            click(a.findViewById(R.id.fl_screen));
            // Reset and complete clear the price range, so that all 15 T-shirts match.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_complete));
            waitUntil("first page", () -> titles(a).size() == 10);
            loadMore(a);
            waitUntil("second page", () -> titles(a).size() == 15);
            // The second page was short (5 of 10), so a further load-more must send no request and
            // must not leave the layout loading.
            int asked = count("GET /goods/pageSearch ");
            loadMore(a);
            assertEquals("no request after the last page", asked, count("GET /goods/pageSearch "));
            assertFalse(((TwinklingRefreshLayout) a.findViewById(R.id.refreshLayout)).isLoadingMore());
        } finally {
            removeGoods(extra);
        }
    }

    /** H8: a hot zone opens its goods page once, with the countdown; sort, filter and paging work there. */
    @Test
    public void zoneGoodsPageCountsDownSortsFiltersAndPages() {
        MainActivity main = startApp();
        RecyclerView hot = main.findViewById(R.id.ry_recomm);
        click(hot.findViewHolderForAdapterPosition(0).itemView);
        SpecialFieldActivity zone = follow(main, SpecialFieldActivity.class);
        waitForTitles(zone, "碎花雪纺连衣裙", "针织收腰连衣裙");
        // A single page-1 request shows that the zone page did not load twice when it opened.
        assertEquals("page 1 asked once", 1, count("GET /goods/page "));
        CommonTitleBar bar = zone.findViewById(R.id.titlebar);
        String hour = ((TextView) bar.getCenterCustomView().findViewById(R.id.tv_hour_left)).getText().toString();
        // The hour field of the countdown in the title bar must hold one digit.
        assertTrue("countdown digit: " + hour, hour.matches("\\d"));

        click(zone.findViewById(R.id.fl_trade_price));
        // The first price click is checked through its request (price=0), and settle lets that
        // response render before the second click.
        waitUntil("price low first asked", () -> last("GET /goods/page ").contains("price=0"));
        settle();
        click(zone.findViewById(R.id.fl_trade_price));
        waitForTitles(zone, "针织收腰连衣裙", "碎花雪纺连衣裙");
        filter(zone, "黑色");
        waitForTitles(zone, "针织收腰连衣裙");
        // The colour pick is sent as goodsColour on the page request.
        assertTrue(last("GET /goods/page ").contains("goodsColour=2"));

        // Ten copies of goods item 1 are added. A full first page of 10 loads, and loading more
        // brings the list to 12.
        List<Integer> extra = addGoods(1, "连衣裙新款", 10);
        try {
            filter(zone, "黑色");
            waitUntil("first page", () -> titles(zone).size() == 10);
            loadMore(zone);
            waitUntil("second page", () -> titles(zone).size() == 12);
        } finally {
            removeGoods(extra);
        }
    }

    /** H9: the zone's search looks inside that zone only and keeps the keyword in the history. */
    @Test
    public void searchInsideZone() {
        MainActivity main = startApp();
        click(((RecyclerView) main.findViewById(R.id.ry_recomm)).findViewHolderForAdapterPosition(0).itemView);
        SpecialFieldActivity zone = follow(main, SpecialFieldActivity.class);
        click(zone.findViewById(R.id.special_field_search));
        SpecialFieldSearchActivity search = follow(zone, SpecialFieldSearchActivity.class);
        CommonTitleBar bar = search.findViewById(R.id.titlebar);
        bar.getCenterSearchEditText().setText("针织");
        click(bar.getRightTextView());
        SearchResultActivity results = follow(search, SearchResultActivity.class);
        waitForTitles(results, "针织收腰连衣裙");
        // Results must come from the zone's goods/page request, carrying both the keyword and the
        // zone's id.
        assertTrue(last("GET /goods/page ").contains("search=针织") && last("GET /goods/page ").contains("specialZoneId=1"));
        assertEquals(Collections.singletonList("针织"), MyUtils.getSearchHistory());
    }

    /** H10: a zone link and a goods link go to the ShareSDK stand-in (which refuses); goods pictures are saved for sharing. */
    @Test
    public void shareZoneAndGoods() {
        // Sharing runs as a logged-in user.
        login(newMobile());
        MainActivity main = startApp();
        click(((RecyclerView) main.findViewById(R.id.ry_recomm)).findViewHolderForAdapterPosition(0).itemView);
        SpecialFieldActivity zone = follow(main, SpecialFieldActivity.class);
        waitForTitles(zone, "碎花雪纺连衣裙", "针织收腰连衣裙");
        click(zone.findViewById(R.id.special_field_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.tv_share_wechat));
        settle();
        // Sharing is refused here, as the toast naming the channel shows, and the dialog must
        // still close after the attempt.
        assertEquals("分享不可用：Wechat", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());

        RecyclerView grid = zone.findViewById(R.id.recyclerView);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_root));
        CommodityDetailsActivity details = follow(zone, CommodityDetailsActivity.class);
        waitUntil("details", () -> onScreen(details, "碎花雪纺连衣裙"));
        click(details.findViewById(R.id.ll_share));
        ClipboardManager cm = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Opening share on the details page copies the goods title to the clipboard.
        assertEquals("碎花雪纺连衣裙", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The share dialog pages its channels in a ViewPager: page 0 refuses a link share, and
        // page 1 saves the pictures.
        ViewPager pages = ShadowDialog.getLatestDialog().findViewById(R.id.vp_share_content);
        click(pages.getChildAt(0).findViewById(R.id.tv_share_wechat_friend));
        settle();
        assertEquals("分享不可用：WechatMoments", ShadowToast.getTextOfLatestToast());
        // The second share click reuses the pager found earlier, so this relies on the same dialog
        // being shown again.
        click(details.findViewById(R.id.ll_share));
        click(pages.getChildAt(1).findViewById(R.id.tv_share_wechat));
        waitUntil("pictures saved", () -> "已下载到相册，请打开微信进行分享".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Rules: an empty keyword is refused by the search boxes but lists everything on the results page; no match shows the empty view. */
    @Test
    public void emptyAndUnknownKeywords() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.fl_left));
        HomeSearchActivity search = follow(main, HomeSearchActivity.class);
        CommonTitleBar bar = search.findViewById(R.id.titlebar);
        bar.getCenterSearchEditText().setText("  ");
        // A keyword of only spaces is refused on the search action: a toast appears, no activity
        // starts and history stays empty.
        bar.getCenterSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        assertTrue(MyUtils.getSearchHistory().isEmpty());

        // The zone search is launched directly with zone id "1" and INTO 1, rather than from a
        // zone page.
        SpecialFieldSearchActivity zoneSearch = launch(SpecialFieldSearchActivity.class,
                new Intent(main, SpecialFieldSearchActivity.class).putExtra("ID", "1").putExtra("INTO", 1));
        // Resetting the toasts makes the next assertion see a new toast, not the one from the home
        // search.
        ShadowToast.reset();
        click(((CommonTitleBar) zoneSearch.findViewById(R.id.titlebar)).getRightTextView());
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(zoneSearch).getNextStartedActivity());

        clickText(main.findViewById(R.id.flowlayout), "牛仔裤");
        SearchResultActivity results = follow(main, SearchResultActivity.class);
        waitForTitles(results, "修身直筒牛仔裤");
        EditText box = ((CommonTitleBar) results.findViewById(R.id.titlebar)).getCenterSearchEditText();
        // A keyword that matches nothing must show tv_no_result and leave the list empty.
        box.setText("不存在的款");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("empty view", () -> results.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);
        assertTrue(titles(results).isEmpty());
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword on the results page lists every goods item on the shelf, nine here, and
        // sends no search parameter.
        waitUntil("every goods item on the shelf", () -> titles(results).size() == 9);
        assertEquals(View.GONE, results.findViewById(R.id.tv_no_result).getVisibility());
        assertFalse(last("GET /goods/pageSearch ").contains("search="));
    }
}
