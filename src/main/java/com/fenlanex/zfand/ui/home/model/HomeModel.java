/*
 * Contract for loading home screen data and for listing and receiving a package by ids. Every
 * method returns void and reports through the listener passed in.
 */
package com.fenlanex.zfand.ui.home.model;

import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.OnHomeNewPeoplePackageInterface;

public interface HomeModel {

    void getHome(String url, String versionName, String userId, OnHomeInterface onHomeInterface);
    void packageIndex(String url, OnHomeNewPeoplePackageInterface onHomeNewPeoplePackageInterface);
    void receivePackage(String url, String ids, OnHomeNewPeoplePackageInterface onHomeNewPeoplePackageInterface);
}
