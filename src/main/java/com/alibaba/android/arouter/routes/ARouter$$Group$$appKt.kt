package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.zalnorex.chatbot.ui.mediaGpt.MediaGptActivity

// Hand-kept, in the shape of ARouter's generated groups: the route of the Kotlin MediaGptActivity
// (RouteProcessor reads Java sources only). Group "app": the app start merges it into the generated
// ARouter$$Group$$app with LogisticsCenter.addRouteGroupDynamic("app", <this class by name>).
class `ARouter$$Group$$appKt` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The key is the path callers navigate with. The group argument must stay "app" to match
        // the group this is merged into. -2147483648 is Int.MIN_VALUE.
        atlas["/app/MediaGptActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaGptActivity::class.java,
            "/app/mediagptactivity", "app", null, -1, -2147483648)
    }
}
