/* Stand-in for the game's own native library "main" (the C++ game, not in this repo): it only
   lets HelloSDL2Activity's System.loadLibrary("main") succeed. */
