package com.brineria.channel_pujia8;

public final class R {
    public static final class string {
        public static final int app_name = 2131427357;
    }
}
