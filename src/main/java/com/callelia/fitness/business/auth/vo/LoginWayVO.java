/*
 * Describes one login or binding way of an account: the account key, a display name and the way
 * itself. The way is a free-form string rather than an enum, so any value is stored.
 */
package com.callelia.fitness.business.auth.vo;

import java.io.Serializable;

/**
 * 一种登录/绑定方式；AppConfig 以 JSON 数组保存账号的绑定状态
 */
public class LoginWayVO implements Serializable {

    /**
     * Fixed Java serialization id; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String account; // 账号（手机号、openid 等）
    private String name; // 昵称
    private String loginway; // 登录方式：bymobile、byweixin、byqq、bysina ...

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginway() {
        return loginway;
    }

    public void setLoginway(String loginway) {
        this.loginway = loginway;
    }
}
