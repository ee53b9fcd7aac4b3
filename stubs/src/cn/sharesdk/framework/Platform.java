/**
 * Stand-in for ShareSDK (MobTech) Platform, a sign-in service. The client counts as installed.
 * showUser signs in the profile given by the system property "wechat.profile", a JSON object
 * {openid, unionid, nickname, headimgurl, sex, province, city, country}, and reports it to the
 * listener as a map (whole numbers as Integer); without the property the sign-in is cancelled, and a
 * property that is not a JSON object reports an error.
 */
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private PlatformActionListener listener;

    public abstract String getName();

    /** Whether the platform's app is installed: reported as installed. */
    public boolean isClientValid() {
        return true;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and reports the user's profile; account is ignored (the signed-in user). */
    public void showUser(String account) {
        PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        String profile = System.getProperty("wechat.profile");
        if (profile == null || profile.trim().isEmpty()) {
            l.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        HashMap<String, Object> res = new HashMap<>();
        try {
            JSONObject json = new JSONObject(profile);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Integer || value instanceof Long) {
                    value = ((Number) value).intValue();
                } else if (value == JSONObject.NULL) {
                    value = null;
                }
                res.put(key, value);
            }
        } catch (JSONException e) {
            l.onError(this, ACTION_USER_INFOR, e);
            return;
        }
        l.onComplete(this, ACTION_USER_INFOR, res);
    }
}
