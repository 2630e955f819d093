/*
 * Follows a picture from the community tab's new post through the multi-image picker, the photo
 * edit screen and the jigsaw template screen, then back to the post. Album serves solid-colour PNG
 * files written to the cache directory as the media store's images, so the picker lists exactly
 * those pictures. open builds each screen from the next intent the application started, after
 * asserting that the intent names the expected screen. The test ends by checking the saved
 * jigsaw's size and the post's picture count.
 */
package com.callelia.fitness.util.tusdk.jigsaw;

import static com.drarebex.senssuncloud.LocalServerApplication.find;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;

import com.callelia.fitness.business.DevicesSteps;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.view.multiImageSelector.activity.MultiImageSelectorActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import com.aries.ui.view.title.TitleBarView;

import org.junit.Test;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Photo edit and jigsaw, from a new post: pictures picked for a jigsaw are put into a template and saved, and the jigsaw joins the edited pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class JigsawModelActivityTest {

    /** The phone's album, as the media store lists it: the pictures, newest first. */
    public static class Album extends ContentProvider {
        /**
         * The test fills this array before registering the provider. query iterates over it on
         * every request, so it must not be null by then.
         */
        static String[] pictures;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever projection, selection or order is asked for, only the DATA column (the file
            // path) is returned, with rows in the array's order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String picture : pictures) {
                cursor.addRow(new Object[]{picture});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The album is read-only here: insert stores nothing, and delete and update below
            // report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String picture(String name, Color color) throws Exception {
        // A 600 by 600 RGB image filled with one colour is written as a PNG to the app's cache
        // directory. Its absolute path is what Album hands out as DATA.
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 600, 600);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polls for, since a lambda may
        // only capture effectively final locals.
        Intent[] next = {null};
        // getNextStartedActivity removes the intent it returns, so each open consumes exactly one
        // started screen.
        assertTrue(screen.getSimpleName() + " started", await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The whole intent is the failure message. A missing component compares as null and fails
        // the assertion instead of throwing.
        assertEquals(String.valueOf(next[0]), screen.getName(), next[0].getComponent() == null ? null : next[0].getComponent().getClassName());
        // setup takes the screen through create, start and resume, so its views exist on return.
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    @Test
    public void picturesPickedForAJigsawArePutIntoATemplateSavedAndEdited() throws Exception {
        LocalServerApplication.signIn("13900000066");
        // The pictures are listed in this order: grid position 0 is red, 1 is blue and 2 is green.
        Album.pictures = new String[]{picture("red.png", Color.RED), picture("blue.png", Color.BLUE), picture("green.png", Color.GREEN)};
        // Queries against the media store authority now reach Album.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // The permissions are granted up front so the picker and edit paths do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);

        // the community tab's pen opens a new post, whose add cell picks photos
        Fragment community = LocalServerApplication.mainTab(2);
        // Clears any intents started while the tab was set up, so the first open below sees only
        // the pen's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        community.getView().findViewById(R.id.feed_edit_img).performClick();
        FeedEditActivity post = open(FeedEditActivity.class);
        assertTrue(await(() -> post.findViewById(R.id.add_photo_item) != null));
        post.findViewById(R.id.add_photo_item).performClick();
        // The type dialog is a fragment added after the tap, so it is waited for by its tag.
        await(() -> post.getSupportFragmentManager().findFragmentByTag("SelectFeedTypeDialog") != null);
        post.getSupportFragmentManager().findFragmentByTag("SelectFeedTypeDialog").getView().findViewById(R.id.dialog_select_feed_photo_layout).performClick();
        MultiImageSelectorActivity album = open(MultiImageSelectorActivity.class);
        GridView grid = find(album.getWindow().getDecorView(), GridView.class);
        // A null view at position 0 picks the first picture, the red one.
        grid.performItemClick(null, 0, 0);
        // The done button is found by its label, which shows one picture picked.
        DevicesSteps.showing(album.getWindow().getDecorView(), "完成(1/3)").performClick();
        TuFragmentActivity edit = open(TuFragmentActivity.class);
        assertTrue("the edit screen", await(() -> edit.findViewById(R.id.lsq_completeButton) != null));
        ViewGroup strip = edit.findViewById(R.id.choose_image_layout);
        // The strip holds one tile per picture plus the add tile, 1 + 1 here.
        assertEquals("the picture and the add tile", 2, strip.getChildCount());

        // the add tile picks more pictures; 拼图 with none marked opens no jigsaw
        strip.getChildAt(1).findViewById(R.id.item_imageview).performClick();
        MultiImageSelectorActivity more = open(MultiImageSelectorActivity.class);
        DevicesSteps.showing(more.getWindow().getDecorView(), "拼图").performClick();
        await(() -> true);
        // With no picture marked, 拼图 must start no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        GridView pictures = find(more.getWindow().getDecorView(), GridView.class);
        // Positions 1 and 2 mark the blue and green pictures, so the jigsaw gets two pictures.
        pictures.performItemClick(null, 1, 1);
        pictures.performItemClick(null, 2, 2);
        DevicesSteps.showing(more.getWindow().getDecorView(), "拼图").performClick();
        JigsawModelActivity jigsaw = open(JigsawModelActivity.class);
        jigsaw.findViewById(R.id.templateBtn2).performClick(); // one above the other
        ((TitleBarView) jigsaw.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();
        // The jigsaw adds a tile: the picture, the jigsaw and the add tile make 3.
        assertTrue("the jigsaw joins the pictures", await(() -> strip.getChildCount() == 3));
        // Saved jigsaws are found by the jigsaw_ name prefix under PhotoUtils.IMAGE_PATH. Exactly
        // one must exist.
        File[] saved = new File(PhotoUtils.IMAGE_PATH).listFiles((dir, name) -> name.startsWith("jigsaw_"));
        assertEquals("one jigsaw saved", 1, saved.length);
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight without decoding pixels.
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(saved[0].getPath(), size);
        // 360 matches the 360dp width the test's screen qualifier sets.
        assertEquals("a square as wide as the screen", "360x360", size.outWidth + "x" + size.outHeight);

        // the edit is done: the post holds the picture and the jigsaw
        edit.findViewById(R.id.lsq_completeButton).performClick();
        RecyclerView cells = post.findViewById(R.id.photo_recycler_view);
        // The post's adapter is polled because the edited pictures reach it after the edit screen
        // completes.
        assertTrue("the post's pictures", await(() -> cells.getAdapter().getItemCount() == 3)); // two and the add cell
    }
}
