// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: chooses the player kernel
// GSYVideoManager plays through (the system player unless the app sets another, as CalligraphyApplication.initSdk does).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        try {
            return playManager.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
