/*
 * Builds a two-row title bar by inflating R.layout.title into this LinearLayout and splitting its
 * views between two TitleViewElement objects, one for the top bar and one for the sub bar. Callers
 * choose each bar's look with setMode. That call both switches which view group is visible and
 * records the mode that the text setters later check, so text lands in the label views or in the
 * spin text. Clicks on either bar's prev and next buttons are passed to a TopButtonController
 * registered through setButtonController.
 */
package com.landezo.assetmanager.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.landezo.assetmanager.R;

public class TitleView extends LinearLayout {
    /**
     * The top-bar values 1, 16 and 256 are not TitleViewElement mode numbers, so they only take
     * effect through the switch in setMode, which translates them.
     */
    public static final int TOPBAR_MODE_NONE = 1;
    public static final int TOPBAR_MODE_LABEL = 16;
    public static final int TOPBAR_MODE_SPIN = 256;
    /**
     * The sub-bar values also pass through setMode's switch, and any value it does not list,
     * including SUBBAR_MODE_NONE, hides both sub-bar groups.
     */
    public static final int SUBBAR_MODE_NONE = 0;
    public static final int SUBBAR_MODE_LABEL = 1;
    public static final int SUBBAR_MODE_SPIN = 2;

    private static final String TAG = "TitleView";

    private Context mContext;
    /**
     * Both fields stay 0 until setMode runs. The text setters switch on them, so before then text
     * goes to the label views: 0 is no top-bar constant, and for the sub bar it is
     * SUBBAR_MODE_NONE, so both fall to the default branch.
     */
    private int mTopBarMode;
    private int mSubBarMode;
    private TitleViewElement mTopBar;
    private TitleViewElement mSubBar;
    /**
     * The initial value is replaced in init by the inflated layout root.
     */
    private View mRoot = this;
    /**
     * This stays null until setButtonController is called, and the click handlers check for null,
     * so clicks before then do nothing.
     */
    private TopButtonController mEventListener;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
    }

    private void init() {
        mEventListener = null;
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the returned view is the layout's own root and
        // is not yet attached; addView attaches it below.
        mRoot = inflater.inflate(R.layout.title, null);
        initView(mRoot);
        // Clearing existing children first leaves the inflated tree as this view's only child.
        removeAllViews();
        addView(mRoot);
    }

    /**
     * Views are bound by id into the two elements. Only the top bar gets a progress view, which is
     * why setTopProgressVisibility has no sub-bar counterpart. The starting modes set here are
     * label for the top bar and none for the sub bar, while mTopBarMode and mSubBarMode remain 0.
     */
    private void initView(View rootView) {
        mTopBar = new TitleViewElement();
        mSubBar = new TitleViewElement();

        mTopBar.initLabelLayout(rootView, R.id.topbar_label);
        mTopBar.initLabelLeft(rootView, R.id.topbar_label_left);
        mTopBar.initLabelRight(rootView, R.id.topbar_label_right);
        mTopBar.initLabelProgress(rootView, R.id.topbar_label_progress);
        mTopBar.initSpinLayout(rootView, R.id.topbar_spin);
        mTopBar.initSpinPrev(rootView, R.id.topbar_spin_prev);
        mTopBar.initSpinNext(rootView, R.id.topbar_spin_next);
        mTopBar.initSpinText(rootView, R.id.topbar_spin_text);

        mSubBar.initLabelLayout(rootView, R.id.subbar_label);
        mSubBar.initLabelLeft(rootView, R.id.subbar_label_left);
        mSubBar.initLabelRight(rootView, R.id.subbar_label_right);
        mSubBar.initSpinLayout(rootView, R.id.subbar_spin);
        mSubBar.initSpinPrev(rootView, R.id.subbar_spin_prev);
        mSubBar.initSpinNext(rootView, R.id.subbar_spin_next);
        mSubBar.initSpinText(rootView, R.id.subbar_spin_text);

        mTopBar.setMode(TitleViewElement.MODE_LABEL);
        mSubBar.setMode(TitleViewElement.MODE_NONE);

        // This has to come after the initSpinPrev and initSpinNext calls, because it reads the
        // buttons those calls store.
        hookupButton();
    }

    private void hookupButton() {
        mTopBar.getSpinButtonPrev().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not when the handler is attached,
                // so a later setButtonController takes effect without wiring the buttons again.
                if (mEventListener != null)
                    mEventListener.onTopBarPrev();
            }
        });
        mTopBar.getSpinButtonNext().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null)
                    mEventListener.onTopBarNext();
            }
        });
        mSubBar.getSpinButtonPrev().setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (mEventListener != null)
                    mEventListener.onSubBarPrev();
            }
        });
        mSubBar.getSpinButtonNext().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null)
                    mEventListener.onSubBarNext();
            }
        });
    }

    /**
     * For example, setMode(TOPBAR_MODE_SPIN, SUBBAR_MODE_LABEL) shows the top spin group, hides
     * the top label group and does the reverse on the sub bar. After that, setTopTitleText("x")
     * writes "x" to the top spin text.
     */
    public void setMode(int topBarMode, int subBarMode) {
        mTopBarMode = topBarMode;
        mSubBarMode = subBarMode;

        switch (mTopBarMode) {
        case TOPBAR_MODE_LABEL:
            mTopBar.setMode(TitleViewElement.MODE_LABEL);
            break;
        case TOPBAR_MODE_SPIN:
            mTopBar.setMode(TitleViewElement.MODE_SPIN);
            break;
        // This branch covers TOPBAR_MODE_NONE (1) and any unknown value, and it hides both top-bar
        // groups.
        default:
            mTopBar.setMode(TitleViewElement.MODE_NONE);
            break;
        }

        switch (mSubBarMode) {
        case SUBBAR_MODE_LABEL:
            mSubBar.setMode(TitleViewElement.MODE_LABEL);
            break;
        case SUBBAR_MODE_SPIN:
            mSubBar.setMode(TitleViewElement.MODE_SPIN);
            break;
        default:
            mSubBar.setMode(TitleViewElement.MODE_NONE);
            break;
        }
    }

    /**
     * Every mode except spin, including none, writes to the left label, so text set while a bar is
     * hidden still reaches the hidden label view.
     */
    public void setTopTitleText(int resid) {
        switch (mTopBarMode) {
        case TOPBAR_MODE_SPIN:
            mTopBar.setSpinText(resid);
            break;
        default:	
            mTopBar.setLabelLeft(resid);
            break;
        }
    }

    /**
     * In spin mode only the left text is shown, and rightResid is ignored.
     */
    public void setTopTitleText(int leftResid, int rightResid) {
        switch (mTopBarMode) {
        case TOPBAR_MODE_SPIN:
            mTopBar.setSpinText(leftResid);
            break;
        default:
            mTopBar.setLabelLeft(leftResid);
            mTopBar.setLabelRight(rightResid);
            break;
        }
    }

    public void setTopTitleText(String str) {
        switch (mTopBarMode) {
        case TOPBAR_MODE_SPIN:
            mTopBar.setSpinText(str);
            break;
        default:
            mTopBar.setLabelLeft(str);
            break;
        }
    }

    public void setTopTitleText(String left, String right) {
        switch (mTopBarMode) {
        case TOPBAR_MODE_SPIN:
            mTopBar.setSpinText(left);
            break;
        default:
            mTopBar.setLabelLeft(left);
            mTopBar.setLabelRight(right);
            break;
        }
    }

    public void setTopProgressVisibility(boolean visibility) {
        mTopBar.setLabelProgressVisibility(visibility);
    }

    public void setSubTitleText(int resid) {
        switch (mSubBarMode) {
        case SUBBAR_MODE_SPIN:
            mSubBar.setSpinText(resid);
            break;
        default:
            mSubBar.setLabelLeft(resid);
            break;
        }
    }

    /**
     * As with the top bar, spin mode keeps only the left value and drops right.
     */
    public void setSubTitleText(int left, int right) {
        switch (mSubBarMode) {
        case SUBBAR_MODE_SPIN:
            mSubBar.setSpinText(left);
            break;
        default:
            mSubBar.setLabelLeft(left);
            mSubBar.setLabelRight(right);
            break;
        }
    }

    public void setSubTitleText(String str) {
        switch (mSubBarMode) {
        case SUBBAR_MODE_SPIN:
            mSubBar.setSpinText(str);
            break;
        default:
            mSubBar.setLabelLeft(str);
            break;
        }
    }

    public void setSubTitleText(String left, String right) {
        switch (mSubBarMode) {
        case SUBBAR_MODE_SPIN:
            mSubBar.setSpinText(left);
            break;
        default:
            mSubBar.setLabelLeft(left);
            mSubBar.setLabelRight(right);
            break;
        }
    }

    /**
     * There is one callback per spin button: prev and next on the top bar, then prev and next on
     * the sub bar.
     */
    public interface TopButtonController {
        public void onTopBarPrev();
        public void onTopBarNext();
        public void onSubBarPrev();
        public void onSubBarNext();
    }

    /**
     * Passing null detaches the controller, and clicks are then ignored.
     */
    public void setButtonController(TopButtonController tbc) {
        mEventListener = tbc;
    }
}
