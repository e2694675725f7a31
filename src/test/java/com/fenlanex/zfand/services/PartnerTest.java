/*
 * Exercises the partner screen in the backend's two opening modes: free opening by valid
 * invitations, and paid opening through the WeChat pay SDK once vipMode is set to 1. openPartner
 * starts the page through its static starter and returns the ActivityController, so a test can
 * drive the page's lifecycle the way switching to WeChat would. The pay test sends a PayResp
 * through the SDK's own message channel to WXPayEntryActivity and then counts the result dialogs
 * that reach the page.
 */
package com.fenlanex.zfand.services;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.ui.fincl.activity.ShareActivity;
import com.fenlanex.zfand.ui.mine.activity.PartnerActivty;
import com.fenlanex.zfand.ui.mine.fragment.PartnerOpenUpDialogFragment;
import com.fenlanex.zfand.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The partner page, opening by invitations (FREE) and the WeChat pay path, which never pays. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * toPartner records the start intent and Backend.next hands it over, so the activity gets the
     * intent the app built. The wait accepts either layout, which marks the index answer as bound
     * whatever the account's state.
     */
    private static ActivityController<PartnerActivty> openPartner() {
        PartnerActivty.toPartner();
        ActivityController<PartnerActivty> c = Backend.launch(PartnerActivty.class, Backend.next(PartnerActivty.class));
        PartnerActivty partner = c.get();
        Backend.await("the partner index", () -> partner.findViewById(R.id.flNoPartner).getVisibility() == View.VISIBLE
                || partner.findViewById(R.id.flPartner).getVisibility() == View.VISIBLE);
        return c;
    }

    /**
     * Dialog views live in the dialog's own window, so they are read from the dialog and not
     * through the activity.
     */
    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The seeded account has 5 valid invitations: FREE opens partner status and the page turns to the dashboard. */
    @Test
    public void freeOpeningWithFiveValidInvitationsMakesAPartner() {
        Backend.login("13800000000");
        PartnerActivty partner = openPartner().get();
        assertEquals("邀请开通", Backend.text(partner, R.id.tvPartnerInvitationOpen));
        partner.findViewById(R.id.tvPartnerInvitationOpen).performClick();
        // The answer to the free opening shows in the dialog fragment tagged
        // PartnerOpenUpDialogFragment.
        Dialog d = Backend.dialog(partner, "PartnerOpenUpDialogFragment");
        assertEquals("恭喜您成为合伙人", dialogText(d, R.id.tvPartnerOpenUpText1));
        // The dialog's button leads on, here to the partner dashboard.
        d.findViewById(R.id.tvPartnerOpenUpInvitation).performClick();
        Backend.await("the partner dashboard", () -> partner.findViewById(R.id.flPartner).getVisibility() == View.VISIBLE);
        assertEquals("合伙人", Backend.text(partner, R.id.tvPartnerLevel));
        // 6 direct fans and 25 friends' fans, the same figures the list tests see for this
        // account.
        assertEquals("6", Backend.text(partner, R.id.tvPartnerMyFans));
        assertEquals("25", Backend.text(partner, R.id.tvPartnerFriendFans));
    }

    /** Too few valid invitations: the server keeps the user unopened, the dialog shows the count and leads to sharing. */
    @Test
    public void freeOpeningWithoutInvitationsIsRefusedAndOffersSharing() {
        // An account with no invitations, so the dialog reports 0 of the 5 needed.
        Backend.login("13700000021");
        PartnerActivty partner = openPartner().get();
        partner.findViewById(R.id.tvPartnerInvitationOpen).performClick();
        Dialog d = Backend.dialog(partner, "PartnerOpenUpDialogFragment");
        assertEquals("暂未达到开通条件", dialogText(d, R.id.tvPartnerOpenUpText1));
        assertEquals("您已有效邀请0人，满5人即可开通", dialogText(d, R.id.tvPartnerOpenUpText2));
        d.findViewById(R.id.tvPartnerOpenUpInvitation).performClick();
        // The refusal's button opens the share screen.
        Backend.open(ShareActivity.class);
        // Opening the page a second time shows that the server kept the user without partner
        // status.
        PartnerActivty again = openPartner().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.flNoPartner).getVisibility());
    }

    /**
     * Paid mode: the pay dialog sends WEIXIN, the server hands out pay parameters (unpaid) and the
     * app passes them to the WeChat SDK; WeChat's answer (cancelled) reaches the page through
     * WXPayEntryActivity once, even after a refresh, and "pay again" reopens the pay dialog.
     */
    @Test
    public void weixinPayGoesToTheSdkAndItsAnswerReachesThePage() {
        // Switches the backend to paid mode before login and opening, so the button text shows the
        // price instead of the invitation label.
        Backend.start().setting("vipMode", 1);
        Backend.login("13700000022");
        ActivityController<PartnerActivty> page = openPartner();
        PartnerActivty partner = page.get();
        assertEquals("开通合伙人(¥ 1)", Backend.text(partner, R.id.tvPartnerInvitationOpen));
        // Baseline count of index requests, so the wait below sees the refresh's own request.
        int loads = Backend.logged("POST /partner/index ");
        ((SmartRefreshLayout) partner.findViewById(R.id.refreshLayout)).autoRefresh();
        Backend.await("the reload", () -> Backend.logged("POST /partner/index ") > loads);
        // The refresh counts as done once its loading indicator is hidden again, so the pay tap
        // does not run against a half-finished reload.
        Backend.await("the reload's answer", () -> partner.findViewById(R.id.aviPartnerDialog).getVisibility() != View.VISIBLE);

        partner.findViewById(R.id.tvPartnerInvitationOpen).performClick();
        // The pay dialog fragment is tagged with the activity's name, PartnerActivty.
        Dialog pay = Backend.dialog(partner, "PartnerActivty");
        assertEquals("¥1", dialogText(pay, R.id.tvChoicePayPrice));
        pay.findViewById(R.id.tvChoiceImmediatelyPay).performClick();
        // Exactly one unpaid WEIXIN order of 1 yuan must be logged.
        Backend.await("the WeChat order", () -> Backend.logged("WEIXIN 1 yuan, unpaid") == 1);
        // The SDK call shows only in the Android log, which ShadowLog collects.
        Backend.await("the SDK call", () -> org.robolectric.shadows.ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg != null && l.msg.contains("sendReq")));

        // WeChat answers the way it does: the SDK's own channel starts the app's pay entry activity.
        PayResp resp = new PayResp();
        // A user-cancel code, so the page must show the failure dialog.
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // Aims the message at the app's own WXPayEntryActivity by package and class name.
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        args.content = "weixin://sendresp";
        // The page is paused and stopped first, as when WeChat is in front, so the answer arrives
        // while it is in the background.
        page.pause().stop();
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // The entry activity passes the answer on and finishes right away.
        assertTrue(Backend.open(WXPayEntryActivity.class).isFinishing());
        // The result is only checked after the page has come back to the front.
        page.restart().resume();

        Dialog result = Backend.dialog(partner, "PartnerOpenUpDialogFragment");
        assertEquals("支付失败", dialogText(result, R.id.tvPartnerOpenUpText1));
        int results = 0;
        // Counts every PartnerOpenUpDialogFragment; exactly 1 shows the answer was delivered once
        // despite the refresh and the restart.
        for (Fragment f : partner.getFragmentManager().getFragments()) {
            results += f instanceof PartnerOpenUpDialogFragment ? 1 : 0;
        }
        assertEquals("one result dialog per answer", 1, results);
        // The failure dialog's button offers paying again.
        result.findViewById(R.id.tvPartnerOpenUpInvitation).performClick();
        Backend.await("the pay dialog again", () -> partner.getFragmentManager().findFragmentByTag("PartnerActivty") != null);
        // The result dialog is gone once the pay dialog is back.
        assertNull(partner.getFragmentManager().findFragmentByTag("PartnerOpenUpDialogFragment"));
    }
}
