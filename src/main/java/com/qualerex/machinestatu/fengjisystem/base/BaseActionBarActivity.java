package com.qualerex.machinestatu.fengjisystem.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: inflates getLayout(), binds the views with ButterKnife so they can
 * be used right after super.onCreate, and titles the toolbar from getToolBarTitle().
 */
public abstract class BaseActionBarActivity extends AppCompatActivity {
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up the views in it.
        setContentView(getLayout());
        ButterKnife.bind(this);
        // Runs after binding, so a subclass can return a bound Toolbar; it must not return null.
        Toolbar toolbar = setToolBar();
        toolbar.setTitle(getToolBarTitle());
        setSupportActionBar(toolbar);
    }

    public abstract int getLayout();

    public abstract Toolbar setToolBar();

    public abstract String getToolBarTitle();

    public void showToast(String text) {
        // One Toast is reused, so a new message replaces the one on screen.
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
