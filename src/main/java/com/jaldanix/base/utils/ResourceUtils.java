/*
 * Static lookups of resources and manifest meta-data through the context from Utils.getContext(),
 * so they work where no Context is at hand. The four meta-data readers resolve a component's info
 * with GET_META_DATA and read a String from it. They throw NameNotFoundException when the
 * component is not found.
 */
package com.jaldanix.base.utils;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import me.goldze.mvvmhabit.utils.Utils;

public class ResourceUtils {

    /**
     * Private and empty, so the class is used only through its static methods.
     */
    private ResourceUtils() {}

    public static Drawable getDrawable(@DrawableRes int id){
        return ContextCompat.getDrawable(Utils.getContext(), id);
    }

    public static int getColor(@ColorRes int id){
        return ContextCompat.getColor(Utils.getContext(), id);
    }

    /**
     * Returns the dimension converted to whole pixels for the current display density.
     */
    public static int getDimensionPixelSize(@DimenRes int id){
        return Utils.getContext().getResources().getDimensionPixelSize(id);
    }

    public static String getString(@StringRes int id){
        return Utils.getContext().getResources().getString(id);
    }

    /**
     * formatArgs fill the string's format placeholders as String.format would.
     */
    public static String getString(@StringRes int id, Object ... formatArgs){
        return Utils.getContext().getResources().getString(id, formatArgs);
    }

    public static String getMetaDataForApplication(String key) throws PackageManager.NameNotFoundException {
        Context context = Utils.getContext();
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // metaData is null when the application declares no meta-data, so that case throws
        // NullPointerException; a missing key or a non-string value yields null.
        return appInfo.metaData.getString(key);
    }

    public static String getMetaDataForActivity(Activity activity, String key) throws PackageManager.NameNotFoundException {
        // The component is the activity's own class in its package, so the meta-data read is the
        // one declared on that activity entry.
        ComponentName cn = new ComponentName(activity, activity.getClass());
        ActivityInfo info = Utils.getContext().getPackageManager().getActivityInfo(cn, PackageManager.GET_META_DATA);
        return info.metaData.getString(key);
    }

    public static String getMetaDataForService(Service service, String key) throws PackageManager.NameNotFoundException {
        ComponentName cn = new ComponentName(service, service.getClass());
        // Same pattern as for activities, but the PackageManager comes from the service itself.
        ServiceInfo info = service.getPackageManager().getServiceInfo(cn, PackageManager.GET_META_DATA);
        return info.metaData.getString(key);
    }

    public static String getMetaDataForReceiver(BroadcastReceiver receiver, String key) throws PackageManager.NameNotFoundException {
        // The package comes from the shared context, so the receiver class must be declared in
        // that app's manifest.
        ComponentName cn = new ComponentName(Utils.getContext(), receiver.getClass());
        // Resolves the receiver component named by the given receiver's class.
        ActivityInfo info = Utils.getContext().getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA);
        return info.metaData.getString(key);
    }

}
