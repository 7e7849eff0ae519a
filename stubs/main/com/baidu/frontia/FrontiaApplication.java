/*
 * Stand-in for Baidu Frontia's application base class (a push service that no registry serves).
 */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
