// Stand-in for the Tapjoy SDK's action request, which the app's listener only receives.
package com.tapjoy;

public interface TJActionRequest {
}
