// Stand-in for Bmob's BmobUser (backend and sign-in service): users kept in the Bmob stand-in's local store.
package cn.bmob.v3;

import android.content.SharedPreferences;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.UpdateListener;
import java.util.UUID;
import org.json.JSONObject;

public class BmobUser {

    private String objectId;
    private String email;

    public String getObjectId() {
        return objectId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public static <T extends BmobUser> T getCurrentUser(Class<T> type) {
        JSONObject stored;
        try {
            SharedPreferences store = Bmob.store();
            String json = store.getString("user_" + store.getString("current", ""), null);
            if (json == null) return null;
            stored = new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
        try {
            T user = type.getDeclaredConstructor().newInstance();
            BmobUser fields = user;
            fields.objectId = stored.optString("objectId", null);
            fields.email = stored.optString("email", null);
            return user;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Writes only the email into the locally stored user and answers at once. The real update
     * sends the changed fields to the Bmob server and calls back later.
     */
    public void update(UpdateListener listener) {
        BmobException error = null;
        try {
            SharedPreferences store = Bmob.store();
            String json = objectId == null ? null : store.getString("user_" + objectId, null);
            if (json == null) throw new BmobException(101, "object not found");
            JSONObject user = new JSONObject(json).put("email", email);
            store.edit().putString("user_" + objectId, user.toString()).apply();
        } catch (Exception e) {
            error = Bmob.error(e);
        }
        listener.done(error);
    }

    /**
     * Looks up or creates the user by auth key in local preferences and makes it current without
     * any network call. The real SDK logs in through the Bmob server.
     */
    public static void loginWithAuthData(BmobThirdUserAuth auth, LogInListener<JSONObject> listener) {
        JSONObject user;
        try {
            SharedPreferences store = Bmob.store();
            String authKey = "auth_" + auth.snsType + "_" + auth.userId;
            String id = store.getString(authKey, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
                user = new JSONObject().put("objectId", id);
            } else {
                user = new JSONObject(store.getString("user_" + id, "{}"));
            }
            user.put("authData", new JSONObject().put(auth.snsType, new JSONObject()
                    .put("openid", auth.userId)
                    .put("access_token", auth.accessToken)
                    .put("expires_in", auth.expiresIn)));
            store.edit().putString(authKey, id).putString("user_" + id, user.toString()).putString("current", id).apply();
        } catch (Exception e) {
            listener.done(null, Bmob.error(e));
            return;
        }
        listener.done(user, null);
    }

    public static class BmobThirdUserAuth {

        public static final String SNS_TYPE_WEIXIN = "weixin";

        private final String snsType;
        private final String accessToken;
        private final String expiresIn;
        private final String userId;

        public BmobThirdUserAuth(String snsType, String accessToken, String expiresIn, String userId) {
            this.snsType = snsType;
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
            this.userId = userId;
        }
    }
}
