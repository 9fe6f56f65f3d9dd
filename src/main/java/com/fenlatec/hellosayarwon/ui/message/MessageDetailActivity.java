/*
 * Shows one pushed message. It reads the MessageItem parcel under "MY_MESSAGE" that the messaging
 * service puts into its intent and hands it to a MessageDetailFragment in R.id.container, with
 * HOME_BUTTON_TO_BACK set to false. A missing extra is passed on as a null argument.
 */
package com.fenlatec.hellosayarwon.ui.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlatec.hellosayarwon.R;

import messages.MessageDetailFragment;

import model.MessageItem;

public class MessageDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_detail);

        final MessageItem message = getIntent().getParcelableExtra("MY_MESSAGE");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new BackStackRecord(fragmentManager);
        Fragment fragment = new MessageDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("MY_MESSAGE", message);
        arguments.putBoolean("HOME_BUTTON_TO_BACK", false);
        fragment.setArguments(arguments);
        // replace runs on every onCreate, including recreation after a configuration change, so a
        // fresh fragment takes the place of any restored one.
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }
}
