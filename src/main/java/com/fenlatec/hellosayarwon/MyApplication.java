/*
 * Checks at startup how the system font lays out Myanmar text and stores the result in
 * TextConverter.fontMode, measuring two strings in a TextView that is never shown. The check runs
 * only while fontMode is still -1.
 */
package com.fenlatec.hellosayarwon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.multidex.MultiDexApplication;

import text.TextConverter;

public final class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        TextConverter textConverter = TextConverter.INSTANCE;
        if (textConverter.fontMode == -1) {
            // Compare rendered widths to detect how the system font shapes Myanmar text
            TextView textView = new TextView(applicationContext, null);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText("\u1000\u1000");
            textView.measure(-2, -2);
            int measuredWidth = textView.getMeasuredWidth();
            textView.setText("\u1000\u1039\u1000\u104e");
            textView.measure(-2, -2);
            boolean wider = true;
            // If the second string measures at least as wide as the first, fontMode becomes 1; for
            // example, widths of 40 then 30 pixels leave wider true and give 0.
            if (measuredWidth <= textView.getMeasuredWidth()) {
                wider = false;
            }
            textConverter.fontMode = !wider ? (byte) 1 : (byte) 0;
        }
    }
}
