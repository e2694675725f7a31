/*
 * Builds MainActivity and clicks its bottom radio buttons. Logged out, each of the four tabs in
 * TABS leaves the pager on page 0 and starts LoginActivity with MAIN_INDEX 100. Pressing back on
 * that login screen leads back to the home tab. Logged in, each tab moves the pager to its own
 * page, and that page's fragment must show a text that the server supplied.
 */
package com.fenlanex.zfand.core;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher: its five tabs, what a logged-out user sees, and the login a tab asks for. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The seeded demo account. */
    private static final String PHONE = "13800000000";

    /**
     * Pager pages 1 to 4 in order; rbtMakePurchase, page 0, is left out and checked separately.
     */
    private static final int[] TABS = {R.id.rbtWelfare, R.id.rbtMakeMoney, R.id.rbtOrder, R.id.rbtMy};

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void loggedOutSeesHomeGoodsAndOtherTabsOpenLogin() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        ViewPager pager = a.findViewById(R.id.mainVp);
        // The home page's goods must be loaded before any tab is clicked.
        Backend.await("the home page's goods", () -> Backend.texts(a.getFragmentByIndex(0).getView()).contains("经典款"));
        Backend.quiet();
        for (int tab : TABS) {
            a.findViewById(tab).performClick();
            Backend.quiet();
            // The logged-out click must not move the pager away from the home page.
            assertEquals(0, pager.getCurrentItem());
            Intent login = Backend.next(LoginActivity.class);
            // MAIN_INDEX 100 is what each logged-out tab puts on the login intent.
            assertEquals(100, login.getIntExtra(MainActivity.MAIN_INDEX, -1));
        }
        // Leaving the login page brings the main screen back on the home tab, with its button checked.
        Intent login = new Intent(a, LoginActivity.class).putExtra(MainActivity.MAIN_INDEX, 100);
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The back key on the login screen starts MainActivity again.
        l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = Backend.next(MainActivity.class);
        // newIntent hands that intent to the existing activity instead of creating a new one, so
        // pager and a still point at the live screen.
        c.newIntent(back);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) a.findViewById(R.id.rbtMakePurchase)).isChecked());
    }

    @Test
    public void loggedInTabsOpenWithTheirPagesFromTheServer() {
        Backend.login(PHONE);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.mainVp);
        Backend.quiet();
        // One text per entry of TABS, in the same order, looked for on pager page i + 1.
        String[] shown = {"免单抢", "赚粉收益", "订单号", "赚粉小王"};
        for (int i = 0; i < TABS.length; i++) {
            a.findViewById(TABS[i]).performClick();
            Backend.quiet();
            // Pages are offset by one because page 0 is home, which TABS leaves out.
            assertEquals(i + 1, pager.getCurrentItem());
            String texts = Backend.texts(a.getFragmentByIndex(i + 1).getView());
            assertTrue(texts, texts.contains(shown[i]));
            assertTrue(Backend.none());
        }
        // After the four tabs, the home button brings the pager back to page 0.
        a.findViewById(R.id.rbtMakePurchase).performClick();
        Backend.quiet();
        assertEquals(0, pager.getCurrentItem());
    }
}
