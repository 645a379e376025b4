// Stand-in for WaveformSeekBar SeekBarOnProgressChanged.
package com.masoudss.lib;

public interface SeekBarOnProgressChanged {
    void onProgressChanged(WaveformSeekBar waveformSeekBar, int progress, boolean fromUser);
}
