/*
 * Records analytics events (app, activity and fragment lifecycle, clicks, triggers and custom
 * events) and uploads them in batches. Each add method builds an Event through EventHelper and
 * hands the insert to Dispatcher, so events are stored rather than sent at once. start registers
 * the lifecycle listeners and arms a repeating main-looper timer; each tick queries stored events,
 * posts them with device details as JSON to Config's upload URL, and deletes exactly that batch
 * after an HTTP 200, leaving it for a later tick otherwise. Config is read afresh on every tick.
 */
package com.mb.tracker;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.mb.tracker.bean.DeviceBean;
import com.mb.tracker.bean.EventHelper;
import com.mb.tracker.db.Event;
import com.mb.tracker.db.TrackerDatabase;
import com.mb.tracker.http.Dispatcher;
import com.mb.tracker.http.HttpUtils;
import com.mb.tracker.listener.ActivityLifecycleListener;
import com.mb.tracker.listener.AppLifecycleListener;
import com.mb.tracker.log.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 埋点
 */
public class Tracker {

    /**
     * Held weakly: once collected, get() builds a fresh Tracker with its own Handler and ignore
     * list.
     */
    private static WeakReference<Tracker> instance;

    /**
     * Fragment simple class names whose lifecycle events addFragmentLifecycle drops.
     */
    private final List<String> ignoreList = new ArrayList<>();


    public Tracker() {
        ignoreList.add("SupportRequestBarManagerFragment");
    }

    /**
     * Message code that marks the upload tick on this Handler, so no other message triggers an
     * upload.
     */
    private final int UPLOAD_EVENT_WHAT = 0xFF01;
    /**
     * Runs on the main looper; the database and network work for each tick is passed to Dispatcher
     * and HttpUtils.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each upload tick schedules the next, forming a repeating timer whose period is
            // re-read from Config every time.
            if (msg.what == UPLOAD_EVENT_WHAT) {
                uploadEvent();
                //重置handler
                sendHandleMessage();
            }
        }
    };

    public void sendHandleMessage() {
        // The seconds value is cast to long before multiplying, so the product is computed in
        // long; e.g. 30 seconds gives a 30000 ms delay.
        long timeDelay = (long) Config.get().getDelaySeconds() * 1000;
        handler.sendEmptyMessageDelayed(UPLOAD_EVENT_WHAT, timeDelay);
    }

    public static Tracker get() {
        if (instance == null || instance.get() == null) {
            // A new instance does not run start() itself, so its timer is not armed until start()
            // is called on it.
            Tracker tracker = new Tracker();
            instance = new WeakReference<>(tracker);
        }
        return instance.get();
    }

    /**
     * 埋点启动 开始生命周期监听
     */
    public void start() {
        //监听app生命周期
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());
        //监听activity生命周期
        App.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        //开始定时
        sendHandleMessage();

    }

    /**
     * 记录app生命周期事件
     *
     * @param eventType 事件类型
     * @param eventSide 事件端
     * @param eventDesc 事件描述
     */
    public void addAppLifecycle(int eventType, String eventSide, String eventDesc) {
        Event entity = EventHelper.createAppLifecycle(eventType, eventSide, eventDesc);
        addEvent(entity);
    }


    /**
     * 记录Activity生命周期事件
     */
    public void addActivityLifecycle(Context context, int eventType, String eventSide, long duration) {

        // Passing null as fragment makes the path describe the activity context alone.
        String activityPath = EventHelper.generateViewPath(context, null);

        Event entity = EventHelper.createActivityLifecycle(eventType, activityPath, eventSide, duration);
        addEvent(entity);
    }

    public void addFragmentLifecycle(Context context, Fragment fragment, int eventType, String eventSide, long duration) {
        if (fragment != null) {
            // A null fragment skips the ignore check and is still recorded.
            if (ignoreList.contains(fragment.getClass().getSimpleName())) {
                return;
            }
        }

        String fragmentPath = EventHelper.generateViewPath(context, fragment);

        Event entity = EventHelper.createFragmentLifecycle(eventType, fragmentPath, eventSide, duration);
        addEvent(entity);
    }

    /**
     * 点击事件
     *
     * @param view      被点击的view
     * @param fragment  被点击的view所属的fragment，如果不是则为null
     */
    @Deprecated
    public void addClickEvent(View view, Fragment fragment) {
        // Records the click with empty description and data.
        addClickEvent(view, fragment, "", "");
    }

    /**
     * 点击事件
     *
     * @param view      被点击的view
     * @param eventDesc 事件描述
     */
    public void addClickEvent(View view, String eventDesc) {
        addClickEvent(view, eventDesc, "");
    }

    /**
     * 点击事件
     *
     * @param view      被点击的view
     * @param eventDesc 事件描述
     * @param eventData 其他数据
     */
    public void addClickEvent(View view, String eventDesc, String eventData) {
        addClickEvent(view, null, eventDesc, eventData);
    }

    /**
     * 点击事件
     *
     * @param view      被点击的view
     * @param fragment  被点击的view所属的fragment，如果不是则为null
     * @param eventDesc 事件描述
     */
    public void addClickEvent(View view, Fragment fragment, String eventDesc) {
        addClickEvent(view, fragment, eventDesc, "");
    }

    /**
     * 点击事件
     *
     * @param view      被点击的view
     * @param fragment  被点击的view所属的fragment，如果不是则为null
     * @param eventDesc 事件描述
     * @param eventData 其他数据
     */
    public void addClickEvent(View view, Fragment fragment, String eventDesc, String eventData) {
        // Same path rules as the trigger and custom-event overloads that take a view.
        String clickedPath = EventHelper.generateClickedPath(view, fragment);

        Event entity = EventHelper.createClickEvent(clickedPath, eventDesc, eventData);
        addEvent(entity);
    }


    /**
     * 触发事件
     *
     * @param targetUrl 触发链接地址
     * @param eventDesc 事件描述
     */
    public void addTriggerEvent(String targetUrl, String eventDesc) {
        addTriggerEvent(targetUrl, eventDesc, "");
    }

    /**
     * 触发事件
     *
     * @param targetUrl 触发链接地址
     * @param eventDesc 事件描述
     * @param eventData 其他数据
     */
    public void addTriggerEvent(String targetUrl, String eventDesc, String eventData) {
        // Here the target URL takes the place of the view path used by the view-based overloads.
        Event entity = EventHelper.createTriggerEvent(targetUrl, eventDesc, eventData);
        addEvent(entity);
    }


    /**
     * 触发事件
     *
     * @param view      被点击的view
     * @param eventDesc 事件描述
     */
    public void addTriggerEvent(View view, String eventDesc) {
        addTriggerEvent(view, null, eventDesc, "");
    }

    /**
     * 触发事件
     *
     * @param view      被点击的view
     * @param eventDesc 事件描述
     * @param eventData 其他数据
     */
    public void addTriggerEvent(View view, String eventDesc, String eventData) {
        addTriggerEvent(view, null, eventDesc, eventData);
    }

    /**
     * 触发事件
     *
     * @param view      被点击的view
     * @param fragment  被点击的view所属的fragment，如果不是则为null
     * @param eventDesc 事件描述
     * @param eventData 其他数据
     */
    public void addTriggerEvent(View view, Fragment fragment, String eventDesc, String eventData) {
        String clickedPath = EventHelper.generateClickedPath(view, fragment);

        Event entity = EventHelper.createTriggerEvent(clickedPath, eventDesc, eventData);
        addEvent(entity);
    }


    /**
     * 其他事件 （自定义事件类型）
     *
     * @param clickedPath 事件代码块地址
     * @param eventDesc   事件描述
     */
    public void addOtherEvent(String clickedPath, String eventDesc) {
        addOtherEvent(clickedPath, eventDesc, "");
    }

    /**
     * 其他事件 （自定义事件类型）
     *
     * @param clickedPath 事件代码块地址
     * @param eventDesc   事件描述
     * @param eventData   其他数据
     */
    public void addOtherEvent(String clickedPath, String eventDesc, String eventData) {
        Event entity = EventHelper.createOtherEvent(clickedPath, eventDesc, eventData);
        addEvent(entity);
    }

    /**
     * 其他事件 （自定义事件类型）
     *
     * @param view      事件代码块的view
     * @param eventDesc 事件描述
     */
    public void addOtherEvent(View view, String eventDesc) {
        addOtherEvent(view, null, eventDesc, "");
    }

    /**
     * 其他事件 （自定义事件类型）
     *
     * @param view      事件代码块的view
     * @param eventDesc 事件描述
     * @param eventData 其他数据
     */
    public void addOtherEvent(View view, String eventDesc, String eventData) {
        addOtherEvent(view, null, eventDesc, eventData);

    }

    /**
     * 其他事件 （自定义事件类型）
     *
     * @param view      事件代码块的view
     * @param fragment  事件代码块的fragment，如果不是则为null
     * @param eventDesc 事件描述
     */
    public void addOtherEvent(View view, Fragment fragment, String eventDesc, String eventData) {
        String clickedPath = EventHelper.generateClickedPath(view, fragment);

        Event entity = EventHelper.createOtherEvent(clickedPath, eventDesc, eventData);
        addEvent(entity);
    }

    /**
     * 保存本地，等待上传
     *
     * @param bean 事件
     */
    private void addEvent(final Event bean) {
        // Only the insert is handed to Dispatcher; the event is sent later by the upload timer,
        // not here.
        Dispatcher.get().execute(() -> {
            TrackerDatabase.get().getTrackerDao().insert(bean);
        });
    }

    private void uploadEvent() {
        Dispatcher.get().execute(() -> {
            // Null or empty results end the tick without a network call.
            List<Event> events = TrackerDatabase.get().getTrackerDao().query();
            if (events != null && events.size() > 0)
                uploadEvent(events);
        });
    }


    private void uploadEvent(List<Event> events) {
        // Repeats the caller's guard, so an empty list never builds a payload.
        if (events == null || events.size() <= 0)
            return;

        DeviceBean deviceBean = new DeviceBean();
        // Device ids, version, channel and product number come from Config's headers; if the map
        // is null those fields stay unset.
        Map<String, String> headers = Config.get().getHeaders();
        if (headers != null) {
            deviceBean.setOaID(headers.get("oaid"));
            deviceBean.setAndroidID(headers.get("androidid"));
            deviceBean.setVersionName(headers.get("versionName"));
            deviceBean.setChannel(headers.get("channel"));
            deviceBean.setProductNum(headers.get("productNum"));

            String versionCode = headers.get("versionCode");
            // An absent or empty versionCode leaves the field unset; a non-numeric one such as
            // "1.2" is stored as -1, while "12" gives 12.
            if (!TextUtils.isEmpty(versionCode)) {
                int versionInt = -1;
                try {
                    versionInt = Integer.valueOf(versionCode);
                } catch (NumberFormatException exception) {
                    versionInt = -1;
                }
                deviceBean.setVersionCode(versionInt);
            }
        }
        // Brand, model and OS release come from the running device regardless of Config.
        deviceBean.setPhoneBrand(Build.BRAND);
        deviceBean.setPhoneModel(Build.MODEL);
        deviceBean.setPhoneRelease(Build.VERSION.RELEASE);
        deviceBean.setUserId(Config.get().getUserId());
        deviceBean.setAppName(Config.get().getAppName());

        // All queried events go out in one request body.
        deviceBean.setEventBeans(events);

        Gson gson = GSON.get();
        String json = gson.toJson(deviceBean);

        Logger.e("Tracker.deviceBean: " + json);

        // Sent asynchronously; the outcome arrives in the callbacks below.
        HttpUtils.doPostAsync(Config.get().getUploadUrl(), json, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Nothing is deleted on failure, so the same events are queried and sent again on
                // a later tick.
                Logger.e("onFailure:" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is never read, so the response is closed right after taking its code.
                response.close();
                Logger.e("onResponse:" + code);
                // Only exactly 200 deletes; any other code, including other 2xx codes, keeps the
                // batch for retry.
                if (code == 200) {
                    Dispatcher.get().execute(() -> {
                        // Deletes just this batch, so events inserted after the query stay for the
                        // next upload.
                        TrackerDatabase.get().getTrackerDao().delete(events);
                    });
                }
            }
        });
    }



}
