/*
 * Caches server-side app settings in one lazily created shared instance and answers UI questions
 * about them, with fallbacks when data is missing. Each of the four fetch methods calls
 * UserManager, stores the result through the matching save overload, and then forwards it to the
 * caller's callback. Only Config is also written to key-value storage under "CONFIG_INFO" and read
 * back in the constructor, so the service, welcome and update data stay null until their fetch
 * succeeds in the current process. The daily prompt checks combine Config flags, UserBiz login
 * state and per-day timestamps kept in key-value storage, which config() resets when a flag equals
 * 2.
 */
package com.mp.common.biz;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.Config;
import com.mp.common.bean.ServiceBean;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.bean.WelcomeBean;
import com.mp.common.net.user.UserManager;
import com.mp.common.utils.AppUtils;
import com.mp.common.utils.DateUtils;
import com.mp.common.utils.GSON;
import com.mp.common.utils.KVUtils;

/**
 * Callers reach the shared object through get(); the public constructor also allows extra
 * instances, each reloading Config from storage but starting with no service, welcome or update
 * data.
 */
public class ConfigBiz {

    /**
     * Assigned on the first get() call and returned by every later call.
     */
    private static ConfigBiz instance;

    private UserManager userManager;

    /**
     * Creates UserManager on first use, and all four fetch methods then share that one object.
     */
    public UserManager getApi() {
        if (userManager == null) {
            userManager = new UserManager();
        }
        return userManager;
    }

    /**
     * The only cached bean that is persisted; it is null until a stored value is found or config()
     * succeeds.
     */
    private Config mConfig;

    /**
     * Held in memory only, so these are null again after a restart until getServiceList or
     * getWelcome succeeds.
     */
    private ServiceBean mServiceBean;
    private WelcomeBean mWelcome;

    /**
     * Held in memory only; while it is null the update getters return false or -1, and
     * isPhoneLogin returns true.
     */
    private UpdateApkBean mUpdateApkBean;

    /**
     * An empty stored string leaves mConfig null, so every Config-backed getter returns its
     * default until config() succeeds.
     */
    public ConfigBiz() {
        String config= KVUtils.get().getString("CONFIG_INFO","");
        LogUtils.e("ConfigBiz.ConfigBiz: "+config);
        if (!TextUtils.isEmpty(config)) {
            mConfig = GSON.get().fromJson(config, Config.class);
        }
    }

    public static ConfigBiz get() {
        if (instance == null) {
            instance = new ConfigBiz();
        }
        return instance;
    }

    /**
     * Failures are forwarded without touching the cache, so an earlier Config (stored or fetched)
     * stays in use; the callback may be null.
     */
    public void config(LifecycleOwner lifecycleOwner, ICallback<Config> callback) {
        getApi().config(lifecycleOwner, new ICallback<Config>() {

            @Override
            public void onSuccess(Config data) {
                // Saving must come first because the flag checks below read the new Config, and
                // they go through ConfigBiz.get(), so they see it only when this object is the
                // shared instance.
                save(data);

                // A flag value of 2 clears the stored last-prompt time, so the next isToLogin or
                // isToBindEmail check no longer compares against today's earlier prompt.
                if (ConfigBiz.get().getDayLogin() == 2){
                    KVUtils.get().putLong("USER_LOGIN_TIP",0);
                }
                if (ConfigBiz.get().getNeedBindEmail() == 2) {
                    KVUtils.get().putLong("USER_EMAIL_TIP",0);
                }

                if(callback != null){
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if(callback != null){
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Service entries are cached in memory only; a failure keeps whatever an earlier call stored.
     */
    public void getServiceList(LifecycleOwner lifecycleOwner, ICallback<ServiceBean> callback) {
        getApi().getServiceList(lifecycleOwner, new ICallback<ServiceBean>() {

            @Override
            public void onSuccess(ServiceBean data) {
                save(data);
                if(callback != null){
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if(callback != null){
                    callback.onFailure(e);
                }
            }
        });
    }


    /**
     * The result drives isUpdateApk, getForceUpdate, getUpdateType and isPhoneLogin, which all
     * read the cached bean.
     */
    public void getWangUpdate(LifecycleOwner lifecycleOwner, ICallback<UpdateApkBean> callback) {
        getApi().getWangUpdate(lifecycleOwner, new ICallback<UpdateApkBean>() {
            @Override
            public void onSuccess(UpdateApkBean data) {
                save(data);
                if(callback != null){
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if(callback != null){
                    callback.onFailure(e);
                }
            }
        });
    }
    /**
     * Until this succeeds, every welcome and guide text getter returns its built-in default.
     */
    public void getWelcome(LifecycleOwner lifecycleOwner, ICallback<WelcomeBean> callback) {
        getApi().getWelcome(lifecycleOwner, new ICallback<WelcomeBean>() {
            @Override
            public void onSuccess(WelcomeBean data) {
                save(data);
                if(callback != null){
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if(callback != null){
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Writes JSON under the same key the constructor reads, so the next launch starts with this
     * Config before any network call.
     */
    public void save(Config config) {
        this.mConfig = config;

        LogUtils.eTag("LOGTAG:::","ConfigBiz.save: ");
        KVUtils.get().putString("CONFIG_INFO", GSON.toJson(config));
    }

    public Config getConfig() {
        return mConfig;
    }
    /**
     * Unlike save(Config), the remaining save overloads only set the field and persist nothing.
     */
    public void save(ServiceBean serviceBean) {
        this.mServiceBean = serviceBean;
    }

    public ServiceBean getServiceBean() {
        return mServiceBean;
    }

    public void save(WelcomeBean welcomeBean) {
        this.mWelcome = welcomeBean;
    }

    public void save(UpdateApkBean updateApkBean) {
        this.mUpdateApkBean = updateApkBean;
    }
    public WelcomeBean getWelcome(){
        return mWelcome;
    }

    public UpdateApkBean getUpdateApk(){
        return mUpdateApkBean;
    }

    /**
     * Compares the server's versionCode with the installed one: for example, server 12 and
     * installed 10 gives true, while equal codes or no fetched data give false.
     */
    public boolean isUpdateApk(){
        UpdateApkBean updateApk = getUpdateApk();
        if (updateApk != null) {
            return updateApk.getVersionCode() > AppUtils.getVersionCode();
        }
        return false;
    }

    /**
     * Returns -1 when no update data has been fetched; otherwise it passes the server value
     * through unchanged.
     */
    public int getForceUpdate(){
        UpdateApkBean updateApk = getUpdateApk();
        if (updateApk != null) {
            return updateApk.getForceUpdate();
        }
        return -1;
    }

    public int getUpdateType(){
        UpdateApkBean updateApk = getUpdateApk();
        if (updateApk != null) {
            return updateApk.getUpdateType();
        }
        return -1;
    }

    /**
     * True when no update data exists or its flag is 0; any other flag value gives false.
     */
    public boolean isPhoneLogin(){
        UpdateApkBean updateApk = getUpdateApk();
        return updateApk == null || updateApk.getIsPhoneLogin() == 0;
    }

    //启动页
    public boolean isShowSplashAD() {
        Config config = getConfig();
        return config != null && config.getShowSplashAD() == 1;
    }


    //是否有每日登录弹窗
    public int getDayLogin() {
        Config config = getConfig();
        if (config != null) {
            return config.getDayLogin();
        }
        return 1;
    }

    /**
     * Has a side effect: when it returns true it stores the current time, so a second call on the
     * same day returns false, which means it should be called only when the prompt will really be
     * shown.
     */
    public boolean isToLogin() {
        if (getDayLogin() == 0) {
            return false;
        }
        // Applies only to users whose login type is not 1; login type 1 is handled by
        // isToBindEmail instead.
        if (UserBiz.get().getLoginType() != 1) {
            if (!DateUtils.isSameDay(KVUtils.get().getLong("USER_LOGIN_TIP", 0))) {
                KVUtils.get().putLong("USER_LOGIN_TIP", System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }

    //是否有绑定邮箱弹窗
    public int getNeedBindEmail() {
        Config config = getConfig();
        if (config != null) {
            return config.getNeedBindEmail();
        }
        return 1;
    }

    /**
     * Mirrors isToLogin but requires login type 1 and an email equal to the exact placeholder
     * string; it also records today's time when it returns true.
     */
    public boolean isToBindEmail() {
        if (getNeedBindEmail() == 0) {
            return false;
        }
        if (UserBiz.get().getLoginType() == 1 && "未绑定".equals(UserBiz.get().getEmail())) {
            if (!DateUtils.isSameDay(KVUtils.get().getLong("USER_EMAIL_TIP", 0))) {
                KVUtils.get().putLong("USER_EMAIL_TIP", System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }

    //广告单价
    public double getAdxPrice() {
        Config config = getConfig();
        if (config == null) return 0.01d;
        if (config.getAdxBean() != null) {
            return config.getAdxBean().getPrice();
        }
        return 0.01d;
    }

    /**
     * A server value of exactly 0.0 is treated as unset, so both that case and a missing Config
     * yield 3.5.
     */
    public double getModuleVersion() {
        Config config = getConfig();
        if (config == null) return 3.5d;
        if (config.getModuleVersion() == 0.0d) {
            return 3.5d;
        }
        return config.getModuleVersion();
    }

    //帮助链接
    public String getHelpUrl() {
        Config config = getConfig();
        if (config != null) {
            return config.getHelpUrl();
        }
        return "";
    }

    //首页弹窗
    public boolean isShowHomeDialog() {
        Config config = getConfig();
        return config != null && config.getShowHomeDialog() == 1;
    }

    /**
     * Returns null without Config; the caller pairs it with isShowHomeDialog and must still handle
     * a null dialog when the flag is 1.
     */
    public Config.HomeDialogBean getHomeDialog() {
        Config config = getConfig();
        if (config != null) {
            return config.getHomeDialog();
        }
        return null;
    }

    //是否要弹出开通会员弹窗
    public boolean isShowVipExitDialog() {
        Config config = getConfig();
        return config != null && config.getShowVipExitDialog() == 1;
    }

    /**
     * Returns null without Config, and otherwise the bean as stored, which may itself be null.
     */
    public Config.VipExitDialog getVipExitDialog() {
        Config config = getConfig();
        if (config != null) {
            return config.getVipExitDialog();
        }
        return null;
    }

    //是否有新手教程
    public boolean getTutorialVideosIShow() {
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getTutorialVideos() != null && serviceBean.getTutorialVideos().getIsShow() == 1;
    }

    /**
     * Returns "" only when the bean or the entry is missing; the entry's URL is passed through
     * unchecked.
     */
    public String getTutorialVideosUrl() {
        ServiceBean serviceBean = getServiceBean();
        if (serviceBean != null && serviceBean.getTutorialVideos() != null) {
            return serviceBean.getTutorialVideos().getUrl();
        }
        return "";
    }

    //退款申请
    public boolean getRefundApplicationIShow() {
        // Follows the same bean, entry and isShow == 1 rule as the tutorial entry.
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getRefundApplication() != null && serviceBean.getRefundApplication().getIsShow() == 1;
    }

    public String getRefundApplicationUrl() {
        ServiceBean serviceBean = getServiceBean();
        if (serviceBean != null && serviceBean.getRefundApplication() != null) {
            return serviceBean.getRefundApplication().getUrl();
        }
        return "";
    }

    //一键解决
    public boolean getOneClickSolutionIShow() {
        // Same rule again; a missing ServiceBean hides this entry along with all the others.
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getOneClickSolution() != null && serviceBean.getOneClickSolution().getIsShow() == 1;
    }

    public String getOneClickSolutionUrl() {
        ServiceBean serviceBean = getServiceBean();
        if (serviceBean != null && serviceBean.getOneClickSolution() != null) {
            return serviceBean.getOneClickSolution().getUrl();
        }
        return "";
    }

    //设备解除绑定
    public boolean getDeviceUnbindIShow() {
        // Same rule; it reads the device-unbind entry of the cached bean.
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getDeviceUnbind() != null && serviceBean.getDeviceUnbind().getIsShow() == 1;
    }

    public String getDeviceUnbindUrl() {
        ServiceBean serviceBean = getServiceBean();
        if (serviceBean != null && serviceBean.getDeviceUnbind() != null) {
            return serviceBean.getDeviceUnbind().getUrl();
        }
        return "";
    }

    //发票开具
    public boolean getInvoiceIssuanceIShow() {
        // Same rule; it reads the invoice entry of the cached bean.
        ServiceBean serviceBean = getServiceBean();
        return serviceBean != null && serviceBean.getInvoiceIssuance() != null && serviceBean.getInvoiceIssuance().getIsShow() == 1;
    }

    public String getInvoiceIssuanceUrl() {
        ServiceBean serviceBean = getServiceBean();
        if (serviceBean != null && serviceBean.getInvoiceIssuance() != null) {
            return serviceBean.getInvoiceIssuance().getUrl();
        }
        return "";
    }

    //GPT3.5欢迎语
    public String welcome35Txt() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeTxt())) {
            return welcome.getWelcomeTxt();
        }
        return "\uD83C\uDF1F AI Chat问候您！ 提出问题或分享想法，让我们开始有趣的对话吧！\uD83D\uDCAC✨";
    }
    public String welcome35Mp3Url() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelMp3Url())) {
            return welcome.getWelMp3Url();
        }
        return "https://media.example/video/2f52c4daab94492ae5d54bf617e4c12f.mp3";
    }

    /**
     * Link getters fall back to "" rather than built-in text, so callers can test for emptiness to
     * hide the link.
     */
    public String welcome35LinkUrl() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeLinkUrl())) {
            return welcome.getWelcomeLinkUrl();
        }
        return "";
    }

    //GPT3.5开通引导
    public String open35Txt() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getOpenTxt())) {
            return welcome.getOpenTxt();
        }
        return "AI Chat：您的智能语言伙伴\n\n\uD83D\uDE80 无与伦比的对话体验： AI Chat不仅是聊天工具，更是语言专家。探索深奥话题、获得创意灵感，一键引爆引人入胜的对话。\n\n\uD83D\uDCA1 激发创造力： AI Chat助您突破思维边界，提供新观点和解决方案，成为您的创造力加速器。\n\n\uD83E\uDD16 个性化定制： 定制您的AI助手，了解您的喜好，打造专属对话体验。\n\n\uD83D\uDD10 安全保障： AI Chat注重您的隐私，所有对话加密处理，确保信息安全。\n\n开启AI之旅，AI Chat将陪伴您在语言的奇妙海洋中畅游，为您打开思维的大门。\uD83C\uDF10✨";
    }


    /**
     * Each audio getter has its own built-in fallback address, used when the server field is null
     * or empty.
     */
    public String open35Mp3Url() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getOpenMp3Url())) {
            return welcome.getOpenMp3Url();
        }
        return "https://media.example/video/baf50db3e1e483b701785b423454f1d8.mp3";
    }


    //GPT4.0欢迎语
    public String welcome40Txt() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeTxtFour())) {
            return welcome.getWelcomeTxtFour();
        }
        return "\uD83D\uDE80 迈入全新的智能时代！欢迎来到Chat-4，超越Chat-3.5的前沿智慧。不妨提出问题或分享您的想法，开启更强大、更智能的对话之旅吧！\uD83D\uDCA1\uD83D\uDCAC✨";
    }
    public String welcome40Mp3Url() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelMp3UrlFour())) {
            return welcome.getWelMp3UrlFour();
        }
        return "https://media.example/video/8be0dd65e2787c689129eab0008cfd39.mp3";
    }

    public String welcome40LinkUrl() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeFourLinkUrl())) {
            return welcome.getWelcomeFourLinkUrl();
        }
        return "";
    }

    //GPT4.0开通引导
    public String open40Txt() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getOpenTxtFour())) {
            return welcome.getOpenTxtFour();
        }
        // The fallback text separates its sections with single newlines rather than the blank
        // lines used in open35Txt.
        return "\uD83D\uDE80 卓越的智能表现： ChatAi-4.0在语言理解和生成方面迈出了巨大的一步。它不仅能够准确理解您的需求，而且能够以前所未有的深度和逻辑生成回应，让您的交流更加自然和流畅。\n\uD83C\uDF10 更广泛的知识领域：ChatAi-4.0拥有更全面的领域专业知识，无论您是在探讨科学、技术、医学还是艺术，它都能为您提供更详尽、准确的信息支持。\n\uD83C\uDFA8 创造性无限： ChatAi-4.0不仅是一款强大的工具，更是您创造性思维的助手。它能够产生富有创意的文本，为您的项目、创作和想法注入新的灵感。\n\uD83C\uDF08 个性化定制： ChatAi-4.0能够更好地适应您的口吻、偏好和需求，提供一流的个性化体验。无需复杂的设置，它就能理解并满足您的期望。\n\uD83D\uDE84 高效的学习能力： ChatAi-4.0具备即时学习的能力，随着时间推移，它会更好地理解您的喜好，使得每一次互动都更为智能和贴心。";
    }
    public String open40Mp3Url() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getOpenMp3UrlFour())) {
            return welcome.getOpenMp3UrlFour();
        }
        return "https://media.example/video/3eac46d68ada3065a85539dab280459f.mp3";
    }


    //GPT-语音片段欢迎语
    public String openVoiceTxt() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeTxtYuyin())) {
            return welcome.getWelcomeTxtYuyin();
        }
        return "\uD83C\uDF08嗨，欢迎来到ChatGPT语音助手！我是您的智能聊天伙伴。通过语音，您可以随时向我提问、聊天，甚至请我帮您解决问题。我可以执行各种任务，如提供信息、讲笑话、翻译语言等。只需说出您的需求，我会尽力满足。有什么我可以帮您的吗？——开通Chat 3.5年费会员以上即可免费解锁语音互动功能\uD83D\uDCA1✨";
    }

    /**
     * Its fallback audio address is the same one used by open40Mp3Url.
     */
    public String openVoiceMp3Url() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getYuyinMp3Url())) {
            return welcome.getYuyinMp3Url();
        }
        return "https://media.example/video/3eac46d68ada3065a85539dab280459f.mp3";
    }

    //GPT-语音片段欢迎语链接
    public String welcomeVoiceLinkUrl() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeYuyinLinkUrl())) {
            return welcome.getWelcomeYuyinLinkUrl();
        }
        return "";
    }

    /**
     * Returns "" when no video is configured, so callers can hide the teaching entry.
     */
    public String getTeachingVideo() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getTeachingVideo())) {
            return welcome.getTeachingVideo();
        }
        return "";
    }

    /**
     * Returns "" when no cover is configured, just like getTeachingVideo.
     */
    public String getTeachingCover() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getTeachingCover())) {
            return welcome.getTeachingCover();
        }
        return "";
    }

    //AI绘画文生图
    public String welcomeTxtToImg() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeImageTxt())) {
            return welcome.getWelcomeImageTxt();
        }
        return "输入文字，生成画作，支持自然语言和关键词。文生图功能是一种有趣、实用、创新的AI艺术创作方式，让您体验到AI的魅力和力量。";
    }
    /**
     * Its fallback audio address is the same one used by welcome40Mp3Url.
     */
    public String welcomeTxtToImgMp3Url() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelImageMp3Url())) {
            return welcome.getWelImageMp3Url();
        }
        return "https://media.example/video/8be0dd65e2787c689129eab0008cfd39.mp3";
    }
    public String welcomeTxtToImgLinkUrl() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeImageLinkUrl())) {
            return welcome.getWelcomeImageLinkUrl();
        }
        return "";
    }

    //AI绘画图生文字
    public String welcomeImgToTxt() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeTextTxt())) {
            return welcome.getWelcomeTextTxt();
        }
        return "上传图片，生成文字，支持识别画面内容并进行描述。图生文功能是一种有趣、实用、创新的AI图像理解方式，让您体验到AI的魅力和力量。";
    }
    /**
     * Its fallback audio address is the same one used by welcome40Mp3Url and
     * welcomeTxtToImgMp3Url.
     */
    public String welcomeImgToTxtMp3Url() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelTextMp3Url())) {
            return welcome.getWelTextMp3Url();
        }
        return "https://media.example/video/8be0dd65e2787c689129eab0008cfd39.mp3";
    }
    public String welcomeImgToTxtLinkUrl() {
        WelcomeBean welcome = getWelcome();
        if (welcome != null && !TextUtils.isEmpty(welcome.getWelcomeTextLinkUrl())) {
            return welcome.getWelcomeTextLinkUrl();
        }
        return "";
    }
}
