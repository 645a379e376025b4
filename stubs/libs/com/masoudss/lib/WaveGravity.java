// Stand-in for WaveformSeekBar WaveGravity: where bars sit vertically.
package com.masoudss.lib;

public enum WaveGravity { TOP, CENTER, BOTTOM }
