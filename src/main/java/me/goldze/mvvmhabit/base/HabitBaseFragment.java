/*
 * Fragment counterpart of HabitBaseActivity. onCreateView inflates the binding; onViewCreated then
 * creates the ViewModel from the subclass's type arguments, binds it, and observes its UI requests
 * with the view's lifecycle, sending finish, back and finish-with-result to the host activity.
 * Lifecycle events go into a BehaviorSubject for RxLifecycle, using the activity's event mapping.
 * Visibility to the user is derived from resume, pause, setUserVisibleHint and onHiddenChanged;
 * only changes are dispatched, and the first visible and first invisible change each go to their
 * own callback.
 */
package me.goldze.mvvmhabit.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.core.BasePopupView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import me.goldze.mvvmhabit.utils.CommonDialogUtils;

/**
 * DataBinding + ViewModel的Fragment基类。
 * 自身实现LifecycleProvider（事件为androidx的Lifecycle.Event）；并提供可见性回调：
 * onFirstUserVisible / onUserVisible / onFirstUserInvisible / onUserInvisible
 * （随onResume/onPause、setUserVisibleHint、onHiddenChanged触发，首次可见/不可见各只回调一次）。
 */
public abstract class HabitBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements LifecycleProvider<Lifecycle.Event> {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;
    private BasePopupView dialog;
    /**
     * Receives ON_CREATE through ON_DESTROY; no event is emitted when only the view is destroyed.
     */
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    /**
     * Last dispatched visibility; the dispatch methods act only when it changes, so overlapping
     * signals such as onResume followed by setUserVisibleHint(true) report once.
     */
    private boolean isUserVisible;
    /**
     * Cleared by the first dispatch in each direction and never reset, so recreating the view does
     * not repeat the first-visible callback.
     */
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here: the FragmentManager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding();
        //私有的ViewModel与View的契约事件回调逻辑
        registorUIChangeLiveDataCallBack();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
    }

    /**
     * 注入绑定
     */
    private void initViewDataBinding() {
        viewModelId = initVariableId();
        // The ViewModel is set only from onViewCreated, so viewModel stays null until the first
        // view exists; onActivityResult checks for that.
        viewModel = createViewModel();
        // After setVariable, layout LiveData is tied to the view's lifecycle, so it stops updating
        // once the view is destroyed while the fragment itself may stay on the back stack.
        binding.setVariable(viewModelId, viewModel);
        //支持LiveData绑定xml，数据改变，UI自动会更新
        binding.setLifecycleOwner(getViewLifecycleOwner());
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // The ViewModel class is the second type argument given to this base class by a subclass.
        Class<?> modelClass = BaseViewModel.class;
        // Same search as in HabitBaseActivity, stopping at HabitBaseFragment and falling back to
        // BaseViewModel.
        Class<?> current = getClass();
        while (current != null && current != HabitBaseFragment.class) {
            Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class
                        && BaseViewModel.class.isAssignableFrom((Class<?>) args[1])) {
                    modelClass = (Class<?>) args[1];
                    break;
                }
            }
            current = current.getSuperclass();
        }
        // Scoped to this fragment, so a recreated view gets the same ViewModel instance.
        return (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get((Class<? extends BaseViewModel>) modelClass);
    }

    /**
     * 注册ViewModel与View的契约UI回调事件（观察者跟随视图的生命周期）
     */
    private void registorUIChangeLiveDataCallBack() {
        // Observers end with the view: onDestroyView removes them and the next onViewCreated
        // registers a fresh set, so a recreated view is not observed twice.
        LifecycleOwner owner = getViewLifecycleOwner();
        //加载对话框显示
        viewModel.getUC().getShowDialogEvent().observe(owner, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                showDialog(title);
            }
        });
        //加载对话框消失
        viewModel.getUC().getDismissDialogEvent().observe(owner, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissDialog();
            }
        });
        //关闭界面
        viewModel.getUC().getFinishEvent().observe(owner, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // getActivity is null once detached; the request is then dropped.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        //关闭上一层
        viewModel.getUC().getOnBackPressedEvent().observe(owner, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        //带结果关闭所在的Activity
        viewModel.getUC().getFinishDataEvent().observe(owner, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                FragmentActivity activity = getActivity();
                // Detached: neither a result nor a finish.
                if (activity == null) {
                    return;
                }
                // A null map finishes without a result; a missing or non-Integer code becomes
                // RESULT_CANCELED.
                if (params != null) {
                    Object resultCode = params.get(BaseViewModel.ParameterField.RESULT_CODE);
                    Intent data = (Intent) params.get(BaseViewModel.ParameterField.DATA);
                    activity.setResult(resultCode instanceof Integer ? (Integer) resultCode : FragmentActivity.RESULT_CANCELED, data);
                }
                activity.finish();
            }
        });
    }

    /**
     * 结果转给ViewModel处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // viewModel is null if no view has been created yet.
        if (viewModel != null) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showDialog(String title) {
        Context context = getContext();
        // Without a context, as when detached, no dialog is shown and the previous one stays
        // tracked.
        if (context == null) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = CommonDialogUtils.showLoading(context, title);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    public void initData() {
    }

    public void initViewObservable() {
    }

    //======================== 可见性 ========================

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(Lifecycle.Event.ON_START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(Lifecycle.Event.ON_RESUME);
        // A resumed fragment counts as visible only if its hint is true and it is not hidden; a
        // hidden fragment of a show/hide set stays invisible.
        if (getUserVisibleHint() && !isHidden()) {
            dispatchUserVisible();
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        // As in the activity, closing events are emitted before super and opening ones after.
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);
        super.onPause();
        // Pausing always reports invisible, whatever the hint or hidden state.
        dispatchUserInvisible();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first resume the hint is only stored; onResume reads it.
        if (!isResumed()) {
            return;
        }
        // Visible needs both the hint and not being hidden; losing either reports invisible.
        if (isVisibleToUser && !isHidden()) {
            dispatchUserVisible();
        } else {
            dispatchUserInvisible();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before resume only the hidden flag changes; onResume checks isHidden itself.
        if (!isResumed()) {
            return;
        }
        if (!hidden && getUserVisibleHint()) {
            dispatchUserVisible();
        } else {
            dispatchUserInvisible();
        }
    }

    private void dispatchUserVisible() {
        // Example: resume with hint true gives onFirstUserVisible, pause gives
        // onFirstUserInvisible, the next resume gives onUserVisible, and setUserVisibleHint(true)
        // while already visible does nothing.
        if (isUserVisible) {
            return;
        }
        isUserVisible = true;
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    private void dispatchUserInvisible() {
        if (!isUserVisible) {
            return;
        }
        isUserVisible = false;
        if (isFirstInvisible) {
            isFirstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    /**
     * 第一次对用户可见
     */
    public void onFirstUserVisible() {
    }

    /**
     * 再次对用户可见（第一次之后）
     */
    public void onUserVisible() {
    }

    /**
     * 第一次对用户不可见
     */
    public void onFirstUserInvisible() {
    }

    /**
     * 再次对用户不可见（第一次之后）
     */
    public void onUserInvisible() {
    }

    //======================== LifecycleProvider ========================

    @Override
    @NonNull
    @CheckResult
    public final Observable<Lifecycle.Event> lifecycle() {
        // hide() keeps callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycle.Event event) {
        // Ends the bound stream when the given event is next emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Reuses the activity mapping: a subscription made after onResume ends at ON_PAUSE, one
        // made in onCreate at ON_DESTROY.
        return RxLifecycle.bind(lifecycleSubject, HabitBaseActivity.ACTIVITY_LIFECYCLE);
    }
}
