/*
 * Exercises the widget library's views inside a resumed Robolectric FragmentActivity whose content
 * is a bare FrameLayout, rebuilt for each test by setUp. Timed behaviour, such as countdown ticks
 * and the typing animation, is driven by advancing the paused main looper's clock with idleFor
 * instead of sleeping. View state is read back through ids, child positions or Robolectric
 * shadows. The last test also uses the ActivityController kept by setUp to destroy the activity.
 */
package com.mb.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mb.widget.layout.SettingBar;
import com.mb.widget.view.CountdownView;
import com.mb.widget.view.StatusAction;
import com.mb.widget.view.StatusLayout;
import com.mb.widget.view.TyperTextView;
import com.mb.widget.view.viewpage.LazyFragmentPagerAdapter;
import com.mb.widget.view.viewpage.LazyViewPager;
import com.mb.widget.view.web.BrowserView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** com.mb.widget 的控件，按页面的用法 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * Reads the text of a TextView found by id under parent. It throws if the id is missing or is
     * not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void statusLayoutShowsLoadingEmptyAndErrorWithRetry() {
        StatusLayout layout = new StatusLayout(activity);
        root.addView(layout);
        // StatusAction's single abstract method supplies the layout, so the show* calls are
        // default methods acting on it.
        StatusAction action = () -> layout;
        View retry;

        action.showLoading();
        assertTrue(layout.isShow());
        // While loading, the retry view is INVISIBLE, keeping its space, rather than GONE.
        assertEquals(View.INVISIBLE, layout.findViewById(R.id.iv_status_retry).getVisibility());
        action.showEmpty();
        assertEquals("空空如也", text(layout, R.id.iv_status_text));

        AtomicInteger retries = new AtomicInteger();
        // The error state shows retry and wires the given listener to it; one click counts once.
        action.showError(l -> retries.incrementAndGet());
        assertEquals("服务器请求异常，请稍后再试", text(layout, R.id.iv_status_text));
        retry = layout.findViewById(R.id.iv_status_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(1, retries.get());

        // With no active network, the same showError call switches to the network-check message.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        action.showError(l -> retries.incrementAndGet());
        assertEquals("请检查网络连接", text(layout, R.id.iv_status_text));

        action.showComplete();
        assertFalse(layout.isShow());
    }

    @Test
    public void countdownCountsDownAndReEnables() {
        CountdownView countdown = new CountdownView(activity);
        countdown.setText("获取验证码");
        root.addView(countdown);
        // idle() runs whatever start() posted; after it the view is disabled and reads 60s.
        countdown.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(countdown.isEnabled());
        assertEquals("60s", countdown.getText().toString());
        // Looper time moves one second per tick: 30 s on from 60s reads 30s. After 60 s in total,
        // the original text returns and the view is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        assertEquals("30s", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        assertTrue(countdown.isEnabled());
        assertEquals("获取验证码", countdown.getText().toString());
    }

    @Test
    public void settingBarShowsTextsFromAttributes() {
        // Builds the bar from an attribute set, as XML inflation would.
        SettingBar bar = new SettingBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bar_leftText, "手机号")
                .addAttribute(R.attr.bar_rightText, "未绑定")
                .build());
        // Depends on the layout: the bar's first child is the row, whose children 0 and 1 are the
        // left and right texts.
        ViewGroup row = (ViewGroup) bar.getChildAt(0);
        TextView left = (TextView) row.getChildAt(0);
        TextView right = (TextView) row.getChildAt(1);
        assertEquals("手机号", left.getText().toString());
        assertEquals("未绑定", right.getText().toString());
        // Setters return the bar, so they chain.
        bar.setRightText("13800000000").setRightTextColor(Color.RED);
        assertEquals("13800000000", right.getText().toString());
        assertEquals(Color.RED, right.getCurrentTextColor());
    }

    @Test
    public void typerTextViewTypesTextOut() {
        TyperTextView typer = new TyperTextView(activity);
        root.addView(typer);
        // After the first idle, two characters show. 100 ms more brings four, and within a further
        // second the whole six-character string appears.
        typer.animateText("你好，世界！");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", typer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals("你好，世", typer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("你好，世界！", typer.getText().toString());
    }

    /**
     * Public and static with a default constructor, since FragmentManager recreates fragments by
     * reflection. Its page view is a plain TextView.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new TextView(inflater.getContext());
        }
    }

    @Test
    public void lazyViewPagerCreatesPageOnlyWhenShown() {
        Fragment[] pages = {new PageFragment(), new PageFragment()};
        LazyViewPager pager = new LazyViewPager(activity);
        // Fragments attach to their container by view id, so the pager needs one.
        pager.setId(View.generateViewId());
        root.addView(pager);
        pager.setAdapter(new LazyFragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            protected Fragment getItem(ViewGroup container, int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Measuring and laying out at 480x800 makes the pager populate its first page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        assertNotNull(pages[0].getView());
        // Only the shown page exists; its neighbour is not added yet.
        assertFalse(pages[1].isAdded());

        // Jumping without a smooth scroll adds page 1, and the pager itself becomes the parent of
        // its view.
        pager.setCurrentItem(1, false);
        assertTrue(pages[1].isAdded());
        assertSame(pager, pages[1].getView().getParent());
    }

    @Test
    public void browserViewLoadsPageAndIsDestroyedWithOwner() {
        BrowserView web = new BrowserView(activity);
        root.addView(web);
        web.setLifecycleOwner(activity);
        BrowserView.BrowserViewClient client = new BrowserView.BrowserViewClient();
        web.setBrowserViewClient(client);
        // The shadow records the last URL and the extra headers passed to loadUrl.
        web.loadUrl("https://pay.example.com/order", Collections.singletonMap("Referer", "https://app.example.com/"));
        assertEquals("https://pay.example.com/order", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://app.example.com/", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        assertSame(client, shadowOf(web).getWebViewClient());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Destroying the activity, which is the registered lifecycle owner, must destroy the
        // WebView too.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
