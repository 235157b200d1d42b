/*
 * Wraps one MediaPlayer that plays a single file or stream path, forwarding prepare, completion
 * and once-per-second position updates to an OnMediaListener. prepare() must succeed before
 * start(); pause, stop, reset and release each cancel the main-thread progress loop, which only
 * start() begins.
 */
package com.mp.common.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class MediaPlay {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final MediaPlayer mediaPlayer = new MediaPlayer();
  private OnMediaListener listener;

  public boolean isPlaying() {
    if (mediaPlayer != null) {
      return mediaPlayer.isPlaying();
    }
    return false;
  }

  /**
   * Prepares synchronously, so it blocks until the source is ready and then returns true; an
   * IOException from setDataSource or prepare yields false. setDataSource needs an idle player, so
   * preparing a second path needs reset() first.
   */
  public boolean prepare(String path, OnMediaListener listener) {
    if (mediaPlayer != null) {
      this.listener = listener;
      try {
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
          @Override
          public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false tells MediaPlayer the error was not handled, so it goes on to call
            // the completion listener.
            return false;
          }
        });
        mediaPlayer.setOnPreparedListener(player -> {
          if (listener != null) {
            listener.onPreparedListener(player);
          }
        });
        mediaPlayer.setOnCompletionListener(player -> {
          if (listener != null) {
            listener.onCompletionListener(player);
            mediaPlayer.stop();
            handler.removeCallbacks(updateProgressRunnable);
            try {
              mediaPlayer.prepare(); // a stopped player must be prepared again before start() can replay
            } catch (IOException ignored) {
            }
          }
        });
        return true;
      } catch (IOException ignored) {
      }
    }
    return false;
  }

  public void start() {
    if (mediaPlayer != null) {
      mediaPlayer.start();
      // Removing before posting keeps a single progress loop even if start() is called again while
      // playing; the first report comes about 1000 ms later.
      handler.removeCallbacks(updateProgressRunnable);
      handler.postDelayed(updateProgressRunnable, 1000);
    }
  }

  public void seekTo(int msec) {
    mediaPlayer.seekTo(msec);
  }

  public void pause() {
    if (mediaPlayer != null) {
      mediaPlayer.pause();
      handler.removeCallbacks(updateProgressRunnable);
    }
  }

  public void stop() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      handler.removeCallbacks(updateProgressRunnable);
    }
  }

  public void reset() {
    if (mediaPlayer != null) {
      mediaPlayer.reset();
      handler.removeCallbacks(updateProgressRunnable);
    }
  }

  public void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      handler.removeCallbacks(updateProgressRunnable);
    }
  }

  // Reports the playback position to the listener once per second while playing.
  Runnable updateProgressRunnable = new Runnable() {
    @Override
    public void run() {
      if (mediaPlayer != null) {
        int currentPosition = mediaPlayer.getCurrentPosition();
        if (listener != null) {
          listener.onProgressListener(mediaPlayer, currentPosition);
        }
        // Reposting itself repeats the report every 1000 ms until a control method removes the
        // callback.
        handler.postDelayed(this, 1000);
      }
    }
  };

  public interface OnMediaListener {
    void onPreparedListener(MediaPlayer player);

    void onCompletionListener(MediaPlayer player);

    void onProgressListener(MediaPlayer player, int currentPosition);
  }
}
