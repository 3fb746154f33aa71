package app.index;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.ui.index.IndexActivity;
import com.solrifen.media.xgysnewone.view.NoScrollViewPager;

/**
 * Maps the bottom RadioGroup selection to a ViewPager page: video 0, vip 1, user 2, any other id
 * 3.
 */
public final class IndexTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final IndexActivity activity;

    public IndexTabCheckedListener(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ViewPager viewPager = (NoScrollViewPager) this.activity._$_findCachedViewById(R.id.vp_content);
        switch (checkedId) {
            case R.id.rb_user /* 2131231576 */:
                checkedId = 2;
                break;
            case R.id.rb_video /* 2131231577 */:
                checkedId = 0;
                break;
            case R.id.rb_vip /* 2131231579 */:
                checkedId = 1;
                break;
            default:
                checkedId = 3;
                break;
        }
        // false switches pages without the scroll animation.
        viewPager.setCurrentItem(checkedId, false);
    }
}
