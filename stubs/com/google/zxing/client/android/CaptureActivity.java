// Stand-in for zxing's CaptureActivity (not served by any registry): only the members this app calls.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Scanning needs a camera, which is a device; this one returns at once with RESULT_CANCELED and
 * no data.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
