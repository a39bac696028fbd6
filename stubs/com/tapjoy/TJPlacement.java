// Stand-in for a Tapjoy placement: content is ready only while Tapjoy.fill is on; a show uses it up.
package com.tapjoy;

public class TJPlacement {
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(TJPlacementListener placementListener) {
        listener = placementListener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
    }

    public void requestContent() {
        contentReady = Tapjoy.fill;
        listener.onRequestSuccess(this);
        if (contentReady)
            listener.onContentReady(this);
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady)
            return;
        contentReady = false;
        Tapjoy.shows++;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
