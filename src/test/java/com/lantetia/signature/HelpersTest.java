/*
 * Tests small helpers through the code that calls them: the price fetched by MyApplication.init,
 * HttpUtil.getHtml, ZeroSubUtil, TimeCount and TipsDialog. Network calls are sent to a local
 * HttpServer by setting the JVM http proxy properties. The server answers only the listed paths
 * under SITE. The proxy properties and MyApplication.price are captured when the test instance is
 * created and put back in restore after each test, since they are process-wide.
 */
package com.lantetia.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.lantetia.gexingtouxiang.R;
import com.lantetia.signature.tt.AboutActivity;
import com.lantetia.signature.tt.MyApplication;
import com.lantetia.signature.util.TimeCount;
import com.lantetia.signature.util.ZeroSubUtil;
import com.lantetia.signature.view.TipsDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The helpers, through their callers where they have one. */
public class HelpersTest extends AppTest {
    /**
     * Requests go through the proxy, so the server sees absolute URIs, and paths are matched as
     * SITE + path.
     */
    private static final String SITE = "http://www.appvendor.example";
    /**
     * Read when the instance is created, before any test has changed the proxy properties; restore
     * puts these values back.
     */
    private final String proxyHost = System.getProperty("http.proxyHost");
    private final String proxyPort = System.getProperty("http.proxyPort");
    private final String price = MyApplication.price;
    /**
     * Synchronized because the server's handler thread appends while the test thread reads.
     */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    @After
    public void restore() {
        if (server != null) server.stop(0);
        setProperty("http.proxyHost", proxyHost);
        setProperty("http.proxyPort", proxyPort);
        MyApplication.price = price;
    }

    /**
     * System.setProperty rejects a null value, so a property that was absent at the start is
     * cleared instead.
     */
    private static void setProperty(String name, String value) {
        if (value == null) System.clearProperty(name);
        else System.setProperty(name, value);
    }

    private static void proxyTo(int port) {
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** A server on this machine, used as the http proxy, that answers each path with its text. */
    private void serve(String... pathsAndAnswers) throws Exception {
        // Port 0 lets the system pick a free port, which is then read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            asked.add(uri);
            String answer = null;
            // The arguments alternate path, answer. For example, serve("/text", "just words")
            // answers SITE + "/text" with "just words". If a path appears twice, the later answer
            // wins.
            for (int i = 0; i < pathsAndAnswers.length; i += 2) if (uri.equals(SITE + pathsAndAnswers[i])) answer = pathsAndAnswers[i + 1];
            byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            // An unlisted path gets 404 with an empty body; a length of -1 tells HttpServer there
            // is no body.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        proxyTo(server.getAddress().getPort());
    }

    /** Runs the action and waits for the plain worker threads that it starts (new Thread) to end. */
    private static void runToEnd(Runnable action) throws InterruptedException {
        // Snapshot of the threads alive beforehand, so that only threads started by the action are
        // joined.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        action.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only plain Thread objects with default "Thread-" names are joined, each for up to 10
            // seconds; pool and framework threads are left alone.
            if (!before.contains(thread) && thread.getClass() == Thread.class && thread.getName().startsWith("Thread-")) {
                thread.join(10_000);
            }
        }
        // Runs whatever those threads posted to the main looper before the caller checks results.
        idle();
    }

    @Test
    public void priceComesFromItsServerThroughTheHttpProxyAndStaysWhenUnreachable() throws Exception {
        // The socket is opened only to obtain a port and is closed at once, so nothing listens
        // there and proxy connections fail.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        proxyTo(closedPort);
        runToEnd(() -> MyApplication.init(context));
        // Because the worker thread was joined, an unchanged price here means the failed fetch
        // kept the old value.
        assertEquals(price, MyApplication.price);

        // The answer is padded with a space and a newline; the expected price "9.90" shows it is
        // trimmed.
        serve("/gexingqianming/zhifu.html", " 9.90\n");
        MyApplication.init(context);
        // This call is not wrapped in runToEnd, so the test polls until the worker sets the price.
        waitFor("the price", () -> "9.90".equals(MyApplication.price));
        assertTrue(asked.toString(), asked.contains(SITE + "/gexingqianming/zhifu.html"));
    }

    @Test
    public void getHtmlHandsOnOnlyWebAddresses() throws Exception {
        serve("/text", "just words", "/link", "  https://page.example/a \n");
        List<String> results = new ArrayList<>();
        runToEnd(() -> HttpUtil.getHtml(SITE + "/text", results::add));
        runToEnd(() -> HttpUtil.getHtml(SITE + "/missing", results::add));
        // Both requests reached the server, but plain text and a 404 both produce no callback.
        assertEquals(2, asked.size());
        assertTrue(results.isEmpty());
        HttpUtil.getHtml(SITE + "/link", results::add);
        waitFor("the answer", () -> !results.isEmpty());
        // The padded address is handed on trimmed.
        assertEquals("https://page.example/a", results.get(0));
    }

    @Test
    public void subZeroAndDotDropsOnlyTrailingZeros() {
        // Each pair is input then expected result. "3.05" keeps its zero because it is not
        // trailing, while "9.90" becomes "9.9".
        String[][] cases = {{"3.0", "3"}, {"3.00", "3"}, {"3.50", "3.5"}, {"3.05", "3.05"}, {"3", "3"}, {"9.90", "9.9"}};
        for (String[] c : cases) assertEquals(c[0], c[1], ZeroSubUtil.subZeroAndDot(c[0]));
    }

    @Test
    public void timeCountForwardsTicksAndSetsTheButtonStates() {
        TextView button = new TextView(context);
        // 3000 ms in 1000 ms steps.
        TimeCount timer = new TimeCount(3000, 1000);
        List<Long> ticks = new ArrayList<>();
        timer.setTimerCountListener(new TimeCount.ITimeCountListener() {
            @Override public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
                timer.sendValidCodeOnTick(button, millisUntilFinished);
            }
            @Override public void onFinish() {
                timer.sendValidCodeOnFinish(button);
            }
        });
        timer.start();
        // Idling runs the first tick as soon as the timer starts, so one tick with 3 seconds left
        // has arrived.
        idle();
        assertEquals(1, ticks.size());
        assertEquals("3秒后可重新发送", button.getText().toString());
        assertFalse(button.isClickable());
        assertEquals(Color.parseColor("#c9caca"), ((ColorDrawable) button.getBackground()).getColor());

        // Advancing the main looper clock by the full 3000 ms lets the countdown reach onFinish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
        assertTrue(ticks.size() > 1);
    }

    @Test
    public void tipsDialogButtonsDismissThenCallBackAndCloseOnlyDismisses() {
        Activity host = Robolectric.setupActivity(AboutActivity.class);
        List<String> calls = new ArrayList<>();
        TipsDialog dialog = new TipsDialog(host);
        dialog.setClick(new TipsDialog.Click() {
            @Override public void cancel() { calls.add("cancel " + dialog.isShowing()); }
            @Override public void ok() { calls.add("ok " + dialog.isShowing()); }
        });
        // Each button is tried on a freshly shown dialog, in the order ok, cancel, close.
        int[] buttons = {R.id.tv_ok, R.id.tv_cancel, R.id.close};
        for (int button : buttons) {
            dialog.show();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // Both callbacks saw isShowing false, so dismissal comes before the callback; close adds
        // no entry.
        assertEquals(List.of("ok false", "cancel false"), calls);
    }
}
