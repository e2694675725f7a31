/*
 * Shows a full-width dialog at the bottom of the screen with a wheel of ten fixed amount labels
 * and reports the chosen label through ScreenWheelViewInterface on confirm. onCreateDialog sets
 * the content and binds the wheel. onCreateView then fills typeList, preselects its first entry in
 * dataStr and registers a wheel listener so each selection updates dataStr. Cancel dismisses;
 * confirm hands dataStr to the listener set through setWheelViewTimeInterface.
 */
package com.fenlanex.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.widget.wheelviewdate.LoopView;
import com.fenlanex.zfand.widget.wheelviewdate.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class PrelevareWheelViewDialogFragment extends DialogFragment {

    @BindView(R.id.lvPrelevareWheel)
    LoopView lvPrelevareWheel;

    private ScreenWheelViewInterface mScreenWheelViewInterface;
    private List<String> typeList;

    /**
     * The label currently chosen: empty from the constructor, then the first label once initView
     * runs, so confirming without scrolling reports that first label.
     */
    private String dataStr;

    public static PrelevareWheelViewDialogFragment newInstance() {
        return new PrelevareWheelViewDialogFragment();
    }

    public PrelevareWheelViewDialogFragment() {
        typeList = new ArrayList<>();
        dataStr = "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initData() {
        // Cleared first so that a repeated onCreateView does not append a second set of ten
        // labels.
        typeList.clear();
        typeList.add("1元");
        typeList.add("2元");
        typeList.add("3元");
        typeList.add("5元");
        typeList.add("10元");
        typeList.add("20元");
        typeList.add("50元");
        typeList.add("100元");
        typeList.add("500元");
        typeList.add("1000元");
    }

    private void initView() {
        initData();

        if (typeList == null || typeList.size() <= 0) {
            return;
        }

        dataStr = typeList.get(0);

        lvPrelevareWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is a position in the same list handed to setItems, so it maps straight
                // back to the matching label.
                dataStr = typeList.get(index);
            }
        });

        lvPrelevareWheel.setItems(typeList);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_screen_wheelview);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;     //与xml中android:layout_gravity="bottom"等效
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Must follow setContentView, and must run before onCreateView, because initView uses
        // lvPrelevareWheel.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Allows state loss because the host's state may already be saved this late in the
        // lifecycle.
        dismissAllowingStateLoss();
    }

    @OnClick({R.id.tvPrelevareWheelCancel, R.id.tvPrelevareWheelDetermine})
    public void click(View view) {

        switch (view.getId()) {

            case R.id.tvPrelevareWheelCancel:

                // Cancel closes the dialog without notifying the listener.
                dismiss();


                break;

            case R.id.tvPrelevareWheelDetermine:

                // The dialog stays open after confirm, so closing it is up to the listener. A
                // picker restored after recreation has none, and the confirm then does nothing.
                if (mScreenWheelViewInterface != null) {
                    mScreenWheelViewInterface.getDataStr(dataStr);
                }
                break;

        }

    }

    public interface ScreenWheelViewInterface {
        void getDataStr(String dateTimeStr);
    }

    /**
     * The listener is not kept in the arguments, so it has to be set after creating the fragment
     * and before confirm is tapped.
     */
    public void setWheelViewTimeInterface(ScreenWheelViewInterface mScreenWheelViewInterface) {
        this.mScreenWheelViewInterface = mScreenWheelViewInterface;
    }

}
