package com.solrifen.media.xgysnewone.ui.mine;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.StandInTest;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;
import com.solrifen.media.xgysnewone.ui.mine.child.UpdateUserActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An own photo as avatar: its own class because the picked photo is read with
 * BitmapFactory.decodeFile, which Robolectric's native graphics cannot do on this JDK without
 * opening java.io; the legacy graphics read it.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MineUploadJobsTest extends StandInTest {

    @Test
    public void aVipUserUploadsAnOwnPhotoAsAvatar() throws Exception {
        MyApp.setSystemInfo(JSON.parseObject(server.state.systemInfo.toJSONString(), SystemInfoBean.class));
        server.state.userById("1").put("is_vip", "y");
        server.state.userById("1").put("group_end_time", "2099-01-01 00:00:00");
        JSONObject user = signIn("1");
        UpdateUserActivity edit = launch(UpdateUserActivity.class);

        // Each idle() runs the click's posted work, so the dialog fragment is attached before it
        // is looked up by tag.
        edit.findViewById(R.id.civ_portrait).performClick();
        idle();
        DialogFragment type = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("PortraitTypeDialog");
        type.getDialog().findViewById(R.id.tv_local).performClick();
        idle();
        File photo = File.createTempFile("avatar", ".png");
        photo.deleteOnExit();
        // The file must hold a real, decodable 64x64 RGB image; an empty temp file would give the
        // decoder nothing to read.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // Calls the picker's static result listener directly in place of the picker screen, using
        // the listener left in place after the local-photo choice.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        // String.valueOf covers the time before the upload, when getString returns null: valueOf
        // turns it into "null", which does not end with ".png".
        assertTrue(runUntil(() -> String.valueOf(user.getString("img")).endsWith(".png"), 15_000));
        assertEquals(server.state.area("mine").getJSONArray("uploads").getString(0), user.getString("img"));
        assertTrue(runUntil(() -> user.getString("img").equals(MyApp.getUserInfo().img), 10_000));
    }
}
