/*
 * Runs a countdown and passes each tick and the finish to an optional ITimeCountListener; with no
 * listener set, the timer runs without effect. The sendValidCode helpers are for a listener to
 * call. On each tick they turn a TextView into a grey, unclickable countdown label. At the end
 * they make it clickable again with a resend label.
 */
package com.lantetia.signature.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 类：计时器对按钮进行设置
 *
 */

public class TimeCount extends CountDownTimer {

    private ITimeCountListener m_ITimeCountListener;


    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
    }
    /**
     * 类：点击获取验证按钮后
     */
    //计时过程显示
    public void sendValidCodeOnTick(TextView sendValid, long millisUntilFinished) {
        sendValid.setBackgroundColor(Color.parseColor("#c9caca")); //设置按钮为灰色，这时是不能点击的
        sendValid.setClickable(false);
        // Integer division drops the remainder, so 59500 ms left shows 59 seconds.
        sendValid.setText(millisUntilFinished / 1000 + "秒后可重新发送");
    }

    //计时完毕时触发
    public void sendValidCodeOnFinish(TextView sendValid) {
        sendValid.setText("重新获取验证码");
        sendValid.setClickable(true);
    }


    /*******回调********/
    public void setTimerCountListener(ITimeCountListener listen) {
        this.m_ITimeCountListener = listen;
    }

    public interface ITimeCountListener{
        void onTick(long millisUntilFinished);
        void onFinish();
    }

// 按时间间隔返回

    @Override
    public void onTick(long millisUntilFinished) {
        // The listener is null until setTimerCountListener is called, and ticks before that are
        // dropped.
        if(null!=m_ITimeCountListener){
            m_ITimeCountListener.onTick(millisUntilFinished);
        }
    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        if(null!=m_ITimeCountListener){
            m_ITimeCountListener.onFinish();
        }
    }

}
