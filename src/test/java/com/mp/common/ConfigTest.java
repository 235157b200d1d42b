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
        Backend.server().setConfig("helpUrl", "http://127.0.0.1/h5/help");
        ConfigBiz biz = new ConfigBiz();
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
}
