/*
 * Drives the address screens under Robolectric against the test backend, with the same user logged
 * in before each test. The list activity is launched directly, and the editor it starts is picked
 * up through Backend.open, filled through Ui.type and saved through save(), which waits for the
 * editor to finish. Pausing and then resuming the list's controller brings the list back after the
 * editor, and awaitRows then waits until the adapter, the empty hint and the laid-out rows agree.
 * The address the app keeps is read back from SaveLocalObjectUtils under
 * AddressActivity.ADDRESS_OBJECT, which connects the default and pick flows to what orders use.
 */
package com.fenlanex.zfand.account;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenlanex.zfand.Backend;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.ui.mine.activity.AddAddressActivity;
import com.fenlanex.zfand.ui.mine.activity.AddressActivity;
import com.fenlanex.zfand.utils.SaveLocalObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Shipping addresses: list, add with the region picker, edit, default, delete, pick for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Store the app writes its kept address to; the tests read it to see which address the default
     * and pick steps left behind.
     */
    private SaveLocalObjectUtils local;

    @Before
    public void setUp() {
        // Each test starts the backend and logs in before any screen opens, so every screen below
        // runs as this user.
        Backend.start();
        Backend.login("13700000001");
        local = SaveLocalObjectUtils.getInstance(App.getAppContext());
    }

    /** The shown address rows (the list view adds a footer of its own). */
    private static List<View> rows(AddressActivity a) {
        RecyclerView list = a.findViewById(R.id.xrvDataLayout);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children holding the row layout count, so the footer the list view adds is
            // dropped and does not push the count one too high.
            if (list.getChildAt(i).findViewById(R.id.llItemAcctAddress) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Waits for the list to show this many addresses (an empty list shows its hint). */
    private static void awaitRows(AddressActivity a, int n) {
        // All three must hold together: the adapter count, the empty hint shown exactly when n is
        // 0 (n=0 needs it visible, n=1 needs it hidden), and that many laid-out rows, so a stale
        // layout or a hint left on screen keeps it waiting.
        Backend.await(n + " rows", () -> ((RecyclerView.Adapter<?>) Backend.field(a, "addressAdapter")).getItemCount() == n
                && (n > 0) != (a.findViewById(R.id.ndvAcctAddress).getVisibility() == View.VISIBLE)
                && rows(a).size() == n);
    }

    /** Fills and saves the editor the list asked for; the region comes from the picker. */
    private static void save(AddAddressActivity e, String name, String detail) {
        Ui.type(e, R.id.etAcctAddressConsignee, name);
        Ui.type(e, R.id.etAcctAddressDetailed, detail);
        // Waiting until the editor is finishing gives the caller a point after the save at which
        // to bring the list back.
        Backend.click(e, R.id.tvAcctAddressSave);
        Backend.await("saved", e::isFinishing);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        // A null intent carries no IS_SELECT_ADDRESS extra, so the list runs in its normal,
        // non-picking mode.
        ActivityController<AddressActivity> c = Backend.launch(AddressActivity.class, null);
        AddressActivity list = c.get();
        awaitRows(list, 0);
        assertEquals(Ui.str(R.string.module_address_text),
                Backend.text(list.findViewById(R.id.ndvAcctAddress), R.id.tvWidgetNoDataContent));

        Backend.click(list, R.id.tvSaveAddress);
        AddAddressActivity add = Backend.open(AddAddressActivity.class);
        // the checks, in the code's order
        Backend.click(add, R.id.tvAcctAddressSave);
        // The empty consignee is checked first, so with nothing typed this is the toast.
        Ui.toasted(R.string.module_please_fill_in_the_consignee);
        Ui.type(add, R.id.etAcctAddressConsignee, "王五");
        // Seven digits fail the phone format check, which only runs once a consignee is present.
        Ui.type(add, R.id.etAcctAddressPhone, "1380000");
        Backend.click(add, R.id.tvAcctAddressSave);
        Ui.toasted(R.string.module_incorrectly_formatting);
        Ui.type(add, R.id.etAcctAddressPhone, "13912345678");
        Backend.click(add, R.id.tvAcctAddressSave);
        // With name and phone valid, the region is the next check, ahead of the detailed address.
        Ui.toasted(R.string.module_provinces_city_county_not_empty);
        // the province/city/county picker from the assets file
        Backend.click(add, R.id.tvAcctAddressRegional);
        // The region picker is the most recent dialog; its accept button is found by its label
        // through findText.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        // Accepting without moving the wheels keeps the first entry of each, and the field shows
        // the three parts each followed by a space, the last one included.
        assertEquals("北京市 北京市 东城区 ", Backend.text(add, R.id.tvAcctAddressRegional));
        Backend.click(add, R.id.tvAcctAddressSave);
        Ui.toasted(R.string.module_please_fill_in_the_detailed_address);
        save(add, "王五", "长安街1号");

        // Pausing then resuming the list brings it back after the editor so it loads again and
        // shows the new address.
        c.pause().resume();
        awaitRows(list, 1);
        View row = rows(list).get(0);
        assertEquals("王五", Backend.text(row, R.id.tvItemAcctAddressName));
        assertEquals("13912345678", Backend.text(row, R.id.tvItemAcctAddressPhone));
        // The row joins the region text, which keeps its trailing space, to the detail with one
        // more space, so two spaces come before the detail.
        assertEquals("北京市 北京市 东城区  长安街1号", Backend.text(row, R.id.tvItemAcctAddress));

        // edit: the editor opens filled, and the change replaces the address
        row.findViewById(R.id.tvItemAcctAddressEdit).performClick();
        AddAddressActivity edit = Backend.open(AddAddressActivity.class);
        assertEquals("王五", Backend.text(edit, R.id.etAcctAddressConsignee));
        // The editor opened from a row shows the update title, unlike the one opened from the add
        // button.
        assertEquals(Ui.str(R.string.module_update_address), Backend.text(edit, R.id.tvTitleCenterTitle));
        save(edit, "赵六", "长安街2号");
        c.pause().resume();
        // The wait needs a single row with the new name, and the adapter count below confirms the
        // edit replaced the address rather than adding a second.
        Backend.await("edited", () -> rows(list).size() == 1
                && "赵六".equals(Backend.text(rows(list).get(0), R.id.tvItemAcctAddressName)));
        assertEquals(1, ((RecyclerView.Adapter<?>) Backend.field(list, "addressAdapter")).getItemCount());

        // default: marked on the row and kept for orders
        RadioButton def = rows(list).get(0).findViewById(R.id.rbItemAcctAddressDefault);
        // Before the click the radio shows one label; once the address is default it shows the
        // other, and the wait below polls for that.
        assertEquals("设为默认", def.getText().toString());
        def.performClick();
        Backend.await("default", () -> "默认地址".equals(((TextView) rows(list).get(0)
                .findViewById(R.id.rbItemAcctAddressDefault)).getText().toString()));
        // Making an address default also stores it under ADDRESS_OBJECT, here with the name set by
        // the edit.
        assertEquals("赵六", ((AddressListBean) local.getObject(AddressActivity.ADDRESS_OBJECT)).getLinkman());

        // delete after confirming
        rows(list).get(0).findViewById(R.id.tvItemAcctAddressDelete).performClick();
        // Delete asks first through the dialog fragment with this tag; only confirming it removes
        // the address.
        Backend.click(Backend.dialog(list, "LoginOutDialogFragment").findViewById(R.id.tvLoginOutConfirm));
        awaitRows(list, 0);
        // Removing the only address also clears the kept address, so nothing is left for an order.
        assertNull(local.getObject(AddressActivity.ADDRESS_OBJECT));
    }

    @Test
    public void anOrderPicksAnAddressFromTheList() {
        ActivityController<AddressActivity> c = Backend.launch(AddressActivity.class, null);
        // Adds one address to pick from; no consignee is typed here because save() fills it after
        // the phone and region are set, so every check passes.
        Backend.click(c.get(), R.id.tvSaveAddress);
        AddAddressActivity add = Backend.open(AddAddressActivity.class);
        Ui.type(add, R.id.etAcctAddressPhone, "13912345678");
        Backend.click(add, R.id.tvAcctAddressRegional);
        // Accepting the picker's first entries is enough for the region check.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        save(add, "钱七", "人民路8号");

        // IS_SELECT_ADDRESS set to true makes a row tap pick that address and finish the list.
        Intent pick = new Intent(App.getAppContext(), AddressActivity.class).putExtra(AddressActivity.IS_SELECT_ADDRESS, true);
        AddressActivity list = Backend.launch(AddressActivity.class, pick).get();
        awaitRows(list, 1);
        rows(list).get(0).findViewById(R.id.llItemAcctAddress).performClick();
        assertTrue(list.isFinishing());
        AddressListBean picked = (AddressListBean) local.getObject(AddressActivity.ADDRESS_OBJECT);
        assertEquals("人民路8号", picked.getAddress());
        // The picked address carries a non-empty id, so a saved address from the backend was kept,
        // not a blank one.
        assertFalse(picked.getId().isEmpty());
    }

    /**
     * Depth-first search for the first TextView whose text equals the label, testing a view before
     * its children; it returns null when none matches, and the callers click the result directly.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
