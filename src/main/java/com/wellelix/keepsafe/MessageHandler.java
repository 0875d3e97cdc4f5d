/*
 * Logs any plain message it receives; posted Runnables, such as the idle logout task, run without
 * reaching handleMessage.
 */
package com.wellelix.keepsafe;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    MessageHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        System.out.println(msg);
    }
}
