/*
 * Callbacks an audio player reports to: play type, prepared with duration, finished, and current
 * position with a float value.
 */
package com.mp.common.media;

public interface IMediaPlayerListener {
    /**
     * 播放类型
     */
    void setPlayType(int playType);

    /**
     * 音频准备完成
     */
    void prepared(long duration);

    /**
     * 音频播放完成
     */
    void audioPlayComplete();

    /**
     * 当前播放位置
     */
    void currentPosition(int position, float per);
}
