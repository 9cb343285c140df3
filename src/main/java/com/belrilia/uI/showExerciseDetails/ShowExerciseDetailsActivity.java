/*
 * Activity subclass with no behaviour of its own; getStartIntent builds an explicit Intent naming
 * this class for the given Context.
 */
package com.belrilia.uI.showExerciseDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShowExerciseDetailsActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ShowExerciseDetailsActivity.class);
    }
}
