/*
 * An abstract Activity whose subclasses must each supply an ISmsLib instance.
 */
package com.fennolin.common;

import android.app.Activity;

abstract public class MyLightweightActivityContext extends Activity {
	abstract public ISmsLib getSmsLib();
}
