/*
 * Fills MediaGptActivity fields from its launch intent. inject casts the target, then copies the
 * path string and the voiceType int, using each field's current value as the default.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by name, so the generated-style name is kept.
class `MediaGptActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other object.
        val substitute = `object` as MediaGptActivity
        // With no extras the path stays unchanged, and with extras but no path key getString
        // returns the existing value.
        substitute.path= if (substitute.intent.extras == null) substitute.path else substitute.intent.extras!!.getString("path", substitute.path)
        substitute.voiceType= substitute.intent.getIntExtra("voiceType", substitute.voiceType)
    }

}
