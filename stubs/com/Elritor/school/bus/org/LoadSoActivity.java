/*
 * Stand-in for the game's own entry, which would load the game engine that this code does not
 * hold. It opens and shows nothing of its own.
 */
package com.Elritor.school.bus.org;

import android.app.Activity;

public class LoadSoActivity extends Activity {
}
