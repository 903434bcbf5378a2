// Stand-in for SDL2's Java activity: SDL's engine is not rebuilt, this is a plain Activity.
package org.libsdl.app;

import android.app.Activity;

public class SDLActivity extends Activity {
}
