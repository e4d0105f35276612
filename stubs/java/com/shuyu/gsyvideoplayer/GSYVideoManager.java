// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): no window full screen is ever shown.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    /** 没有全屏窗口可退，返回 false（由调用方正常处理返回键） */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
