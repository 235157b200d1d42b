/*
 * Application subclass that inherits all behaviour from BaseApplication unchanged.
 */
package com.mc.mine;

import com.mp.common.base.BaseApplication;

public class MeDebugApplication extends BaseApplication {
}
