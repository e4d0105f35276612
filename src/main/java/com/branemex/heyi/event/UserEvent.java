/*
 * Login-state event; its flag is fixed in the constructor, and false means no user info was
 * obtained.
 */
package com.branemex.heyi.event;

/**
 * 用户信息刷新（RxBus "INFORMATION"）：true 表示已登录并取得用户信息
 */
public class UserEvent {
    private boolean isUser;

    public UserEvent(boolean isUser) {
        this.isUser = isUser;
    }

    public boolean isUser() {
        return isUser;
    }
}
