/*
 * Refresh signal for user info; its flag is set once and has no getter.
 */
package com.branemex.heyi.event;

/**
 * 积分兑换、提现后通知刷新用户信息（RxBus "USER_INFORMATION"）
 */
public class UserInformationEvent {
    private boolean isUpdate;

    public UserInformationEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
