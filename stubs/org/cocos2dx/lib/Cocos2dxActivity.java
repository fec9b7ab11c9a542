// Stand-in for the cocos2d-x engine's activity. The engine, its GL view and its renderer live in
// the native game library, which is not part of this project; this is only the Activity the game
// activity extends.
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
