package com.zalnorex.chatbot.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告返回的一条广告（经 Intent 传递，需可序列化）
 */
public class AdxBean implements Serializable {

    private ImgBean img;
    private double price;
    private MonitorBean monitor;
    private int action_type;
    private int landing_open;
    private String landing = "";
    private String deeplink = "";
    private String app_name;
    private String app_download_url;
    private String phone;
    private String mp_id;
    private String mp_path;
    private String package_name;
    private String title;
    private String logo;

    public static class ImgBean implements Serializable {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class MonitorBean implements Serializable {
        private List<String> win_notice_urls;
        private List<String> impress_urls;
        private List<String> click_urls;
        private List<String> app_invoke_success_urls;
        private List<String> app_invoke_failed_urls;
        private List<String> app_installed_urls;
        private List<String> app_uninstalled_urls;
        private List<String> download_complete_urls;
        private List<String> install_start_urls;

        public List<String> getWin_notice_urls() {
            return win_notice_urls;
        }

        public List<String> getImpress_urls() {
            return impress_urls;
        }

        public List<String> getClick_urls() {
            return click_urls;
        }

        public List<String> getApp_invoke_success_urls() {
            return app_invoke_success_urls;
        }

        public List<String> getApp_invoke_failed_urls() {
            return app_invoke_failed_urls;
        }

        public List<String> getApp_installed_urls() {
            return app_installed_urls;
        }

        public List<String> getApp_uninstalled_urls() {
            return app_uninstalled_urls;
        }

        public List<String> getDownload_complete_urls() {
            return download_complete_urls;
        }

        public List<String> getInstall_start_urls() {
            return install_start_urls;
        }
    }

    public ImgBean getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }

    public MonitorBean getMonitor() {
        return monitor;
    }

    public int getAction_type() {
        return action_type;
    }

    public int getLanding_open() {
        return landing_open;
    }

    public String getLanding() {
        return landing;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public String getPhone() {
        return phone;
    }

    public String getMp_id() {
        return mp_id;
    }

    public String getMp_path() {
        return mp_path;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
