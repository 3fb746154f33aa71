package app.profile.task;

import android.view.View;

import com.solrifen.media.xgysnewone.ui.dialog.PortraitTypeDialog;
import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity;

/**
 * Avatar click of UpdateUserActivity: asks for the avatar source (preset or own photo) and hands
 * the choice to PortraitChoiceHandler.
 */
public final class HomeFragmentHolderD implements View.OnClickListener {
    public final UpdateUserActivity host;

    public HomeFragmentHolderD(UpdateUserActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on each click. The choice returns through PortraitChoiceHandler,
        // which gets this holder to reach host.
        new PortraitTypeDialog(new PortraitChoiceHandler(this)).show(host.getSupportFragmentManager(), "PortraitTypeDialog");
    }
}
