/*
 * Activity subclass with no behaviour of its own; getStartIntent builds an explicit Intent that
 * targets this class from the given Context.
 */
package com.belrilia.uI.createExerciseProgram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CreateExerciseProgramActivity extends Activity {
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CreateExerciseProgramActivity.class);
    }
}
