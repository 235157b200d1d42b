/*
 * Drives a voice conversation screen. It records speech through the NUI engine, sends the
 * recognized text to a GPT task via SessionManager, polls for the answer and plays the returned
 * TTS clips one after another with ExoPlayer. The integer currentState is the hub: click handlers,
 * NUI callbacks, network callbacks and player events set it and then call handleState, which
 * redraws the animation area on the main thread. A main-looper Handler carries three repeating
 * jobs keyed by message code: 1 polls the answer, 2 retries the TTS request for path, and 3
 * updates the recording timer. A turn runs llStart, then llFinish, then EVENT_SENTENCE_END,
 * sendAnswer, getAnswer, circulateVoice and writeLoading/writeCompleted, while
 * onPlaybackStateChanged takes the next URL from tts_url until the queue is empty.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.zalnorex.chatbot.R
import com.zalnorex.chatbot.databinding.ActMediagptBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mb.deviceid.DeviceID
import com.mb.net.net.exception.ApiException
import com.mb.net.net.response.ICallback
import com.mc.session.bean.AliNuiEvent
import com.mc.session.bean.AliTokenBean
import com.mc.session.bean.ChatHelper
import com.mc.session.bean.ChatTtsBean
import com.mc.session.bean.PostQuestionResultBean
import com.mc.session.bean.QuestionResultBean
import com.mc.session.net.SessionManager
import com.mc.session.ui.dialog.VoiceSelectorPop
import com.mc.session.utils.SessionUtil
import com.mp.common.base.BaseDataBindingActivity
import com.mp.common.biz.ConfigBiz
import com.mp.common.biz.UserBiz
import com.mp.common.db.RoomHelper
import com.mp.common.db.bean.ChatBean
import com.mp.common.db.bean.SessionBean
import com.mp.common.dialog.BuyVipVoiceDialog
import com.mp.common.utils.FileUtils
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Registered with ARouter under the given path so it can be opened by route. It is its own
 * INativeNuiCallback, so the NUI engine pulls microphone audio from onNuiNeedAudioData and pushes
 * recognition events into onNuiEventCallback. It is also its own Player.Listener, so the end of
 * each clip reaches onPlaybackStateChanged.
 */
@Route(path = "/app/MediaGptActivity")
class MediaGptActivity : BaseDataBindingActivity<ActMediagptBinding>(), INativeNuiCallback, Player.Listener {

    private val TAG = "MediaGptActivity"
    /**
     * Key and token returned by getAliToken. Only genInitParams reads it, so it must be set before
     * nuiInit runs.
     */
    private var aliTokenBean: AliTokenBean? = null

    /**
     * Created on first use with the application context. The activity registers itself as
     * listener, so the end of a clip advances the TTS queue. Stopped and released in onDestroy.
     */
    private val mPlayer: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(Utils.getApp()).build().apply {
            addListener(this@MediaGptActivity)
        }
    }

    /**
     * Built once and reused: showBuyVipVoiceDialog shows it and onActivityResult dismisses it.
     */
    private val popupVipVoice: BasePopupView by lazy {
        XPopup.Builder(this)
            .setPopupCallback(BuyVipVoicePopupCallback(this))
            .asCustom(
                BuyVipVoiceDialog(this@MediaGptActivity)
            )
    }

    /**
     * Set by llFinish when the user ends recording. sendAnswer ignores sentence results while it
     * is false, and clears it after handing the text to getAnswer.
     */
    private var isSend = false
    /**
     * Last gptTask response; its task_id and question are sent with every circulateVoice poll.
     */
    private var postQuestion: PostQuestionResultBean? = null
    /**
     * Recognized text gathered from EVENT_SENTENCE_END results during one recording. llStart and a
     * successful send reset it to empty.
     */
    private var result: String? = null

    override fun initPresenter() {
        Log.e(TAG, "MediaGptActivity.initPresenter: $path")
    }

    /**
     * Chooses the start-up path from the unlock flag and voiceType. Unlocked users always fetch a
     * token and initialize NUI; with voiceType 1 they first hear path spoken, because message 2
     * starts the TTS retries. Locked users get only playback: voiceType 1 speaks path, 2 plays
     * path as a media URL and 3 shows the VIP popup.
     */
    override fun initParams() {
        binding.flVoice.visibility = View.INVISIBLE
        binding.tvVoiceType.visibility = View.GONE

        if (UserBiz.get().isUnlockVoice()) {
            if (voiceType == 1) {
                handle.sendEmptyMessage(2)
                currentState = VOICEGENERATION
            }
            getNuiData()
            handleState()
        } else {
            if (voiceType == 1) {
                handle.sendEmptyMessage(2)
                currentState = VOICEGENERATION
                handleState()
            } else if (voiceType == 2) {
                // Posted to the main handler, so playback starts after initParams has returned.
                handle.post {
                    playbackVideo(path)
                }
            } else if (voiceType == 3) {
                showBuyVipVoiceDialog()
            }
        }
    }

    override fun initView() {
        binding.ivSetting.setOnClickListener {
            XPopup.Builder(this)
                .setPopupCallback(VoiceSelectorPopupCallback())
                .asCustom(VoiceSelectorPop(this))
                .show()
        }
    }

    /**
     * Time of the last token request; handleNuiData measures its minimum wait from it.
     */
    private var joinTime = 0L

    /**
     * Requests a speech token, then initializes NUI. With nowHandled false (start-up), the state
     * is shown through handleNuiData, which keeps the connecting screen for at least 4 s. With
     * true (after a spoken answer ends), handleState runs at once. A failed token request goes
     * straight to CONNECT_FAILED.
     */
    private fun getNuiData(nowHandled: Boolean = false) {
        joinTime = System.currentTimeMillis()
        apiManager.getAliToken(this, object : ICallback<AliTokenBean> {
            override fun onSuccess(data: AliTokenBean?) {
                aliTokenBean = data
                nuiInit()
                if (nowHandled) handleState() else handleNuiData()
                Log.e(TAG, "handleNuiData onSuccess: ")
            }

            override fun onFailure(e: ApiException?) {
                currentState = CONNECT_FAILED
                handleState()
                Log.e(TAG, "handleNuiData onFailure: ")
            }
        })
    }

    /**
     * Re-posts itself until more than 4000 ms have passed since joinTime, then shows the current
     * state and sets the hint text. Example: if the token arrives 1500 ms after joinTime, it waits
     * 2500 ms and checks again. Once past 4000 ms it calls handleState.
     */
    private fun handleNuiData() {
        var maxTime = 4000L
        var nowTime = System.currentTimeMillis() - joinTime
        Log.e(TAG, "handleNuiData1: $nowTime")
        if (nowTime > maxTime) {
            //超过最大值了，直接进入下一步
            handleState()
            binding.tvVoiceType.text = "Wake-up and Input"
        } else {
            handle.postDelayed({
                handleNuiData()
                Log.e(TAG, "handleNuiData2: ${System.currentTimeMillis() - joinTime}")
                Log.e(TAG, "--------------")
            }, maxTime - nowTime)
        }
    }

    /**
     * Runs its body once per activity. Later calls only reset the state to PAUSE, so a finished
     * answer returns to the talk layout without re-creating the recorder. The AudioRecord buffer
     * is WAVE_FRAM_SIZE * CHANNEL = 640 * 4 = 2560 bytes. An initialize result of 0 sets mInit and
     * PAUSE; any other code gives CONNECT_FAILED.
     */
    private fun nuiInit() {
        if (mInit) {
            currentState = PAUSE
            return
        }

        Log.e(TAG, "nuiInit: ")

        mAudioRecorder = AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, WAVE_FRAM_SIZE * CHANNEL)
        val strModelPath: String? = CommonUtils.getModelPath(this@MediaGptActivity)

        // A new timestamped debug directory under the external cache for each init, passed to the
        // engine as debug_path.
        val debugPath = "${externalCacheDir?.absolutePath}/debug_${System.currentTimeMillis()}"
        FileUtils.createDir(debugPath)
        CommonUtils.copyAssetsData(this@MediaGptActivity)
        val ret = nuiInstance.initialize(this@MediaGptActivity,
            genInitParams(strModelPath!!, debugPath),
            Constants.LogLevel.LOG_LEVEL_VERBOSE, true)
        Log.e(TAG, "result = $ret")
        binding.tvVoiceType.visibility = View.VISIBLE
        binding.tvVoiceType.text = "connecting"
        if (ret == 0) {
            mInit = true
            currentState = PAUSE
        } else {
            Log.e(TAG, "getMsgWithErrorCode: $ret")
            currentState = CONNECT_FAILED
        }

        // Runtime params are applied after initialize, whatever its result.
        nuiInstance.setParams(genParams())
    }


    /**
     * The single place that turns currentState into UI. Calls from other threads are re-posted to
     * the main looper, because view changes must run there. The play/stop button is hidden only in
     * LOADING, and the finish control is activated only in PAUSE. Because WAIT equals LOADING, the
     * initial state renders the connecting animation.
     */
    private fun handleState() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handle.post {
                handleState()
            }
            return
        }
        binding.ivPlayState.visibility = if (currentState == LOADING) View.GONE else View.VISIBLE
        binding.llFinish.isActivated = currentState == PAUSE
        when (currentState) {
            LOADING -> {
                handlePag()
            }
            PAUSE -> {
                talkLayout()
            }
            // Recording: the talk animation fills the content area and the finish button plays its
            // own animation.
            VOICEING -> {
                binding.llFinish.visibility = View.VISIBLE
                binding.flContent.removeAllViews()
                val pag = PAGView(this)
                pag.setComposition(PAGFile.Load(assets, "ic_start_voice.pag"))
                pag.setRepeatCount(-1)
                pag.play()
                binding.flContent.addView(pag)

                binding.pagViewFinish.setComposition(PAGFile.Load(assets, "ic_voiceing.pag"))
                binding.pagViewFinish.setRepeatCount(-1)
                binding.pagViewFinish.play()
            }
            // Waiting for the answer: the button shows stop, the talk controls hide, and handlePag
            // starts the two-stage thinking animation.
            VOICEGENERATION -> {
                binding.ivPlayState.setImageResource(R.drawable.ic_gpt_stop)
                binding.flVoice.visibility = View.INVISIBLE
                handlePag()
            }
            // Shows the playing GIF while TTS audio plays.
            PLAYING -> {
                binding.flContent.removeAllViews()
                binding.tvVoiceType.text = "Speech Output"
                val imageView = ImageView(this)
                imageView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                Glide.with(this).asGif().load(R.drawable.ic_play_voice).placeholder(null).into(imageView)
                binding.flContent.addView(imageView)
            }
            STOPPED -> {
                binding.flContent.removeAllViews()
                val imageView = ImageView(this)
                imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.setImageResource(R.drawable.ic_gpt_session_pause)
                binding.flContent.addView(imageView)
                binding.tvVoiceType.text = "Pause"
            }
            CONNECT_FAILED -> {
                binding.tvVoiceType.text = "connect failed"

                binding.flContent.removeAllViews()
                val imageView = ImageView(this)
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.layoutParams = params
                imageView.setImageResource(R.drawable.ic_connect_failed)
                binding.flContent.addView(imageView)
            }
        }
    }

    /**
     * Builds {"nls_config":{"enable_intermediate_result":true},"service_type":4} for setParams.
     * Returns an empty string if building the JSON throws.
     */
    private fun genParams(): String {
        var params = ""
        try {
            var nls_config = JSONObject().apply {
                put("enable_intermediate_result", true)
            }
            var parameters = JSONObject().apply {
                put("nls_config", nls_config)
                put("service_type", 4)
            }
            params = parameters.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    /**
     * 购买成为VIP，解锁语音播报
     */
    private fun showBuyVipVoiceDialog() {
        // Audio is paused first, so no answer keeps playing behind the popup.
        mPlayer.pause()
        popupVipVoice.show()
    }

    /**
     * When the expected request/result code pair comes back, the VIP popup is closed if it is
     * still showing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100001 && resultCode == 100002) {
            if (popupVipVoice.isShow) popupVipVoice.dismiss()
        }
    }

    /**
     * Wires the controls. ivPlayState toggles between STOPPED and PAUSE, taps on the root forward
     * to it in STOPPED, VOICEGENERATION2 and CONNECT_FAILED, llStart begins a recording turn and
     * llFinish ends it. Each voice action shows the VIP popup for locked users.
     */
    override fun initEvent() {
        binding.ivPlayState.setOnClickListener {
            if (UserBiz.get().isUnlockVoice()) {
                // Only STOPPED and CONNECT_FAILED resume to PAUSE; every other state, including
                // PLAYING and both thinking states, becomes STOPPED. Stopping removes every
                // pending Handler message, which ends answer polling, TTS retries and the timer.
                // Callbacks still in flight from gptWrite or sentence end check for STOPPED and
                // drop their result.
                currentState = when (currentState) {
                    STOPPED, CONNECT_FAILED -> {
                        binding.ivPlayState.setImageResource(R.drawable.ic_gpt_pause)
                        PAUSE
                    }
                    else -> {
                        binding.ivPlayState.setImageResource(R.drawable.ic_gpt_start)
                        mPlayer.stop()
                        handle.removeCallbacksAndMessages(null)
                        STOPPED
                    }
                }
                handleState()
            } else {
                showBuyVipVoiceDialog()
            }
        }

        binding.root.setOnClickListener {
            when (currentState) {
                // In these states, tapping anywhere acts as the play button. From VOICEGENERATION2
                // that means stopping.
                STOPPED, VOICEGENERATION2, CONNECT_FAILED -> {
                    binding.ivPlayState.performClick()
                }
            }
        }

        // Starts a turn. It clears both URL lists so only this answer's audio is queued and saved,
        // clears the gathered text, starts the 100 ms timer (message 3) and opens a push-to-talk
        // dialog. If NUI is not initialized yet, startDialog is tried once more after 2 s.
        binding.llStart.setOnClickListener {
            tts_url.clear()
            tts_url_cache.clear()
            isSend = false
            result = ""
            if (UserBiz.get().isUnlockVoice()) {
                voiceStartTime = System.currentTimeMillis()
                binding.tvVoiceTime.visibility = View.VISIBLE
                handle.sendEmptyMessage(3)
                binding.tvVoiceType.text = "Speech Recognition"
                currentState = VOICEING
                handleState()
                handle.post {
                    if(mInit){
                        val ret = nuiInstance.startDialog(
                            Constants.VadMode.TYPE_P2T,
                            genDialogParams())
                        Log.e(TAG, "start done with $ret")
                    }else{
                        handle.postDelayed({
                            nuiInstance.startDialog(
                                Constants.VadMode.TYPE_P2T,
                                genDialogParams())
                        }, 2000)
                        Log.e(TAG, "录音初始化中失败")
                    }
                }
            } else {
                showBuyVipVoiceDialog()
            }
            LogUtils.d(TAG, "MediaGptActivity.initEvent: ACTION_DOWN")
        }

        // Ends recording from the user's side. isSend lets the next sentence-end result be sent,
        // the timer stops and the thinking state shows. The recorder and dialog are stopped later,
        // in sendAnswer. The 500 ms delayed step only changes the hint text.
        binding.llFinish.setOnClickListener {
            binding.tvVoiceTime.visibility = View.GONE
            LogUtils.d(TAG, "MediaGptActivity.initEvent: ACTION_UP")
            binding.tvVoiceType.text = "Intent Understanding and Processing"
            isSend = true
            handle.removeMessages(3)
            currentState = VOICEGENERATION
            handleState()
            handle.postDelayed({
                binding.tvVoiceType.text = "Response Generation"
            }, 500)
        }


        binding.bt1.setOnClickListener {
            tts_url.add("https://media.example/video/2f87bfb15612cea825430e7247dc6075/2f87bfb15612cea825430e7247dc6075.wav")

        }
    }

    /**
     * Replaces the content area with a PAG animation chosen by currentState. LOADING gets the
     * connect animation, VOICEGENERATION gets one pass of the first thinking clip, and
     * VOICEGENERATION2 gets the second thinking clip.
     */
    private fun handlePag() {
        val pagView = PAGView(this)
        pagView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        when (currentState) {
            LOADING -> {
                pagView.setComposition(PAGFile.Load(assets, "gpt_connect.pag"))
                pagView.setRepeatCount(-1)
            }
            VOICEGENERATION -> {
                pagView.setRepeatCount(1)
                pagView.setComposition(PAGFile.Load(assets, "gpt_think_deeply0.pag"))
            }
            VOICEGENERATION2 -> {
                pagView.setRepeatCount(-1)
                pagView.setComposition(PAGFile.Load(assets, "gpt_think_deeply1.pag"))
            }
        }

        binding.flContent.removeAllViews()
        binding.flContent.addView(pagView)

        pagView.addListener(object : PAGView.PAGViewListener {
            /**
             * Notifies that the animation has started.
             */
            override fun onAnimationStart(pagView: PAGView) {

            }

            /**
             * Notifies that the animation has ended.
             */
            override fun onAnimationEnd(pagView: PAGView) {
                Log.e(TAG, "onAnimationEnd: ")
                // Switches to the second clip only if the state is still VOICEGENERATION when the
                // first pass ends. If playback or an error changed the state meanwhile, the view
                // is left as it is. Setting the state first makes the recursive call pick
                // VOICEGENERATION2.
                if (currentState == VOICEGENERATION) {
                    currentState = VOICEGENERATION2
                    handlePag()
                }
            }

            /**
             * Notifies that the animation was cancelled.
             */
            override fun onAnimationCancel(pagView: PAGView) {
                Log.e(TAG, "onAnimationCancel: ")

            }

            /**
             * Notifies that the animation was repeated.
             */
            override fun onAnimationRepeat(pagView: PAGView) {

            }

            /**
             * Notifies that the animation was updated.
             */
            override fun onAnimationUpdate(pagView: PAGView) {

            }

        })
        pagView.play()
    }

    /**
     * Ready-to-talk layout for PAUSE: the start-voice animation, the start button shown and the
     * finish button hidden.
     */
    private fun talkLayout() {
        binding.flVoice.visibility = View.VISIBLE
        binding.flContent.removeAllViews()
        val pag: PAGView = PAGView(this)
        val file: PAGFile = PAGFile.Load(assets, "ic_start_voice.pag")
        pag.setComposition(file)
        pag.setRepeatCount(-1)
        pag.play()
        binding.flContent.addView(pag)
        binding.llStart.visibility = View.VISIBLE
        binding.llFinish.visibility = View.GONE
    }

    /**
     * dialog参数，是一个json字符串(标准json格式)
     */
    private fun genDialogParams(): String {
        var params: String = ""
        try {
            // No keys are set, so this yields "{}". The empty-string fallback covers
            // JSONException.
            val dialog_params = JSONObject()
            params = dialog_params.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.e(TAG, "dialog params: $params")
        return params
    }

    /**
     * 定义常量类
     */
    companion object {
        /**
         * Shares the value 0 with LOADING, so the initial currentState is handled as LOADING
         * everywhere.
         */
        const val WAIT = 0

        const val LOADING = 0

        const val PAUSE = 1

        const val VOICEGENERATION = 2

        const val PLAYING = 3

        const val STOPPED = 4

        /**
         * VOICEGENERATION2 and VOICEING lie outside 0..5, but states are only compared for
         * equality, so the gaps do not matter.
         */
        const val VOICEGENERATION2 = 21

        const val VOICEING = 11
        /**
         * PCM sample rate for the recorder; WAVE_FRAM_SIZE is derived from it.
         */
        const val SAMPLE_RATE = 16000
        /**
         * Used as the multiplier of the recorder buffer size in nuiInit.
         */
        const val CHANNEL = 4
        const val CONNECT_FAILED = 5
    }

    //用来定义当前staus的变量
    private var currentState = WAIT

    /**
     * Created once in nuiInit. NUI audio state changes start, stop and release it, and sendAnswer
     * stops it.
     */
    private var mAudioRecorder: AudioRecord? = null
    /**
     * Becomes true after a successful initialize. It keeps nuiInit from re-initializing and
     * decides whether llStart can start the dialog at once.
     */
    private var mInit = false
    private var time: Long = 0

    /**
     * Plays one URL (a TTS clip or a media link) as a progressive stream, replacing what the
     * player had, and sets PLAYING. A null URL is ignored. onPlaybackStateChanged starts the next
     * clip once this one ends.
     */
    private fun playbackVideo(url: String?) {
        if (url == null) return
        LogUtils.eTag("LOGTAG:::", "MediaGptActivity.playbackVideo: $url")
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, AppUtils.getAppPackageName()))
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(url))
        mPlayer.prepare(mediaSource)
        mPlayer.playWhenReady = true
        currentState = PLAYING
        handleState()
    }

    /**
     * Only two events change state. EVENT_SENTENCE_END appends the sentence text and tries to send
     * it, and EVENT_ASR_ERROR shows CONNECT_FAILED. The other events only log.
     */
    override fun onNuiEventCallback(
        nuiEvent: Constants.NuiEvent?,
        resultCode: Int,
        arg2: Int,
        kws: KwsResult?,
        asr: AsrResult?,
    ) {
        Log.e(TAG, "event=$nuiEvent")
        when (nuiEvent) {
            Constants.NuiEvent.EVENT_VAD_START -> {
                handle.post {
                }
                Log.e(TAG, "onNuiEventCallback:EVENT_VAD_START ")
            }
            Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE -> {
                Log.e(TAG, "onNuiEventCallback:EVENT_TRANSCRIBER_COMPLETE ")
            }
            Constants.NuiEvent.EVENT_DIALOG_EX -> {
                Log.e(TAG, "dialog extra message = ${asr?.asrResult}")
            }
            Constants.NuiEvent.EVENT_SENTENCE_START -> {
                Log.e(TAG, "onNuiEventCallback: ${asr?.asrResult}")
            }
            Constants.NuiEvent.EVENT_SENTENCE_END -> {
                Log.e(TAG, "onNuiEventCallback:EVENT_SENTENCE_END ")
                // Once the user has stopped, late sentences are dropped.
                if (currentState == STOPPED) {
                    return
                }
                // asrResult is JSON; the sentence text is read from payload.result of the parsed
                // AliNuiEvent.
                val aliNuiEvent: AliNuiEvent? = GsonUtils.getGson().fromJson(asr?.asrResult, AliNuiEvent::class.java)

                if (aliNuiEvent != null) {
                    Log.e(TAG, "EVENT_SENTENCE_END-->: ${aliNuiEvent.payload?.result}")
                    // Appending and sending run on the main handler, the same thread where llStart
                    // and sendAnswer reset result and isSend.
                    handle.post {
                        result += aliNuiEvent.payload?.result
                        sendAnswer()
                    }
                }
            }
            Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT -> {
                Log.e(TAG, "onNuiEventCallback: ${asr?.asrResult}")
            }
            Constants.NuiEvent.EVENT_ASR_ERROR -> {
                Log.e(TAG, "ERROR with1 $resultCode ")
                Log.e(TAG, "ERROR with2 ${asr?.asrResult} ")
                currentState = CONNECT_FAILED
                handleState()
            }
            else -> {}
        }
    }

    /**
     * Acts only after llFinish has set isSend. Empty text returns to PAUSE. Otherwise the text
     * goes to getAnswer and the buffers reset, so a later sentence-end result in the same turn is
     * not sent again. In both cases the recorder stops and the NUI dialog is cancelled, which ends
     * the recording.
     */
    private fun sendAnswer() {
        LogUtils.d("LOGTAG:::", "MediaGptActivity.sendAnswer: $isSend")
        LogUtils.d("LOGTAG:::", "MediaGptActivity.sendAnswer: $result")
        if (isSend) {
            if (result.isNullOrEmpty()) {
                currentState = PAUSE
            } else {
                currentState = VOICEGENERATION
                getAnswer(result)
                //处理结果
                isSend = false
                result = ""
            }
            handleState()
            mAudioRecorder?.stop()
            nuiInstance.cancelDialog()
        }
    }

    private var oldQuestion = ""

    /**
     * 录音结束，进行发送
     */
    private fun getAnswer(answer: String?) {
        if (answer == null) return
        // gptTask receives the text, the module version, the previous question, the session
        // creation time (0 before the first session) and fixed numeric options. On success, the
        // first turn creates and saves a voice session; later turns save the user's text as a sent
        // chat. Either way, message 1 is posted after 500 ms to start polling for the answer. On
        // failure it shows the error, moves to CONNECT_FAILED and removes all pending messages.
        apiManager.gptTask(answer,
            ConfigBiz.get().getModuleVersion(),
            oldQuestion,
            "",
            userSession?.creationTime?.time ?: 0L,
            2,
            0,
            null,
            this,
            object : ICallback<PostQuestionResultBean> {
                override fun onSuccess(data: PostQuestionResultBean?) {
                    Log.e(TAG, "onSuccess: ")
                    postQuestion = data
                    data?.apply {
                        // userSession stays null until the first successful request creates it
                        // here.
                        if (userSession == null) {
                            userSession = SessionUtil.get().createUserVoiceSession(answer, ConfigBiz.get().getModuleVersion())
                            RoomHelper.get().saveSession(VoiceSessionSavedCallback(this@MediaGptActivity), userSession)
                        } else {
                            userSession?.let { session ->
                                ChatHelper.createTextSendMessage(answer, session.id).apply {
                                    RoomHelper.get().saveChat(null, this)
                                }
                            }
                        }
                        handle.sendEmptyMessageDelayed(1, 500)
                    }
                }

                override fun onFailure(e: ApiException?) {
                    Log.e(TAG, "onFailure: ")
                    Toast.makeText(this@MediaGptActivity, e?.errorMsg ?: "请求出错了", Toast.LENGTH_SHORT).show()
                    currentState = CONNECT_FAILED
                    handleState()
                    handle.removeCallbacksAndMessages(null)
                }
            })
    }

    /**
     * Voice session for this screen. Its creation time is sent with every request, and its id
     * links the saved chats.
     */
    var userSession: SessionBean? = null

    override fun onNuiVprEventCallback(nuiEvent: Constants.NuiVprEvent?) {

    }

    /**
     * tts_url is the play queue, consumed from the front. tts_url_cache holds every URL seen this
     * turn, so repeated poll results do not queue duplicates; it is also what gets saved with the
     * answer.
     */
    private var tts_url: ArrayList<String> = arrayListOf<String>()
    private var tts_url_cache: ArrayList<String> = arrayListOf<String>()

    /**
     * Requests TTS for path; message 2 calls this every second until a response arrives. The first
     * response removes the pending retry and sets toSpeech, so later responses from overlapping
     * requests are ignored. Success queues the returned URLs and plays the first one; a failure
     * before any success shows CONNECT_FAILED.
     */
    private fun textToSpeech() {
        if(path.isNullOrBlank()) return
        apiManager.getTts(path, 0, 0f, 0f, this, object : ICallback<ChatTtsBean> {
            override fun onSuccess(data: ChatTtsBean?) {
                handle.removeMessages(2)
                if (toSpeech) return
                toSpeech = true
                if (data != null) {
                    tts_url.addAll(data.url)
                }
                handle.post {
                    if (tts_url.isNotEmpty()) {
                        playbackVideo(tts_url.removeAt(0))
                    }
                }
            }

            override fun onFailure(e: ApiException?) {
                handle.removeMessages(2)
                if (toSpeech) return
                currentState = CONNECT_FAILED
                handleState()
            }
        })
    }

    /**
     * Once true, further TTS responses are ignored.
     */
    private var toSpeech = false

    /**
     * Text to speak when voiceType is 1, or a media URL played directly when voiceType is 2.
     */
    var path: String? = null

    /**
     * 结束语音后处理
     */
    private fun circulateVoice() {
        // Without a task id there is nothing to poll, and no further message 1 is queued.
        if (postQuestion?.task_id.isNullOrEmpty()) return
        apiManager.gptWrite(postQuestion!!.task_id,
            postQuestion!!.question,
            ConfigBiz.get().getModuleVersion(),
            2,
            0,
            userSession?.creationTime?.time ?: 0L,
            this,
            object : ICallback<QuestionResultBean> {
                // Status 1 goes to writeLoading, which queues new audio and polls again. Status 2
                // goes to writeCompleted, which saves the answer and stops. Any other status
                // schedules no new poll, so polling ends.
                override fun onSuccess(data: QuestionResultBean?) {
                    if (currentState == STOPPED) return
                    if (data != null) {
                        when (data.status) {
                            1 -> {
                                writeLoading(data)
                            }
                            2 -> {
                                writeCompleted(data)
                            }
                        }
                    }
                }

                override fun onFailure(e: ApiException?) {
                    if (currentState == STOPPED) return
                    Toast.makeText(this@MediaGptActivity, e?.errorMsg ?: "请求出错了", Toast.LENGTH_SHORT).show()
                    currentState = CONNECT_FAILED
                    handleState()
                    handle.removeCallbacksAndMessages(null)
                }
            })

    }

    /**
     * Bytes in 20 ms of 16-bit mono audio: 20 ms × 2 bytes × 1 channel × 16000 / 1000 samples per
     * ms = 640. It is declared here but initialized with the object, so it is set before nuiInit
     * reads it.
     */
    private val WAVE_FRAM_SIZE = 20 * 2 * 1 * SAMPLE_RATE / 1000

    /**
     * Queues only URLs not seen yet. Example: cache [a, b] and server [a, b, c] give newUrls [c].
     * Playback starts here only when the player is neither playing nor buffering; otherwise
     * onPlaybackStateChanged takes the next clip when the current one ends. The next poll is
     * always scheduled 500 ms later.
     */
    fun writeLoading(data: QuestionResultBean) {
        if (!data.ttsUrl.isNullOrEmpty() && tts_url_cache != data.ttsUrl) {
            val newUrls = data.ttsUrl.filter {
                !tts_url_cache.contains(it)
            }
            tts_url.addAll(newUrls)
            tts_url_cache.addAll(newUrls)
            if (!mPlayer.isPlaying && mPlayer.playbackState != Player.STATE_BUFFERING && tts_url.isNotEmpty()) {
                playbackVideo(tts_url.removeAt(0))
            }
        }
        handle.sendEmptyMessageDelayed(1, 500)
    }

    /**
     * Final poll. It queues the remaining new URLs like writeLoading, then updates the session
     * description with the answer. It also saves the answer as a received chat whose
     * messageMp3Urls is the JSON of all URLs from this turn. A completed answer with no audio URLs
     * shows CONNECT_FAILED and nothing is saved. Finally, all pending messages are removed, ending
     * the poll, while queued clips keep playing through onPlaybackStateChanged.
     */
    fun writeCompleted(data: QuestionResultBean) {
        if (!data.ttsUrl.isNullOrEmpty()) {
            if (tts_url_cache != data.ttsUrl) {
                val newUrls = data.ttsUrl.filter {
                    !tts_url_cache.contains(it)
                }
                tts_url.addAll(newUrls)
                tts_url_cache.addAll(newUrls)
                if (!mPlayer.isPlaying && mPlayer.playbackState != Player.STATE_BUFFERING && tts_url.isNotEmpty()) {
                    playbackVideo(tts_url.removeAt(0))
                }
            }
            userSession?.let { session ->
                RoomHelper.get().updateDescribe(DescribeUpdatedCallback(), session.id, data.answer, Date())
                RoomHelper.get().saveChat(AnswerSavedCallback(), ChatBean().apply {
                    type = ChatHelper.TXT
                    direct = ChatHelper.RECEIVE
                    status = ChatHelper.SUCCESS
                    sid = session.id
                    message = data.answer
                    cid = System.currentTimeMillis()
                    uid = UserBiz.get().getUserId()
                    messageMp3Urls = GsonUtils.toJson(tts_url_cache)
                    creationTime = Date()
                })
            }
        } else {
            currentState = CONNECT_FAILED
            handleState()
        }
        handle.removeCallbacksAndMessages(null)
    }

    /**
     * 录音逻辑
     *
     * @param buffer
     * @param len    expect fill data length
     * @return fill data length, -1 if the recorder is not initialized
     */
    override fun onNuiNeedAudioData(buffer: ByteArray?, len: Int): Int {
        // Returns 0 when there is no recorder or no buffer. Otherwise it returns whatever
        // AudioRecord.read gives: the byte count, or a negative AudioRecord error code.
        var audio_size = 0
        if (mAudioRecorder != null) {
            if (buffer == null) {
                return 0
            }
            if (mAudioRecorder!!.state != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "onNuiNeedAudioData: audio recorder not init")
                return -1
            }
            audio_size = mAudioRecorder!!.read(buffer, 0, len)
        }

        return audio_size
    }

    /**
     * Maps NUI audio states onto the recorder: open starts recording, pause stops it and close
     * releases it.
     */
    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
        Log.e(TAG, "onNuiAudioStateChanged")
        when (state) {
            Constants.AudioState.STATE_OPEN -> {
                Log.e(TAG, "audio recorder start")
                if (mAudioRecorder != null) {
                    mAudioRecorder?.startRecording()
                }
                Log.e(TAG, "audio recorder start done")
            }
            Constants.AudioState.STATE_CLOSE -> {
                Log.e(TAG, "audio recorder close")
                if (mAudioRecorder != null) {
                    mAudioRecorder?.release()
                }
            }
            Constants.AudioState.STATE_PAUSE -> {
                Log.e(TAG, "audio recorder pause")
                if (mAudioRecorder != null) {
                    mAudioRecorder?.stop()
                }
            }
            else -> Unit
        }
    }

    override fun onNuiAudioRMSChanged(vol: Float) {
        if (time == 0L) {
            time = System.currentTimeMillis()
        } else if ((System.currentTimeMillis() - time) > 50) {
            time = System.currentTimeMillis()
        }
    }

    /**
     * 初始化参数设置
     */
    private fun genInitParams(workpath: String, debugpath: String): String {
        // Credentials come from aliTokenBean. In org.json, putting a null value removes the key,
        // so a missing bean yields params without app_key and token. workspace is the model path
        // and debug_path is the folder created in nuiInit. Returns an empty string on
        // JSONException.
        var str = ""
        try {
            val initParams = JSONObject().apply {
                put("app_key", aliTokenBean?.accesskey_id)
                put("token", aliTokenBean?.token)
                put("device_id", DeviceID.getAndroidId())
                put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1")
                put("workspace", workpath)
                put("debug_path", debugpath)
                put("service_mode", "1")
            }

            str = initParams.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Only STATE_ENDED is handled. With voice unlocked, it plays the next queued clip. When the
     * queue is empty, voiceType 1 fetches a new token and shows the talk state at once through
     * getNuiData(true), and nuiInit skips re-initialization once it has succeeded; other types
     * return to PAUSE. Locked users get the VIP popup after each clip.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        LogUtils.eTag("LOGTAG:::", "MediaGptActivity.onPlaybackStateChanged: $playbackState")
        if (playbackState == Player.STATE_ENDED) {
            if (UserBiz.get().isUnlockVoice()) {
                if (tts_url.isNotEmpty()) {
                    if (!mPlayer.isPlaying) {
                        playbackVideo(tts_url.removeAt(0))
                    }
                } else {
                    if (voiceType == 1) {
                        getNuiData(true)
                    } else {
                        currentState = PAUSE
                        handleState()
                    }
                }
            } else {
                showBuyVipVoiceDialog()
            }

            Log.d(TAG, "onPlayWhenReadyChanged: 播放完成")
        }
    }

    // 在窗口失去焦点时暂停播放器
    override fun onPause() {
        super.onPause()
        mPlayer.pause()
    }


    /**
     * Releases the engine and the player, and removes every pending message so no poll, retry or
     * timer runs after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        nuiInstance.release()
        mPlayer.stop()
        mPlayer.release()
        handle.removeCallbacksAndMessages(null)
    }

    override fun bindLayout(): Int {
        return R.layout.act_mediagpt
    }

    override fun initData() {
    }

    var voiceType: Int = 0

    /**
     * Set by llStart; message 3 computes the elapsed time from it.
     */
    var voiceStartTime = 0L

    /**
     * Created in talk mode on first use; onDestroy releases it.
     */
    private val nuiInstance: NativeNui by lazy {
        NativeNui(Constants.ModeType.MODE_TALK)
    }

    private val apiManager: SessionManager by lazy {
        SessionManager()
    }

    /**
     * Main-looper Handler for the screen's repeating jobs, so its callbacks can touch views.
     * Message 1 polls the answer once (writeLoading posts it again), message 2 requests TTS and
     * re-posts itself every 1000 ms, and message 3 updates the timer every 100 ms.
     */
    private val handle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    circulateVoice()
                }
                2 -> {
                    textToSpeech()
                    sendEmptyMessageDelayed(2, 1000)
                }
                3 -> {
                    // Formats the elapsed time as 00:ss:mmm, with milliseconds padded to three
                    // digits. Example: 7045 ms gives data 7 and millis 45, shown as 00:07:045;
                    // 12003 ms shows 00:12:003. At 60 s or more it clicks finish instead of
                    // rescheduling, which caps a recording at about one minute.
                    val data = (System.currentTimeMillis() - voiceStartTime) / 1000
                    val millis = (System.currentTimeMillis() - voiceStartTime) % 1000
                    var millisStr = millis.toString()
                    if (millis < 10) {
                        millisStr = "00$millis"
                    } else if (millis < 100) {
                        millisStr = "0$millis"
                    }
                    if (data < 10) {
                        binding.tvVoiceTime.text = "00:0$data:${millisStr}"
                    } else {
                        binding.tvVoiceTime.text = "00:$data:$millisStr"
                    }
                    if (data >= 60) {
                        binding.llFinish.performClick()
                    } else {
                        sendEmptyMessageDelayed(3, 100)
                    }
                }
            }

        }
    }

}
