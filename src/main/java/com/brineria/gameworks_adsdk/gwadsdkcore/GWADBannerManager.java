/*
 * Shares one eagerly created instance whose two methods act directly on the content root of
 * whichever activity they are given, and keeps no record of the views it adds.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts banner containers on, and takes them off, the activity's content root.
 */
public class GWADBannerManager {
    private static final GWADBannerManager instance = new GWADBannerManager();

    public static GWADBannerManager GetInstance() {
        return instance;
    }

    private static ViewGroup getRoot(Activity activity) {
        // The root is looked up on each call, so the view goes to the activity passed in rather
        // than to one remembered earlier.
        return activity.findViewById(android.R.id.content);
    }

    public void addViewToRoot(Activity activity, View view, ViewGroup.LayoutParams params) {
        getRoot(activity).addView(view, params);
    }

    public void removeViewFromRoot(Activity activity, View view) {
        // Removing a view that is not on the root leaves the root unchanged.
        getRoot(activity).removeView(view);
    }
}
