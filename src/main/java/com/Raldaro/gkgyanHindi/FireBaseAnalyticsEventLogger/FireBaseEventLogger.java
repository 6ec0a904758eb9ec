/*
 * Packs the three strings into a Bundle under the analytics item-id, item-name and content-type
 * keys and logs that Bundle for the given context. It holds no state, so any instance behaves the
 * same.
 */
package com.Raldaro.gkgyanHindi.FireBaseAnalyticsEventLogger;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseEventLogger {

    // Sends the three values as one select_content event.
    public void analyticssender(Context context, String id, String name, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
