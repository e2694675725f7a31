/*
 * Drives the card package and feedback screens end to end on Robolectric against the Backend test
 * server, which setUp starts before each test. Each test logs in or plants a token, navigates
 * through ARouter, picks up the started activity with Backend.open and waits with Backend.await
 * for the answers to be bound. It then checks views, toasts, App.token and the Backend request
 * log.
 */
package com.fenlanex.zfand.services;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.ui.mine.activity.CardPackageActivity;
import com.fenlanex.zfand.ui.mine.activity.CardPackageDetailActivity;
import com.fenlanex.zfand.ui.mine.activity.FeedbackActivity;
import com.fenlanex.zfand.ui.mine.activity.LoginActivity;
import com.fenlanex.zfand.utils.UserInfoUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Card package and feedback. */
@RunWith(RobolectricTestRunner.class)
public class CardAndFeedbackTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The card package lists the new user's two cards by type; a row opens its detail from card_item. */
    @Test
    public void cardPackageListsCardsAndOpensDetail() {
        Backend.login("13700000031");
        ARouter.getInstance().build("/app/mine/card")
                .withString(CardPackageActivity.CARD_NICKNAME, "卡包用户").navigation();
        CardPackageActivity cards = Backend.open(CardPackageActivity.class);
        RecyclerView list = cards.findViewById(R.id.xrvDataLayout);
        // Both counts are awaited because getChildAt below reads laid-out child views, and the
        // adapter can already hold 2 rows before any row is laid out.
        Backend.await("the cards", () -> Backend.rows(list) == 2 && list.getChildCount() > 1);
        // The row texts come in view order, joined by " | ": nickname, card type, count; the first
        // card has a count of 2 and the second a count of 1.
        assertEquals("卡包用户 | 免单报名卡× | 2", Backend.texts(list.getChildAt(0)));
        assertEquals("卡包用户 | 答题复活卡× | 1", Backend.texts(list.getChildAt(1)));
        // Opens the second row, so the detail must show that card's title and its count of 1.
        list.getChildAt(1).performClick();
        CardPackageDetailActivity detail = Backend.open(CardPackageDetailActivity.class);
        // The detail is loaded asynchronously, so title and count are read only once the number
        // shows the "NO." prefix.
        Backend.await("the card detail", () -> Backend.text(detail, R.id.tvAcctCardPackageDetailNum).startsWith("NO."));
        assertEquals("答题复活卡", Backend.text(detail, R.id.tvAcctCardPackageDetailTitle));
        assertEquals("1", Backend.text(detail, R.id.tvAcctCardPackageDetailCount));
    }

    /** An expired session: card_list answers 997, the app drops the token, asks for a login and shows the error view. */
    @Test
    public void cardPackageWithExpiredSessionAsksForLogin() {
        // The token is stored directly without Backend.login, so the first card_list request goes
        // out with it.
        UserInfoUtils.getInstance(RuntimeEnvironment.getApplication()).saveUserToken("expired-token");
        ARouter.getInstance().build("/app/mine/card").navigation();
        CardPackageActivity cards = Backend.open(CardPackageActivity.class);
        View empty = cards.findViewById(R.id.ndvAcctCardPackage);
        // The failed load shows only through this view turning visible, so the wait is on its
        // visibility.
        Backend.await("the error view", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(Backend.texts(empty).contains("加载失败，请重试"));
        // Checks the in-memory token, which the 997 handling must have emptied to the empty
        // string.
        assertEquals("", App.token);
        Backend.open(LoginActivity.class);
    }

    /** Text shorter than 5 characters (after trimming) is refused on the device; a longer text is stored by the server. */
    @Test
    public void feedbackRefusesShortTextAndSendsALongerOne() {
        Backend.login("13700000032");
        ARouter.getInstance().build("/app/mine/feedback").navigation();
        FeedbackActivity feedback = Backend.open(FeedbackActivity.class);
        View commit = feedback.findViewById(R.id.tvAcctFeedbackCommit);
        EditText text = feedback.findViewById(R.id.etAcctFeedbackContent);
        assertFalse(commit.isEnabled());
        // Trimmed this is 3 characters, below the 5-character minimum, although the raw text with
        // its four spaces is 7 long.
        text.setText("  好用吗  ");
        Backend.click(commit);
        assertEquals("请至少输入5个字", ShadowToast.getTextOfLatestToast());
        // Log size before the valid send: only entries from this index on are searched below, so
        // an older feedback line cannot satisfy the check.
        int sent = Backend.start().log().size();
        text.setText("收藏列表很好用，希望加上排序");
        commit.performClick();
        // The activity finishing marks that the server's answer to the feedback has been handled.
        Backend.await("the feedback answer", feedback::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        List<String> log = Backend.start().log();
        // \S+ accepts any user id, which the test does not know in advance.
        assertTrue(log.subList(sent, log.size()).stream()
                .anyMatch(l -> l.matches("feedback from user \\S+: 收藏列表很好用，希望加上排序")));
        // Scans the whole log, so the refused short text must never have reached the server at
        // all.
        assertFalse(log.stream().anyMatch(l -> l.startsWith("feedback from user") && l.contains("好用吗")));
    }
}
