// Stand-in for the Pangle ad SDK: a loaded banner. render() hands onRenderSuccess a plain
// placeholder view on the main thread; a tap on the placeholder stands for the user choosing a
// dislike reason. destroy() ends the ad: it renders no more and its view answers no tap.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TextView view;
    private boolean destroyed = false;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            view = new TextView(context);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
            view.setOnClickListener(v -> dislikeCallback.onSelected(0, "not interested"));
            // The view is not laid out yet, so both sizes are 0 here; the SDK reports the rendered
            // ad's size.
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        });
    }

    public void destroy() {
        destroyed = true;
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
