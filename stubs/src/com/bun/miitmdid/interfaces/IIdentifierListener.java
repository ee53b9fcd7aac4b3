/**
 * Stand-in for the MSA device-id SDK's IIdentifierListener: told whether ids are supported and,
 * if so, given the supplier of the ids.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
