/*
 * Receives vehicle data and error callbacks that arrive over Binder and passes them to a Handler,
 * which delivers them to a VehicleClientListener away from the Binder thread. onMessage posts each
 * message with its topic as the message code, and onError posts with the error code.
 * MessageHandler checks that code and calls onData or onLabeled.
 */
package com.quatarel.sdk.lib.android.vehicle;

import android.os.Handler;
import android.os.Message;
import com.quatarel.sdk.lib.android.log.Diagnostics;

final class FrontendListenerImpl extends IVehicleFrontendListener.Stub {

    private final MessageHandler handler;

    public FrontendListenerImpl(VehicleClientListener clientListener) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates this
        // object, so listener callbacks run on that thread. The constructor throws if that thread
        // has no Looper.
        this.handler = new MessageHandler(clientListener);
    }

    @Override
    public void onMessage(VehicleMessage message) {
        Diagnostics.debug("VehicleFrontendListener", "handleVehicleMessage: " + message.getValue());
        Message msg = handler.obtainMessage(message.getTopic(), message);
        handler.sendMessage(msg);
    }

    @Override
    public void onError(VehicleErrorMessage errorMessage) {
        Diagnostics.debug("VehicleFrontendListener", "onError: " + errorMessage.getError());
        // -1000 marks error messages; other codes are topics
        Message msg = handler.obtainMessage(-1000, errorMessage);
        handler.sendMessage(msg);
    }

    private static class MessageHandler extends Handler {

        private final VehicleClientListener listener;

        MessageHandler(VehicleClientListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            Diagnostics.debug("VehicleFrontendListener", "handleMessage: " + msg);
            if (listener != null) {
                if (-1000 == msg.what) {
                    VehicleErrorMessage message = (VehicleErrorMessage) msg.obj;
                    listener.onLabeled(message.getError());
                } else {
                    VehicleMessage message = (VehicleMessage) msg.obj;
                    listener.onData(message.getValue());
                }
            }
        }
    }
}
