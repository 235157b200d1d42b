/*
 * Wraps one reused Android MediaPlayer for URL playback and reports status codes, duration,
 * playback position and optional FFT capture to one listener. setMediaPlayerDataSource resets and
 * prepares asynchronously; onPrepared either only marks the source ready or starts it, and
 * startAudio, pauseAudio, stopAudio and the seek methods then move the status field between the
 * listed codes. A Timer thread polls the position every 100 ms while playing. currentSeek is
 * shared between the seek methods and onPrepared, so a player that is prepared again resumes where
 * the last seek left it.
 */
package com.mp.common.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.TimedText;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.mp.common.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerHelper {

    private final boolean DEBUG = true;
    /**
     * Milliseconds from getDuration in onPrepared, 0 until the first prepare; it is the upper
     * bound for ffPlay and setSeekToPosition.
     */
    private int duration;

    /**
     * 播放状态，-1 初始，0 准备完成，1 暂停中，2 播放中，3 播放完成，4 异常，5 停止，6 重复播放
     */
    public static final int MEDIA_STATUS_ISNORMAL = -1;
    public static final int MEDIA_STATUS_ISREADY = 0;
    public static final int MEDIA_STATUS_ISSTART = 2;
    public static final int MEDIA_STATUS_ISPAUSE = 1;
    public static final int MEDIA_STATUS_ISFINISH = 3;
    public static final int MEDIA_STATUS_ISERROR = 4;
    public static final int MEDIA_STATUS_ISSTOP = 5;
    public static final int MEDIA_STATUS_ISREPETITION = 6;
    /**
     * 播放器状态标识
     */
    public int status = MEDIA_STATUS_ISNORMAL;

    /**
     * 播放速度
     */
    public final float MEDIA_SPEED_0_5 = 0.5f;
    public final float MEDIA_SPEED_0_75 = 0.75f;
    public final float MEDIA_SPEED_1_0 = 1.0f;
    public final float MEDIA_SPEED_1_5 = 1.5f;
    public final float MEDIA_SPEED_2_0 = 2.0f;
    /**
     * 当前播放速度
     */
    private float currentSpeed = MEDIA_SPEED_1_0;
    /**
     * Last URL given, compared when checkSame is set and loaded again by initMediaPlayer whenever
     * startAudio has to prepare from scratch.
     */
    private String currentMediaPlayerResource;

    /**
     * Created once on first use and reused for later sources through reset(); null only after
     * release().
     */
    private MediaPlayer mediaPlayer;

    /**
     * 视频输出 Surface
     */
    Surface mSurface;
    /**
     * 播放器 声音可见化器
     */
    private Visualizer visualizer;

    /**
     * 快进/快退的跨度毫秒
     */
    private final int SEEK_TIME = 1000 * 15;
    /**
     * 定时器 毫秒
     */
    private final int TIMER_PERIOD_MS = 100;
    private final AudioManager audioManager;
    private boolean isOpenDataCapture;
    /**
     * Volatile because the value may be read on the MediaPlayer callback thread; reset to 0 by a
     * new source and by stopAudio.
     */
    private volatile long currentSeek;

    /**
     * 播放资源初始化回调接口
     */
    public interface MediaPlayerHelperListener {
        void audioStatus(int status);

        void audioPlayFail(String message);

        void audioPlayComplete();

        void prepared(long duration);

        void currentPosition(long position);

        void audioVoice(byte[] data);

        void audioFFt(byte[] data);
    }

    public MediaPlayerHelperListener mListener;

    public interface MediaPlayVideoSizeChangeListener {
        void videoSizeChange(int videoWidth, int videoHeight);
    }

    private MediaPlayVideoSizeChangeListener mediaPlayVideoSizeChangeListener;

    private final MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int videoWidth, int videoHeight) {
            if (mediaPlayVideoSizeChangeListener != null) {
                mediaPlayVideoSizeChangeListener.videoSizeChange(videoWidth, videoHeight);
            }
        }
    };
    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener; status is set to error first so stopAudio skips stop() on the failed player.
     */
    private final MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            log("播放异常");
            setStatus(MEDIA_STATUS_ISERROR);
            stopAudio();
            return true;
        }
    };
    /**
     * currentSeek is not cleared here, so a later startAudio that prepares again seeks back to the
     * last seek position, or to 0 if none was made.
     */
    private final MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            log("音频播放完成");
            setStatus(MEDIA_STATUS_ISFINISH);
            stopTimer();
            if (isOpenDataCapture && visualizer != null) {
                visualizer.setEnabled(false);
            }
            if (mListener != null) {
                mListener.audioPlayComplete();
            }
        }
    };
    /**
     * The same callback serves two cases, chosen by isChangeSource: a fresh source only becomes
     * ready, while a reload started from startAudio plays at once.
     */
    private final MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            duration = mp.getDuration();
        /*
        预加载完成，进行初始化数据和视图
         */
            if (isChangeSource) {
                // Cleared so the next prepare of the same URL, coming from startAudio after stop,
                // finish or error, takes the auto-play branch.
                isChangeSource = false;
                setStatus(MEDIA_STATUS_ISREADY);
                if (mListener != null) {
                    mListener.prepared(duration);
                }
            } else {
                if (mListener != null) {
                    mListener.prepared(duration);
                }
                // Restores the position saved by backPlay, ffPlay or setSeekToPosition before the
                // reload.
                if (currentSeek != 0) {
                    mediaPlayer.seekTo((int) currentSeek);
                }
                // On the speed-capable path a non-zero speed set through setPlaybackParams also
                // starts playback, so start() is not called.
                if (isSpeedEnabled()) {
                    mp.setPlaybackParams(new PlaybackParams().setSpeed(currentSpeed));
                } else {
                    mp.start();
                }
                setStatus(MEDIA_STATUS_ISSTART);
                startTimer();
                // Only enables a visualizer made by an earlier startAudio; none is created here.
                if (isOpenDataCapture) {
                    if (visualizer != null) {
                        visualizer.setEnabled(true);
                    }
                }
            }
        }
    };
    private final MediaPlayer.OnTimedTextListener onTimedTextListener = new MediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(MediaPlayer mp, TimedText text) {
            Log.d("计时器任务回调=", text.getText());
        }
    };
    private Timer timer;
    private TimerTask timerTask;

    private final MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            Log.d("计时器任务回调=", "进度波动完成回调");
        }
    };

    public void setMediaPlayerDataSource(String url) {
        setMediaPlayerDataSource(url, false);
    }

    /**
     * With checkSame true an identical URL, including both null, leaves the current playback
     * untouched.
     */
    public void setMediaPlayerDataSource(String url, boolean checkSame) {
        if (checkSame) {
            if (TextUtils.equals(url, currentMediaPlayerResource)) {
                return;
            }
        }
        currentMediaPlayerResource = url;
        // Makes the coming onPrepared stop at the ready status instead of playing.
        isChangeSource = true;
        currentSeek = 0;
        initMediaPlayer();
    }

    public String getCurrentMediaPlayerResource() {
        return currentMediaPlayerResource;
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnTimedTextListener(onTimedTextListener);
            mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
            // The flag that changeSilence toggles starts as enabled each time a new player is
            // made.
            isSoundEnabled = true;
        }
        // reset() returns a reused player to the idle state, which setDataSource requires.
        resetMediaPlayer();
        try {
            mediaPlayer.setDataSource(currentMediaPlayerResource);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            if (mSurface != null) {
                mediaPlayer.setSurface(mSurface);
            }
            // Preparation finishes on the prepared callback; any exception from the steps above
            // goes to audioPlayFail and leaves the status unchanged.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            log("资源初始化异常");
            if (mListener != null) {
                mListener.audioPlayFail("资源初始化异常");
            }
        }
    }

    /**
     * The surface is applied at the next initMediaPlayer, so this must be called before setting
     * the data source to take effect.
     */
    public void setMediaPlayVideoSizeChangeListener(Surface surface, MediaPlayVideoSizeChangeListener mediaPlayVideoSizeChangeListener) {
        mSurface = surface;
        this.mediaPlayVideoSizeChangeListener = mediaPlayVideoSizeChangeListener;
    }

    /**
     * Rebuilds the visualizer on the player's current audio session, releasing any previous one
     * first; failures are only printed, leaving visualizer null.
     */
    private void initVisualizer() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        try {
            visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
            // Index 1 of the range is the largest capture size the device allows.
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            // Waveform capture is off and FFT capture is on, so only onFftDataCapture is called by
            // this registration.
            visualizer.setDataCaptureListener(onDataCaptureListener, Visualizer.getMaxCaptureRate(), false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Visualizer.OnDataCaptureListener onDataCaptureListener = new Visualizer.OnDataCaptureListener() {
        @Override
        public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            if (mListener != null) {
                mListener.audioVoice(bytes);
            }
        }

        @Override
        public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            if (mListener != null) {
                mListener.audioFFt(bytes);
            }
        }
    };

    /**
     * Cancels any running task before scheduling so only one position poller exists; the task runs
     * on the Timer thread, not the main thread.
     */
    private void startTimer() {
        stopTimer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mListener != null) {
                    // Positions are in milliseconds, sent every TIMER_PERIOD_MS (100 ms) starting
                    // immediately.
                    mListener.currentPosition(mediaPlayer.getCurrentPosition());
                }
            }
        };

        timer.schedule(timerTask, 0, TIMER_PERIOD_MS);
    }

    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
    }

    /**
     * Unlike stopTimer this cancels the Timer thread itself.
     */
    private void releaseTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    private void resetMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }


    /*
    开始播放和恢复播放当前缓冲点
     */

    public void startAudio() {
        // Already playing or no source set: nothing to do.
        if (status == MEDIA_STATUS_ISSTART || status == MEDIA_STATUS_ISNORMAL) {
        } else if (status == MEDIA_STATUS_ISPAUSE || status == MEDIA_STATUS_ISREADY) {
            // Resuming from pause or ready goes through PlaybackParams on the speed-capable path,
            // because pauseAudio paused it by setting speed 0.
            if (isSpeedEnabled()) {
                try {
                    // With a stored speed of 1 the speed is first set to 1.5 and then to the
                    // stored 1.0, so two different values are always applied in turn.
                    if (currentSpeed == 1f) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(1.5f));
                    }
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(currentSpeed));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mediaPlayer.start();
            }
            if (isOpenDataCapture) {
                initVisualizer();
            }
            setStatus(MEDIA_STATUS_ISSTART);
            startTimer();
            if (isOpenDataCapture) {
                if (visualizer != null) {
                    visualizer.setEnabled(true);
                }
            }
        } else {
            // Finished, stopped or error states need a new prepare; with isChangeSource false
            // onPrepared then starts playback itself.
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                initMediaPlayer();
            }
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 暂停播放当前的音频
     */
    public void pauseAudio() {
        log("暂停播放音频");
        // Pausing is only done from the playing state; other states return before touching the
        // player.
        if (status != MEDIA_STATUS_ISSTART) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // Speed 0 pauses on the speed path; currentSpeed keeps the previous value for the next
        // resume.
        if (isSpeedEnabled()) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(0f));
        } else {
            mediaPlayer.pause();
        }
        setStatus(MEDIA_STATUS_ISPAUSE);
        stopTimer();
        if (isOpenDataCapture) {
            if (visualizer != null) {
                visualizer.setEnabled(false);
            }
        }
    }

    /**
     * 停止播放音频
     */
    public void stopAudio() {
        log("停止播放音频");
        // Stopping from the error state skips stop() and keeps the error status, but still stops
        // the timer and clears the seek.
        if (status == MEDIA_STATUS_ISNORMAL) {
            return;
        }

        if (mediaPlayer == null) {
            return;
        }
        if (status != MEDIA_STATUS_ISERROR) {
            mediaPlayer.stop();
            setStatus(MEDIA_STATUS_ISSTOP);
        }
        stopTimer();
        currentSeek = 0;
        if (isOpenDataCapture) {
            if (visualizer != null) {
                visualizer.setEnabled(false);
            }
        }
    }

    /**
     * 音频播放后退一个跨度
     */
    public void backPlay() {
        log("音频播放后退");
        if (status != MEDIA_STATUS_ISSTART && status != MEDIA_STATUS_ISPAUSE) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // Example: at 20000 ms the target is 5000; with startLimit 8000 it becomes 8000, and with
        // startLimit 0 a position of 10000 clamps -5000 to 0.
        int time = mediaPlayer.getCurrentPosition() - SEEK_TIME;
        // A startLimit of 0 disables the lower bound.
        if (time < startLimit && startLimit != 0) {
            time = (int) startLimit;
        }
        if (time < 0) {
            time = 0;
        }
        currentSeek = time;
        mediaPlayer.seekTo(time);
    }

    /**
     * 音频播放快进一个跨度
     */
    public void ffPlay() {
        log("播放音频快进");
        if (status != MEDIA_STATUS_ISSTART && status != MEDIA_STATUS_ISPAUSE) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // Example: at 50000 ms with duration 60000 the target 65000 is capped to 60000.
        int time = mediaPlayer.getCurrentPosition() + SEEK_TIME;
        if (time > duration) {
            time = duration;
        }
        currentSeek = time;
        mediaPlayer.seekTo(time);
    }

    /**
     * @param speed 倍速 0 暂停
     */
    public void changeSpeed(float speed) {
        // Speed 0 is never stored, so repeating changeSpeed(0) still reaches the player while
        // playing.
        if (currentSpeed == speed) {
            return;
        }
        log("倍速改变：" + speed);
        if (isSpeedEnabled()) {
            // When not playing the speed is only stored and applied by the next startAudio or
            // onPrepared; on devices without speed support nothing changes.
            if (status == MEDIA_STATUS_ISSTART) {
                PlaybackParams playbackParams = new PlaybackParams();
                playbackParams.setSpeed(speed);
                mediaPlayer.setPlaybackParams(playbackParams);
                if (speed == 0f) {
                } else {
                    currentSpeed = speed;
                }
            } else {
                currentSpeed = speed;
            }
        }
    }

    //数据源已切换，准备完成后不自动播放
    private boolean isChangeSource;
    /**
     * Lower bound in milliseconds used only by backPlay.
     */
    private long startLimit;


    /**
     * The listener is cleared first so no status or position callbacks fire while tearing down.
     */
    public void release() {
        mListener = null;
        stopTimer();
        releaseTimer();
        resetMediaPlayer();
        releaseMediaPlayer();
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
        }
    }

    public boolean isOpenDataCapture() {
        return isOpenDataCapture;
    }

    /**
     * 是否需要数据采样
     */
    public void setOpenDataCapture(boolean openDataCapture) {
        isOpenDataCapture = openDataCapture;
    }

    /**
     * 设置音频播放回调监听
     */
    public void setMediaPlayerHelperListener(MediaPlayerHelperListener listener) {
        mListener = listener;
    }

    /**
     * Every status change goes through here so the listener always sees it.
     */
    private void setStatus(int status) {
        this.status = status;
        if (mListener != null) {
            mListener.audioStatus(status);
        }
    }

    public int getStatus() {
        return status;
    }

    public int getDuration() {
        return duration;
    }


    /**
     * True from API 24 onward, since M is API 23.
     */
    public boolean isSpeedEnabled() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    private boolean isOpenRepetition;

    public boolean isOpenRepetition() {
        return isOpenRepetition;
    }

    public void setOpenRepetition(boolean openRepetition) {
        isOpenRepetition = openRepetition;
    }

    /**
     * Accepts 0 through duration inclusive; outside that, or with no player, nothing happens.
     */
    public void setSeekToPosition(int pagePosition) {

        if (pagePosition < 0 || pagePosition > duration) {
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        currentSeek = pagePosition;
        boolean needPause = false;
        // A ready source is started, seeked and paused again, so the seek lands on a started
        // player and the status ends as paused.
        if (status == MEDIA_STATUS_ISREADY) {
            needPause = true;
            startAudio();
        }

        // From API 26 the long overload with SEEK_CLOSEST moves to the closest frame rather than a
        // sync frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(currentSeek, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo((int) currentSeek);
        }
        if (needPause) {
            pauseAudio();
        }
    }

    public void setStartLimit(long startLimit) {
        this.startLimit = startLimit;
    }

    private boolean isSoundEnabled;

    /**
     * Mutes the music stream when sound is currently on and unmutes it otherwise, then returns the
     * new state: true means sound is on.
     */
    public boolean changeSilence() {
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isSoundEnabled);
        isSoundEnabled = !isSoundEnabled;
        return isSoundEnabled;
    }

    private void log(String msg) {
        if (!DEBUG) {
            return;
        }
    }

    /**
     * Needs AppUtils.getContext() to be ready, since the AudioManager is fetched here.
     */
    public MediaPlayerHelper() {
        timer = new Timer();
        audioManager = (AudioManager) AppUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 处理可视化器数据
     */
    private static byte[] readyData(byte[] value) {
        // Builds a new array of magnitudes without changing the input.
        byte[] voiceData = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            byte bb = (byte) Math.abs(value[i]);
            // Math.abs(-128) is 128, which wraps back to -128 when cast to byte; that case is
            // replaced by 127 so every output is between 0 and 127.
            if (bb < 0) {
                bb = Byte.MAX_VALUE;
            }
            voiceData[i] = bb;
        }
        return voiceData;
    }
}
