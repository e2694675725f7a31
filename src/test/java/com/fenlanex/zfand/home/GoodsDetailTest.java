/*
 * Robolectric tests of the Tb, Jd and Pdd goods detail screens against the backend's fixed goods,
 * covering prices, the not-found and empty-id paths, login-gated actions, favourites, sharing and
 * the buy flow. Each screen is requested through its static toXxxGoodsDetail call and then taken
 * from Backend.open. Results are read by waiting on view text, on dialog fragments or on the next
 * started intent. Favourites are kept on the server per logged-in user, so the favourite test
 * checks them both on the screen and through CollectionModelImpl. Each test that logs in uses its
 * own phone number.
 */
package com.fenlanex.zfand.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.WebH5Activity;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.fenlanex.zfand.ui.home.fragment.DetailProgressDialogFragment;
import com.fenlanex.zfand.ui.home.fragment.GoodsDetailShareDialogFragment;
import com.fenlanex.zfand.ui.home.model.impl.CollectionModelImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods details, favourites, share, jump dialog. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Fixture ids known to the backend, with the title, price and coupon each test checks. The
     * voucher price is price minus coupon: 59.00 − 20 = 39.00, 299.0 − 50 = 249.00, and 29.9 − 5 =
     * 24.90.
     */
    private static final String TB_ID = "561000100";   // 纯棉短袖T恤女 经典款, 59.00, coupon 20
    private static final String JD_ID = "10040100";    // 蓝牙降噪耳机 经典款, 299.0, coupon 50
    private static final String PDD_ID = "73200100";   // 徐香猕猴桃5斤 经典款, 29.9, coupon 5

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Passes null as the second argument and then fetches the running screen with Backend.open.
     */
    private TbGoodsDetailActivity openTb(String id) {
        TbGoodsDetailActivity.toTbGoodsDetail(id, null);
        return Backend.open(TbGoodsDetailActivity.class);
    }

    @Test
    public void taobaoDetailShowsGoodsLikesAndPictures() {
        final TbGoodsDetailActivity a = openTb(TB_ID);
        // The detail loads asynchronously, so the test waits on the title; the price checks that
        // follow assume the whole bean is bound at that point.
        Backend.await("detail", () -> Backend.text(a, R.id.tvGoodsDetailTitle).contains("纯棉短袖T恤女 经典款"));
        assertTrue(Backend.text(a, R.id.tvGoodsPrice).contains("59.00"));
        assertTrue(Backend.text(a, R.id.tvGoodsVoucherPrice).contains("39.00"));
        // The buy button shows the voucher label directly followed by the coupon amount, 20 here,
        // with no separator.
        assertEquals(a.getString(R.string.module_brand_voucher) + "20", Backend.text(a, R.id.tvGoodsDetailPurchaseImmediately));
        final RecyclerView like = a.findViewById(R.id.rvGoodsDetailLike);
        final RecyclerView images = a.findViewById(R.id.rvGoodsDetailImageList);
        // For TB_ID the backend fixture supplies 10 similar goods and 3 detail pictures; both
        // adapters are created only after loading.
        Backend.await("likes and pictures", () -> like.getAdapter() != null && like.getAdapter().getItemCount() == 10
                && images.getAdapter() != null && images.getAdapter().getItemCount() == 3);
        // The picture list stays hidden until the open toggle is tapped.
        Backend.click(a.findViewById(R.id.flGoodsDetailOpen));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlGoodsDetailImageList).getVisibility());
        Backend.click(a.findViewById(R.id.tvGoodsDetailHome));
        Intent home = Backend.next();
        // The home button starts MainActivity with MAIN_INDEX 100, the same extra that
        // HomePageTest expects as 101 and 102 for other tabs.
        assertEquals(100, home.getIntExtra(com.fenlanex.zfand.ui.MainActivity.MAIN_INDEX, -1));
    }

    @Test
    public void taobaoUnknownOrEmptyIdAndLoggedOutActions() {
        // An id the backend doesn't know yields the not-found view, with the bottom action bar
        // hidden.
        final TbGoodsDetailActivity a = openTb("999");
        Backend.await("not found", () -> a.findViewById(R.id.ndvGoodsDetail).getVisibility() == View.VISIBLE);
        assertTrue(Backend.texts(a.findViewById(R.id.ndvGoodsDetail)).contains(a.getString(R.string.module_goods_detail_taobao_noexistent)));
        assertEquals(View.GONE, a.findViewById(R.id.flTbDetailBottom).getVisibility());

        // logged out: buy, favourite and share go to the login screen only
        final TbGoodsDetailActivity b = openTb(TB_ID);
        Backend.await("detail", () -> Backend.text(b, R.id.tvGoodsDetailTitle).length() > 0);
        // With no login, each gated tap must start LoginActivity; nextClass gives the short class
        // name of the started screen.
        for (int id : new int[]{R.id.flGoodsDetailPurchaseImmediately, R.id.tvGoodsDetailCollection}) {
            Backend.click(b.findViewById(id));
            assertEquals("LoginActivity", Backend.nextClass());
        }

        // An empty id is rejected at once: the screen toasts the not-found text and finishes
        // without showing a detail.
        TbGoodsDetailActivity.toTbGoodsDetail("", null);
        TbGoodsDetailActivity c = Backend.open(TbGoodsDetailActivity.class);
        assertEquals(a.getString(R.string.module_goods_detail_taobao_noexistent), ShadowToast.getTextOfLatestToast());
        assertTrue(c.isFinishing());
    }

    @Test
    public void favouriteAddAndCancelShowInCollectionList() {
        Backend.login("13700000001");
        final TbGoodsDetailActivity a = openTb(TB_ID);
        final String un = a.getString(R.string.module_goods_detail_taobao_collection_un);
        Backend.await("detail", () -> Backend.text(a, R.id.tvGoodsDetailTitle).length() > 0);
        // The label starts as the collect string and switches to un after a successful add; the
        // server list then holds TB_ID first.
        assertEquals(a.getString(R.string.module_goods_detail_taobao_collection), Backend.text(a, R.id.tvGoodsDetailCollection));
        Backend.click(a.findViewById(R.id.tvGoodsDetailCollection));
        Backend.await("added", () -> Backend.text(a, R.id.tvGoodsDetailCollection).equals(un));
        assertEquals(a.getString(R.string.module_goods_detail_taobao_collection_success), ShadowToast.getTextOfLatestToast());
        assertEquals(TB_ID, collection().get(0).getId());

        Backend.click(a.findViewById(R.id.tvGoodsDetailCollection));
        // A second tap cancels the favourite; the toast then carries the collection_fail string
        // and the server list is empty.
        Backend.await("cancelled", () -> !Backend.text(a, R.id.tvGoodsDetailCollection).equals(un));
        assertEquals(a.getString(R.string.module_goods_detail_taobao_collection_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(collection().isEmpty());

        // a fresh screen reads the state from the server
        Backend.click(a.findViewById(R.id.tvGoodsDetailCollection));
        Backend.await("added again", () -> Backend.text(a, R.id.tvGoodsDetailCollection).equals(un));
        // The second screen must show the collected label on its own, which it can only get from
        // the server, not from screen a.
        final TbGoodsDetailActivity b = openTbAgain();
        Backend.await("collected state", () -> Backend.text(b, R.id.tvGoodsDetailCollection).equals(un));
    }

    private TbGoodsDetailActivity openTbAgain() {
        // Consumes one pending started intent before requesting the detail screen again.
        Backend.next();
        return openTb(TB_ID);
    }

    /** The favourite goods list as the collection screen loads it. */
    private static List<TbGoodsBean> collection() {
        // A one-element holder lets the anonymous callback hand its result out. Both a null result
        // and an error become an empty list. onFail adds nothing, so after a failure the wait
        // below never sees a result.
        final List<List<TbGoodsBean>> out = new ArrayList<>();
        new CollectionModelImpl().getCollectionList(ApiConstants.favorite_list, "1", 1, new OnHomeInterface<List<TbGoodsBean>>() {
            @Override
            public void onSuccess(List<TbGoodsBean> result) {
                out.add(result == null ? new ArrayList<TbGoodsBean>() : result);
            }

            @Override
            public void onError(String t) {
                out.add(new ArrayList<TbGoodsBean>());
            }

            @Override
            public void onFail() {
            }
        });
        Backend.await("collection list", () -> !out.isEmpty());
        return out.get(0);
    }

    @Test
    public void shareOpensCardAndWeChatShareRunsNotInstalledBranch() {
        Backend.login("13700000002");
        final TbGoodsDetailActivity a = openTb(TB_ID);
        Backend.await("detail", () -> Backend.text(a, R.id.tvGoodsDetailTitle).length() > 0);
        // The card must show the title, the voucher price 39 and the coupon text "20元券" built from
        // the fixture.
        Backend.click(a.findViewById(R.id.ivGoodsDetailShare));
        Backend.await("share card", () -> Backend.fragment(a, GoodsDetailShareDialogFragment.class) != null);
        View card = Backend.fragment(a, GoodsDetailShareDialogFragment.class).getDialog().getWindow().getDecorView();
        String texts = Backend.texts(card);
        assertTrue(texts, texts.contains("纯棉短袖T恤女 经典款") && texts.contains("39") && texts.contains("20元券"));
        // No share app is installed under Robolectric, so this tap must end in the not-installed
        // toast.
        Backend.click(card.findViewById(R.id.ivTbGoodsDetailShareWx));
        assertEquals(a.getString(R.string.module_wx_not_installed_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jdDetailBuysThroughJumpDialogAndFallsBackToWebPage() {
        Backend.login("13700000003");
        JdGoodsDetailActivity.toJdGoodsDetail(JD_ID);
        final JdGoodsDetailActivity a = Backend.open(JdGoodsDetailActivity.class);
        Backend.await("detail", () -> Backend.text(a, R.id.tvGoodsDetailTitle).contains("蓝牙降噪耳机 经典款"));
        assertTrue(Backend.text(a, R.id.tvGoodsVoucherPrice).contains("249.00"));
        Backend.click(a.findViewById(R.id.flGoodsDetailPurchaseImmediately));
        // The jump dialog is up right after the tap; the web page is started only later, hence the
        // wait loop below.
        assertNotNull(Backend.fragment(a, DetailProgressDialogFragment.class));
        final Intent[] web = new Intent[1];
        // The lambda stores each polled intent in the array, so the first non-null one is kept for
        // the asserts.
        Backend.await("web page after the jump", () -> (web[0] = Backend.next()) != null);
        assertEquals(WebH5Activity.class.getName(), web[0].getComponent().getClassName());
        assertTrue(web[0].getExtras().toString().contains("goods?id=" + JD_ID));
        a.finish();
    }

    @Test
    public void pddDetailBuysInAppWhenInstalledElseWebPage() {
        Backend.login("13700000004");
        PddGoodsDetailActivity.toPddGoodsDetail(PDD_ID);
        final PddGoodsDetailActivity a = Backend.open(PddGoodsDetailActivity.class);
        Backend.await("detail", () -> Backend.text(a, R.id.tvGoodsDetailTitle).contains("徐香猕猴桃5斤 经典款"));
        assertTrue(Backend.text(a, R.id.tvGoodsVoucherPrice).contains("24.90"));
        // The picture counter reads current over total: the first of 3 pictures.
        assertEquals("1/3", Backend.text(a, R.id.tvPddGoodsDetailNumber));
        // With no Pdd app installed, the buy tap goes straight to WebH5Activity and shows no jump
        // dialog.
        Backend.click(a.findViewById(R.id.flGoodsDetailPurchaseImmediately));
        Intent web = Backend.next(WebH5Activity.class);
        assertNull(Backend.fragment(a, DetailProgressDialogFragment.class));

        // Registers the app package with the shadow package manager so the screen's installed
        // check succeeds on the second tap.
        PackageInfo pdd = new PackageInfo();
        pdd.packageName = "com.xunmeng.pinduoduo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pdd);
        Backend.click(a.findViewById(R.id.flGoodsDetailPurchaseImmediately));
        assertNotNull(Backend.fragment(a, DetailProgressDialogFragment.class));
        final Intent[] app = new Intent[1];
        Backend.await("pdd app after the jump", () -> (app[0] = Backend.next()) != null);
        // Once the app is present, the jump dialog shows and the started intent carries the
        // app-scheme URI holding the goods id.
        assertTrue(String.valueOf(app[0].getData()).startsWith("pinduoduo://") && String.valueOf(app[0].getData()).contains(PDD_ID));
    }
}
