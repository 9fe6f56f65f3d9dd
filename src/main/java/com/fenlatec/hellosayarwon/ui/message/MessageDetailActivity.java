package com.fenlatec.hellosayarwon.ui.message;

import android.os.Bundle;

import androidx.fragment.app.c_2;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.p_2;

import com.fenlatec.hellosayarwon.R;

import f.h_2;

import messages.MessageDetailFragment;
import model.MessageItem;

public class MessageDetailActivity extends h_2 {

    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.activity_message_detail);

        // This key must match the one the messaging service uses when it builds the intent.
        final MessageItem message = getIntent().getParcelableExtra("MY_MESSAGE");

        androidx.fragment.app.e0_2 fragmentManager = t();
        androidx.fragment.app.m0_2 fragmentTransaction = new c_2(fragmentManager);
        androidx.fragment.app.p_2 fragment = new MessageDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("MY_MESSAGE", message);
        // This is false here and true on the manage screen. The fragment receives the message
        // under the same "MY_MESSAGE" key.
        arguments.putBoolean("HOME_BUTTON_TO_BACK", false);
        fragment.p0(arguments);
        fragmentTransaction.e(R.id.container, fragment);
        fragmentTransaction.c();
    }
}
