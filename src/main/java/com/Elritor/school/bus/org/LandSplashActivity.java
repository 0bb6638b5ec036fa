/*
 * Landscape splash screen that initializes the game-center and ad SDKs, makes the window immersive
 * full screen and gets runtime permissions before showing one splash ad. Once the ad fails or is
 * dismissed, it either moves on to LoadSoActivity or, when no login has succeeded yet, starts a
 * game-center login whose success moves on instead. The mLoggedIn flag carries the login result
 * between the login callback and the ad callbacks. mCanJump is toggled by onResume and onPause and
 * read by next(). If the ad cannot be built, the activity starts a login and navigates away at
 * once.
 */
package com.Elritor.school.bus.org;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class LandSplashActivity extends Activity implements ISplashAdListener{
    private static final String APP_TITLE = "和平枪战";
    private static final String TAG = "LandSplashActivity";
    private static final String APP_DESC = "让天下没有难做的广告";
    /**
     * Passed to SplashAdParams.Builder.setFetchTimeout when the ad is requested.
     */
    private static final int FETCH_TIME_OUT = 5000;
    /**
     * Matched in onRequestPermissionsResult; results for any other request code are ignored.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private LandSplashAd mLandSplashAd;
    /**
     * Filled by checkAndRequestPermissions with only the permissions not yet granted, so the
     * request shows just the missing ones.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<String>();
    /**
     * Set true by onResume and by next(), cleared by onPause; onResume calls next() only if it is
     * already true.
     */
    private boolean mCanJump = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before Login, which reaches the SDK through GameCenterSDK.getInstance().
        GameCenterSDK.init("YOUR_GAME_CENTER_APP_SECRET",LandSplashActivity.this);
        InitParams initParams = new InitParams.Builder()
                .build();
        // The ad manager is initialized here, before fetchSplashAd builds the LandSplashAd, which
        // can only happen later in this method or after the permission result.
        MobAdManager.getInstance().init(this, Constants.APP_ID, initParams);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            View decorView = getWindow().getDecorView();

            // immersive full screen with hidden navigation bar
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            decorView.setSystemUiVisibility(option);
        }

        // Runtime permissions exist from API 23, the first after LOLLIPOP_MR1; older systems
        // grant them at install, so the ad is requested directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }

    }

    private void fetchSplashAd() {

        try {
            // APP_TITLE and APP_DESC are the title and description given to the splash ad along
            // with the fetch timeout.
            SplashAdParams adParams = new SplashAdParams.Builder().
                    setFetchTimeout(FETCH_TIME_OUT).
                    setTitle(APP_TITLE).
                    setDesc(APP_DESC).
                    build();


            // Results arrive through this activity's ISplashAdListener methods, because the
            // activity passes itself as the listener.
            mLandSplashAd = new LandSplashAd(this, Constants.LAND_SPLASH_POS_ID,
                   this, adParams);

        } catch (Exception e) {
            Log.w(TAG,"",e);
            Login();
            Log.w(TAG,"11111111111111111111111wula");    
            Log.w(TAG,"2222222222222222222222222wula");    
            Intent intent = new Intent(LandSplashActivity.this, LoadSoActivity.class);
            startActivity(intent);
            finish();
            Log.w(TAG,"333333333333333333333333wula");    
        }

    }

    /**
     * Set only by Login's callbacks; onAdFailed(String) and onAdDismissed read it to choose
     * between navigating now and logging in first.
     */
    private boolean mLoggedIn=false;
    @Override
    public void onAdFailed(int errorCode, String s) {
    }
    /**
     * Both branches start LoadSoActivity and finish; the else branch also sets mCanJump to true
     * first.
     */
    private void next() {

        Log.w(TAG,"44444444444444444444444444wula");    
        if (mCanJump) {
            Log.w(TAG,"5555555555555555555555wula");    
            Intent intent = new Intent(this, LoadSoActivity.class);
            startActivity(intent);
            finish();
        } else {
            mCanJump = true;
            Log.w(TAG,"5555555555555555555555wula");    
            Intent intent = new Intent(LandSplashActivity.this, LoadSoActivity.class);
            startActivity(intent);
            finish();
            Log.w(TAG,"66666666666666666661wula");    

        }
    }
    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdShow(String s) {
        Log.d(TAG, "onAdShow:" + s);
    }

    
    /**
     * When mLoggedIn is true it navigates to LoadSoActivity; otherwise it calls Login, whose
     * success then calls next().
     */
    @Override
    public void onAdFailed(String s) {
        Log.d(TAG, "onAdFailed errMsg=" + (s == null ? "null" : s));

        Log.w(TAG,"777777777777777777777777wula");    
        if(mLoggedIn){ 
            Log.w(TAG,"888888888888888888888wula");    
            Intent intent = new Intent(LandSplashActivity.this, LoadSoActivity.class);
            startActivity(intent);
            finish();

        }else{
            Login();
            Log.w(TAG,"999999999999999999wula");    

        }

    
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");

        if(mLoggedIn){

            next();
        }else {
            Login();
    
        }
    }
    
    /**
     * On success the flag is set before next() runs, so later ad callbacks see a logged-in state;
     * next() is skipped when the splash is already finishing. On failure only the flag is cleared
     * and nothing navigates from here.
     */
    public void Login() {
        GameCenterSDK.getInstance().doLogin(this, new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                mLoggedIn= true;
                // The splash may already have moved on, as when the ad could not be built.
                if (!isFinishing()) {
                    next();
                }
              
            }

            @Override
            public void onFailure(String s, int i) {
                mLoggedIn=false; 
            }
        });
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // The first resume after onCreate or after any onPause finds the flag false, so next()
        // runs here only if something set it true in between, such as next()'s else branch.
        if (mCanJump) {
          
            next();

        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Cleared so that the next onResume does not call next().
        mCanJump = false;

    }

    @Override
    protected void onDestroy() {
        // mLandSplashAd is null when the ad was never built, either because permissions were
        // denied or because construction threw.
        if (mLandSplashAd != null) {
            mLandSplashAd.destroyAd();
        }
        super.onDestroy();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key presses are consumed, so the keys cannot leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 6.0以上系统，取权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermissions() {


        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }

        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Example: if only location is missing, the list holds one entry, and only that permission
        // is requested; if the list is empty, the ad is fetched directly.
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Only phone state and storage are checked here, so denied calendar or location
            // permissions still let the ad load.
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
            } else {
                // The app-details settings screen is opened and this activity finishes, so no ad
                // or login follows from this path.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        }
    }


    /**
     * Returns true only when both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are granted.
     */
    private boolean hasNecessaryPMSGranted() {

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {

            return true;
        }

        return false;

    }

}
