package com.syleto.richnewmod.scaryhouse.grannyrich2k20;

 public interface InterSDK {
    void show();
}
