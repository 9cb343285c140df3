/*
 * Empty Activity subclass whose static getStartIntent returns an explicit Intent naming this class
 * for the given Context.
 */
package com.belrilia.uI.createCourse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CreateCourseActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CreateCourseActivity.class);
    }
}
