/*
 * Share-finished event whose int type is fixed at construction and read through getType.
 */
package com.branemex.heyi.event;

/**
 * 分享结束（EventBus）：type 大于 0 表示图片已保存到相册
 */
public class ShareFinishEvent {
    private int type;

    public ShareFinishEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
