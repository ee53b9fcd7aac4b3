/*
 * Activity base that sets a data-binding layout as content, creates the ViewModel named by the
 * subclass's second type argument, binds it as a layout variable, and carries out the ViewModel's
 * UI requests: loading dialog, finish, back, and finish with a result. It also implements
 * RxLifecycle's LifecycleProvider by pushing each lifecycle event into a BehaviorSubject, and
 * injects itself into the ViewModel so work can be tied to this activity's lifecycle. onCreate
 * fixes the order: binding and ViewModel first, then observers, status bar, initData and
 * initViewObservable, so subclass hooks see both fields set.
 */
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.core.BasePopupView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import me.goldze.mvvmhabit.utils.CommonDialogUtils;
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil;

/**
 * DataBinding + ViewModel的Activity基类。
 * 自身实现LifecycleProvider（事件为androidx的Lifecycle.Event），注入给ViewModel用于绑定网络请求的生命周期。
 */
public abstract class HabitBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements LifecycleProvider<Lifecycle.Event> {
    protected V binding;
    protected VM viewModel;
    private int viewModelId;
    private BasePopupView dialog;
    /**
     * BehaviorSubject keeps the latest event; bindToLifecycle reads it at subscribe time to choose
     * the event that ends the subscription.
     */
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before the init steps, so a request bound during initData sees ON_CREATE and runs
        // until ON_DESTROY.
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding(savedInstanceState);
        //私有的ViewModel与View的契约事件回调逻辑
        registorUIChangeLiveDataCallBack();
        //沉浸式状态栏，并给状态栏下方的View留出状态栏高度
        initStatusBar();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
    }

    /**
     * 注入绑定
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = createViewModel();
        // initVariableId must name a variable of this layout; otherwise setVariable returns false
        // and the ViewModel stays unbound.
        binding.setVariable(viewModelId, viewModel);
        //支持LiveData绑定xml，数据改变，UI自动会更新
        binding.setLifecycleOwner(this);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // The ViewModel class is the second type argument given to this base class by a subclass.
        Class<?> modelClass = BaseViewModel.class;
        // Walks up from the runtime class. For a subclass declared as extends HabitBaseActivity<B,
        // M>, its generic superclass has two arguments and M, a BaseViewModel subtype, is chosen.
        // If a subclass leaves the second argument as a type variable it is not a Class, so the
        // search moves one level up; with no match BaseViewModel itself is created.
        Class<?> current = getClass();
        while (current != null && current != HabitBaseActivity.class) {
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
        // Scoped to this activity, so the same ViewModel instance comes back after a configuration
        // change; AndroidViewModelFactory needs the class to have a constructor taking an
        // Application.
        return (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get((Class<? extends BaseViewModel>) modelClass);
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    private void registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.getUC().getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                showDialog(title);
            }
        });
        //加载对话框消失
        viewModel.getUC().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissDialog();
            }
        });
        //关闭界面
        viewModel.getUC().getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                finish();
            }
        });
        //关闭上一层
        viewModel.getUC().getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onBackPressed();
            }
        });
        //带结果关闭界面
        viewModel.getUC().getFinishDataEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                // A null map still finishes, just without setting a result.
                if (params != null) {
                    Object resultCode = params.get(BaseViewModel.ParameterField.RESULT_CODE);
                    Intent data = (Intent) params.get(BaseViewModel.ParameterField.DATA);
                    // A missing or non-Integer code becomes RESULT_CANCELED.
                    setResult(resultCode instanceof Integer ? (Integer) resultCode : RESULT_CANCELED, data);
                }
                finish();
            }
        });
    }

    private void initStatusBar() {
        StatusBarUtil.immersive(this);
        View view = getStatusBarHeightView();
        // Only adjusted when a subclass returns a view from getStatusBarHeightView.
        if (view != null) {
            StatusBarUtil.setHeightAndPadding(this, view);
        }
    }

    /**
     * 需要留出状态栏高度的View（加高并加上顶部内边距），返回null则不处理
     */
    protected View getStatusBarHeightView() {
        return null;
    }

    public void showDialog(String title) {
        // Only one loading dialog is tracked: a second showDialog closes the first before opening
        // a new one.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = CommonDialogUtils.showLoading(this, title);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so a repeated dismissDialog does nothing.
            dialog = null;
        }
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 跳转页面后关闭当前页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivityThenKill(Class<?> clz) {
        startActivity(clz);
        // The new activity is requested before this one finishes.
        finish();
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);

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

    @Override
    @NonNull
    @CheckResult
    public final Observable<Lifecycle.Event> lifecycle() {
        // hide() hands out a plain Observable, so callers cannot push events into the subject.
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
        // Ends the bound stream at the event that ACTIVITY_LIFECYCLE maps the latest emitted event
        // to.
        return RxLifecycle.bind(lifecycleSubject, ACTIVITY_LIFECYCLE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(Lifecycle.Event.ON_START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(Lifecycle.Event.ON_RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Opening events are emitted after super, closing ones (ON_PAUSE, ON_STOP, ON_DESTROY)
        // before it, so bound streams end before the activity's own teardown runs.
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * 订阅时所处的事件 -> 结束订阅的事件
     */
    static final Function<Lifecycle.Event, Lifecycle.Event> ACTIVITY_LIFECYCLE =
            new Function<Lifecycle.Event, Lifecycle.Event>() {
                @Override
                public Lifecycle.Event apply(Lifecycle.Event lastEvent) throws Exception {
                    // Chooses the end event from the state at subscribe time: subscribing after
                    // onResume ends at ON_PAUSE, after onStart at ON_STOP, and during onCreate at
                    // ON_DESTROY.
                    switch (lastEvent) {
                        case ON_CREATE:
                            return Lifecycle.Event.ON_DESTROY;
                        case ON_START:
                            return Lifecycle.Event.ON_STOP;
                        case ON_RESUME:
                            return Lifecycle.Event.ON_PAUSE;
                        case ON_PAUSE:
                            return Lifecycle.Event.ON_STOP;
                        case ON_STOP:
                            return Lifecycle.Event.ON_DESTROY;
                        case ON_DESTROY:
                            // There is no later event to end a subscription made after ON_DESTROY.
                            throw new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it.");
                        default:
                            // ON_ANY has no matching end event and lands here.
                            throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
                    }
                }
            };
}
