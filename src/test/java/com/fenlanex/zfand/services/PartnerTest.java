package com.fenlanex.zfand.services;

import android.app.Dialog;
import android.app.DialogFragment;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J13: the partner page, opening by invitations (FREE) and the WeChat pay path, which never pays. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.start().setting("vipMode", 0);
    }

    private static PartnerActivty openPartner() {
        PartnerActivty partner = Screens.open(PartnerActivty::toPartner, PartnerActivty.class);
        Backend.await("the partner index", () -> partner.findViewById(R.id.flNoPartner).getVisibility() == View.VISIBLE
                || partner.findViewById(R.id.flPartner).getVisibility() == View.VISIBLE);
        return partner;
    }

    private static Dialog dialog(PartnerActivty partner, String tag) {
        Backend.await("dialog " + tag, () -> partner.getFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) partner.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The seeded account has 5 valid invitations: FREE opens partner status and the page turns to the dashboard. */
    @Test
    public void freeOpeningWithFiveValidInvitationsMakesAPartner() {
        Screens.login("13800000000");
        PartnerActivty partner = openPartner();
        assertEquals("邀请开通", Screens.text(partner, R.id.tvPartnerInvitationOpen));
        partner.findViewById(R.id.tvPartnerInvitationOpen).performClick();
        Dialog d = dialog(partner, "PartnerOpenUpDialogFragment");
        assertEquals("恭喜您成为合伙人", dialogText(d, R.id.tvPartnerOpenUpText1));
        d.findViewById(R.id.tvPartnerOpenUpInvitation).performClick();
        Backend.await("the partner dashboard", () -> partner.findViewById(R.id.flPartner).getVisibility() == View.VISIBLE);
        assertEquals("合伙人", Screens.text(partner, R.id.tvPartnerLevel));
        assertEquals("6", Screens.text(partner, R.id.tvPartnerMyFans));
        assertEquals("2", Screens.text(partner, R.id.tvPartnerFriendFans));
    }

    /** Too few valid invitations: the server keeps the user unopened, the dialog shows the count and leads to sharing. */
    @Test
    public void freeOpeningWithoutInvitationsIsRefusedAndOffersSharing() {
        Screens.login("13700000021");
        PartnerActivty partner = openPartner();
        partner.findViewById(R.id.tvPartnerInvitationOpen).performClick();
        Dialog d = dialog(partner, "PartnerOpenUpDialogFragment");
        assertEquals("暂未达到开通条件", dialogText(d, R.id.tvPartnerOpenUpText1));
        assertEquals("您已有效邀请0人，满5人即可开通", dialogText(d, R.id.tvPartnerOpenUpText2));
        d.findViewById(R.id.tvPartnerOpenUpInvitation).performClick();
        Screens.started(ShareActivity.class);
        PartnerActivty again = openPartner();
        assertEquals(View.VISIBLE, again.findViewById(R.id.flNoPartner).getVisibility());
    }

    /**
     * Paid mode: the pay dialog sends WEIXIN, the server hands out pay parameters (unpaid) and the
     * app passes them to the WeChat SDK; WeChat's answer (cancelled) reaches the page through
     * WXPayEntryActivity once, even after a refresh, and "pay again" reopens the pay dialog.
     */
    @Test
    public void weixinPayGoesToTheSdkAndItsAnswerReachesThePage() {
        Backend.start().setting("vipMode", 1);
        Screens.login("13700000022");
        PartnerActivty partner = openPartner();
        assertEquals("开通合伙人(¥ 1)", Screens.text(partner, R.id.tvPartnerInvitationOpen));
        int loads = count("/partner/index");
        ((SmartRefreshLayout) partner.findViewById(R.id.refreshLayout)).autoRefresh();
        Backend.await("the reload", () -> count("/partner/index") > loads);
        Backend.await("the reload's answer", () -> partner.findViewById(R.id.aviPartnerDialog).getVisibility() != View.VISIBLE);

        partner.findViewById(R.id.tvPartnerInvitationOpen).performClick();
        Dialog pay = dialog(partner, "PartnerActivty");
        assertEquals("¥1", dialogText(pay, R.id.tvChoicePayPrice));
        pay.findViewById(R.id.tvChoiceImmediatelyPay).performClick();
        Backend.await("the WeChat order", () -> count("WEIXIN 1 yuan, unpaid") == 1);
        Backend.await("the SDK call", () -> org.robolectric.shadows.ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg != null && l.msg.contains("sendReq")));

        // WeChat answers the way it does: the SDK's own channel starts the app's pay entry activity.
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        args.content = "weixin://sendresp";
        ActivityController<?> page = Screens.last;
        page.pause().stop();
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        assertTrue(Screens.started(WXPayEntryActivity.class).isFinishing());
        page.restart().resume();

        Dialog result = dialog(partner, "PartnerOpenUpDialogFragment");
        assertEquals("支付失败", dialogText(result, R.id.tvPartnerOpenUpText1));
        int results = 0;
        for (Fragment f : partner.getFragmentManager().getFragments()) {
            results += f instanceof PartnerOpenUpDialogFragment ? 1 : 0;
        }
        assertEquals("one result dialog per answer", 1, results);
        result.findViewById(R.id.tvPartnerOpenUpInvitation).performClick();
        Backend.await("the pay dialog again", () -> partner.getFragmentManager().findFragmentByTag("PartnerActivty") != null);
        assertNull(partner.getFragmentManager().findFragmentByTag("PartnerOpenUpDialogFragment"));
    }

    private static int count(String what) {
        int n = 0;
        for (String line : Backend.start().log()) {
            n += line.contains(what) ? 1 : 0;
        }
        return n;
    }
}
