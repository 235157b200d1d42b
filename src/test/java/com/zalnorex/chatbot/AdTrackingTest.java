/*
 * Checks the ad tracking helpers. AdXManner.adRequest sends a request for each listed http URL
 * after macro replacement, and MacroReplace.replaceAll fills placeholders such as __DOWN_X__ from
 * a MacroBean. Requests to the ad host reach the test server through the proxy properties that
 * AppRun.server() sets.
 */
package com.zalnorex.chatbot;

import static org.junit.Assert.*;

import android.graphics.Point;

import com.zalnorex.chatbot.bean.MacroBean;
import com.zalnorex.chatbot.ui.adx.util.MacroReplace;
import com.zalnorex.chatbot.utils.AdXManner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdTrackingTest {

    @BeforeClass
    public static void up() {
        AppRun.server();
    }

    @Test
    public void adRequestFiresEachHttpUrlWithMacrosReplaced() {
        MacroBean mb = new MacroBean();
        mb.setDownPoint(new Point(7, 9));
        String host = "http://api.adserver.example/track/";
        // Only the two http URLs of the three are checked, and each must arrive exactly once.
        AdXManner.INSTANCE.adRequest(Arrays.asList(host + "one?x=__DOWN_X__", "ftp://skip", host + "two?y=__DOWN_Y__"), mb);
        assertTrue(AppRun.waitFor(() -> AppRun.server.received("/track/one").size() == 1
                && AppRun.server.received("/track/two").size() == 1, 5000));
        // The down point (7, 9) turns __DOWN_X__ into 7 and __DOWN_Y__ into 9.
        assertEquals("7", AppRun.server.received("/track/one").get(0).get("x"));
        assertEquals("9", AppRun.server.received("/track/two").get(0).get("y"));
    }

    @Test
    public void fillsClickPointsSizesAndTimes() {
        MacroBean mb = new MacroBean();
        mb.setRequestPoint(new Point(1080, 1920));
        mb.setDownPoint(new Point(40, 12));
        mb.setRawDownPoint(new Point(140, 912));
        mb.setStartTime(1700000000123L);
        String url = MacroReplace.INSTANCE.replaceAll("http://t/c?dx=__DOWN_X__&dy=__DOWN_Y__&sx=__SC_DOWN_X__&sy=__SC_DOWN_Y__"
                + "&ux=__SC_UP_X__&w=__REQ_WIDTH__&h=__REQ_HEIGHT__&st=__UTC_TS__&os=__OS__&ts=__TIMESTAMP__", mb);
        long now = System.currentTimeMillis() / 1000;
        // Traced: the down point (40, 12) gives dx and dy, and the raw down point (140, 912) gives
        // sx and sy. No up point is set, so ux is -999. The request point (1080, 1920) gives w and
        // h, the start time passes through as st, and __OS__ becomes 0.
        assertTrue(url, url.startsWith("http://t/c?dx=40&dy=12&sx=140&sy=912&ux=-999&w=1080&h=1920&st=1700000000123&os=0&ts="));
        // __TIMESTAMP__ must be the current time in seconds, within 2 s.
        assertTrue(Math.abs(Long.parseLong(url.substring(url.lastIndexOf('=') + 1)) - now) <= 2);
        // With a null bean, __DOWN_X__ stays literal while __SC_DOWN_X__ still becomes -999.
        assertEquals("http://t/c?x=__DOWN_X__&sx=-999", MacroReplace.INSTANCE.replaceAll("http://t/c?x=__DOWN_X__&sx=__SC_DOWN_X__", null));
    }
}
