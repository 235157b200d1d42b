/*
 * Shows a screen where tapping any of three text views copies the same fixed PC web address to the
 * clipboard and shows a long confirmation toast, while the toolbar's back button closes the
 * screen.
 */
package com.mc.session.ui.act

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.mc.session.R

class PcShowTxtActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pc_show_txt)

        val tv=findViewById<TextView>(R.id.id_tv)
        val tv2=findViewById<TextView>(R.id.id_tv2)
        val tv3=findViewById<TextView>(R.id.id_tv3)
        val toolbar=findViewById<Toolbar>(R.id.id_toolbar)

        tv.setOnClickListener {
            copy("http://www.chatapp.example/pc")
            ToastUtils.showLong("已复制到剪切板")
        }
        tv2.setOnClickListener {
            copy("http://www.chatapp.example/pc")
            ToastUtils.showLong("已复制到剪切板")

        }
        tv3.setOnClickListener {
            copy("http://www.chatapp.example/pc")
            ToastUtils.showLong("已复制到剪切板")

        }
        // The navigation icon only finishes this activity; no result is returned to the caller.
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Sets the system clipboard's primary clip to a plain-text clip with no label, replacing
     * whatever was copied before.
     */
    fun copy(str:String){
        val clipboardManager: ClipboardManager =
            this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.primaryClip =
            ClipData.newPlainText(null, str)
    }


}
