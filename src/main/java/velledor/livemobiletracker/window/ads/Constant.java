package velledor.livemobiletracker.window.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Static helpers for stored flags and for picking ad unit IDs.
 */
public class Constant {


    /**
     * Each key names its own preferences file, and each file holds a single int stored under
     * "value".
     */
    private static final String PRIVACYPOLOCY = "setapi_key";
    private static final String PERMISSION = "permission_key";

    public static void setprivacypolocy(Context context, int check) {
        SharedPreferences preferences = context.getSharedPreferences(PRIVACYPOLOCY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("value", check);
        editor.apply();
    }

    /**
     * Returns 0 when nothing has been stored yet or when reading throws.
     */
    public static int getprivacypolocy(Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(PRIVACYPOLOCY, Context.MODE_PRIVATE);
            return preferences.getInt("value", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setPermission(Context context, int check) {
        SharedPreferences preferences = context.getSharedPreferences(PERMISSION, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("value", check);
        editor.apply();
    }

    public static int getPermission(Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(PERMISSION, Activity.MODE_PRIVATE);
            return preferences.getInt("value", 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Picks one of the two IDs, each with equal chance; the list always has two entries, so
     * nextInt(2) yields 0 or 1. If both IDs are equal, the result is always the same.
     */
    public static String fb_native() {
        List<String> arrayList = new ArrayList<>();

        arrayList.add(Liam_Const.FB_NATIVE_PUB_ID1);
        arrayList.add(Liam_Const.FB_NATIVE_PUB_ID2);
        Random random = new Random();
        int randomIndex = random.nextInt(arrayList.size());
        return arrayList.get(randomIndex);
    }

    public static String admob_native() {
        List<String> arrayList = new ArrayList<>();

        arrayList.add(Liam_Const.ADMOB_NATIVE_PUB_ID1);
        arrayList.add(Liam_Const.ADMOB_NATIVE_PUB_ID2);
        Random random = new Random();
        int randomIndex = random.nextInt(arrayList.size());
        return arrayList.get(randomIndex);
    }

    public static String fb_interetial() {
        List<String> arrayList = new ArrayList<>();

        arrayList.add(Liam_Const.FB_INTRESTITIAL_AD_PUB_ID1);
        arrayList.add(Liam_Const.FB_INTRESTITIAL_AD_PUB_ID2);
        Random random = new Random();
        int randomIndex = random.nextInt(arrayList.size());
        return arrayList.get(randomIndex);
    }

    public static String admob_interetial() {
        List<String> arrayList = new ArrayList<>();

        arrayList.add(Liam_Const.ADMOB_INTRESTITIAL_AD_PUB_ID1);
        arrayList.add(Liam_Const.ADMOB_INTRESTITIAL_AD_PUB_ID2);
        Random random = new Random();
        int randomIndex = random.nextInt(arrayList.size());
        return arrayList.get(randomIndex);
    }
}
