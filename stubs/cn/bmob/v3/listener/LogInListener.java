// Stand-in for Bmob's LogInListener.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class LogInListener<T> {
    public abstract void done(T t, BmobException e);
}
