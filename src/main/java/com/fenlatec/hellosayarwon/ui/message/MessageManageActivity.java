package com.fenlatec.hellosayarwon.ui.message;

import android.os.Bundle;

import androidx.fragment.app.c_2;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.p_2;

import com.fenlatec.hellosayarwon.R;

import f.h_2;

import messages.MessageManageFragment;

public class MessageManageActivity extends h_2 {

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        setContentView(R.layout.activity_message_manage);

        androidx.fragment.app.e0_2 fragmentManager = t();
        androidx.fragment.app.m0_2 fragmentTransaction = new c_2(fragmentManager);
        Bundle arguments = new Bundle();
        androidx.fragment.app.p_2 fragment = new MessageManageFragment();
        // This is true here and false on the detail screen. Unlike the detail screen, no message
        // is passed.
        arguments.putBoolean("HOME_BUTTON_TO_BACK", true);
        fragment.p0(arguments);
        fragmentTransaction.e(R.id.container, fragment);
        fragmentTransaction.c();
    }
}
