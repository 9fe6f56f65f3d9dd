package org.chromium.support_lib_boundary;

/* Stand-in for the WebView support library's WebSettings boundary, as far as it is used. */
public interface WebSettingsBoundaryInterface {
    void setForceDark(int forceDark);
}
