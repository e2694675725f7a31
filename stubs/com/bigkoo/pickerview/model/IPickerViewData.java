/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.model.IPickerViewData), which no registry
 * serves. An item that gives the picker its own display text (the app's JsonBean province items).
 */
package com.bigkoo.pickerview.model;

/**
 * 选择器条目的显示文字
 */
public interface IPickerViewData {

    String getPickerViewText();
}
