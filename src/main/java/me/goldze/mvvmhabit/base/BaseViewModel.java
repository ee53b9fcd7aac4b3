/*
 * ViewModel base that asks its screen to show or hide a loading dialog, change page status, go
 * back, or finish, by setting values on the LiveData fields of UIChangeLiveData that
 * HabitBaseActivity and HabitBaseFragment observe. Every request goes through setOnMain, so it can
 * be made from any thread. The screen injects itself as the RxLifecycle provider, and only a weak
 * reference to it is kept.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * ViewModel基类：通过UIChangeLiveData通知所在的Activity/Fragment弹出或关闭加载框、切换页面状态、关闭页面
 */
public class BaseViewModel extends AndroidViewModel {
    /**
     * Created by the first getUC call; the screens call it when registering their observers.
     */
    private UIChangeLiveData uc;
    //弱引用持有
    private WeakReference<LifecycleProvider> lifecycle;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 注入RxLifecycle生命周期
     */
    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        // A weak reference keeps the ViewModel from holding the activity or fragment reachable.
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        // Null both before injection and after the provider has been collected.
        return lifecycle == null ? null : lifecycle.get();
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        setOnMain(getUC().showDialogEvent, title);
    }

    public void dismissDialog() {
        setOnMain(getUC().dismissDialogEvent, null);
    }

    /**
     * 切换页面状态（1 内容，2 空数据，4 无网络），由页面的状态布局显示
     */
    public void viewSwitch(int status) {
        setOnMain(getUC().viewStatusEvent, status);
    }

    /**
     * 关闭界面
     */
    public void finish() {
        setOnMain(getUC().finishEvent, null);
    }

    /**
     * 返回上一层
     */
    public void onBackPressed() {
        setOnMain(getUC().onBackPressedEvent, null);
    }

    /**
     * 带结果关闭界面：所在Activity执行setResult(resultCode, data)后finish()
     */
    public void finishData(int resultCode, Intent data) {
        // The observing screen reads RESULT_CODE back as an Integer and passes DATA, which may be
        // null, to setResult before finishing.
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.RESULT_CODE, resultCode);
        params.put(ParameterField.DATA, data);
        setOnMain(getUC().finishDataEvent, params);
    }

    /**
     * 所在Fragment收到的onActivityResult转到这里，子类按需重写
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static <T> void setOnMain(MutableLiveData<T> liveData, T value) {
        // setValue delivers at once on the main thread; other threads must go through postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            // Several postValue calls made before the main thread runs deliver only the last
            // value.
            liveData.postValue(value);
        }
    }

    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
        /**
         * Filled by finishData with the two ParameterField keys.
         */
        private final SingleLiveEvent<Map<String, Object>> finishDataEvent = new SingleLiveEvent<>();
        // A plain LiveData: the last status stays and is shown again to a new observer.
        private final MutableLiveData<Integer> viewStatusEvent = new MutableLiveData<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getFinishDataEvent() {
            return finishDataEvent;
        }

        public MutableLiveData<Integer> getViewStatusEvent() {
            return viewStatusEvent;
        }
    }

    public static final class ParameterField {
        /**
         * Keys shared by finishData and the finish-with-result observers in both base classes.
         */
        public static final String RESULT_CODE = "RESULT_CODE";
        public static final String DATA = "DATA";
    }
}
