// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, vendor AAR): the enums the app names.
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType { MODE_TALK }

    public enum LogLevel { LOG_LEVEL_VERBOSE }

    public enum VadMode { TYPE_P2T }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiEvent {
        EVENT_VAD_START, EVENT_SENTENCE_START, EVENT_ASR_PARTIAL_RESULT, EVENT_SENTENCE_END,
        EVENT_TRANSCRIBER_COMPLETE, EVENT_DIALOG_EX, EVENT_ASR_ERROR
    }

    public enum NuiVprEvent { }
}
