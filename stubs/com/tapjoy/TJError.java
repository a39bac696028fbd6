// Stand-in for the Tapjoy SDK's request error, which the app's listener only receives.
package com.tapjoy;

public class TJError {
}
