package com.syleto.richnewmod.scaryhouse.grannyrich2k20;

 public class SDK {

    static InterSDK adsInter;

    public static void init(InterSDK inter) {
        adsInter = inter;
    }

    public static void show() {
        if (adsInter != null)
            adsInter.show();
    }

}
