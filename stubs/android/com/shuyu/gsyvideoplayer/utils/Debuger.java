// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: its debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfError(String log) {
        Log.e("GSYVideoPlayer", log);
    }
}
