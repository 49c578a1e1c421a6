package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Part of the stand-in for Xiaomi's mediation ad SDK, not a class of the SDK: what its ads share.
 * Every answer comes on the main thread. A shown ad is a placeholder of one solid colour with a word
 * that names it; a tap on it closes it.
 */
public final class StandIn {
    /**
     * Set only by a test's own call: init then answers onFailed, every load its error callback, and
     * a reward video's showAd onAdError.
     */
    public static boolean failing = false;

    private StandIn() {
    }

    public static MMAdError error() {
        MMAdError error = new MMAdError(-1);
        error.errorMessage = "the stand-in's failure switch is on";
        return error;
    }

    /**
     * Answers a request on the main thread: its error while the switch is on, else its success.
     */
    public static void answer(Runnable success, Consumer<MMAdError> failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failing) {
                failure.accept(error());
            } else {
                success.run();
            }
        });
    }

    public static View show(ViewGroup parent, String word, int color, int width, int height,
                            View.OnClickListener onTap) {
        TextView view = new TextView(parent.getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setOnClickListener(onTap);
        parent.addView(view, new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
