/*
 * Exports the host list to a named text file in the PingMonitor folder, clears the list, imports
 * the file and checks the table and stored text match the original. The first export asks for
 * WRITE_EXTERNAL_STORAGE; the test grants it and delivers the result by hand before the name
 * dialog is used. An empty name is tried first and must write nothing, so import then finds no
 * file.
 */
package bg.daltaza.pingmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {
    /**
     * Types name into the EditText of the latest dialog and confirms it with the positive button.
     */
    private static void export(String name) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void exportedListComesBackAfterClearAndImport() {
        // Storage is marked mounted so that export and import can reach the folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<MainActivity> controller = TestSupport.start("localhost", "127.0.0.1");
        MainActivity activity = controller.get();
        File folder = new File(Environment.getExternalStorageDirectory(), "PingMonitor");

        TestSupport.menu(activity, R.id.export_list);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is handed to onRequestPermissionsResult directly with request code 111; idle
        // then lets the name dialog appear.
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.idle();
        // An empty name must not create .txt, so the import that follows shows no_file_found and
        // is dismissed.
        export("");
        assertFalse(new File(folder, ".txt").exists());
        TestSupport.menu(activity, R.id.import_list);
        assertEquals(activity.getString(R.string.no_file_found), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);

        TestSupport.menu(activity, R.id.export_list);
        export("office");
        assertTrue(new File(folder, "office.txt").isFile());

        TestSupport.menu(activity, R.id.clear_list);
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.menu(activity, R.id.import_list);
        // Item 0 is office.txt, the only file written. Importing it rebuilds both rows with the
        // default description label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestSupport.idle();
        assertEquals(2, TestSupport.rows(activity).size());
        assertEquals("localhost\n(description)", TestSupport.rows(activity).get(0).get(0));
        assertEquals("localhost__and__description__split__this.127.0.0.1__and__description__split__this.", TestSupport.stored());
        TestSupport.finish(controller);
    }
}
