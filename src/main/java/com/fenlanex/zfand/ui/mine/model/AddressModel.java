package com.fenlanex.zfand.ui.mine.model;

import com.fenlanex.zfand.ui.mine.OnAddressInterface;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;

/**
 * Shipping address requests. savaAddress reports through the raw OnMinePublicInterface (the server
 * message on success); the list and delete requests report through OnAddressInterface.
 */
public interface AddressModel {

    /**
     * 新增/修改收货地址（id为空时新增）
     * @param url
     * @param id
     * @param linkman
     * @param phone
     * @param province
     * @param city
     * @param county
     * @param address
     * @param onAddressInterface
     */
    void savaAddress(String url, String id, String linkman, String phone,
                     String province, String city, String county, String address,
                     OnMinePublicInterface onAddressInterface);

    /**
     * 删除收货地址
     * @param url
     * @param deleteId
     * @param onAddressInterface
     */
    void deleteAddress(String url, String deleteId, OnAddressInterface onAddressInterface);

    /**
     * 获取收货地址列表
     * @param url
     * @param onAddressInterface
     */
    void getAddressList(String url, OnAddressInterface onAddressInterface);
}
