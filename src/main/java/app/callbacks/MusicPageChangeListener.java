package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.dorvetor.videomaker.activity.MusicActivity;

/**
 * Page listener for the MusicActivity's ViewPager.
 * Switches the tab header when page 0 (popular) or page 1 (my music) is selected.
 */
public final class MusicPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MusicActivity activity;

    public MusicPageChangeListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Only pages 0 and 1 change the header, and any other position is ignored.
        if (position != 0) {
            if (position == 1) {
                this.activity.showMyMusicTab();
            }
        } else {
            this.activity.showPopularTab();
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
