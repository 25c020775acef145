package bg.daltaza.pingmonitor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Asks for a file name and writes the host list file to that file in the app's folder on
 * external storage.
 */
public class ExportDialog extends DialogFragment {
    private final MainActivity activity;

    public ExportDialog(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The app's folder on external storage, named like the save actions name it: the app name
     * without spaces.
     */
    public static File listFolder(Context context) {
        return new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name).replaceAll(" ", ""));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText name = new EditText(activity);
        name.setHint(R.string.file_name);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.export_list)
                .setView(name)
                .setPositiveButton(R.string.save, (dialog, which) -> export(name.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    void export(String fileName) {
        if (fileName.isEmpty()) {
            Toast.makeText(activity, R.string.enter_file_name, Toast.LENGTH_LONG).show();
            return;
        }
        File folder = listFolder(activity);
        folder.mkdirs();
        File file = new File(folder, fileName + ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(String.join("\n", new Data().getData(activity, "data.txt")));
            Toast.makeText(activity, activity.getString(R.string.file_saved) + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(activity, R.string.error_create_file, Toast.LENGTH_LONG).show();
        }
    }
}
