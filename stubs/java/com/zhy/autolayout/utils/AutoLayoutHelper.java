// Stand-in for AutoLayout's AutoLayoutHelper (com.zhy.autolayout.utils): sizes stay as the layouts give them,
// so adjusting the children changes nothing.
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

public class AutoLayoutHelper {

    public AutoLayoutHelper(ViewGroup host) {
    }

    public void adjustChildren() {
    }
}
