/*
 * Lets the user set a vignette strength with a seek bar that runs from 0 to 255 and starts at 128,
 * and sends each change the user makes to the inherited processor as a fraction of 255.
 */
package com.zenvelia.android.fragment.life;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.zenvelia.android.R;
import com.zenvelia.android.camera.PhotoProcessBaseFragment;

public class PhotoProcessVignetteFragment extends PhotoProcessBaseFragment implements SeekBar.OnSeekBarChangeListener {

    private SeekBar seekBar;
    private float strength = 0.5F;

    public PhotoProcessVignetteFragment() {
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

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made in code arrive with fromUser false and are neither stored nor
        // sent.
        if (fromUser) {
            // Example: progress 128 gives 128/255 ≈ 0.502, 0 gives 0 and 255 gives 1, so the
            // strength stays within 0..1.
            strength = (float) progress / 255F;
            if (processor != null) {
                processor.onValueChanged(this, strength);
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
