/*
 * An empty Activity that adds no behaviour to the platform base class.
 */
package com.talbevio.market.ui;

import android.app.Activity;

public class FakeHomeActivity extends Activity {
}
