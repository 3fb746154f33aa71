package app.profile.task;

import android.view.View;

import com.solrifen.media.xgysnewone.ui.mine.child.LoginActivity;

/**
 * Click of LoginActivity's two QR sources: choice 0 reads the QR from a gallery image, choice 1
 * scans it with the camera (ImagePickChoiceHandler).
 */
public final class VideoCateFragmentHolderE implements View.OnClickListener {
    public final LoginActivity activity;
    public final int choice;

    public VideoCateFragmentHolderE(LoginActivity activity, int choice) {
        this.activity = activity;
        this.choice = choice;
    }

    /**
     * Lets ImagePickChoiceHandler reach the activity through this holder.
     */
    public final LoginActivity getActivity() {
        return activity;
    }

    @Override
    public void onClick(View view) {
        // choice is fixed at construction, so each of the two buttons needs its own holder.
        new ImagePickChoiceHandler(this).invoke(choice);
    }
}
