/*
 * Fallback OAID provider that always reports no support and answers each non-null listener with an
 * "Unsupported" error.
 */
package com.mb.deviceid.impl;

import com.mb.deviceid.IGetter;
import com.mb.deviceid.IOAID;
import com.mb.deviceid.OAIDException;

public class DefaultImpl implements IOAID {

    @Override
    public boolean supported() {
        return false;
    }

    @Override
    public void doGet(IGetter listener) {
        if (listener == null) return;
        listener.onOAIDGetError(new OAIDException("Unsupported"));
    }
}
