/*
 * Declares the order calls for three sources, Tb, Pdd and Jd: fetch one page of orders by status,
 * or delete one order by id.
 */
package com.fenlanex.zfand.ui.order.model;

import com.fenlanex.zfand.ui.order.OnOrderInterface;

public interface OrderListModel {

    /**
     * Only the Tb list call takes a cookie; every call reports its outcome through the given
     * OnOrderInterface instead of a return value.
     */
    void getTbOrderList(String url, String status, String tbCookie, int page, OnOrderInterface onShopOrderPublicInterface);

    void deleteTbOrder(String url, String id, OnOrderInterface onShopOrderPublicInterface);

    void getPddOrderList(String url, String status, int page, OnOrderInterface onShopOrderPublicInterface);

    void deletePddOrder(String url, String id, OnOrderInterface onShopOrderPublicInterface);

    void getJdOrderList(String url, String status, int page, OnOrderInterface onShopOrderPublicInterface);

    void deleteJdOrder(String url, String id, OnOrderInterface onShopOrderPublicInterface);
}
