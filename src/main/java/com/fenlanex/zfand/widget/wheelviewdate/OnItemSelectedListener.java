package com.fenlanex.zfand.widget.wheelviewdate;

/**
 * 滚轮选中某一项的回调，index 为 setItems 列表里的下标
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
