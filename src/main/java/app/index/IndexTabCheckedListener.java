/*
 * Switches IndexActivity's content pager to the page that matches the newly checked bottom tab.
 */
package app.index;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;
import com.solrifen.media.xgysnewone.view.NoScrollViewPager;

/**
 * Maps the bottom RadioGroup selection to a ViewPager page: home 0, video 1, image 2, any other id
 * (mine) 3, as IndexActivity's page listener does.
 */
public final class IndexTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final IndexActivity activity;

    public IndexTabCheckedListener(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The pager is looked up on every change through the activity's cached view lookup, so the
        // listener keeps no view reference of its own.
        ViewPager viewPager = (NoScrollViewPager) this.activity._$_findCachedViewById(R.id.vp_content);
        // checkedId is overwritten with the page index once the switch has mapped it.
        switch (checkedId) {
            case R.id.rb_image:
                checkedId = 2;
                break;
            case R.id.rb_home:
                checkedId = 0;
                break;
            case R.id.rb_video:
                checkedId = 1;
                break;
            default:
                checkedId = 3;
                break;
        }
        // Passing false changes the page without a scroll animation.
        viewPager.setCurrentItem(checkedId, false);
    }
}
