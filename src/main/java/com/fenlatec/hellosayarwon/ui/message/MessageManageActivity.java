/*
 * Hosts the message management screen by placing a MessageManageFragment in R.id.container. Its
 * HOME_BUTTON_TO_BACK argument is true, the opposite of the value the detail screen passes.
 */
package com.fenlatec.hellosayarwon.ui.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlatec.hellosayarwon.R;

import messages.MessageManageFragment;

public class MessageManageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_manage);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        Bundle arguments = new Bundle();
        Fragment fragment = new MessageManageFragment();
        arguments.putBoolean("HOME_BUTTON_TO_BACK", true);
        fragment.setArguments(arguments);
        // Because this runs on every onCreate, recreating the activity replaces any restored
        // fragment with a new one.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }
}
