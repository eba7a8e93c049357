/*
 * Lets the user set a brightness factor with a seek bar that runs from 0 to 255 and starts at 128,
 * and pushes each change the user makes to the inherited processor. resetBrightness puts the field
 * and the bar back to their starting values.
 */
package com.zenvelia.android.fragment.life;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.zenvelia.android.R;
import com.zenvelia.android.camera.PhotoProcessBaseFragment;

public class PhotoProcessBrightnessFragment extends PhotoProcessBaseFragment implements SeekBar.OnSeekBarChangeListener {

    private SeekBar seekBar;
    private float brightness = 0.5F;

    public PhotoProcessBrightnessFragment() {
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_photo_process_vignette, container, false);
    }

    @Override
    protected final void initViews() {
        seekBar = (SeekBar) findView(R.id.vignette_seekbar);
        seekBar.setMax(255);
        seekBar.setProgress(128);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected final void initData() {
    }

    /**
     * Needs initViews to have run, because seekBar is used here. The setProgress made in code
     * arrives with fromUser false, so the processor is not told of the reset.
     */
    public final void resetBrightness() {
        brightness = 0.5F;
        seekBar.setProgress(128);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Example: progress 128 gives 128/255 ≈ 0.502, so brightness ≈ 1.002; progress 0 gives
            // 0.5 and progress 255 gives 1.5.
            float percent = (float) progress / 255F;
            // maps the progress range 0..255 to a factor of 0.5..1.5
            brightness = (0.25F + percent * 0.5F) * 2;
            if (processor != null) {
                processor.onValueChanged(this, brightness);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
