// Stand-in for PlusShare of play-services-plus (removed from Google Play services, not served by
// Maven Central): builds a plain share (ACTION_SEND) intent from the type and text given.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;

public class PlusShare {

    public static class Builder {
        public final Intent intent = new Intent(Intent.ACTION_SEND);

        public Builder(Context context) {
        }

        public Builder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public Builder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
