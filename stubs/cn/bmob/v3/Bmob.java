// Stand-in for the Bmob SDK entry point (its native library loads only on a phone): the backend lives in local SharedPreferences.
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;
import cn.bmob.v3.exception.BmobException;

public class Bmob {

    private static Context appContext;

    public static void initialize(Context context, String appKey) {
        appContext = context.getApplicationContext();
    }

    static SharedPreferences store() throws BmobException {
        if (appContext == null) throw new BmobException(9001, "Bmob.initialize has not been called");
        return appContext.getSharedPreferences("bmob_standin", Context.MODE_PRIVATE);
    }

    static BmobException error(Exception e) {
        return e instanceof BmobException ? (BmobException) e : new BmobException(9015, String.valueOf(e));
    }
}
