/*
 * Connects to Tapjoy asynchronously and manages two placements, "popup" and "video", for the
 * Activity. The placements are created only in the connect-success callback, so until then they
 * are null and the readiness checks return false. loadAd requests content after connecting, after
 * any request failure, and whenever content is shown. showAd picks one placement first at random,
 * falls back to the other, and requests new content when neither is ready.
 */
package com.google.vtech.giangui.ads;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;
import java.util.Random;

public class RequestTapjoy {
	Activity mActivity;
	private String idTapjoy = "YOUR_TAPJOY_SDK_KEY";
	/**
	 * Options handed to Tapjoy.connect; initTapjoy adds the logging flag.
	 */
	Hashtable<String, Object> mConnectOptions = new Hashtable<String, Object>();
	/**
	 * Both stay null until onConnectSuccess assigns them.
	 */
	TJPlacement mPopupPlacement, mVideoPlacement;

	TJPlacementListener mTJPlacementListener = new TJPlacementListener() {
		public void onRequestSuccess(TJPlacement tjPlacement) {

		}

		// A failed request for either placement re-requests both placements through loadAd.
		public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
			loadAd();
		}

		public void onContentReady(TJPlacement tjPlacement) {

		}

		// Requests fresh content as soon as content is shown, so a replacement is already on its
		// way when the current ad closes.
		public void onContentShow(TJPlacement tjPlacement) {
			loadAd();
		}

		public void onContentDismiss(TJPlacement tjPlacement) {

		}

		public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

		}

		public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

		}

		public void onClick(TJPlacement tjPlacement) {

		}
	};

	TJConnectListener mTJConnectListener = new TJConnectListener() {
		public void onConnectSuccess() {
			// The activity is set before the placements are created and content is requested.
			Tapjoy.setActivity(mActivity);
			mPopupPlacement = Tapjoy.getPlacement("popup", mTJPlacementListener);
			mPopupPlacement.setVideoListener(mPlacementVideoListener);

			mVideoPlacement = Tapjoy.getPlacement("video", mTJPlacementListener);
			mVideoPlacement.setVideoListener(mPlacementVideoListener);
			loadAd();
		}

		// On failure the placements stay null, so showAd keeps returning false.
		public void onConnectFailure() {

		}
	};

	TJPlacementVideoListener mPlacementVideoListener = new TJPlacementVideoListener() {
		public void onVideoStart(TJPlacement tjPlacement) {
		}

		public void onVideoError(TJPlacement tjPlacement, String s) {
		}

		public void onVideoComplete(TJPlacement tjPlacement) {
		}
	};

	public RequestTapjoy(Activity activity) {
		this.mActivity = activity;
		initTapjoy();
	}

	private void initTapjoy() {
		mConnectOptions.put("TJC_OPTION_ENABLE_LOGGING", "true");

		// Connection completes later through mTJConnectListener; the application context is used
		// rather than the activity.
		Tapjoy.connect(mActivity.getApplicationContext(), idTapjoy, mConnectOptions, mTJConnectListener);
	}

	private void loadAd() {
		// Skips the requests while Tapjoy reports no connection.
		if (Tapjoy.isConnected()) {
			mPopupPlacement.requestContent();
			mVideoPlacement.requestContent();
		}

	}

	/**
	 * Before connection mPopupPlacement is null; the resulting exception is caught, and this returns
	 * false.
	 */
	private boolean isReadyPopup() {
		boolean isReady = false;
		try {
			isReady = mPopupPlacement.isContentReady();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isReady;
	}

	/**
	 * Same as isReadyPopup for the video placement, including the false result while it is still
	 * null.
	 */
	private boolean isReadyVideo() {
		boolean isReady = false;
		try {
			isReady = mVideoPlacement.isContentReady();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isReady;
	}

	public boolean showAd() {
		boolean isShowing = false;
		// true tries popup first, false tries video first, each with even odds.
		if (new Random().nextBoolean()) {
			if (isReadyPopup()) {
				mPopupPlacement.showContent();
				isShowing = true;
			} else {
				if (isReadyVideo()) {
					mVideoPlacement.showContent();
					isShowing = true;
				} else {
					// Neither placement is ready, so content is requested for both and false is
					// returned.
					loadAd();
				}
			}
		} else {
			if (isReadyVideo()) {
				mVideoPlacement.showContent();
				isShowing = true;
			} else {
				if (isReadyPopup()) {
					mPopupPlacement.showContent();
					isShowing = true;
				} else {
					loadAd();
				}
			}
		}
		return isShowing;
	}


	public void testADS(){
	}

}
