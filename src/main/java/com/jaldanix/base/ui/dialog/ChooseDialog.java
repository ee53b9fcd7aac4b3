/*
 * Confirm/cancel dialog configured through the nested Builder. builder() packs the Builder into
 * the fragment arguments as a Parcelable, onCreate reads it back, and onViewCreated binds the
 * views and applies it. Either button dismisses the dialog and then notifies the optional
 * OnClickChooseBtnListener. Window, back-key and outside-tap behaviour come from MyBaseDialog.
 */
package com.jaldanix.base.ui.dialog;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldanix.base.R;

/**
 * 提供一个选择对话框
 *
 */
public class ChooseDialog extends MyBaseDialog implements View.OnClickListener {

    /**
     * getInstance stores the Builder under this arguments key and onCreate reads it back, so both
     * must use the same key.
     */
    public static final String KEY_CONTENT = "content";

    /**
     * Read from the arguments in onCreate, which runs before onViewCreated, so builderUI can use
     * it.
     */
    private Builder mBuilder;

    private View mLayoutTitle;

    private TextView mTvTitle;

    private TextView mTvContent;

    private TextView mTvConfirm;

    private TextView mTvCancel;

    private View mLineSeparateBtn;

    /**
     * Optional, and held only in this field, not in the arguments bundle with the Builder.
     */
    private OnClickChooseBtnListener onClickChooseBtnListener;

    /**
     * Configuration goes through the arguments bundle because the fragment framework keeps
     * arguments when it recreates the fragment.
     */
    private static ChooseDialog getInstance(@NonNull Builder builder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CONTENT, builder);
        ChooseDialog dialog = new ChooseDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBuilder = getArguments().getParcelable(KEY_CONTENT);
    }

    /**
     * Implements MyBaseDialog's content hook, whose container comes last; attachToRoot is false
     * because the base adds the returned view to its full-screen wrapper.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable Bundle savedInstanceState, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_choose, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // MyBaseDialog installs its back-key and outside-tap handling in this call.
        super.onViewCreated(view, savedInstanceState);
        // The views must be looked up first, because builderUI writes into the fields that
        // assignViews fills.
        assignViews(view);
        builderUI();
    }

    private void assignViews(View rootView) {
        mLayoutTitle = rootView.findViewById(R.id.layout_title);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvContent = rootView.findViewById(R.id.tv_content);
        mTvConfirm = rootView.findViewById(R.id.tv_confirm);
        mTvCancel = rootView.findViewById(R.id.tv_cancel);
        mLineSeparateBtn = rootView.findViewById(R.id.line_separate_btn);

        // Both buttons share onClick, which tells them apart by view id.
        mTvConfirm.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    private void builderUI() {
        final String title = mBuilder.getTitle();
        // An empty or null title hides the whole title block instead of showing a blank header.
        if (TextUtils.isEmpty(title)) {
            mLayoutTitle.setVisibility(View.GONE);
        } else {
            mLayoutTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }

        final String content = mBuilder.getContent();
        // Gravity -1 means automatic alignment: content containing \r or \n is aligned to the
        // start and anything else is centred. For example, "Delete?\nCannot undo" gets START and
        // "Delete?" gets CENTER. Any other value is passed to setGravity as it is.
        if (mBuilder.getContentGravity() == -1) {
            if (!TextUtils.isEmpty(content) && (content.contains("\r") || content.contains("\n"))) {
                mTvContent.setGravity(Gravity.START);
            } else {
                mTvContent.setGravity(Gravity.CENTER);
            }
        } else {
            mTvContent.setGravity(mBuilder.getContentGravity());
        }
        // Empty content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }
        final String confirmBtnText = mBuilder.getConfirmBtnText();
        // The Builder gives confirm a non-empty default label, so this button shows unless its
        // text is set to null or empty; hiding either button also hides the separator between
        // them.
        if (TextUtils.isEmpty(confirmBtnText)) {
            mLineSeparateBtn.setVisibility(View.GONE);
            mTvConfirm.setVisibility(View.GONE);
        } else {
            mTvConfirm.setText(confirmBtnText);
            // A colour of -1 keeps the layout's text colour.
            if (mBuilder.getConfirmTextColor() != -1) {
                mTvConfirm.setTextColor(mBuilder.getConfirmTextColor());
            }
        }

        final String cancelBtnText = mBuilder.getCancelBtnText();
        // Cancel text has no default, so a Builder without setCancelBtnText shows a single confirm
        // button and no separator.
        if (TextUtils.isEmpty(cancelBtnText)) {
            mLineSeparateBtn.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);
        } else {
            mTvCancel.setText(cancelBtnText);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The dialog is dismissed before the callback runs, so MyBaseDialog's OnDismissListener
        // fires first; with no listener set, the button still closes the dialog.
        if (id == R.id.tv_confirm) {
            dismiss();
            if (onClickChooseBtnListener != null) {
                onClickChooseBtnListener.onClickConfirm();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
            if (onClickChooseBtnListener != null) {
                onClickChooseBtnListener.onClickCancel();
            }
        }
    }

    public ChooseDialog setOnClickChooseBtnListener(OnClickChooseBtnListener onClickChooseBtnListener) {
        this.onClickChooseBtnListener = onClickChooseBtnListener;
        return this;
    }

    public interface OnClickChooseBtnListener {

        void onClickConfirm();

        void onClickCancel();
    }


    /**
     * Carries every display option inside the fragment arguments as a Parcelable; only content is
     * required, and builder() creates the dialog.
     */
    public static class Builder implements Parcelable {

        /**
         * 弹窗标题
         */
        private String title;

        /**
         * 内容
         */
        private String content;

        /**
         * 内容的显示位置
         */
        private int contentGravity = -1;

        /**
         * 确认按钮的文字
         */
        private String confirmBtnText = "确定";

        /**
         * 确认按钮的字体颜色
         */
        @ColorInt
        private int confirmTextColor = -1;

        /**
         * 取消按钮的文字
         */
        private String cancelBtnText;

        /**
         * Content is fixed here because there is no setter for it.
         */
        public Builder(String content) {
            this.content = content;
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them: title, content, gravity,
         * confirm text, colour, cancel text. Changing one side without the other shifts every
         * later field.
         */
        protected Builder(Parcel in) {
            title = in.readString();
            content = in.readString();
            contentGravity = in.readInt();
            confirmBtnText = in.readString();
            confirmTextColor = in.readInt();
            cancelBtnText = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR so that getParcelable in onCreate can rebuild
         * the Builder.
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getContent() {
            return content;
        }

        public int getContentGravity() {
            return contentGravity;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public String getConfirmBtnText() {
            return confirmBtnText;
        }

        public Builder setConfirmBtnText(String confirmBtnText) {
            this.confirmBtnText = confirmBtnText;
            return this;
        }

        public int getConfirmTextColor() {
            return confirmTextColor;
        }

        public Builder setConfirmTextColor(int confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public String getCancelBtnText() {
            return cancelBtnText;
        }

        public Builder setCancelBtnText(String cancelBtnText) {
            this.cancelBtnText = cancelBtnText;
            return this;
        }

        /**
         * Only creates the dialog; the caller still has to show it.
         */
        public ChooseDialog builder() {
            return getInstance(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeInt(contentGravity);
            dest.writeString(confirmBtnText);
            dest.writeInt(confirmTextColor);
            dest.writeString(cancelBtnText);
        }
    }
}
