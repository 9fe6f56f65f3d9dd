/*
 * Click handler whose caller-chosen action code picks forward navigation (0), reload (1), share
 * (2) or, for any other value, the main popup menu anchored at the clicked view.
 */
package app.browser;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.fenlatec.hellosayarwon.R;

import menu.PopupMenuInflater;

public final class NavClickListener implements View.OnClickListener {

  public final int action;
  public final MainFragment fragment;

  public NavClickListener(MainFragment mainFragment, int action) {
    this.action = action;
    this.fragment = mainFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        MainFragment mainFragment = this.fragment;
        // Does nothing when the WebView has no forward entry.
        if (mainFragment.getWebView().canGoForward()) {
          mainFragment.getWebView().goForward();
          return;
        }
        return;
      case 1:
        this.fragment.reloadPage();
        return;
      case 2:
        this.fragment.shareContent();
        return;
      default:
        MainFragment fragment = this.fragment;
        PopupMenu popupMenu =
            new PopupMenu(fragment.requireContext(), view);
        new PopupMenuInflater(fragment.requireContext()).inflate(R.menu.menu_main, popupMenu.mMenu);
        // The fragment itself receives the menu item clicks.
        popupMenu.mMenuItemClickListener = fragment;
        popupMenu.show();
        return;
    }
  }
}
