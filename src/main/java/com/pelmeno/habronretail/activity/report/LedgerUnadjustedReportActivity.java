/*
 * Declares a plain Activity subclass that adds no screen or behavior of its own.
 */
package com.pelmeno.habronretail.activity.report;

import android.app.Activity;

public class LedgerUnadjustedReportActivity extends Activity {
}
