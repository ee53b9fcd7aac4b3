/*
 * Builds a reusable title bar by inflating common_title_layout into a FrameLayout. The layout
 * holds a back icon, a close icon, a centred title, two right-side text buttons and a bottom
 * divider. The constructor chain ends in the three-argument constructor, which inflates, looks up
 * the child views, applies XML attributes through initAttr, then makes this view the click
 * listener of the four clickable children. Public setters change each child afterwards. Clicks go
 * to an IClickListener when one is set. Without one, only the back icon acts, finishing the
 * current activity held by AppManager.
 */
package com.jaldanix.base.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldanix.base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.AppUtils;

/**
 * 自定义公共头部标题栏控件
 *
 */
public class CommonTitleBar extends FrameLayout implements View.OnClickListener {
    /**
     * Child views found once right after inflation; every setter and onClick works on these
     * references.
     */
    private ImageView mIvBack;
    private ImageView mIvClose;
    private TextView mTvTitle;

    private TextView mTvRight;
    private TextView mTvExtra;
    private View mVLine;

    /**
     * Stays null until setClickListener is called. onClick reads it on every click, so it can be
     * swapped at any time, and setting null brings back the default behaviour where back finishes
     * the activity.
     */
    private IClickListener mClickListener;
    /**
     * Set only from ctb_theme, so it stays LIGHT (0) when the bar is created without XML
     * attributes. It picks the colours switchTheme applies.
     */
    private int mCurrentTheme;

    /**
     * Source-retained IntDef: lint checks constants passed to switchTheme, but at runtime
     * ctb_theme can hold any int, and values other than 0 and 1 reach the default branch, leaving
     * the layout's own colours.
     */
    @IntDef({TitleTheme.LIGHT, TitleTheme.DARK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TitleTheme {
        int LIGHT = 0;
        int DARK = 1;
    }

    public CommonTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super(), so it replaces any android:id from XML, and every bar instance
        // carries the same id.
        setId(R.id.ctb_title);
        // Inflating with this bar as root attaches the layout's views as children, so the
        // findViewById calls below search inside the bar.
        LayoutInflater.from(context).inflate(R.layout.common_title_layout, this);
        mIvBack = findViewById(R.id.iv_back);
        mIvClose = findViewById(R.id.iv_close);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_right_btn);
        mTvExtra = findViewById(R.id.tv_extra_btn);
        mVLine = findViewById(R.id.v_line);

        // Must follow the lookups above, because initAttr and the setters it calls dereference the
        // child fields.
        initAttr(context, attrs, defStyleAttr);
        // All four clickable children share this one listener; onClick tells them apart by view
        // id.
        mIvClose.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvExtra.setOnClickListener(this);
    }


    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout editor shows a placeholder title. When attrs are present, setTitle runs again
        // below with the ctb_title value, which is null if that attribute is absent, so the
        // placeholder is cleared.
        if (isInEditMode()) {
            setTitle("自定义标题");
        }

        // A bar built in code has no attrs, so nothing below runs: visibility, sizes and colours
        // come from the layout alone, and switchTheme is never called.
        if (attrs == null) {
            return;
        }
        // Values resolve from the XML tag first, then from the style the theme supplies through
        // defStyleAttr; the array is recycled at the end.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyleAttr, 0);
        mCurrentTheme = typedArray.getInteger(R.styleable.CommonTitleBar_ctb_theme, TitleTheme.LIGHT);
        // Theme colours go first so explicit colours read below override them.
        switchTheme(mCurrentTheme);

        // Back is shown unless ctb_show_back is false; close is hidden unless ctb_show_close is
        // true.
        boolean show_back = typedArray.getBoolean(R.styleable.CommonTitleBar_ctb_show_back, true);
        mIvBack.setVisibility(show_back ? View.VISIBLE : View.GONE);
        boolean show_close = typedArray.getBoolean(R.styleable.CommonTitleBar_ctb_show_close, false);
        mIvClose.setVisibility(show_close ? View.VISIBLE : View.GONE);
        typedArray.getString(R.styleable.CommonTitleBar_ctb_back_title);
        // 0 means no ctb_back_icon, and setBackIcon ignores 0, so the layout's drawable stays.
        int back_icon = typedArray.getResourceId(R.styleable.CommonTitleBar_ctb_back_icon, 0);
        setBackIcon(back_icon);

        String title = typedArray.getString(R.styleable.CommonTitleBar_ctb_title);
        // The default of 18dp is converted to pixels, and getDimensionPixelSize also yields
        // pixels, matching the COMPLEX_UNIT_PX unit setTitleSize applies.
        int title_size = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_title_size, AppUtils.dp2Px(context, 18));
        int title_color = typedArray.getColor(R.styleable.CommonTitleBar_ctb_title_color, -1);
        setTitle(title);
        setTitleSize(title_size);
        // The title colour is applied only when the attribute is set. Otherwise the theme's title
        // colour stays.
        if (typedArray.hasValue(R.styleable.CommonTitleBar_ctb_title_color)) {
            setTitleColor(title_color);
        }

        // Both right-side buttons and the divider are hidden unless their show attributes are
        // true.
        boolean show_right = typedArray.getBoolean(R.styleable.CommonTitleBar_ctb_show_right, false);
        String right_txt = typedArray.getString(R.styleable.CommonTitleBar_ctb_right_txt);
        int right_size = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_right_size, AppUtils.dp2Px(context, 16));
        // The fallback is the button's current colour, which switchTheme has just set, so without
        // ctb_right_color the theme colour is simply reapplied.
        int right_color = typedArray.getColor(R.styleable.CommonTitleBar_ctb_right_color, mTvRight.getCurrentTextColor());
        // 0 means no icon; setDrawable skips values that are not positive, so no compound drawable
        // is set.
        int right_icon = typedArray.getResourceId(R.styleable.CommonTitleBar_ctb_right_icon, 0);
        showRight(show_right);
        setRightTxt(right_txt);
        setRightTxtSize(right_size);
        setRightTxtColor(right_color);
        setRightTxtIcon(right_icon);

        boolean show_extra = typedArray.getBoolean(R.styleable.CommonTitleBar_ctb_show_extra, false);
        String extra_txt = typedArray.getString(R.styleable.CommonTitleBar_ctb_extra_txt);
        int extra_size = typedArray.getDimensionPixelSize(R.styleable.CommonTitleBar_ctb_extra_size, AppUtils.dp2Px(context, 16));
        int extra_color = typedArray.getColor(R.styleable.CommonTitleBar_ctb_extra_color, mTvExtra.getCurrentTextColor());
        int extra_icon = typedArray.getResourceId(R.styleable.CommonTitleBar_ctb_extra_icon, 0);
        showExtra(show_extra);
        setExtraTxt(extra_txt);
        setExtraTxtSize(extra_size);
        setExtraTxtColor(extra_color);
        setExtraTxtIcon(extra_icon);
        boolean show_line = typedArray.getBoolean(R.styleable.CommonTitleBar_ctb_show_line, false);
        showLine(show_line);
        // Recycling must come after the last read; reading the array afterwards is not allowed.
        typedArray.recycle();

    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setClickListener(IClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Colours the title, both right buttons and the back tint together; it is only called from
     * initAttr. DARK gives a black title and #333333 for the buttons and the back icon, while
     * LIGHT makes all four white.
     */
    private void switchTheme(@TitleTheme int theme) {
        switch (theme) {
            case TitleTheme.LIGHT:
                int white = Color.parseColor("#ffffff");
                setTitleColor(white);
                setRightTxtColor(white);
                setExtraTxtColor(white);
                setBackColor(white);
                break;
            case TitleTheme.DARK:
                int black = Color.parseColor("#000000");
                int textColor = Color.parseColor("#333333");
                setTitleColor(black);
                setRightTxtColor(textColor);
                setExtraTxtColor(textColor);
                setBackColor(textColor);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 是否显示底部线分割线
     *
     * @param show
     */
    public void showLine(boolean show) {
        mVLine.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 是否显示返回键
     *
     * @param show
     */
    public void showBack(boolean show) {
        mIvBack.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置返回键颜色
     *
     * @param color
     */
    public void setBackColor(int color) {
        // setImageTintList exists from API 21 on. Below that the call is skipped, so on older
        // devices themes recolour only text and the back icon keeps its drawable colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mIvBack.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * 设置返回键icon
     *
     * @param resId
     */
    public void setBackIcon(@DrawableRes int resId) {
        // A resId of 0 is read as no icon and keeps the current image.
        if (resId != 0) {
            mIvBack.setImageResource(resId);
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(CharSequence title) {
        // Overrides any title set from XML or the edit-mode placeholder.
        mTvTitle.setText(title);
    }

    /**
     * 设置标题文字大小
     *
     * @param size
     */
    public void setTitleSize(int size) {
        // Takes pixels, not sp. Values of 0 or less are ignored and the current size stays.
        if (size > 0) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * 设置标题文字颜色
     *
     * @param color
     */
    public void setTitleColor(@ColorInt int color) {
        // Calls made after construction override the theme colour set by switchTheme.
        mTvTitle.setTextColor(color);
    }

    /**
     * 右侧第一个显示控件
     *
     * @param right
     */
    public void setRightTxt(CharSequence right) {
        mTvRight.setText(right);
    }

    /**
     * 右侧第一个显示控件字体大小
     *
     * @param size
     */
    public void setRightTxtSize(int size) {
        // Same pixel rule as setTitleSize: sizes of 0 or less keep the current size.
        if (size > 0) {
            mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * 右侧第一个显示控件字体颜色
     *
     * @param color
     */
    public void setRightTxtColor(@ColorInt int color) {
        mTvRight.setTextColor(color);
    }

    /**
     * 右侧第一个显示控件图标
     *
     * @param resId
     */
    public void setRightTxtIcon(@DrawableRes int resId) {
        // The icon goes into the left compound slot of the right button.
        setDrawable(mTvRight, resId);
    }

    /**
     * 右侧第二个显示控件
     *
     * @param right
     */
    public void setExtraTxt(CharSequence right) {
        mTvExtra.setText(right);
    }

    /**
     * 右侧第二个显示控件字体大小
     *
     * @param size
     */
    public void setExtraTxtSize(int size) {
        // Sizes of 0 or less keep the current size.
        if (size > 0) {
            mTvExtra.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * 右侧第二个显示控件字体颜色
     *
     * @param color
     */
    public void setExtraTxtColor(@ColorInt int color) {
        mTvExtra.setTextColor(color);
    }

    /**
     * 右侧第二个显示控件图标
     *
     * @param resId
     */
    public void setExtraTxtIcon(@DrawableRes int resId) {
        setDrawable(mTvExtra, resId);
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are set to the drawable's
     * minimum size first. The icon goes in the left slot with the other slots cleared. A resId of
     * 0 or less leaves any existing icons untouched.
     */
    private void setDrawable(TextView view, @DrawableRes int resId) {
        if (resId > 0) {
            Drawable dra = getResources().getDrawable(resId);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            view.setCompoundDrawables(dra, null, null, null);
        }
    }

    /**
     * 是否显示关闭键
     *
     * @param show
     */
    public void showClose(boolean show) {
        mIvClose.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isShowClose() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return mIvClose.getVisibility() == VISIBLE;
    }

    /**
     * 是否显示右侧第一个控件
     *
     * @param show
     */
    public void showRight(boolean show) {
        mTvRight.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 是否显示右侧第二个控件
     *
     * @param show
     */
    public void showExtra(boolean show) {
        mTvExtra.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // With a listener set, back no longer finishes the activity by itself; the listener has to
        // do it, as SampleClickListenerImpl does.
        if (mClickListener != null) {
            int vId = v.getId();
            if (vId == R.id.iv_close) {
                mClickListener.onCloseClick(v);
            } else if (vId == R.id.tv_extra_btn) {
                mClickListener.onExtraClick(v);
            } else if (vId == R.id.tv_right_btn) {
                mClickListener.onRightClick(v);
            } else if (vId == R.id.iv_back) {
                mClickListener.onBackClick(v);
            }
        } else {
            // Default handling without a listener: only back acts, while close, right and extra
            // clicks do nothing.
            if (v.getId() == R.id.iv_back) {
                if (AppManager.getAppManager().getCurrentActivity() != null) {
                    Activity activity = AppManager.getAppManager().getCurrentActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Ready-made listener: back finishes AppManager's current activity, close finishes the
     * activity on top of AppManager's activity stack, and right and extra do nothing. Subclassing
     * lets the empty handlers be filled in.
     */
    public static class SampleClickListenerImpl implements CommonTitleBar.IClickListener {

        private void finish() {
            // empty() is checked before peek(), so an empty stack finishes nothing.
            if (!AppManager.getActivityStack().empty()) {
                Activity activity = AppManager.getActivityStack().peek();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        @Override
        public void onBackClick(View view) {
            // A null view makes back do nothing.
            if (view == null) {
                return;
            }

            Activity activity = AppManager.getAppManager().getCurrentActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onCloseClick(View view) {
            finish();
        }

        @Override
        public void onRightClick(View view) {

        }

        @Override
        public void onExtraClick(View view) {

        }
    }

    /**
     * 控件点击监听接口
     */
    public interface IClickListener {
        /**
         * 返回
         *
         * @param view
         */
        void onBackClick(View view);

        /**
         * 关闭
         *
         * @param view
         */
        void onCloseClick(View view);

        /**
         * 右侧文字
         *
         * @param view
         */
        void onRightClick(View view);

        /**
         * 最右侧文字
         *
         * @param view
         */
        void onExtraClick(View view);
    }

}
