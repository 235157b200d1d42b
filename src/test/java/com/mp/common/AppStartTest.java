/*
 * Checks that application start-up under Robolectric leaves HttpConfig pointing at the test server
 * with the product header, registers the ARouter route to the web view screen and provides the
 * JSON service. LogisticsCenter.completion resolves a Postcard's path to its destination class, so
 * the route is checked without starting an activity.
 */
package com.mp.common;

import static org.junit.Assert.*;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mb.net.HttpConfig;
import com.mp.common.base.BaseApplication;
import com.mp.common.constant.JsonServiceImpl;
import com.mp.common.ui.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void up() {
        Backend.server();
    }

    @Test
    public void startWiresNetworkRoutesAndJson() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertEquals(Backend.server().baseUrl(), HttpConfig.get().getBaseUrl());
        assertEquals("0031", HttpConfig.get().getHeaders().get("productNum"));

        Postcard card = ARouter.getInstance().build("/common/WebViewActivity");
        LogisticsCenter.completion(card);
        assertEquals(WebViewActivity.class, card.getDestination());

        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        assertTrue(json instanceof JsonServiceImpl);
        // A one-entry map must serialize to compact JSON with no spaces.
        assertEquals("{\"a\":1}", json.object2Json(java.util.Collections.singletonMap("a", 1)));
    }
}
