// Stand-in for the Pangle ad SDK: the user's dislike of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
