/*
 * Stand-in for the Alibaba sign-in SDK bundled with Baichuan (com.ali.auth.third.core.model.Session),
 * which no registry serves.
 */
package com.ali.auth.third.core.model;

/**
 * 淘宝登录会话
 */
public class Session {

    // 淘宝昵称
    public String nick;
}
