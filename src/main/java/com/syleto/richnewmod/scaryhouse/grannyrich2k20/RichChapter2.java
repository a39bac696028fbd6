package com.syleto.richnewmod.scaryhouse.grannyrich2k20;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.vtech.giangui.ads.RequestVideoAds;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Random;

public class RichChapter2 extends UnityPlayerActivity implements InterSDK {

    private Handler mHandler;
    private RequestVideoAds mVideoAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDK.init(this);
        initAds();
        videoShow();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {

        try {
            // a "more games" link from the game is redirected to the store page instead
            if (intent != null && intent.getDataString().equals(
                    "http://play.google.com/store/apps/developer?id=ExampleDev")) {
                moreGame();
                return;
            }

        } catch (Exception e) {
        }

        super.startActivity(intent);
    }

    private void initAds() {
        mVideoAds = new RequestVideoAds(this);
    }

    public void moreGame() {
        //following code will open Google Play.
        Uri uri;
        if (new Random().nextBoolean()) {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        } else {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        }//Google Play with your package name

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

            //If the Google Play is not installed, following code opens URL in browser.
        }
    }

    DialogLoading loading;

    private void showDialog() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading = new DialogLoading(RichChapter2.this);
                    loading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    loading.setCancelable(false);
                    loading.show();
                }
            });
        } catch (Exception ex) {

        }
    }

    private void hideDialog() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.dismiss();
                }
            });
        } catch (Exception ex) {

        }
    }

    public void showVideo() {
        try {
            if (new Random().nextBoolean()) {
                if (mVideoAds.showInter() == false) {
                    mVideoAds.showReward();
                }
            } else {
                if (mVideoAds.showReward() == false) {
                    mVideoAds.showInter();
                }
            }
        } catch (Exception ex) {

        }

    }

    @Override
    public void show() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (new Random().nextInt(3) < 1) {
                                showVideo();
                            } else {
                                showVideo();
                            }
                        }
                    }, 500);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                        }
                    }, 1000);
                }
            });
        } catch (Exception e) {

        }

    }

    public void videoShow() {
        try {
            mHandler = new Handler();
            // shows an ad and reschedules itself every 220 seconds
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show();
                    videoShow();
                }
            }, 220000);
        } catch (Exception ex) {

        }

    }
}
