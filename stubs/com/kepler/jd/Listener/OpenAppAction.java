/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd.Listener.OpenAppAction), which no registry serves.
 */
package com.kepler.jd.Listener;

/**
 * 打开京东页面的状态回调。status：0 已打开京东，2 scheme错误，3 未安装京东（url为网页地址），4 url不在白名单
 */
public interface OpenAppAction {

    void onStatus(int status, String url);
}
