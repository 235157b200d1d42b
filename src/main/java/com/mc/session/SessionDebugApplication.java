/*
 * Empty application subclass; all its behavior is inherited from BaseApplication.
 */
package com.mc.session;

import com.mp.common.base.BaseApplication;

public class SessionDebugApplication extends BaseApplication {
}
