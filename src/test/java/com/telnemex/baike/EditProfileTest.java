/*
 * Logs in from Mine, records the requests sent, and opens the profile editor three times. The
 * first pass holds the province load to show that the location tap opens nothing until the load
 * finishes. It then changes gender, location and birthday, and checks that the one profile update
 * carries just those fields plus authKey and token. The second pass sees the saved values, changes
 * the signature and crops a new avatar, which is uploaded before the update. The third cancels the
 * crop and leaves with nothing sent.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.next;
import static com.telnemex.baike.AppHost.waitUntil;
import static com.telnemex.baike.LoginTest.logInFromMine;
import static com.telnemex.baike.LoginTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.telnemex.baike.activity.EditInfosActivity;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.view.TitleBar;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Native graphics: the legacy mode cannot decode the file URI of the cropped avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Before
    public void setUp() {
        // The current user is static; clearing it starts each test signed out.
        UserManager.setCurrentUser(null);
    }

    @Test
    public void savesOnlyChangedFieldsAndTheAvatarFirst() throws Exception {
        MainActivity main = openMine();
        logInFromMine(main, "zhangsan", "123456");
        // Each recorded entry has the request name at index 0 and its argument array at index 1,
        // as sentFields reads them.
        List<Object[]> sent = LoginTest.recordRequests();

        // a tap on the location before the province list has loaded opens no picker
        PausedExecutorService provinceLoad = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(provinceLoad);
        EditInfosActivity edit = openEdit(main);
        // The newest dialog is kept so the location tap can be shown to add none.
        Dialog shown = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.tv_edit_infos_location).performClick();
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Runs the held load, then drops the override so later tasks run as usual.
        provinceLoad.runAll();
        ShadowPausedAsyncTask.reset();
        // Before any edit, the screen shows the values the user already has.
        assertEquals("北京市海淀区", ((TextView) edit.findViewById(R.id.tv_edit_infos_location)).getText().toString());
        assertEquals("1990-05-12", ((TextView) edit.findViewById(R.id.tv_edit_infos_birthday)).getText().toString());
        assertEquals(R.id.rb_edit_infos_gender_male, ((RadioGroup) edit.findViewById(R.id.rg_edit_infos_gender)).getCheckedRadioButtonId());
        edit.findViewById(R.id.rb_edit_infos_gender_female).performClick();
        // Wheel indexes 2, 1 and 1 select the province, city and zone that the assertion below
        // reads back.
        pickLocation(edit, 2, 1, 1);
        edit.findViewById(R.id.tv_edit_infos_birthday).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 4 is May, giving 1991-05-09.
        datePicker.updateDate(1991, 4, 9);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the UI work posted by the dialog buttons before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("江苏省苏州市吴中区", ((TextView) edit.findViewById(R.id.tv_edit_infos_location)).getText().toString());
        save(edit);
        assertEquals("资料保存成功", ShadowToast.getTextOfLatestToast());
        Map<?, ?> fields = sentFields(sent);
        // Gender, location and birthday changed, so only they go out beside authKey and token; the
        // unchanged signature is left out.
        assertEquals(new HashSet<>(Arrays.asList("authKey", "token", "gender", "location", "birthday")), fields.keySet());
        // Female is sent as "0".
        assertEquals("0", fields.get("gender"));
        assertEquals("江苏省苏州市吴中区", fields.get("location"));
        // The birthday goes out as Unix seconds of 10:00 on the picked day in the default time
        // zone, so the milliseconds are divided by 1000.
        long birthday = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("1991-05-09 10:00").getTime() / 1000;
        assertEquals(String.valueOf(birthday), fields.get("birthday"));

        // Mine reloads the user, so the screen opens with the saved data; the avatar is cropped next
        edit = openEdit(main);
        assertEquals("江苏省苏州市吴中区", ((TextView) edit.findViewById(R.id.tv_edit_infos_location)).getText().toString());
        assertEquals("1991-05-09", ((TextView) edit.findViewById(R.id.tv_edit_infos_birthday)).getText().toString());
        assertEquals(R.id.rb_edit_infos_gender_female, ((RadioGroup) edit.findViewById(R.id.rg_edit_infos_gender)).getCheckedRadioButtonId());
        EditText signature = edit.findViewById(R.id.et_edit_infos_signture);
        assertEquals("热爱历史和地理的百科编辑。", signature.getText().toString());
        signature.setText("新的签名");
        pickAndCropAvatar(edit, Activity.RESULT_OK);
        // The header shows the 30-pixel image written as the crop's output.
        assertEquals(30, ((ImageView) edit.findViewById(R.id.cv_edit_infos_header)).getDrawable().getIntrinsicWidth());
        // Cleared so that index 0 is the first request of this save.
        sent.clear();
        save(edit);
        // The avatar upload is sent before the profile update.
        assertEquals("uploadHeader", sent.get(0)[0]);
        // Only the signature changed this time.
        assertEquals(new HashSet<>(Arrays.asList("authKey", "token", "signature")), sentFields(sent).keySet());
        ImageView avatar = main.findViewById(R.id.cv_view_header_header);
        // Mine's header picks up the uploaded avatar at its 30-pixel width.
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 30);

        edit = openEdit(main);
        assertEquals("新的签名", ((EditText) edit.findViewById(R.id.et_edit_infos_signture)).getText().toString());
        // a crop left unfinished changes no avatar
        pickAndCropAvatar(edit, Activity.RESULT_CANCELED);
        sent.clear();
        // No wait: with nothing to send, the screen finishes at once.
        edit.findViewById(R.id.btn_edit_infos_ok).performClick();
        assertTrue(edit.isFinishing());
        // Neither an upload nor an update is sent.
        assertTrue(sent.isEmpty());
        assertEquals("头像没有修改", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the screen from Mine's title bar once Mine has the user's data. */
    private static EditInfosActivity openEdit(MainActivity main) {
        TextView name = main.findViewById(R.id.tv_view_header_username);
        waitUntil(() -> "zhangsan".equals(name.getText().toString()));
        ((TitleBar) main.findViewById(R.id.tb_vp_ft_mine)).getLeftButton().performClick();
        return next(main, EditInfosActivity.class);
    }

    private static void save(EditInfosActivity edit) {
        edit.findViewById(R.id.btn_edit_infos_ok).performClick();
        // A successful save finishes the editor; otherwise waitUntil fails after 15 seconds.
        waitUntil(edit::isFinishing);
    }

    /** The fields of the one profile update that was sent. */
    private static Map<?, ?> sentFields(List<Object[]> sent) {
        Map<?, ?> fields = null;
        for (Object[] call : sent) {
            if (call[0].equals("updateUserInfos")) {
                // A second update in the same list fails the test; with none, null is returned.
                assertNull(fields);
                // The field map is the first argument of the call.
                fields = (Map<?, ?>) ((Object[]) call[1])[0];
            }
        }
        return fields;
    }

    private static void pickLocation(EditInfosActivity edit, int province, int city, int zone) throws Exception {
        // The location tap opens the wheels only after the province flag is set, so the flag is
        // read here by reflection.
        waitUntil(() -> provincesLoaded(edit));
        edit.findViewById(R.id.tv_edit_infos_location).performClick();
        AlertDialog wheels = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) wheels.findViewById(R.id.wv_wheel_province)).setCurrentItem(province);
        ((WheelView) wheels.findViewById(R.id.wv_wheel_city)).setCurrentItem(city);
        ((WheelView) wheels.findViewById(R.id.wv_wheel_zone)).setCurrentItem(zone);
        wheels.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the UI work posted by the positive button so the location text is updated.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean provincesLoaded(EditInfosActivity edit) {
        try {
            // Reads the editor's private flag without changing it.
            java.lang.reflect.Field loaded = EditInfosActivity.class.getDeclaredField("provincesLoaded");
            loaded.setAccessible(true);
            return loaded.getBoolean(edit);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Plays the picker and the crop library: a picked file, then a 30-pixel square at the crop's output. */
    private static void pickAndCropAvatar(EditInfosActivity edit, int cropResult) throws Exception {
        ((View) edit.findViewById(R.id.cv_edit_infos_header).getParent()).performClick();
        IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, pick.requestCode);
        File picked = new File(edit.getCacheDir(), "picked.jpg");
        writeJpeg(picked);
        // A picked file's URI comes back as the result data, and the editor answers by starting
        // the crop.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        // The crop request names its output URI in the "output" extra, where the cropped file is
        // expected.
        Uri output = crop.intent.getParcelableExtra("output");
        // A canceled crop leaves no file at the output.
        if (cropResult == Activity.RESULT_OK) {
            writeJpeg(new File(output.getPath()));
        }
        // The output URI goes back in the same extra, with the given result code.
        shadowOf(edit).receiveResult(crop.intent, cropResult, new Intent().putExtra("output", output));
    }

    private static void writeJpeg(File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank 30-by-30 bitmap, written as JPEG at quality 90.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
