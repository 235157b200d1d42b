package com.zalnorex.chatbot;

import com.baidu.mobstat.StatService;
import com.mp.common.base.BaseApplication;
import com.mp.common.utils.AppUtils;

public class App extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        baiduInit();
    }

    /**
     * 百度统计
     */
    private void baiduInit() {
        StatService.init(this, "YOUR_BAIDU_STAT_APP_KEY", AppUtils.getChannel());
        StatService.setAuthorizedState(this, true);
        StatService.start(this);
    }
}
