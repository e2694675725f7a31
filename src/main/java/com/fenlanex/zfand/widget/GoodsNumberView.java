/*
 * A quantity stepper inflated from a layout with minus, count and plus views. The count is kept as
 * a string and starts at 1, and the minus button never takes it below 1. Each button press reports
 * the new value to an optional listener. setNumber updates the display without notifying the
 * listener.
 */
package com.fenlanex.zfand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlanex.zfand.R;

public class GoodsNumberView extends RelativeLayout implements View.OnClickListener {

    private View view;
    private TextView tvViewAdd;
    private TextView tvViewNum;
    private TextView tvViewReduce;

    //记录当前数量
    private String number = "1";

    public GoodsNumberView(Context context) {
        super(context);
        init();
    }

    public GoodsNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public GoodsNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        view = View.inflate(getContext(), R.layout.module_view_number, this);
        tvViewReduce = view.findViewById(R.id.tvViewReduce);
        tvViewNum = view.findViewById(R.id.tvViewNum);
        tvViewAdd = view.findViewById(R.id.tvViewAdd);

        tvViewReduce.setOnClickListener(this);
        tvViewAdd.setOnClickListener(this);

        // Shows the initial value 1 once the child views exist.
        setNumber(number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvViewReduce:
                addOrReduceGoodsNum(false);
                break;
            case R.id.tvViewAdd:
                addOrReduceGoodsNum(true);
                break;
        }
    }

    /**
     * The value must be an integer string, optionally padded with spaces, because the next button
     * press parses it with Integer.parseInt.
     */
    public void setNumber(String number) {
        this.number = number;
        tvViewNum.setText(String.valueOf(number));
    }

    /**
     * 添加或者减少数量
     */
    private void addOrReduceGoodsNum(boolean isPlus) {
        String currentNum = number.trim();
        String num;
        if (isPlus) {
            num = String.valueOf(Integer.parseInt(currentNum) + 1);
        } else {
            int i = Integer.parseInt(currentNum);
            // At 1 or below, the minus button sets the count to 1: 3 becomes 2, 1 stays 1, and a
            // set value of 0 or -5 becomes 1.
            if (i > 1) {
                num = String.valueOf(Integer.parseInt(currentNum) - 1);
            } else {
                num = "1";
            }
        }

        tvViewNum.setText(num);
        number = num;
        // The listener is told after the display and the field change, and only on button presses.
        getNumber(num);
    }

    private void getNumber(String number) {
        if (mGoodsNumberInterface != null) {
            mGoodsNumberInterface.getNumber(number);
        }
    }

    private GoodsNumberInterface mGoodsNumberInterface;

    public void setGoodsNumberInterface(GoodsNumberInterface goodsNumberInterface) {
        this.mGoodsNumberInterface = goodsNumberInterface;
    }

    public interface GoodsNumberInterface {
        void getNumber(String number);
    }
}
