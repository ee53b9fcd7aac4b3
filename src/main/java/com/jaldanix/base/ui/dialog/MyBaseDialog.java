/*
 * Base DialogFragment that turns the dialog into a full-screen transparent window with a dimmed
 * backdrop and wraps the subclass's view in a full-screen FrameLayout. The final onCreateView
 * builds that wrapper and calls the abstract overload for the content. onViewCreated then installs
 * the back-key and outside-tap rules, and onStart sizes and styles the window.
 */
package com.jaldanix.base.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.AnimatorRes;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class MyBaseDialog extends DialogFragment {

    /**
     * Captured in onAttach and returned by getContext, so it is null before the fragment is
     * attached.
     */
    protected Context context;
    /**
     * Full-screen wrapper around the subclass view; because the window is also full-screen, a tap
     * beside the content lands here.
     */
    protected FrameLayout layoutContent;

    private OnDismissListener onDismissListener;

    /**
     * -1 keeps the window's default animation; any other value is copied into windowAnimations in
     * onStart.
     */
    @AnimatorRes
    private int dialogAnim = -1;

    private float dimAmount = 0.5f;

    /**
     * Read at key time by the key listener, so a change made after showing still applies.
     */
    private boolean isCanCancelForBackKey = true;

    private boolean isCanceledOnTouchOutside = true;

    /**
     * Content hook for subclasses; its parameter order differs from the framework method, so the
     * two are overloads rather than overrides.
     */
    public abstract View onCreateView(LayoutInflater inflater, @Nullable Bundle savedInstanceState, ViewGroup container);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Context getContext() {
        return context;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置dialog无标题
        // Requested here, before the content view reaches the dialog; later it would throw.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        layoutContent = new FrameLayout(getContext());
        layoutContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        final ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutContent.setLayoutParams(lp);
        // layoutContent is passed as the container so the subclass layout's root parameters
        // resolve against a FrameLayout; the subclass must not attach the view itself.
        View view = onCreateView(inflater, savedInstanceState, layoutContent);
        if (view != null) {
            layoutContent.addView(view);
            // The wrapper was just created with no listener, so this branch always runs. The no-op
            // listener makes the content clickable, so taps inside it stop there instead of
            // reaching the wrapper and dismissing the dialog.
            if (!layoutContent.hasOnClickListeners()) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //什么都不会做，只是为了不穿透content的点击事件
                    }
                });
            }
        }
        return layoutContent;
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning true consumes a Back key-down only when back cancel is disabled; otherwise
        // false lets the dialog cancel normally.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                //是否响应Back键取消
                return keyCode == KeyEvent.KEYCODE_BACK
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && !isCanCancelForBackKey;
            }
        });
        //是否响应点击外部取消
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        // A tap beside the content falls inside the full-screen window, so the dialog's own
        // outside check does not see it; this click does the dismiss instead.
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //监听的是点击外部，子布局换成GONE不消费时可能会穿透到content层导致dismiss，判断是否响应点击外部取消
                if (isCanceledOnTouchOutside) {
                    //响应的话手动dismiss
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width and height of MATCH_PARENT make the window cover the screen, which the wrapper's
        // outside-tap handling relies on; dimAmount defaults to 0.5.
        if (attributes != null) {
            //设置背景的颜色
            attributes.dimAmount = dimAmount;
            //设置宽高
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            //设置动画
            if (dialogAnim != -1) {
                attributes.windowAnimations = dialogAnim;
            }

            window.setAttributes(attributes);
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second show is skipped if this instance is already added or a fragment with the same
        // tag exists. commitAllowingStateLoss avoids the exception a normal commit throws after
        // the host has saved its state.
        if (isAdded() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // The listener fires before removal on each call to this method, including ChooseDialog's
        // buttons and outside taps.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        dismissAllowingStateLoss();
    }

    /**
     * 设置背景暗的程度
     *
     * @param dimAmount
     */
    public MyBaseDialog setDimAmount(float dimAmount) {
        // Applied in onStart, so it must be set before the dialog is shown.
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 是否响应Back键取消
     *
     * @param canCancelForBackKey
     */
    public MyBaseDialog setCanCancelForBackKey(boolean canCancelForBackKey) {
        this.isCanCancelForBackKey = canCancelForBackKey;
        return this;
    }

    /**
     * 是否响应点击外部取消
     *
     * @param canceledOnTouchOutside
     */
    public MyBaseDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * 设置dialog的动画
     *
     * @param dialogAnim
     */
    public MyBaseDialog setDialogAnim(int dialogAnim) {
        this.dialogAnim = dialogAnim;
        return this;
    }

    /**
     * 添加dismiss时的监听事件
     *
     * @param onDismissListener
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {

        void onDismiss();
    }
}
