/*
 * Listener reporting a cart item's new quantity by its id, and a boolean when item selection
 * changes.
 */
package com.fenlanex.zfand.ui.brand;

public interface OnShoppingCartChangeListener {

    void onDataChange(String pid, String num);

    void onSelectItem(boolean size);
}
