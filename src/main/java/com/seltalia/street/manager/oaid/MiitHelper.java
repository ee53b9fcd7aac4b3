package com.seltalia.street.manager.oaid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the OAID through the MSA SDK. The updater gets the id only when the device supports it;
 * otherwise it is not called and the caller keeps its empty id.
 */
public class MiitHelper implements IIdentifierListener {

    private final AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void initDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (!isSupport || supplier == null) {
            return;
        }
        String oaid = supplier.getOAID();
        if (appIdsUpdater != null && oaid != null) {
            appIdsUpdater.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}
