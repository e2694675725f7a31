package com.fenlanex.zfand.core;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.ui.MainActivity;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: its five tabs, what a logged-out user sees, and the login a tab asks for. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] TABS = {R.id.rbtWelfare, R.id.rbtMakeMoney, R.id.rbtOrder, R.id.rbtMy};

    @Before
    public void setUp() {
        Session.setUp();
    }

    @After
    public void tearDown() {
        Session.logout();
    }

    @Test
    public void loggedOutSeesHomeGoodsAndOtherTabsOpenLogin() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.mainVp);
        Backend.await("the home page's goods", () -> texts(a.getFragmentByIndex(0).getView()).contains("经典款"));
        Session.quiet();
        for (int tab : TABS) {
            a.findViewById(tab).performClick();
            Session.quiet();
            assertEquals(0, pager.getCurrentItem());
            Intent login = Session.nextStarted(a);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(100, login.getIntExtra(MainActivity.MAIN_INDEX, -1));
        }
        // Leaving the login page brings the main screen back on the home tab, with its button checked.
        Intent login = new Intent(a, LoginActivity.class).putExtra(MainActivity.MAIN_INDEX, 100);
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = shadowOf(l).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        c.newIntent(back);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) a.findViewById(R.id.rbtMakePurchase)).isChecked());
    }

    @Test
    public void loggedInTabsOpenWithTheirPagesFromTheServer() {
        Session.login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.mainVp);
        Session.quiet();
        String[] shown = {"免单抢", "赚粉收益", "订单号", "赚粉小王"};
        for (int i = 0; i < TABS.length; i++) {
            a.findViewById(TABS[i]).performClick();
            Session.quiet();
            assertEquals(i + 1, pager.getCurrentItem());
            String texts = texts(a.getFragmentByIndex(i + 1).getView());
            assertTrue(texts, texts.contains(shown[i]));
            assertNull(Session.nextStarted(a));
        }
        a.findViewById(R.id.rbtMakePurchase).performClick();
        Session.quiet();
        assertEquals(0, pager.getCurrentItem());
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }
}
