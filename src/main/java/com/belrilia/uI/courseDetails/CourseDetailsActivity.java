/*
 * Empty activity; getStartIntent returns an explicit Intent naming this class, ready for
 * startActivity.
 */
package com.belrilia.uI.courseDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CourseDetailsActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CourseDetailsActivity.class);
    }
}
