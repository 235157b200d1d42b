/*
 * Tests ConfigBiz against the test server. Four fetches fill its getters, and a second instance
 * created afterwards shows which values were stored and which were held in memory only. A fresh
 * instance with nothing fetched falls back to a built-in opening text.
 */
package com.mp.common;

import static com.mp.common.Backend.call;
import static org.junit.Assert.*;

import com.mp.common.biz.ConfigBiz;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @BeforeClass
    public static void up() {
        Backend.server();
    }

    @Test
    public void remoteConfigFillsGettersAndConfigSurvivesRestart() {
        // The server's helpUrl is set before fetching, so both the getter and the restarted
        // instance can be matched against a known value.
        Backend.server().setConfig("helpUrl", "http://127.0.0.1/h5/help");
        ConfigBiz biz = new ConfigBiz();
        // Each fetch must finish before the next starts, and all four run before any getter is
        // read.
        call(cb -> biz.config(null, cb));
        call(cb -> biz.getWelcome(null, cb));
        call(cb -> biz.getServiceList(null, cb));
        call(cb -> biz.getWangUpdate(null, cb));
        assertEquals(3.5, biz.getModuleVersion(), 0);
        assertEquals("http://127.0.0.1/h5/help", biz.getHelpUrl());
        assertTrue(biz.welcome40Txt().startsWith("欢迎使用 GPT-4.0"));
        assertTrue(biz.getRefundApplicationIShow());
        assertFalse(biz.isUpdateApk());

        ConfigBiz restarted = new ConfigBiz(); // reads CONFIG_INFO from KV
        assertEquals("http://127.0.0.1/h5/help", restarted.getHelpUrl());
        assertNull(restarted.getWelcome()); // welcome texts are kept in memory only
    }

    @Test
    public void defaultOpenTextBreaksLinesAndShowsEmoji() {
        String open = new ConfigBiz().open35Txt(); // no welcome texts fetched: the built-in default
        assertTrue(open.startsWith("AI Chat：您的智能语言伙伴\n\n\uD83D\uDE80 无与伦比的对话体验"));
        // Escapes in the built-in text must come out as real line breaks and characters, so no
        // backslash or quote mark may remain.
        assertFalse(open.contains("\\") || open.contains("\""));
    }
}
