/*
 * Callback that hands the caller either a typed result or a typed error.
 */
package com.jaldanix.base.func;

public interface Callback<Result, Error> {

    void onSuccess(Result result);

    void onFailure(Error error);
}
