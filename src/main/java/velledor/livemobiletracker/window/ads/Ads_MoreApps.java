/*
 * Value type for one promoted app: its name, its icon string and its package name.
 */
package velledor.livemobiletracker.window.ads;

import java.util.ArrayList;

public class Ads_MoreApps {

    /**
     * One list shared by the whole process, and it starts empty. getArrAdDataInterstitial returns
     * it by reference, so any caller that adds to it or clears it changes it for every other user.
     */
    private static ArrayList<Ads_MoreApps> arrAdDataInterstitial = new ArrayList<>();

    private String app_name, app_icon, package_name;

    public Ads_MoreApps(String app_name, String app_icon, String package_name) {
        this.app_name = app_name;
        this.app_icon = app_icon;
        this.package_name = package_name;
    }

    public static ArrayList<Ads_MoreApps> getArrAdDataInterstitial() {
        return arrAdDataInterstitial;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public String getPackage_name() {
        return package_name;
    }
}
