/*
 * An empty Android activity; all behavior is inherited from Activity.
 */
package com.jx.mobileutility;

import android.app.Activity;

public class MainActivity extends Activity {
}
