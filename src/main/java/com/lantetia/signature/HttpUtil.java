/*
 * Fetches small text resources with HTTP GET on a new background thread and hands the trimmed body
 * back on the main thread. getPrice stores the body of a fixed address in MyApplication.price.
 * getHtml passes the body of any URL to a listener, but only when it starts with "http". Both use
 * read, which drains the stream into bytes that are then decoded as UTF-8. Non-200 responses and
 * exceptions produce no callback.
 */
package com.lantetia.signature;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lantetia.signature.tt.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

    //获取价格
    public static void getPrice() {

        // Nothing is returned, so callers read MyApplication.price later and may still see its old
        // value until this thread finishes.
        new Thread(() -> {

            try {
                //1.创建一个URL地址
                URL url = new URL("http://www.appvendor.example/gexingqianming/zhifu.html");
                //2.获取一个HttpURLConnection对象
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                //3.设置连接超时时间
                conn.setConnectTimeout(5000);
                //4.设置请求的方式
                conn.setRequestMethod("GET");

                //获取服务器的响应码
                int code = conn.getResponseCode();
                //根据响应码去做处理逻辑
                if (code == HttpURLConnection.HTTP_OK) {

                    //获取服务器返回的字节流
                    InputStream is = conn.getInputStream();
                    // Only a 200 response is read; any other code goes straight to disconnect and
                    // leaves the price unchanged.
                    byte[] result = read(is);
                    String s = new String(result, StandardCharsets.UTF_8);
                    //回到主线程处理结果
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            MyApplication.price = s.trim();
                            removeCallbacksAndMessages(null);
                        }
                    }.sendEmptyMessage(0);

                }
                conn.disconnect();

            } catch (Exception e) {
                // Any failure, including hitting the 5000 ms connect timeout, is only printed, and
                // no caller is told.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Follows the same flow as getPrice, but delivers the result to the listener instead of a
     * shared field.
     */
    public static void getHtml(String path, OnResultListener onResultListener) {

        new Thread(()->{
            try {
                //1.创建一个URL地址
                URL url = new URL(path);
                //2.获取一个HttpURLConnection对象
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                //3.设置连接超时时间
                conn.setConnectTimeout(5000);
                //4.设置请求的方式
                conn.setRequestMethod("GET");

                //获取服务器的响应码
                int code = conn.getResponseCode();
                //根据响应码去做处理逻辑
                if (code == HttpURLConnection.HTTP_OK) {

                    //获取服务器返回的字节流
                    InputStream is = conn.getInputStream();
                    byte[] result = read(is);
                    String s = new String(result, StandardCharsets.UTF_8);
                    //回到主线程处理结果
                    new Handler(Looper.getMainLooper()){
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            String s1 = s.trim();
                            // Empty bodies and bodies that do not start with "http" are dropped
                            // silently, so the listener is called at most once and only with a
                            // link-like string.
                            if (!TextUtils.isEmpty(s1) && s1.startsWith("http")) {
                                onResultListener.onResult(s1);
                            }
                            removeCallbacksAndMessages(null);
                        }
                    }.sendEmptyMessage(0);

                }
                conn.disconnect();

            }catch (Exception e){
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Callback for getHtml, invoked on the main thread with the trimmed body.
     */
    public interface OnResultListener{

        void onResult(String html);

    }

    //从输入流中读取数据
    private static byte[] read(InputStream is) throws Exception {

        // Copies the stream in 1024-byte chunks until read returns -1 and closes it in finally,
        // even if reading fails; an empty body yields a zero-length array.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int len;
        try {
            while ((len = is.read(b)) != -1) {
                baos.write(b, 0, len);
            }
        } finally {
            is.close();
        }
        return baos.toByteArray();
    }
}
