/*
 * Simulates a tap at a point inside a WebView, or clicks the page element whose text contains a
 * given string. clickByCoordinate first dispatches a touch down and up pair straight to the view.
 * When the view does not report both as consumed, or that attempt throws, it converts the point to
 * CSS pixels and posts seven JavaScript click strategies in a fixed order, pausing the calling
 * thread between them. Those scripts share one page-level flag, set by the first strategy that
 * acts, so later ones return early. clickByText posts one independent script, and neither public
 * method returns an outcome.
 */
package com.zenratix.kksocialsecurity.utils;

import android.util.Log;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * WebView点击工具类
 * 用于在 WebView 中模拟点击操作
 */
public class WebViewClickUtil {
    /**
     * Tag for the Java-side log lines; the scripts write through console.log to the page console,
     * which does not use this tag.
     */
    private static final String TAG = "WebViewClickUtil";

    /**
     * 通过坐标在 WebView 中点击元素
     *
     * @param webView WebView 实例
     * @param x       点击位置的 x 坐标（相对于 WebView）
     * @param y       点击位置的 y 坐标（相对于 WebView）
     */
    public static void clickByCoordinate(WebView webView, int x, int y) {
        // x and y are view pixels from the WebView's top-left corner: the native path passes them
        // on unchanged, while the script path first divides them by the screen density.
        Log.d(TAG, "通过坐标在WebView中点击，坐标: x=" + x + ", y=" + y);
        // One catch covers both paths, so an exception escaping the script fallback is logged and
        // the method still returns normally. The native attempt catches its own errors and answers
        // false, which sends control on to the scripts.
        try {
            // 方法1：使用原生MotionEvent触发点击
            if (clickByNativeMotionEvent(webView, x, y)) {
                // Reached only when dispatchTouchEvent returned true for both the down and the up
                // event; the script fallback, its flag reset and its pauses are then skipped
                // entirely.
                Log.d(TAG, "原生MotionEvent点击成功");
                return;
            }

            // 方法2：使用JavaScript模拟点击
            clickByJavaScript(webView, x, y);

        } catch (Exception e) {
            // Only the message is logged, not the stack trace, and nothing is rethrown, so the
            // caller cannot tell whether any path clicked.
            Log.e(TAG, "通过坐标在WebView中点击异常: " + e.getMessage());
        }
    }

    /**
     * 使用原生MotionEvent在WebView中触发点击
     * 这种方法直接注入触摸事件
     */
    private static boolean clickByNativeMotionEvent(WebView webView, int x, int y) {
        // The result is true only when the view reports both events consumed; a false from either
        // dispatch, or any exception, yields false and triggers the script fallback.
        try {
            Log.d(TAG, "尝试使用原生MotionEvent点击");

            // 获取WebView在屏幕上的位置
            int[] location = new int[2];
            // getLocationOnScreen fills the array with the view's left and top in screen pixels.
            // For example, a WebView at (0, 200) and a tap at (100, 50) give the screen point
            // (100, 250) that is logged below.
            webView.getLocationOnScreen(location);
            int webViewScreenX = location[0];
            int webViewScreenY = location[1];
            Log.d(TAG, "WebView屏幕坐标: x=" + webViewScreenX + ", y=" + webViewScreenY);

            // 计算在屏幕上的绝对坐标
            int screenX = webViewScreenX + x;
            int screenY = webViewScreenY + y;
            Log.d(TAG, "点击屏幕坐标: x=" + screenX + ", y=" + screenY);

            // 创建MotionEvent
            long downTime = System.currentTimeMillis();
            // Down and up share downTime, the gesture start, while the up event takes a fresh time
            // as its eventTime. Both carry the view-relative x and y, because dispatchTouchEvent
            // on the view reads coordinates in that view's own space; the last argument, 0, is the
            // meta state, meaning no modifier keys.
            long eventTime = downTime;

            // 按下事件
            MotionEvent downEvent = MotionEvent.obtain(
                    downTime,
                    eventTime,
                    MotionEvent.ACTION_DOWN,
                    x,
                    y,
                    0
            );

            // 通过WebView直接分发触摸事件
            boolean handled = webView.dispatchTouchEvent(downEvent);

            // 抬起事件
            MotionEvent upEvent = MotionEvent.obtain(
                    downTime,
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_UP,
                    x,
                    y,
                    0
            );

            // 通过WebView直接分发触摸事件
            handled &= webView.dispatchTouchEvent(upEvent);

            // 回收事件
            downEvent.recycle();
            // Both events come from the MotionEvent pool, so they go back after the two dispatches
            // and must not be touched afterwards.
            upEvent.recycle();

            Log.d(TAG, "原生MotionEvent点击执行完成");
            // handled &= is not short-circuit: the up event is dispatched even when the down was
            // not handled, and the result is true only when both dispatches returned true.
            return handled;

        } catch (Exception e) {
            Log.e(TAG, "原生MotionEvent点击异常: " + e.getMessage());
        }
        // Reached only after an exception, so a throwing dispatch always hands over to the
        // JavaScript fallback.
        return false;
    }

    /**
     * 使用JavaScript模拟点击
     */
    private static void clickByJavaScript(WebView webView, int x, int y) {
        // All seven scripts run in a fixed order. A page flag, reset first, makes each script
        // return 'skipped' once an earlier one has clicked. evaluateJavascript does not wait for
        // the script, and its results only reach the log callbacks. The six sleeps block the
        // calling thread for 1800 ms in total.
        // The scripts work in CSS pixels: the view pixels divided by the screen density.
        float density = webView.getResources().getDisplayMetrics().density;
        // Math.round on the float quotient picks the nearest CSS pixel; with density 2.75, the
        // view point (550, 330) becomes (200, 120). The parameters are reassigned, so every script
        // built below receives the CSS values.
        x = Math.round(x / density);
        y = Math.round(y / density);
        // The try also wraps the pauses: an InterruptedException from any Thread.sleep lands in
        // the catch below, and strategies not yet posted are never sent.
        try {
            // Posted before any strategy so that a flag left true by an earlier call cannot make
            // all seven scripts of this call return 'skipped'. No callback is given, so its result
            // is dropped.
            webView.evaluateJavascript("window.__webViewClickUtilDone = false;", null);

            // 方法1：尝试在 iframe 中点击
            tryClickInIframes(webView, x, y);

            // Each pause only delays posting the next script. The next strategy is posted whatever
            // the previous one returned, and the page flag alone decides whether it does any work.
            Thread.sleep(300);

            // 方法2：触发完整的事件序列（mousedown -> mouseup -> click）
            tryClickWithFullEventSequence(webView, x, y);

            // Method 2 sets the flag whenever elementFromPoint finds an element and nothing
            // throws, so methods 3 to 7 get past their flag check only when method 1 made no click
            // and method 2 found no element or threw.
            Thread.sleep(300);

            // 方法3：尝试调用元素的onclick方法
            tryClickWithOnclick(webView, x, y);

            // Methods 3 to 6 all start from elementFromPoint at the same point, so if it returned
            // null for method 2 they return 'no element' too, unless the page has changed during
            // the pauses.
            Thread.sleep(300);

            // 方法4：尝试触发键盘事件
            tryClickWithKeyboardEvent(webView, x, y);

            // Method 4 sets the flag once its key events are dispatched, even if no page listener
            // reacts, which leaves methods 5 to 7 returning 'skipped'.
            Thread.sleep(300);

            // 方法5：尝试滚动到元素位置并点击
            tryClickAfterScroll(webView, x, y);

            // Between posts the page's own event loop keeps running, so timers or re-rendering
            // started by an earlier strategy can take effect before the next script looks up its
            // element.
            Thread.sleep(300);

            // 方法6：尝试临时移除pointer-events限制并点击
            tryClickAfterRemovePointerEvents(webView, x, y);

            // Method 7 is the only strategy that never calls elementFromPoint, so it can still
            // match where hit testing finds nothing, for example an element with pointer-events:
            // none, which elementFromPoint passes over.
            Thread.sleep(300);

            // 方法7：尝试通过遍历所有元素找到匹配并点击
            tryClickByElementTraversal(webView, x, y);

        } catch (Exception e) {
            // Thread.sleep clears the thread's interrupted status when it throws, and this catch
            // does not set it again, so after an interruption the caller sees isInterrupted() as
            // false.
            Log.e(TAG, "JavaScript点击异常: " + e.getMessage());
        }
    }

    /**
     * 方法1：尝试在 iframe 中点击
     */
    private static void tryClickInIframes(WebView webView, int x, int y) {
        // Only Java-side exceptions reach this catch; errors inside the script are caught by its
        // own try and come back to the callback as an 'error: ' string.
        try {
            // Iframes are tried in document order with inclusive bounds, so a point on an edge
            // counts; the first iframe whose document yields an element is clicked, and one that
            // yields none leaves the loop running on to later iframes.
            Log.d(TAG, "方法1：尝试在iframe中点击");
            // The main document is clicked first. When the point lies over an iframe,
            // elementFromPoint on the main document returns the iframe element itself, which is
            // not clicked, so the per-iframe loop runs if the element is an iframe, nothing was
            // found there or click() threw. Inner
            // coordinates are the point minus the iframe's offset. For example, an iframe at left
            // 20, top 100 and a point (50, 150) give (30, 50). A cross-origin iframe throws on
            // document access, and that is caught per iframe so the loop continues.
            String js = "(function() {\n" +
                    "    try {\n" +
                    "        if (window.__webViewClickUtilDone) return 'skipped';\n" +
                    "        console.log('开始执行方法1：iframe点击，坐标: " + x + ", " + y + "');\n" +
                    "        \n" +
                    "        // 首先尝试在主文档中点击\n" +
                    "        var mainElement = document.elementFromPoint(" + x + ", " + y + ");\n" +
                    "        if (mainElement && mainElement.tagName !== 'IFRAME') {\n" +
                    "            console.log('在主文档中找到元素:', mainElement.tagName, mainElement.className);\n" +
                    "            try {\n" +
                    "                mainElement.click();\n" +
                    "                console.log('主文档点击成功');\n" +
                    "                window.__webViewClickUtilDone = true;\n" +
                    "                return 'clicked in main document';\n" +
                    "            } catch (e) {\n" +
                    "                console.log('主文档点击失败:', e.message);\n" +
                    "            }\n" +
                    "        }\n" +
                    "        \n" +
                    "        // 尝试在所有iframe中点击\n" +
                    "        var iframes = document.getElementsByTagName('iframe');\n" +
                    "        console.log('找到iframe数量:', iframes.length);\n" +
                    "        \n" +
                    "        for (var i = 0; i < iframes.length; i++) {\n" +
                    "            try {\n" +
                    "                var iframe = iframes[i];\n" +
                    "                var rect = iframe.getBoundingClientRect();\n" +
                    "                console.log('iframe ' + i + ' 位置:', rect.left, rect.top, rect.width, rect.height);\n" +
                    "                \n" +
                    "                // 检查点击坐标是否在iframe范围内\n" +
                    "                if (" + x + " >= rect.left && " + x + " <= rect.right &&\n" +
                    "                    " + y + " >= rect.top && " + y + " <= rect.bottom) {\n" +
                    "                    \n" +
                    "                    // 计算在iframe内部的坐标\n" +
                    "                    var iframeX = " + x + " - rect.left;\n" +
                    "                    var iframeY = " + y + " - rect.top;\n" +
                    "                    console.log('在iframe内部点击，坐标:', iframeX, iframeY);\n" +
                    "                    \n" +
                    "                    // 尝试访问iframe内容\n" +
                    "                    try {\n" +
                    "                        var iframeDoc = iframe.contentDocument || iframe.contentWindow.document;\n" +
                    "                        var iframeElement = iframeDoc.elementFromPoint(iframeX, iframeY);\n" +
                    "                        \n" +
                    "                        if (iframeElement) {\n" +
                    "                            console.log('在iframe中找到元素:', iframeElement.tagName, iframeElement.className);\n" +
                    "                            iframeElement.click();\n" +
                    "                            console.log('iframe点击成功');\n" +
                    "                            window.__webViewClickUtilDone = true;\n" +
                    "                            return 'clicked in iframe ' + i;\n" +
                    "                        }\n" +
                    "                    } catch (e) {\n" +
                    "                        console.log('访问iframe内容失败:', e.message);\n" +
                    "                    }\n" +
                    "                }\n" +
                    "            } catch (e) {\n" +
                    "                console.log('处理iframe ' + i + ' 失败:', e.message);\n" +
                    "            }\n" +
                    "        }\n" +
                    "        \n" +
                    "        return 'no iframe click';\n" +
                    "    } catch (e) {\n" +
                    "        console.log('方法1异常:', e.message);\n" +
                    "        return 'error: ' + e.message;\n" +
                    "    }\n" +
                    "})();";

            // evaluateJavascript passes the script's return value as JSON text, so a string result
            // such as skipped arrives wrapped in double quotes. The callback is made on the UI
            // thread, so while clickByJavaScript sleeps on that thread these log lines wait until
            // it returns.
            webView.evaluateJavascript(js, new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    Log.d(TAG, "iframe点击结果: " + result);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "iframe点击异常: " + e.getMessage());
        }
    }

    /**
     * 方法2：触发完整的事件序列（mousedown -> mouseup -> click）
     */
    private static void tryClickWithFullEventSequence(WebView webView, int x, int y) {
        try {
            // The three MouseEvents are synthetic events that bubble from the found element, so
            // listeners on its ancestors see them too; clientX and clientY carry the CSS point,
            // and buttons is 1 on mousedown, meaning the primary button is held, then 0 on mouseup
            // and click.
            Log.d(TAG, "方法2：触发完整的事件序列");
            // dispatchEvent reports a listener's exception to the page instead of throwing it, so
            // the flag is set even when the page's handlers fail. The 50 ms busy loop blocks the
            // page's script thread between mousedown and mouseup and keeps the function
            // synchronous, so its result string is returned only after all three events.
            String js = "(function() {\n" +
                    "    try {\n" +
                    "        if (window.__webViewClickUtilDone) return 'skipped';\n" +
                    "        console.log('开始执行方法2：完整事件序列，坐标: " + x + ", " + y + "');\n" +
                    "        \n" +
                    "        var element = document.elementFromPoint(" + x + ", " + y + ");\n" +
                    "        if (!element) {\n" +
                    "            console.log('未找到元素');\n" +
                    "            return 'no element';\n" +
                    "        }\n" +
                    "        \n" +
                    "        console.log('找到元素:', element.tagName, element.className, element.id);\n" +
                    "        \n" +
                    "        // 触发mousedown事件\n" +
                    "        var mouseDownEvent = new MouseEvent('mousedown', {\n" +
                    "            clientX: " + x + ",\n" +
                    "            clientY: " + y + ",\n" +
                    "            bubbles: true,\n" +
                    "            cancelable: true,\n" +
                    "            button: 0,\n" +
                    "            buttons: 1\n" +
                    "        });\n" +
                    "        element.dispatchEvent(mouseDownEvent);\n" +
                    "        console.log('mousedown事件已触发');\n" +
                    "        \n" +
                    "        // 等待一小段时间\n" +
                    "        var startTime = Date.now();\n" +
                    "        while (Date.now() - startTime < 50) {}\n" +
                    "        \n" +
                    "        // 触发mouseup事件\n" +
                    "        var mouseUpEvent = new MouseEvent('mouseup', {\n" +
                    "            clientX: " + x + ",\n" +
                    "            clientY: " + y + ",\n" +
                    "            bubbles: true,\n" +
                    "            cancelable: true,\n" +
                    "            button: 0,\n" +
                    "            buttons: 0\n" +
                    "        });\n" +
                    "        element.dispatchEvent(mouseUpEvent);\n" +
                    "        console.log('mouseup事件已触发');\n" +
                    "        \n" +
                    "        // 触发click事件\n" +
                    "        var clickEvent = new MouseEvent('click', {\n" +
                    "            clientX: " + x + ",\n" +
                    "            clientY: " + y + ",\n" +
                    "            bubbles: true,\n" +
                    "            cancelable: true,\n" +
                    "            button: 0,\n" +
                    "            buttons: 0\n" +
                    "        });\n" +
                    "        element.dispatchEvent(clickEvent);\n" +
                    "        console.log('click事件已触发');\n" +
                    "        \n" +
                    "        window.__webViewClickUtilDone = true;\n" +
                    "        return 'full event sequence triggered';\n" +
                    "    } catch (e) {\n" +
                    "        console.log('方法2异常:', e.message);\n" +
                    "        return 'error: ' + e.message;\n" +
                    "    }\n" +
                    "})();";

            // Logs the JSON-encoded result, for example the word skipped in quotes when method 1
            // already clicked.
            webView.evaluateJavascript(js, new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    Log.d(TAG, "完整事件序列结果: " + result);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "完整事件序列异常: " + e.getMessage());
        }
    }

    /**
     * 方法3：尝试调用元素的onclick方法
     */
    private static void tryClickWithOnclick(WebView webView, int x, int y) {
        try {
            // element.onclick holds only a handler set through the onclick attribute or property,
            // not listeners added with addEventListener. Calling it directly runs just that
            // function, with the element as this and no event argument, so no click event is
            // dispatched and the element's default action, such as following a link, does not
            // happen.
            Log.d(TAG, "方法3：尝试调用元素的onclick方法");
            // When onclick is missing or throws, click() is tried, which dispatches a click event
            // and runs the element's activation behaviour. An element without a click method, or
            // whose click() throws, ends with 'no onclick/click method' and leaves the flag unset.
            String js = "(function() {\n" +
                    "    try {\n" +
                    "        if (window.__webViewClickUtilDone) return 'skipped';\n" +
                    "        console.log('开始执行方法3：onclick调用，坐标: " + x + ", " + y + "');\n" +
                    "        \n" +
                    "        var element = document.elementFromPoint(" + x + ", " + y + ");\n" +
                    "        if (!element) {\n" +
                    "            console.log('未找到元素');\n" +
                    "            return 'no element';\n" +
                    "        }\n" +
                    "        \n" +
                    "        console.log('找到元素:', element.tagName, element.className, element.id);\n" +
                    "        \n" +
                    "        // 尝试调用onclick方法\n" +
                    "        if (element.onclick) {\n" +
                    "            console.log('找到onclick方法');\n" +
                    "            try {\n" +
                    "                element.onclick();\n" +
                    "                console.log('onclick调用成功');\n" +
                    "                window.__webViewClickUtilDone = true;\n" +
                    "                return 'onclick called';\n" +
                    "            } catch (e) {\n" +
                    "                console.log('onclick调用失败:', e.message);\n" +
                    "            }\n" +
                    "        }\n" +
                    "        \n" +
                    "        // 尝试调用click方法\n" +
                    "        if (element.click) {\n" +
                    "            console.log('找到click方法');\n" +
                    "            try {\n" +
                    "                element.click();\n" +
                    "                console.log('click调用成功');\n" +
                    "                window.__webViewClickUtilDone = true;\n" +
                    "                return 'click called';\n" +
                    "            } catch (e) {\n" +
                    "                console.log('click调用失败:', e.message);\n" +
                    "            }\n" +
                    "        }\n" +
                    "        \n" +
                    "        return 'no onclick/click method';\n" +
                    "    } catch (e) {\n" +
                    "        console.log('方法3异常:', e.message);\n" +
                    "        return 'error: ' + e.message;\n" +
                    "    }\n" +
                    "})();";

            // Logs the JSON-encoded string, which shows whether onclick or click ran.
            webView.evaluateJavascript(js, new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    Log.d(TAG, "onclick调用结果: " + result);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "onclick调用异常: " + e.getMessage());
        }
    }

    /**
     * 方法4：尝试触发键盘事件（先让元素获得焦点）
     */
    private static void tryClickWithKeyboardEvent(WebView webView, int x, int y) {
        try {
            // focus() moves focus only if the element can take it, and the Enter keydown, keypress
            // and keyup events are dispatched to the element either way. As untrusted synthetic
            // events they trigger no browser default action, so only page listeners for those
            // event types react.
            Log.d(TAG, "方法4：尝试触发键盘事件");
            // An early 'no element' return leaves the flag unset, so method 5 still gets its turn.
            String js = "(function() {\n" +
                    "    try {\n" +
                    "        if (window.__webViewClickUtilDone) return 'skipped';\n" +
                    "        console.log('开始执行方法4：键盘事件，坐标: " + x + ", " + y + "');\n" +
                    "        \n" +
                    "        var element = document.elementFromPoint(" + x + ", " + y + ");\n" +
                    "        if (!element) {\n" +
                    "            console.log('未找到元素');\n" +
                    "            return 'no element';\n" +
                    "        }\n" +
                    "        \n" +
                    "        console.log('找到元素:', element.tagName, element.className, element.id);\n" +
                    "        \n" +
                    "        // 先让元素获得焦点\n" +
                    "        element.focus();\n" +
                    "        console.log('元素已获得焦点');\n" +
                    "        \n" +
                    "        // 触发keydown事件（Enter键）\n" +
                    "        var keyDownEvent = new KeyboardEvent('keydown', {\n" +
                    "            key: 'Enter',\n" +
                    "            code: 'Enter',\n" +
                    "            keyCode: 13,\n" +
                    "            which: 13,\n" +
                    "            bubbles: true,\n" +
                    "            cancelable: true\n" +
                    "        });\n" +
                    "        element.dispatchEvent(keyDownEvent);\n" +
                    "        console.log('keydown事件已触发');\n" +
                    "        \n" +
                    "        // 触发keypress事件\n" +
                    "        var keyPressEvent = new KeyboardEvent('keypress', {\n" +
                    "            key: 'Enter',\n" +
                    "            code: 'Enter',\n" +
                    "            keyCode: 13,\n" +
                    "            which: 13,\n" +
                    "            bubbles: true,\n" +
                    "            cancelable: true\n" +
                    "        });\n" +
                    "        element.dispatchEvent(keyPressEvent);\n" +
                    "        console.log('keypress事件已触发');\n" +
                    "        \n" +
                    "        // 触发keyup事件\n" +
                    "        var keyUpEvent = new KeyboardEvent('keyup', {\n" +
                    "            key: 'Enter',\n" +
                    "            code: 'Enter',\n" +
                    "            keyCode: 13,\n" +
                    "            which: 13,\n" +
                    "            bubbles: true,\n" +
                    "            cancelable: true\n" +
                    "        });\n" +
                    "        element.dispatchEvent(keyUpEvent);\n" +
                    "        console.log('keyup事件已触发');\n" +
                    "        \n" +
                    "        window.__webViewClickUtilDone = true;\n" +
                    "        return 'keyboard events triggered';\n" +
                    "    } catch (e) {\n" +
                    "        console.log('方法4异常:', e.message);\n" +
                    "        return 'error: ' + e.message;\n" +
                    "    }\n" +
                    "})();";

            // The result says only that the key events were dispatched, not that any listener
            // handled them.
            webView.evaluateJavascript(js, new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    Log.d(TAG, "键盘事件结果: " + result);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "键盘事件异常: " + e.getMessage());
        }
    }

    /**
     * 方法5：尝试滚动到元素位置并点击
     */
    private static void tryClickAfterScroll(WebView webView, int x, int y) {
        try {
            // scrollIntoView with smooth behavior and block center asks the page to bring the
            // element to the middle of the viewport, then a 300 ms busy loop blocks the script
            // thread before click(). click() acts on the element reference chosen by
            // elementFromPoint before the scroll, so the new scroll position does not change which
            // element is clicked.
            Log.d(TAG, "方法5：尝试滚动到元素位置并点击");
            String js = "(function() {\n" +
                    "    try {\n" +
                    "        if (window.__webViewClickUtilDone) return 'skipped';\n" +
                    "        console.log('开始执行方法5：滚动后点击，坐标: " + x + ", " + y + "');\n" +
                    "        \n" +
                    "        var element = document.elementFromPoint(" + x + ", " + y + ");\n" +
                    "        if (!element) {\n" +
                    "            console.log('未找到元素');\n" +
                    "            return 'no element';\n" +
                    "        }\n" +
                    "        \n" +
                    "        console.log('找到元素:', element.tagName, element.className, element.id);\n" +
                    "        \n" +
                    "        // 滚动到元素位置\n" +
                    "        element.scrollIntoView({behavior: 'smooth', block: 'center'});\n" +
                    "        console.log('已滚动到元素位置');\n" +
                    "        \n" +
                    "        // 等待滚动完成\n" +
                    "        var startTime = Date.now();\n" +
                    "        while (Date.now() - startTime < 300) {}\n" +
                    "        \n" +
                    "        // 再次尝试点击\n" +
                    "        element.click();\n" +
                    "        console.log('滚动后点击成功');\n" +
                    "        \n" +
                    "        window.__webViewClickUtilDone = true;\n" +
                    "        return 'clicked after scroll';\n" +
                    "    } catch (e) {\n" +
                    "        console.log('方法5异常:', e.message);\n" +
                    "        return 'error: ' + e.message;\n" +
                    "    }\n" +
                    "})();";

            // A success here means click() returned without throwing; the result does not show
            // whether the scroll had finished.
            webView.evaluateJavascript(js, new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    Log.d(TAG, "滚动后点击结果: " + result);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "滚动后点击异常: " + e.getMessage());
        }
    }

    /**
     * 方法6：尝试临时移除pointer-events限制并点击
     */
    private static void tryClickAfterRemovePointerEvents(WebView webView, int x, int y) {
        try {
            // element.style.pointerEvents reads and writes only the inline style, so a value
            // coming from a stylesheet reads as an empty string, and writing that empty string
            // back removes the inline value again.
            Log.d(TAG, "方法6：尝试移除pointer-events限制");
            // The restore runs only when click() returns normally; if it throws, control jumps to
            // the catch and the inline value stays 'auto'.
            String js = "(function() {\n" +
                    "    try {\n" +
                    "        if (window.__webViewClickUtilDone) return 'skipped';\n" +
                    "        console.log('开始执行方法6：移除pointer-events限制，坐标: " + x + ", " + y + "');\n" +
                    "        \n" +
                    "        var element = document.elementFromPoint(" + x + ", " + y + ");\n" +
                    "        if (!element) {\n" +
                    "            console.log('未找到元素');\n" +
                    "            return 'no element';\n" +
                    "        }\n" +
                    "        \n" +
                    "        console.log('找到元素:', element.tagName, element.className, element.id);\n" +
                    "        \n" +
                    "        // 保存原始样式\n" +
                    "        var originalStyle = element.style.pointerEvents;\n" +
                    "        console.log('原始pointer-events:', originalStyle);\n" +
                    "        \n" +
                    "        // 临时移除pointer-events限制\n" +
                    "        element.style.pointerEvents = 'auto';\n" +
                    "        console.log('已设置pointer-events为auto');\n" +
                    "        \n" +
                    "        // 尝试点击\n" +
                    "        element.click();\n" +
                    "        console.log('点击成功');\n" +
                    "        \n" +
                    "        // 恢复原始样式\n" +
                    "        element.style.pointerEvents = originalStyle;\n" +
                    "        console.log('已恢复原始pointer-events');\n" +
                    "        \n" +
                    "        window.__webViewClickUtilDone = true;\n" +
                    "        return 'clicked after removing pointer-events';\n" +
                    "    } catch (e) {\n" +
                    "        console.log('方法6异常:', e.message);\n" +
                    "        return 'error: ' + e.message;\n" +
                    "    }\n" +
                    "})();";

            // Logs the JSON-encoded outcome; an 'error: ' result means the inline pointer-events
            // value may still be 'auto'.
            webView.evaluateJavascript(js, new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    Log.d(TAG, "移除pointer-events限制结果: " + result);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "移除pointer-events限制异常: " + e.getMessage());
        }
    }

    /**
     * 方法7：尝试通过遍历所有元素找到匹配并点击
     */
    private static void tryClickByElementTraversal(WebView webView, int x, int y) {
        // Inclusive bounds mean that an element with an all-zero box, as getBoundingClientRect
        // reports for display: none, matches the point (0, 0) and can be clicked there.
        try {
            // If click() throws and the element has no onclick, or onclick throws too, found stays
            // false and the loop moves on to the next earlier element in document order. The scan
            // reads a layout box for every element, so its cost grows with the page size.
            Log.d(TAG, "方法7：通过遍历所有元素找到并点击");
            // Elements are visited in reverse document order with inclusive bounds, and the first
            // one whose box contains the point is clicked. Descendants come before their
            // ancestors, so an enclosing element such as html or body matches only after the
            // elements inside it. onclick() is tried only when click() threw.
            String js = "(function() {\n" +
                    "    try {\n" +
                    "        if (window.__webViewClickUtilDone) return 'skipped';\n" +
                    "        console.log('开始执行方法7：遍历元素点击，坐标: " + x + ", " + y + "');\n" +
                    "        \n" +
                    "        var allElements = document.getElementsByTagName('*');\n" +
                    "        console.log('总元素数量:', allElements.length);\n" +
                    "        \n" +
                    "        var found = false;\n" +
                    "        for (var i = allElements.length - 1; i >= 0; i--) {\n" +
                    "            var el = allElements[i];\n" +
                    "            var rect = el.getBoundingClientRect();\n" +
                    "            \n" +
                    "            if (rect.left <= " + x + " && rect.right >= " + x + " &&\n" +
                    "                rect.top <= " + y + " && rect.bottom >= " + y + ") {\n" +
                    "                \n" +
                    "                console.log('找到匹配元素，索引:', i, '标签:', el.tagName, '类名:', el.className, 'ID:', el.id);\n" +
                    "                \n" +
                    "                // 尝试多种点击方式\n" +
                    "                try {\n" +
                    "                    // 方式1：click()\n" +
                    "                    el.click();\n" +
                    "                    console.log('方式1：click()成功');\n" +
                    "                    found = true;\n" +
                    "                } catch (e1) {\n" +
                    "                    console.log('方式1失败:', e1.message);\n" +
                    "                    \n" +
                    "                    // 方式2：onclick()\n" +
                    "                    try {\n" +
                    "                        if (el.onclick) {\n" +
                    "                            el.onclick();\n" +
                    "                            console.log('方式2：onclick()成功');\n" +
                    "                            found = true;\n" +
                    "                        }\n" +
                    "                    } catch (e2) {\n" +
                    "                        console.log('方式2失败:', e2.message);\n" +
                    "                    }\n" +
                    "                }\n" +
                    "                \n" +
                    "                if (found) {\n" +
                    "                    window.__webViewClickUtilDone = true;\n" +
                    "                    return 'clicked element at index ' + i;\n" +
                    "                }\n" +
                    "            }\n" +
                    "        }\n" +
                    "        \n" +
                    "        if (!found) {\n" +
                    "            console.log('未找到匹配元素');\n" +
                    "        }\n" +
                    "        \n" +
                    "        return 'no clickable element found';\n" +
                    "    } catch (e) {\n" +
                    "        console.log('方法7异常:', e.message);\n" +
                    "        return 'error: ' + e.message;\n" +
                    "    }\n" +
                    "})();";

            // An index in the result is the position in document.getElementsByTagName('*') at the
            // time of the scan.
            webView.evaluateJavascript(js, new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    Log.d(TAG, "遍历元素点击结果: " + result);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "遍历元素点击异常: " + e.getMessage());
        }
    }

    /**
     * 通过文本内容在 WebView 中查找并点击元素
     *
     * @param webView WebView 实例
     * @param text    要查找的元素文本内容
     */
    public static void clickByText(WebView webView, String text) {
        // Unlike clickByCoordinate, this posts a single script with no flag reset, density
        // conversion or pause, and it neither reads nor sets the page flag. textContent also
        // includes the text of script and style elements, so one of those can be the match.
        Log.d(TAG, "通过文本内容在WebView中查找并点击元素: " + text);
        // The match is a substring test on textContent, which includes all descendant text. In
        // reverse document order the innermost element holding the text matches before its
        // ancestors, so that element is the one clicked.
        try {
            // 文本作为转义后的 JS 字符串字面量插入，防止脚本注入
            String js = "(function() {\n" +
                    "    try {\n" +
                    "        var targetElement = null;\n" +
                    "        var allElements = document.getElementsByTagName('*');\n" +
                    "        for (var i = allElements.length - 1; i >= 0; i--) {\n" +
                    "            var element = allElements[i];\n" +
                    "            if (element.textContent && element.textContent.includes(" + JSONObject.quote(String.valueOf(text)) + ")) {\n" +
                    "                targetElement = element;\n" +
                    "                break;\n" +
                    "            }\n" +
                    "        }\n" +
                    "        \n" +
                    "        if (targetElement) {\n" +
                    "            targetElement.click();\n" +
                    "            return 'clicked';\n" +
                    "        } else {\n" +
                    "            return 'not found';\n" +
                    "        }\n" +
                    "    } catch (e) {\n" +
                    "        return 'error: ' + e.message;\n" +
                    "    }\n" +
                    "})();";

            // String.valueOf turns a null text into the word null, which is then searched for
            // literally. An empty text matches every element with non-empty textContent, so the
            // reverse scan clicks the last such element in document order. JSONObject.quote
            // escapes quotes and backslashes; for example, He said "hi" becomes the literal "He
            // said \"hi\"". A throwing click() is caught in the script and returned as 'error: '.
            webView.evaluateJavascript(js, new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.d(TAG, "通过文本内容点击结果: " + value);
                }
            });
        } catch (Exception e) {
            // Only Java-side failures land here; a missing match shows up as not found in the
            // logged callback result.
            Log.e(TAG, "通过文本内容点击异常: " + e.getMessage());
        }
    }
}
