/*
 * Empty Activity subclass whose static getStartIntent gives callers an explicit Intent targeting
 * this class from any Context.
 */
package com.belrilia.uI.showAssessmentDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShowAssessmentDetailActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ShowAssessmentDetailActivity.class);
    }
}
