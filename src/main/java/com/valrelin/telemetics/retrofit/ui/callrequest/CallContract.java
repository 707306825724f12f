/*
 * Declares the two call-request operations that EmergencyCallSender implements.
 */
package com.valrelin.telemetics.retrofit.ui.callrequest;

public interface CallContract {

    interface CallResultListener {
        void requestECall();

        void requestBCall();
    }
}
