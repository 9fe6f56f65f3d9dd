/* Stand-in for AndroidX's Fragment (short name p_2): hands on to android.app.Fragment. Each framework
   callback runs the framework's own first, then the short-named one that subclasses override. */
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public class p_2 extends Fragment {
    /** "super was called" flag. */
    public boolean S;
    /** The arguments. */
    public Bundle u_3;
    /** The host activity while attached. */
    public Activity H;
    /** Added. */
    public boolean z;
    /** Hidden. */
    public boolean N;
    /** The view. */
    public View U;
    /** Between onStart and onStop (LiveData delivers only then). */
    public boolean started;
    /** LiveData observers bound to this fragment: told true on start, false on stop, null on destroy. */
    public final ArrayList<Observer<Boolean>> lifecycle = new ArrayList<>();
    private e0_2 childManager;
    private androidx.lifecycle.e0_2 viewModelStore;

    private void sync() {
        H = getActivity();
        z = isAdded();
        N = isHidden();
        U = getView();
    }

    private void tell(Boolean state) {
        for (Observer<Boolean> observer : new ArrayList<>(lifecycle)) {
            observer.onChanged(state);
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        u_3 = args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sync();
        M(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sync();
        K(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return P(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sync();
        c0(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sync();
        N(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        sync();
        started = true;
        tell(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        sync();
        Y();
    }

    @Override
    public void onPause() {
        super.onPause();
        sync();
        W();
    }

    @Override
    public void onStop() {
        started = false;
        tell(false);
        super.onStop();
        sync();
        a0();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sync();
        U = null;
        S();
    }

    @Override
    public void onDestroy() {
        tell(null);
        lifecycle.clear();
        super.onDestroy();
        sync();
        Q();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        sync();
        H = null;
        z = false;
        R();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        N = hidden;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        O(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item) | V(item);
    }

    public void K(Bundle savedInstanceState) {
    }

    public void M(Context context) {
    }

    public void N(Bundle savedInstanceState) {
    }

    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void c0(View view, Bundle savedInstanceState) {
    }

    public void O(Menu menu, MenuInflater inflater) {
    }

    public boolean V(MenuItem item) {
        return false;
    }

    public void W() {
    }

    public void Y() {
    }

    public void Q() {
    }

    public void R() {
    }

    public void S() {
    }

    public void a0() {
    }

    /** getActivity (may be null). */
    public final f.h_2 j() {
        return (f.h_2) getActivity();
    }

    public final f.h_2 i0() {
        f.h_2 activity = j();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final f.h_2 requireActivity() {
        return i0();
    }

    /** getContext. */
    public final Context m() {
        return getContext();
    }

    public final Context j0() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Context requireContext() {
        return j0();
    }

    /** The child fragment manager. */
    public final e0_2 l() {
        if (childManager == null) {
            childManager = new e0_2(getChildFragmentManager());
        }
        return childManager;
    }

    /** This fragment's ViewModelStore. */
    public final androidx.lifecycle.e0_2 n() {
        if (viewModelStore == null) {
            viewModelStore = new androidx.lifecycle.e0_2();
        }
        return viewModelStore;
    }

    public final Resources A() {
        return getResources();
    }

    public final String E(int resId) {
        return getString(resId);
    }

    public final String F(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** The owner that LiveData observers are bound to: this fragment. */
    public final p_2 G() {
        return this;
    }

    /** setHasOptionsMenu. */
    public final void r0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** setArguments. */
    public final void p0(Bundle args) {
        setArguments(args);
    }

    /** startActivity. */
    public final void v0(Intent intent) {
        startActivity(intent);
    }
}
