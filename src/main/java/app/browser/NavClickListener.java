package app.browser;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.fenlatec.hellosayarwon.R;

import menu.PopupMenuInflater;

/**
 * Navigation handler: 0 goes forward, 1 reloads, 2 shares, and any other value opens the main
 * menu.
 */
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
        int i = MainFragment.zero;
        // Forward is attempted only when the WebView has forward history; otherwise the click does
        // nothing.
        if (mainFragment.getWebView().canGoForward()) {
          mainFragment.getWebView().goForward();
          return;
        }
        return;
      case 1:
        MainFragment mainFragment2 = this.fragment;
        int i2 = MainFragment.zero;
        mainFragment2.reloadPage();
        return;
      case 2:
        MainFragment mainFragment3 = this.fragment;
        int i3 = MainFragment.zero;
        mainFragment3.shareContent();
        return;
      default:
        MainFragment mainFragment4 = this.fragment;
        int i4 = MainFragment.zero;
        PopupMenu popupMenu =
            new PopupMenu(mainFragment4.requireContext(), view);
        new PopupMenuInflater(mainFragment4.requireContext()).inflate(R.menu.menu_main, popupMenu.mMenu);
        popupMenu.mMenuItemClickListener = mainFragment4;
        popupMenu.show();
        return;
    }
  }
}
