/*
 * Holds the views of one title-bar row in two groups: a label group with left and right text and
 * an optional progress bar, and a spin group with prev and next buttons around a center text.
 * setMode shows at most one group at a time by switching visibility between VISIBLE and GONE. Each
 * init method looks up a view by id in a given root, and the matching setter only works after that
 * lookup.
 */
package com.landezo.assetmanager.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class TitleViewElement {
    public static final int MODE_NONE = 0;
    public static final int MODE_LABEL = 1;
    public static final int MODE_SPIN = 2;
    public static final int MODE_BOTH = 3;

    private LinearLayout mLabelLayout;
    private TextView mLabelLeft;
    private TextView mLabelRight;
    private ProgressBar mLabelProgress;
    private LinearLayout mSpinLayout;
    private Button mSpinPrev;
    private Button mSpinNext;
    private TextView mSpinText;

    /**
     * The null checks let setMode run even when a layout was never bound. MODE_LABEL and MODE_SPIN
     * each show one group and hide the other, and any other value hides both.
     */
    public void setMode(int mode) {
        switch (mode) {
        case MODE_LABEL:
            if (mLabelLayout != null)
                mLabelLayout.setVisibility(View.VISIBLE);
            if (mSpinLayout != null)
                mSpinLayout.setVisibility(View.GONE);
            break;
        case MODE_SPIN:
            if (mLabelLayout != null)
                mLabelLayout.setVisibility(View.GONE);
            if (mSpinLayout != null)
                mSpinLayout.setVisibility(View.VISIBLE);
            break;
        default:
            if (mLabelLayout != null)
                mLabelLayout.setVisibility(View.GONE);
            if (mSpinLayout != null)
                mSpinLayout.setVisibility(View.GONE);
            break;
        }
    }

    public Button getSpinButtonPrev() {
        return mSpinPrev;
    }

    public Button getSpinButtonNext() {
        return mSpinNext;
    }

    public void initLabelLayout(View rootView, int resid) {
        mLabelLayout = (LinearLayout)rootView.findViewById(resid);
    }

    /**
     * Single-line text with an end ellipsis makes a long title end in "…" instead of wrapping and
     * growing the bar; the right label and spin text use the same setup.
     */
    public void initLabelLeft(View rootView, int resid) {
        mLabelLeft = (TextView)rootView.findViewById(resid);
        mLabelLeft.setSingleLine();
        mLabelLeft.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setLabelLeft(String text) {
        mLabelLeft.setText(text);
    }

    public void setLabelLeft(int resid) {
        mLabelLeft.setText(resid);
    }

    public void setLabelRight(String text) {
        mLabelRight.setText(text);
    }

    public void setLabelRight(int resid) {
        mLabelRight.setText(resid);
    }

    public void initLabelRight(View rootView, int resid) {
        mLabelRight = (TextView)rootView.findViewById(resid);
        mLabelRight.setSingleLine();
        mLabelRight.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void initLabelProgress(View rootView, int resid) {
        mLabelProgress = (ProgressBar)rootView.findViewById(resid);
    }

    /**
     * GONE, rather than INVISIBLE, also removes the bar's space from the layout. This only works
     * on an element whose initLabelProgress was called.
     */
    public void setLabelProgressVisibility(boolean visibility) {
        if (visibility)
            mLabelProgress.setVisibility(View.VISIBLE);
        else
            mLabelProgress.setVisibility(View.GONE);
    }

    public void initSpinLayout(View rootView, int resid) {
        mSpinLayout = (LinearLayout) rootView.findViewById(resid);
    }

    public void initSpinPrev(View rootView, int resid) {
        mSpinPrev = (Button)rootView.findViewById(resid);
        // Each spin button asks for focus as soon as it is bound. TitleView binds prev before next
        // for each bar, so next is always the later request.
        mSpinPrev.requestFocus();
    }

    public void initSpinNext(View rootView, int resid) {
        mSpinNext = (Button)rootView.findViewById(resid);
        mSpinNext.requestFocus();
    }

    public void initSpinText(View rootView, int resid) {
        mSpinText = (TextView)rootView.findViewById(resid);
        mSpinText.setSingleLine();
        mSpinText.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setSpinText(int resid) {
        mSpinText.setText(resid);
    }

    public void setSpinText(String text) {
        mSpinText.setText(text);
    }
}
