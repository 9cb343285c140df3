/*
 * Base for screens built from a layout binding and a BaseViewModel. Subclasses name the layout,
 * the binding variable and the view model, and the view model's subscriptions are disposed when
 * the activity is destroyed.
 */
package app.ui.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.App;

/** Injects the activity, then binds getLayoutId() and hands getViewModel() to the binding. */
public abstract class BaseActivity extends FragmentActivity {
    public ViewDataBinding viewDataBinding;

    public abstract int getLayoutId();

    /** The binding variable that getViewModel() is set to. */
    public abstract int getBindingVariable();

    public abstract BaseViewModel getViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((App) getApplication()).activityInjector.inject(this);
        // Injection has already run at this point, so getViewModel() at the end already sees the
        // injected presenter.
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        setContentView(viewDataBinding.getRoot());
        // The binding decides what to do with the variable; ActivityMainBinding accepts only 1.
        viewDataBinding.setVariable(getBindingVariable(), getViewModel());
    }

    @Override
    protected void onDestroy() {
        getViewModel().onDestroy();
        super.onDestroy();
    }

    public void showWarningMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
