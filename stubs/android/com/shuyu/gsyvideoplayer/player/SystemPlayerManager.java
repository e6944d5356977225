// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the default kernel, Android's
// own media player; it decodes nothing.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
    @Override
    public void release() {
    }
}
