/*
 * A drop-down popup, full screen width and half screen height, with three radio buttons that pick
 * a search platform. Pressing a button maps its text to a type code, passes the text and code to
 * the registered listener, and closes the popup. Tapping the surrounding layout only closes it.
 * showPopupWindow toggles the popup: it shows it below the anchor, or dismisses it if it is
 * already showing.
 */
package com.fenlanex.zfand.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.utils.DisplayUtils;

/**
 * 搜索分类popupwindow
 */
public class SearchTypePopupWindow extends PopupWindow {

    private static final String TAG = "SharePopupWindow";
    private RadioButton rbSearchTb;
    private RadioButton rbSearchJd;
    private RadioButton rbSearchPdd;
    private RelativeLayout rlSearch;


    private View conentView;

    public SearchTypePopupWindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(
            R.layout.module_popup_search_goods_type, null);
        // 设置popupwindow的View
        this.setContentView(conentView);
        // 设置popupwindow弹出窗体的宽
        this.setWidth(DisplayUtils.getScreenWidth(context));
        // 设置popupwindow弹出窗体的高
        this.setHeight(DisplayUtils.getScreenHeight(context) / 2);
        // 设置popupwindow弹出窗体可点击
        this.setFocusable(true);
        //设置点击popupwindow外屏幕其它地方消失
        this.setOutsideTouchable(true);
        this.update();
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置popupwindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        rbSearchTb = conentView.findViewById(R.id.rbSearchTb);
        rbSearchJd = conentView.findViewById(R.id.rbSearchJd);
        rbSearchPdd = conentView.findViewById(R.id.rbSearchPdd);
        rlSearch = conentView.findViewById(R.id.rlSearch);

        // Each view gets its own listener instance, but all of them dispatch on the view id, so
        // they behave the same.
        rbSearchTb.setOnClickListener(new ClickListener());
        rbSearchJd.setOnClickListener(new ClickListener());
        rbSearchPdd.setOnClickListener(new ClickListener());
        rlSearch.setOnClickListener(new ClickListener());
    }

    private ExamClickListenerInterface examclickListenerInterface;

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rbSearchTb:
                    getText(rbSearchTb.getText().toString());
                    break;
                case R.id.rbSearchJd:
                    getText(rbSearchJd.getText().toString());
                    break;
                case R.id.rbSearchPdd:
                    getText(rbSearchPdd.getText().toString());
                    break;
                case R.id.rlSearch:
                    if (isShowing()) {
                        dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * When no listener is set or the text is empty, nothing happens and the popup stays open. The
     * type code comes from the button's displayed text, so it depends on the label: one title
     * gives ddk, a second gives jtk, and any other text, including the third button's, gives tbk.
     */
    private void getText(String title) {
        if (examclickListenerInterface != null && !TextUtils.isEmpty(title)) {
            String type_p;
            if (title.equals("拼多多")) {
                type_p = "ddk";
            } else if (title.equals("京东")) {
                type_p = "jtk";
            } else {
                type_p = "tbk";
            }
            examclickListenerInterface.getText(title, type_p);
            if (isShowing()) {
                dismiss();
            }
        }
    }

    public void setExamClickListener(
        ExamClickListenerInterface examclickListenerInterface) {
        this.examclickListenerInterface = examclickListenerInterface;
    }

    public interface ExamClickListenerInterface {
        void getText(String title, String type);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width, 0);
        } else {
            this.dismiss();
        }
    }
}
