/*
 * Goes from MerriCameraFunctionAty's take-picture entry into TakePictureAty, opens the magic panel
 * and checks its styles. The panel asks for the style types, then for the list of the first type,
 * sent by typeName. Style files are fetched from the base URL's files/ path, which BackendRule
 * also serves. One test downloads a tapped style into StoragePaths.magicDir; the other checks that
 * the list is asked for again after the camera is recreated.
 */
package com.bridelia.net.activity.merrifunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.utils.StoragePaths;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The camera's magic panel loads the styles; a tapped style is fetched into the magic folder and shown chosen. */
@RunWith(RobolectricTestRunner.class)
public class TakePictureAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void magicStyleIsChosenFromTheCamera() throws Exception {
        BackendRule.signIn("m5");
        // Pointing the image URLs at the base URL lets the style file download be answered by the
        // rule as well.
        String files = ApiConfig.getBaseUrl() + "files/";
        backend.reply("magicShot/queryAllMagicType", "{\"success\":true,\"data\":{\"list\":[{\"id\":\"1\",\"typeName\":\"cute\"}]}}");
        backend.reply("magicShot/queryMagicList", "{\"success\":true,\"data\":{\"list\":[{\"id\":\"11\",\"listName\":\"cat\","
                + "\"imgUrl\":\"" + files + "cat.bundle\",\"thumbnailUrl\":\"" + files + "cat.png\"}]}}");
        // Stands as the content of the downloaded style file. The test only checks that the file
        // exists.
        backend.reply("files/cat.bundle", "{\"style\":\"cat\"}");
        MerriCameraFunctionAty hub = Robolectric.buildActivity(MerriCameraFunctionAty.class).setup().get();
        // The hub's take-picture entry starts the camera screen, and the camera is then built from
        // that captured intent.
        hub.findViewById(R.id.lay_take_picture).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        TakePictureAty camera = Robolectric.buildActivity(TakePictureAty.class, intent).setup().get();

        camera.findViewById(R.id.iv_record_magic).performClick();
        // The first page shows the blank "none" entry first, then the style.
        assertTrue(BackendRule.awaitTicking(() -> {
            // The grid is looked up again on each tick, because it may not exist, or may have no
            // adapter, until the panel has loaded.
            RecyclerView grid = camera.findViewById(R.id.rl_recyclerview);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2;
        }, 5000));
        // The list is asked for by the type's name, "cute", not by its id "1".
        assertEquals("cute", backend.request("/magicShot/queryMagicList").field("magicType"));
        RecyclerView grid = camera.findViewById(R.id.rl_recyclerview);
        // Measuring and laying out the grid gives it view holders to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        // Position 1 is the style, because position 0 is the blank entry. The click goes to the
        // item_view inside the row.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_view).performClick();

        // The file keeps the last segment of the style's imgUrl as its name.
        File chosen = new File(StoragePaths.magicDir, "cat.bundle");
        assertTrue("fetched, then shown without its download mark", BackendRule.awaitTicking(() -> {
            // Layout is repeated on each tick so that the holder read below shows the adapter's
            // latest binding.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1000);
            RecyclerView.ViewHolder style = grid.findViewHolderForAdapterPosition(1);
            return chosen.exists() && style != null && style.itemView.findViewById(R.id.simple_download).getVisibility() == View.GONE;
        }, 5000));
        // The cover background is shown on the chosen style.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.simple_cover_bg).getVisibility());
    }

    @Test
    public void theMagicPanelLoadsItsStyleAgainOnceTheCameraIsRebuilt() throws Exception {
        BackendRule.signIn("m5");
        backend.reply("magicShot/queryAllMagicType", "{\"success\":true,\"data\":{\"list\":[{\"id\":\"1\",\"typeName\":\"cute\"}]}}");
        // An empty style list is enough, because only the request count matters here.
        backend.reply("magicShot/queryMagicList", "{\"success\":true,\"data\":{\"list\":[]}}");
        MerriCameraFunctionAty hub = Robolectric.buildActivity(MerriCameraFunctionAty.class).setup().get();
        hub.findViewById(R.id.lay_take_picture).performClick();
        ActivityController<TakePictureAty> camera = Robolectric.buildActivity(TakePictureAty.class, shadowOf(hub).getNextStartedActivity()).setup();
        camera.get().findViewById(R.id.iv_record_magic).performClick();
        BackendRule.awaitTicking(() -> backend.request("/magicShot/queryMagicList") != null, 5000);

        camera.recreate(); // as on a rotation

        // Exactly two list requests: the one before the recreate and the one made by the rebuilt
        // screen.
        assertTrue(BackendRule.awaitTicking(() -> BackendRule.requests("/magicShot/queryMagicList").size() == 2, 5000));
        // The rebuilt panel still asks for the list of the same type.
        assertEquals("cute", backend.request("/magicShot/queryMagicList").field("magicType"));
    }
}
