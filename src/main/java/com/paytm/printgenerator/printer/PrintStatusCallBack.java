/*
 * Receives the outcome of a print request, keyed by its request id.
 */
package com.paytm.printgenerator.printer;

public interface PrintStatusCallBack {
    public abstract void onFailure(String requestId, PrintStatusEnum printStatusEnum);

    public abstract void onSuccess(String requestId);
}
