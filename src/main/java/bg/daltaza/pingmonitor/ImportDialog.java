package bg.daltaza.pingmonitor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the files in the app's folder on external storage; the chosen one becomes the host list.
 */
public class ImportDialog extends DialogFragment {
    private final MainActivity activity;

    public ImportDialog(MainActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        File[] files = ExportDialog.listFolder(activity).listFiles(File::isFile);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.import_list)
                .setNegativeButton(R.string.cancel, null);
        if (files == null || files.length == 0) {
            return builder.setMessage(R.string.no_file_found).create();
        }
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        return builder.setItems(names, (dialog, which) -> importFile(files[which])).create();
    }

    void importFile(File file) {
        String list;
        try {
            list = new String(Files.readAllBytes(file.toPath())).trim();
        } catch (IOException e) {
            Toast.makeText(activity, R.string.error_read_file, Toast.LENGTH_LONG).show();
            return;
        }
        Data data = new Data();
        data.clearData(activity, "data.txt");
        data.setData(activity, list, "", "data.txt");
        EventBus.getDefault().post("importList");
    }
}
