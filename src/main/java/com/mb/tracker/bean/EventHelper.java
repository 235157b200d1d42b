/*
 * Builds Event rows and the path strings that place them. Every factory fills a fresh Event
 * through create and stamps eventTime with the current wall-clock millis. Fields a kind does not
 * use are set to "" or 0, not null. Paths join the hosting Activity class name, an optional
 * Fragment class name and, for clicks, a view name, with '/'.
 */
package com.mb.tracker.bean;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mb.tracker.db.Event;
import com.mb.tracker.listener.ViewClickedEventListener;

/**
 * 生成事件和事件路径
 */
public class EventHelper {

    /**
     * App-level events have no path, description-free data or duration.
     */
    public static Event createAppLifecycle(int eventType, String eventSide, String eventDesc) {
        return create(eventType, "", eventSide, eventDesc, "", 0);
    }

    /**
     * Lifecycle events carry the caller's path and duration but no description or data.
     */
    public static Event createActivityLifecycle(int eventType, String path, String eventSide, long duration) {
        return create(eventType, path, eventSide, "", "", duration);
    }

    public static Event createFragmentLifecycle(int eventType, String path, String eventSide, long duration) {
        return create(eventType, path, eventSide, "", "", duration);
    }

    public static Event createClickEvent(String path, String eventDesc, String eventData) {
        // Click, trigger and other events take their type code from EventType and leave side
        // empty.
        return create(EventType.ON_CLICK.getType(), path, "", eventDesc, eventData, 0);
    }

    public static Event createTriggerEvent(String path, String eventDesc, String eventData) {
        return create(EventType.ON_TRIGGER.getType(), path, "", eventDesc, eventData, 0);
    }

    public static Event createOtherEvent(String path, String eventDesc, String eventData) {
        return create(EventType.ON_OTHER.getType(), path, "", eventDesc, eventData, 0);
    }

    private static Event create(int type, String path, String side, String desc, String data, long duration) {
        Event event = new Event();
        event.eventType = type;
        event.eventPath = path;
        event.eventSide = side;
        event.eventDesc = desc;
        event.eventData = data;
        event.duration = duration;
        event.eventTime = System.currentTimeMillis();
        return event;
    }

    /**
     * 页面路径：Activity 类名[/Fragment 类名]
     */
    public static String generateViewPath(Context context, Fragment fragment) {
        Activity activity = findActivity(context);
        // Falls back to the context's own class name when no Activity wraps it, and to "" for a
        // null context. A fragment a.HomeFragment in a.MainActivity gives
        // "a.MainActivity/a.HomeFragment".
        String path = activity != null ? activity.getClass().getName() : (context != null ? context.getClass().getName() : "");
        if (fragment != null) {
            path += "/" + fragment.getClass().getName();
        }
        return path;
    }

    /**
     * 控件路径：页面路径/控件 id 名（没有 id 时用控件类名）
     */
    public static String generateClickedPath(View view, Fragment fragment) {
        if (view == null) {
            // With no view there is no name segment and no Activity part. A fragment
            // a.HomeFragment yields "/a.HomeFragment", and no fragment yields "".
            return generateViewPath(null, fragment);
        }
        if (fragment == null) {
            // If the caller gives no fragment, the one hosting the view is looked up through
            // ViewClickedEventListener.
            fragment = ViewClickedEventListener.getInstance().findFragment(view);
        }
        String name = view.getClass().getSimpleName();
        // A view with id R.id.submit is named "submit". A view without an id, or whose id has no
        // resource entry, keeps its simple class name, such as "Button".
        if (view.getId() != View.NO_ID) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return generateViewPath(view.getContext(), fragment) + "/" + name;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until it reaches an Activity. A base context that is not a
        // wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
