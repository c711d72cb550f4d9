// Stand-in for the Pangle ad SDK: constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES, GAME_GIFT_BONUS
    }
}
