/*
 * Tests the free-single detail screen and its sign-up flow for the account that setUp logs in.
 * detail builds the screen with the same extra the welfare list uses and waits until the sign-up
 * count title is bound. The sign-up test walks the address dialog, the address list in select
 * mode, the result dialog and the my-sign-ups screen in that order, because each step needs what
 * the one before left: a saved and picked address, then an existing sign-up.
 */
package com.fenlanex.zfand.welfare;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.activity.AddressActivity;
import com.fenlanex.zfand.ui.mine.model.impl.AddressModelImpl;
import com.fenlanex.zfand.ui.welfare.activity.WelfareFreeSingleDetailActivity;
import com.fenlanex.zfand.ui.welfare.activity.WelfareMySignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Free-single goods: detail, sign-up with a delivery address, my sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class FreeSingleTest {

    @Before
    public void setUp() {
        Backend.start();
        // Every test logs in this account before touching a screen, so the sign-ups below all
        // belong to it.
        Backend.login("13700000001");
    }

    /** The detail screen as the welfare list opens it: the ad id under FREE_KEY. */
    private static ActivityController<WelfareFreeSingleDetailActivity> detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareFreeSingleDetailActivity.class)
                .putExtra(WelfareFreeSingleDetailActivity.FREE_KEY, id);
        // setup() takes the activity through create, start and resume, so its request goes out at
        // once; the count title turning non-empty marks the answer as bound.
        ActivityController<WelfareFreeSingleDetailActivity> c = Robolectric.buildActivity(WelfareFreeSingleDetailActivity.class, intent).setup();
        Backend.await("the free-single " + id, () -> Backend.text(c.get(), R.id.tvSignUpTitleSize).length() > 0);
        return c;
    }

    @Test
    public void detailOfOpenAndEndedDraws() {
        // F1 has not started yet: the state button is checked, shows a countdown text, and the
        // bottom bar is visible.
        WelfareFreeSingleDetailActivity open = detail("F1").get();
        RadioButton state = open.findViewById(R.id.rbFreeSingleDetail);
        assertEquals("免单抢：纯棉四件套", Backend.text(open, R.id.tvFreeSingleDetailTitle));
        assertTrue(state.isChecked());
        assertTrue(state.getText().toString().endsWith(" 后开始"));
        assertEquals(View.VISIBLE, open.findViewById(R.id.llWelfareFreeSingleBottom).getVisibility());
        // The number inside the brackets may have any number of digits.
        assertTrue(Backend.text(open, R.id.tvSignUpTitleSize).matches("成功报名人数\\(\\d+人\\)"));
        assertTrue(Backend.texts(open.findViewById(R.id.umvSignUpList)).contains("小李"));

        // F3 has ended: the state button is unchecked with the next-round text, the bottom bar is
        // gone, the detail block shows and the count is 3.
        WelfareFreeSingleDetailActivity ended = detail("F3").get();
        state = ended.findViewById(R.id.rbFreeSingleDetail);
        assertFalse(state.isChecked());
        assertEquals("下一期", state.getText().toString());
        assertEquals(View.GONE, ended.findViewById(R.id.llWelfareFreeSingleBottom).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.llFreeSingleDetail).getVisibility());
        assertEquals("成功领取人数(3人)", Backend.text(ended, R.id.tvSignUpTitleSize));
    }

    @Test
    public void signUpWithAddressThenMySignUps() {
        // Kept as a controller so the screen can be paused and resumed after the address is
        // picked.
        ActivityController<WelfareFreeSingleDetailActivity> c = detail("F2");
        WelfareFreeSingleDetailActivity a = c.get();

        // No address chosen: the dialog asks for one and the sign-up tap sends nothing.
        Backend.click(a.findViewById(R.id.tvWelfareFreeSingle));
        Dialog dialog = addressDialog(a);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llFreeSingleAddressNot).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.llFreeSingleAddress).getVisibility());
        // Log size before the sign-up tap, so only requests made after it are searched below.
        int requests = Backend.start().log().size();
        Backend.click(dialog.findViewById(R.id.tvFreeSingleAddressSignUp));
        // A condition that already holds, so only the pending main-thread work runs before the log
        // is read.
        Backend.await("the idle looper", () -> true);
        // No product/join request may appear after the tap.
        assertFalse(String.join("\n", Backend.start().log().subList(requests, Backend.start().log().size())).contains("product/join"));

        // "Fill in" opens the address list in select mode; a saved address is picked there.
        Backend.clearStarted();
        // Started intents were cleared just before, so Backend.next returns the intent from this
        // tap.
        Backend.click(dialog.findViewById(R.id.tvFreeSingleAddressSave));
        Intent pick = Backend.next(AddressActivity.class);
        assertTrue(pick.getBooleanExtra(AddressActivity.IS_SELECT_ADDRESS, false));
        // A one-element array lets the anonymous callback pass its result out.
        final String[] saved = {null};
        // Saves an address through the app's own model with an empty first argument, so the list
        // below has a row to pick.
        new AddressModelImpl().savaAddress(ApiConstants.address_sava, "", "张三", "13912345678", "浙江省", "杭州市", "西湖区",
                "文三路1号", new OnMinePublicInterface<String>() {
                    public void onSuccess(String msg) {
                        saved[0] = msg;
                    }

                    public void onFailure() {
                    }

                    public void onError(String message) {
                    }
                });
        Backend.await("the saved address", () -> saved[0] != null);
        // Started with the captured intent, so it keeps the select-mode extra.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.xrvDataLayout);
        Backend.await("the address list", () -> rows.getChildCount() > 1);
        Backend.click(rows.getChildAt(0).findViewById(R.id.llItemAcctAddress));
        // In select mode the tap finishes the list instead of opening the address.
        assertTrue(list.isFinishing());

        // Back on the detail screen the dialog shows the picked address; signing up succeeds.
        c.pause().resume();
        // Pausing and resuming the detail screen is what brings the picked address into the still
        // open dialog.
        Backend.await("the address in the dialog", () -> dialog.findViewById(R.id.llFreeSingleAddress).getVisibility() == View.VISIBLE);
        // Name and phone are joined by two spaces; province, city and district by single spaces,
        // with the street straight after the district.
        assertEquals("张三  13912345678", Backend.text(dialog.getWindow().getDecorView(), R.id.tvFreeSingleAddressTitle));
        assertEquals("浙江省 杭州市 西湖区文三路1号", Backend.text(dialog.getWindow().getDecorView(), R.id.tvFreeSingleAddressContent));
        Backend.click(dialog.findViewById(R.id.tvFreeSingleAddressSignUp));
        Dialog result = resultDialog(a);
        assertEquals("报名成功", Backend.text(result.getWindow().getDecorView(), R.id.tvSignUpResultTitle));
        // The address dialog is closed once the result dialog is up.
        assertFalse(dialog.isShowing());
        // Closing the result lets the next tap open a fresh address dialog.
        Backend.click(result.findViewById(R.id.ivSignUpResultClose));

        // A second sign-up for the same draw: the server refuses it, the result dialog says so.
        Backend.click(a.findViewById(R.id.tvWelfareFreeSingle));
        Dialog again = addressDialog(a);
        // This time the address fills in without a pick.
        Backend.await("the address", () -> again.findViewById(R.id.llFreeSingleAddress).getVisibility() == View.VISIBLE);
        Backend.click(again.findViewById(R.id.tvFreeSingleAddressSignUp));
        Dialog refused = resultDialog(a);
        // Same account and same draw F2, already signed up, so the server refuses and the title
        // says so.
        assertEquals("报名失败", Backend.text(refused.getWindow().getDecorView(), R.id.tvSignUpResultTitle));

        // My sign-ups, from the title's right text, lists the one sign-up with its address.
        Backend.clearStarted();
        Backend.click(a.findViewById(R.id.tvTitleRightText));
        // Started intents were cleared just before, so this is the intent from the right text tap.
        Intent mine = Backend.next(WelfareMySignUpActivity.class);
        WelfareMySignUpActivity my = Robolectric.buildActivity(WelfareMySignUpActivity.class, mine).setup().get();
        RecyclerView joins = my.findViewById(R.id.xrvDataLayout);
        // Exactly one row, because the second sign-up was refused.
        Backend.await("my sign-ups", () -> Backend.rows(joins) == 1 && joins.getChildCount() > 0);
        String row = Backend.texts(joins.getChildAt(0));
        assertTrue(row, row.contains("张三  13912345678") && row.contains("文三路1号"));
    }

    private static Dialog addressDialog(WelfareFreeSingleDetailActivity a) {
        // The address dialog is found by its fragment tag.
        return Backend.dialog(a, "FreeSingleAddressDialogFragment");
    }

    private static Dialog resultDialog(WelfareFreeSingleDetailActivity a) {
        Dialog d = Backend.dialog(a, "SignUpResultDialogFragment");
        // The same already-true wait as in the test, so the result title is bound before callers
        // read it.
        Backend.await("the result text", () -> true);
        return d;
    }
}
