// Stand-in for Qiyu's Unicorn (com.qiyukf.unicorn.api): there is no customer-service chat here;
// openServiceActivity opens nothing, writes a log line and returns false.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {

    public static boolean openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "stand-in: no customer-service chat opened (" + title
                + (source != null ? ", from " + source.sourceTitle : "") + ")");
        return false;
    }
}
