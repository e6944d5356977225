// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the one current player.
// It hands out the PlayerFactory's player, which decodes nothing.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private IPlayerManager player;
    private GSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    public GSYVideoPlayer getCurrentVideoPlayer() {
        return current;
    }

    /** Makes {@code videoPlayer} the one playing, with a fresh player. */
    public void prepare(GSYVideoPlayer videoPlayer) {
        releaseAllVideos();
        current = videoPlayer;
        player = PlayerFactory.getPlayManager();
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer playing = INSTANCE.current;
        INSTANCE.current = null;
        if (INSTANCE.player != null) {
            INSTANCE.player.release();
            INSTANCE.player = null;
        }
        if (playing != null) {
            playing.release();
        }
    }

    /** Leaves full screen if a player of this activity is in it; true if it was. */
    public static boolean backFromWindowFull(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || ((Activity) context).getWindow() == null) {
            return false;
        }
        GSYVideoPlayer full = findFullscreen(((Activity) context).getWindow().getDecorView());
        if (full == null) {
            return false;
        }
        full.quitFullscreen();
        return true;
    }

    private static GSYVideoPlayer findFullscreen(View view) {
        if (view instanceof GSYVideoPlayer && ((GSYVideoPlayer) view).isIfCurrentIsFullscreen()) {
            return (GSYVideoPlayer) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GSYVideoPlayer found = findFullscreen(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
