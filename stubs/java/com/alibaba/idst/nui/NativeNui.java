// Stand-in for the Alibaba NUI speech SDK's NativeNui (com.alibaba.idst.nui, vendor AAR with a native recogniser
// talking to Alibaba Cloud; not served by any registry). It drives the callback in the SDK's event order:
// startDialog -> onNuiAudioStateChanged(STATE_OPEN) -> onNuiNeedAudioData every 100 ms (and onNuiAudioRMSChanged);
// when a sentence has been handed in with setNextSentence(..), the next audio frame "hears" it: EVENT_VAD_START,
// EVENT_SENTENCE_START, EVENT_ASR_PARTIAL_RESULT (if nls_config.enable_intermediate_result) and, 8 frames of
// "silence" later, EVENT_SENTENCE_END with the sentence in payload.result. Nothing handed in: nothing is recognised.
// cancelDialog -> STATE_PAUSE; release -> STATE_CLOSE; onNuiNeedAudioData < 0 -> EVENT_ASR_ERROR.
// Unlike the SDK (own worker thread), callbacks run on the main looper, so Robolectric tests can step them.
package com.alibaba.idst.nui;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeNui {
    private static final int FRAME_MS = 100;
    private static final int FRAME_BYTES = 3200;
    private static final int SILENCE_FRAMES = 8;
    private static String nextSentence;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::onFrame;
    private INativeNuiCallback callback;
    private boolean partialResults;
    private boolean running;
    private String heard;
    private int silentFrames;
    private int sentenceIndex;

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    /** The sentence the next dialog recognises (set by the caller of a try or a test); used once. */
    public static synchronized void setNextSentence(String sentence) {
        nextSentence = sentence;
    }

    private static synchronized String takeSentence() {
        String s = nextSentence;
        nextSentence = null;
        return s;
    }

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        if (callback == null || parameters == null) return -1;
        try {
            new JSONObject(parameters);
        } catch (JSONException e) {
            return -1;
        }
        this.callback = callback;
        return 0;
    }

    public int setParams(String params) {
        try {
            JSONObject nls = new JSONObject(params).optJSONObject("nls_config");
            partialResults = nls != null && nls.optBoolean("enable_intermediate_result");
            return 0;
        } catch (JSONException e) {
            return -1;
        }
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        if (callback == null) return -1;
        if (running) return 0;
        running = true;
        heard = null;
        handler.post(() -> {
            if (!running) return;
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            handler.postDelayed(frame, FRAME_MS);
        });
        return 0;
    }

    public int cancelDialog() {
        if (!running) return 0;
        running = false;
        heard = null;
        handler.removeCallbacks(frame);
        INativeNuiCallback cb = callback;
        handler.post(() -> cb.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE));
        return 0;
    }

    public int release() {
        if (callback == null) return -1;
        cancelDialog();
        INativeNuiCallback cb = callback;
        callback = null;
        handler.post(() -> cb.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE));
        return 0;
    }

    private void onFrame() {
        if (!running) return;
        byte[] buffer = new byte[FRAME_BYTES];
        int n = callback.onNuiNeedAudioData(buffer, buffer.length);
        if (n < 0) {
            running = false;
            event(Constants.NuiEvent.EVENT_ASR_ERROR, n, null);
            return;
        }
        double sum = 0;
        for (int i = 0; i + 1 < n; i += 2) {
            double s = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += s * s;
        }
        double rms = n >= 2 ? Math.sqrt(sum / (n / 2)) : 0;
        callback.onNuiAudioRMSChanged(rms > 0 ? (float) (20 * Math.log10(rms / 32768)) : -160f);
        if (heard == null) {
            heard = takeSentence();
            if (heard != null) {
                silentFrames = 0;
                sentenceIndex++;
                event(Constants.NuiEvent.EVENT_VAD_START, 0, null);
                event(Constants.NuiEvent.EVENT_SENTENCE_START, 0, message("SentenceBegin", ""));
                if (partialResults) {
                    event(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, message("TranscriptionResultChanged", heard));
                }
            }
        } else if (++silentFrames >= SILENCE_FRAMES) {
            String sentence = heard;
            heard = null;
            event(Constants.NuiEvent.EVENT_SENTENCE_END, 0, message("SentenceEnd", sentence));
        }
        if (running) handler.postDelayed(frame, FRAME_MS);
    }

    private void event(Constants.NuiEvent event, int resultCode, String json) {
        INativeNuiCallback cb = callback;
        if (cb == null) return;
        boolean end = event == Constants.NuiEvent.EVENT_SENTENCE_END;
        cb.onNuiEventCallback(event, resultCode, 0, null, new AsrResult(end, resultCode, json));
    }

    private String message(String name, String result) {
        try {
            JSONObject header = new JSONObject().put("namespace", "SpeechTranscriber").put("name", name)
                    .put("status", 20000000);
            JSONObject payload = new JSONObject().put("index", sentenceIndex).put("result", result);
            return new JSONObject().put("header", header).put("payload", payload).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
