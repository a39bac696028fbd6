package com.syleto.richnewmod.scaryhouse.grannyrich2k20;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;

public class Splash extends Activity {

    Context mContext;
    ImageView bgSplash;
    LinearLayout screenMain;
    private Thread mThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initView(this);
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                int waited = 0;
                int splashtime = 1100;
                while (waited < splashtime) {
                    try {
                        sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                    waited += 100;


                }
                finish();
                nextToMain();
            }
        };
        mThread.start();

    }


    private void initView(Context context) {
        try {
            screenMain = new LinearLayout(context);
            FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            screenMain.setLayoutParams(paramsRoot);

            bgSplash = new ImageView(context);

            LinearLayout.LayoutParams paramsbgSplash = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            bgSplash.setLayoutParams(paramsbgSplash);

            InputStream splashStream = getAssets().open("bin/Data/splash.png");
            Drawable drawbgSplash = Drawable.createFromStream(splashStream, null);
            splashStream.close();
            bgSplash.setBackground(drawbgSplash);

            bgSplash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    taptoPlay();
                }
            });

            screenMain.addView(bgSplash);
            setContentView(screenMain);

        } catch (Exception ex) {
        }
    }

    private void taptoPlay() {
        try {
            mThread.interrupt();
            nextToMain();
        } catch (Exception ex) {

        }
    }


    private void nextToMain() {
        finish();
        Intent intent = new Intent(this, getClass(getPackageName() + ".RichChapter2"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        Splash.this.startActivity(intent);

    }

    public Class<?> getClass(String className) {
        Class<?> classType = null;
        try {
            classType = Class.forName(className);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return classType;

    }


}
