/*
 * A frame layout that inflates one layout holding three alternative panels (progress, no-data and
 * retry) and switches between them by visibility. The constructor attaches the children, but the
 * public fields that refer to them are filled only in onFinishInflate, which the framework calls
 * when this view is inflated from XML. Call showLoading, showNoData and hideAll only after that
 * point, because before it every field is still null. Each of these methods makes at most one
 * panel visible. setProgress only rewrites the loading text and leaves panel visibility alone.
 */
package com.fenlatec.progressretryemptyview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.fenlatec.hellosayarwon.R;

public class ProgressRetryEmptyView extends FrameLayout {

    public LinearLayout progressLayout;
    public TextView loadingText;

    public LinearLayout noDataLayout;
    public ImageView noDataImage;
    public TextView noDataText;

    public LinearLayout retryLayout;
    public ImageView retryImage;
    public TextView retryText;
    public Button retryButton;

    public ProgressRetryEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.layout_progress_retry_empty_view, this);
    }

    /**
     * The image is made visible again on every call, so a caller that hid it earlier does not need
     * to restore it.
     */
    public void showNoData(int imgResId, String message) {
        noDataImage.setVisibility(VISIBLE);
        noDataImage.setImageResource(imgResId);
        noDataText.setText(message);

        progressLayout.setVisibility(GONE);
        noDataLayout.setVisibility(VISIBLE);
        retryLayout.setVisibility(GONE);
    }

    public void showLoading() {
        // Resets the text to the plain loading message, so a percentage left by an earlier
        // setProgress call does not carry over.
        loadingText.setText(getContext().getString(R.string.msg_loading));

        progressLayout.setVisibility(VISIBLE);
        noDataLayout.setVisibility(GONE);
        retryLayout.setVisibility(GONE);
    }

    /**
     * Leaves only the empty frame, for example once real content is shown behind or beside this
     * view.
     */
    public void hideAll() {
        progressLayout.setVisibility(GONE);
        noDataLayout.setVisibility(GONE);
        retryLayout.setVisibility(GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview the lookups are skipped and every field stays null.
        if (isInEditMode()) return;
        // Progress
        progressLayout = findViewById(R.id.layout_progress);
        ContentLoadingProgressBar progressBar = findViewById(R.id.progress_bar);
        loadingText = findViewById(R.id.tv_loading);
        // NoData
        noDataLayout = findViewById(R.id.layout_no_data);
        noDataImage = findViewById(R.id.img_no_data);
        noDataText = findViewById(R.id.tv_no_data);
        // Retry
        retryLayout = findViewById(R.id.layout_retry);
        retryImage = findViewById(R.id.img_retry);
        retryText = findViewById(R.id.tv_retry);
        retryButton = findViewById(R.id.btn_retry);
    }

    @SuppressLint({"StringFormatInvalid", "DefaultLocale"})
    public synchronized void setProgress(int percentage) {
        // "%%" prints a literal percent sign, so a percentage of 45 gives the loading-percentage
        // string followed by " 45 %".
        loadingText.setText(String.format("%s %d %%",
                getContext().getString(R.string.msg_loading_percentage), percentage));
    }

    public synchronized void setProgress(String msg) {
        loadingText.setText(msg);
    }

}
