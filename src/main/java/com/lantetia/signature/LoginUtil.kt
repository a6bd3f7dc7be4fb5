/*
 * Signs the user in through the social SDK's platform profile, then with Bmob using that profile's
 * token data. The SDK callback receives the profile map, which becomes third-party auth data for
 * BmobUser.loginWithAuthData. Each callback shown ends in either success or fail: an SDK error or
 * cancel calls fail directly, and the Bmob result decides between the two.
 */
package com.lantetia.signature

import android.app.Activity
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.LogInListener
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject

/**
 * Signs in with WeChat, then with the backend. success gets 1 for an account that has already
 * paid (DialogUtil gives a paid account an e-mail), else 0.
 */
object LoginUtil {
    fun login(activity: Activity, platform: SHARE_MEDIA, success: (Int) -> Unit, fail: () -> Unit) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                // The auth type is always the WeChat one, whatever platform was passed in. A key
                // absent from the map gives a null value here.
                val auth = BmobUser.BmobThirdUserAuth(
                    BmobUser.BmobThirdUserAuth.SNS_TYPE_WEIXIN,
                    data["accessToken"], data["expiration"], data["openid"]
                )
                BmobUser.loginWithAuthData(auth, object : LogInListener<JSONObject>() {
                    override fun done(user: JSONObject?, e: BmobException?) {
                        if (e != null) {
                            fail()
                            return
                        }
                        // The flag comes from the current user after login: a non-empty email
                        // gives 1, and a null or empty one gives 0.
                        val email = BmobUser.getCurrentUser(BmobUser::class.java)?.email
                        success(if (email.isNullOrEmpty()) 0 else 1)
                    }
                })
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) = fail()

            override fun onCancel(platform: SHARE_MEDIA, action: Int) = fail()
        })
    }
}
