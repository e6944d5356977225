// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the media player a
// video view plays through.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void release();
}
