/*
 * Hosts the login and sign-up flow in one container. onCreate clears the fragment back stack and
 * adds a LoginFragment on first creation only. The action bar title and up arrow follow whether
 * the container's fragment is on screen. updateTitle switches between an empty title and the
 * create-account title with an up arrow. Both the system back press and the up button go through
 * onBackPressed, which recomputes that state.
 */
package com.pririnex.daldazo.login;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.login.LoginFragment;

import com.pririnex.compass.R;
import com.pririnex.daldazo.activities.BaseAppActivity;

public final class LoginOrSignUpActivity extends BaseAppActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_loginorsignup);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Only on first creation: after a recreation, the saved state already restores the
        // fragment, and adding it again would stack a second one.
        if (bundle == null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.containerLinearLayout, new LoginFragment());
            transaction.commit();
        }
        setTitle("");
    }

    public final void updateTitle(boolean visible) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            setTitle(visible ? getString(R.string.title_create_account) : "");
            supportActionBar.setDisplayHomeAsUpEnabled(visible);
            supportActionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24dp));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Fragment fragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.containerLinearLayout);
        // After the default back handling, the title and up arrow stay only while the container
        // holds no visible fragment; once it is visible again, they are cleared.
        updateTitle(fragment == null || !fragment.isVisible());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
