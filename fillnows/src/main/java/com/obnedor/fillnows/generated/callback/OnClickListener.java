/*
 * Adapts a view click to a single Listener callback, passing along the fixed source id given at
 * construction, so one listener can tell which view was clicked.
 */
package com.obnedor.fillnows.generated.callback;

import androidx.annotation.NonNull;

public final class OnClickListener implements android.view.View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

    public OnClickListener(@NonNull Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
    
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
